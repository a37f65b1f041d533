/*
 * Binds each order-confirmation goods item into a reusable row of item_goods_list. getView reuses
 * the inflated view and its ShoppingCartGoodsHolder through the view tag, then fills name, spec,
 * price, quantity, image and stock status from the item and its GoodsBaseBean. Rendering also
 * writes shared state: any row bound with a buy flag other than "1" sets the static
 * RealOrderSureActivity.isBuyAble to false. Nothing in this adapter sets it back, so the flag
 * reflects every out-of-stock row drawn so far.
 */
package com.meldelix.seller.adapter.myorder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.meldelix.seller.R;
import com.meldelix.seller.activity.RealOrderSureActivity;
import com.meldelix.seller.bean.GoodsBaseBean;
import com.meldelix.seller.bean.order.OrderSureGoodsBean;
import com.meldelix.seller.utils.CommonTools;

import java.math.BigDecimal;
import java.util.List;

/**
 * 订单确认时商品列表
 */
public class OrderSureGoodsAdapter extends BaseAdapter {

    private Context context;
    private List<OrderSureGoodsBean> list;

    public OrderSureGoodsAdapter(Context context, List<OrderSureGoodsBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty, so the list view shows no rows instead of failing.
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ShoppingCartGoodsHolder holder;
        // The first bind of a row inflates the layout and caches the looked-up child views in a
        // holder stored as the view's tag; later binds of a recycled row read that holder back
        // instead of searching the view tree again.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_goods_list, parent, false);
            holder = new ShoppingCartGoodsHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ShoppingCartGoodsHolder) convertView.getTag();
        }
        OrderSureGoodsBean orderListBean = list.get(position);
        GoodsBaseBean baseBean = orderListBean.getGoods_base();

        holder.tvGoodsName.setText(baseBean.getGoods_name());
        // The price is parsed into a BigDecimal and formatted by CommonTools.keep2AfterPoint
        // before the currency sign is prepended.
        holder.tvGoodsPrice.setText("￥" + CommonTools.keep2AfterPoint(new BigDecimal(orderListBean.getNow_price())));
        holder.tvGoodsSpec.setText(baseBean.getSpec_str());
        String imageUrl = baseBean.getGoods_image();
        // Only values beginning with "http" are handed to Glide; other values, including null,
        // leave the image view as it is.
        if (imageUrl != null && imageUrl.startsWith("http")) {
            Glide.with(context).load(imageUrl).into(holder.ivGoodsImg);
        }
        // The quantity is shown with an x prefix, so a goods_num of 3 reads x3.
        holder.tvGoodsNum.setText("x" + orderListBean.getGoods_num());

        // Only the exact string "1" counts as in stock; any other value shows 无货 in the red price
        // colour and clears the activity's static buy flag.
        if (orderListBean.getBuy_able().equals("1")) {
            holder.tv_buy_able.setText("有货");
            holder.tv_buy_able.setTextColor(context.getResources().getColor(R.color.gray_content));
        } else {
            holder.tv_buy_able.setText("无货");
            holder.tv_buy_able.setTextColor(context.getResources().getColor(R.color.red_price));
            RealOrderSureActivity.isBuyAble = false;
        }

        holder.setPosition(position);
        return convertView;
    }

    /**
     * Holds the child views of one row so getView can refill them without repeated lookups.
     */
    private class ShoppingCartGoodsHolder {

        private TextView tvGoodsName;
        private TextView tvGoodsPrice;
        private TextView tvGoodsSpec;
        private TextView tvGoodsNum;
        private ImageView ivGoodsImg;
        private TextView tv_buy_able;
        private int position;

        public ShoppingCartGoodsHolder(View view) {
            tvGoodsName = (TextView) view.findViewById(R.id.tv_order_sure_goods_name);
            tvGoodsPrice = (TextView) view.findViewById(R.id.tv_order_sure_goods_price);
            tvGoodsSpec = (TextView) view.findViewById(R.id.tv_order_sure_spec_name);
            tvGoodsNum = (TextView) view.findViewById(R.id.tv_order_sure_goods_num);
            ivGoodsImg = (ImageView) view.findViewById(R.id.iv_order_sure_goods_image);
            tv_buy_able = (TextView) view.findViewById(R.id.tv_buy_able);
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }

}
