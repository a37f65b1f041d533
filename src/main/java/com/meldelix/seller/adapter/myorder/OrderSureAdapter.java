/*
 * Binds one block per shop on the order-confirmation screen, showing the shop name, freight, shop
 * total and goods count, with a nested goods list and an editable message for that shop. The
 * message lives in the OrderSureBean. Each recycled holder is given its current position, and its
 * TextWatcher copies every edit into list.get(position). getView writes the stored message back
 * into the field when a row is rebound, and the clear icon empties both the field and the stored
 * message.
 */
package com.meldelix.seller.adapter.myorder;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldelix.seller.R;
import com.meldelix.seller.bean.order.OrderSureBean;
import com.meldelix.seller.utils.CommonTools;
import com.meldelix.seller.views.MyListView;

import java.math.BigDecimal;
import java.util.List;

public class OrderSureAdapter extends BaseAdapter {

    private Context context;

    /**
     * Shared with the holders, which write each shop's message into these beans; a null list
     * counts as empty.
     */
    private List<OrderSureBean> list;

    /**
     * Replaced on every getView, so it refers only to the goods adapter of the row bound last.
     */
    private OrderSureGoodsAdapter adapterGoods;

    public OrderSureAdapter(Context context, List<OrderSureBean> list) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ShoppingCartHolder holder = null;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_order_sure, parent, false);
            holder = new ShoppingCartHolder(view);
            view.setTag(holder);
        } else {
            holder = (ShoppingCartHolder) view.getTag();
        }
        // Must come before etMsg.setText below, because setText triggers afterTextChanged, which
        // stores the text into list.get(position); a stale position would copy this shop's message
        // into another shop's bean.
        holder.setPosition(position);
        OrderSureBean orderSureBean = list.get(position);
        holder.tvShopName.setText(orderSureBean.getShop_name());
        // A null freight is shown as 0.00. getDiscountPrice has no such fallback, so it must be a
        // numeric string or new BigDecimal throws.
        holder.tvCostMoney.setText("￥" + CommonTools.keep2AfterPoint(new BigDecimal(orderSureBean.getFreight() == null ? "0.00" : orderSureBean.getFreight())));
        holder.tvShopMoney.setText("￥" + CommonTools.keep2AfterPoint(new BigDecimal(orderSureBean.getDiscountPrice())));
        holder.tvGoodsNumber.setText("共" + String.valueOf(orderSureBean.getStore_goods_number()) + "件商品");
        adapterGoods = new OrderSureGoodsAdapter(context, orderSureBean.getGoods());
        holder.listView.setAdapter(adapterGoods);

        // The field is set in both branches, to the stored message or to "", so a recycled row
        // never shows the previous shop's message.
        if (orderSureBean.getLeaveMsg() != null && !orderSureBean.getLeaveMsg().equals("")) {
            holder.etMsg.setText(orderSureBean.getLeaveMsg());
        } else {
            holder.etMsg.setText("");
        }

        return view;
    }

    private class ShoppingCartHolder implements TextWatcher, View.OnClickListener {
        private TextView tvShopName;
        private TextView tvCostMoney;
        private TextView tvShopMoney;
        private TextView tvGoodsNumber;
        private MyListView listView;
        private EditText etMsg;
        private ImageView iv_clear;
        private int position;
        public ShoppingCartHolder(View view) {
            tvShopName = (TextView) view.findViewById(R.id.tv_shop_name);
            tvCostMoney = (TextView) view.findViewById(R.id.tv_shop_cost);
            etMsg = (EditText) view.findViewById(R.id.et_user_msg);
            listView = (MyListView) view.findViewById(R.id.listView);
            tvShopMoney = (TextView) view.findViewById(R.id.tv_shop_total_money);
            tvGoodsNumber = (TextView) view.findViewById(R.id.tv_goods_number);
            iv_clear = (ImageView) view.findViewById(R.id.iv_clear);
            iv_clear.setOnClickListener(this);
            etMsg.addTextChangedListener(this);
        }

        public void setPosition(int i) {
            position = i;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (editable.toString().equals("")) {
                iv_clear.setVisibility(View.GONE);
            }else {
                iv_clear.setVisibility(View.VISIBLE);
            }
            // Each edit saves the whole current text into the bean at this holder's position, and
            // the clear icon is visible only while the text is non-empty.
            list.get(position).setLeaveMsg(etMsg.getText().toString());
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_clear:
                    // setText("") already runs afterTextChanged, which stores "" and hides the
                    // icon; the two lines after it set those same values.
                    etMsg.setText("");
                    list.get(position).setLeaveMsg("");
                    iv_clear.setVisibility(View.GONE);
                    break;
            }
        }
    }

}
