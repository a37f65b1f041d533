/*
 * Lists chain stores for a product, showing each store's name, phone and full address, and flags
 * whether that store still has the product in stock. Rows reuse recycled views through a
 * ViewHolder kept in the view tag. Every bind rewrites every field and both stock-dependent views,
 * so no text or color carries over from a recycled store row.
 */
package com.meldelix.seller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meldelix.seller.R;
import com.meldelix.seller.bean.ChainBean;

import java.util.List;

public class PSStoreAdapter extends BaseAdapter {
    private List<ChainBean> list;
    private Context context;


    public PSStoreAdapter(Context context, List<ChainBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            // Inflates with the parent's context. The context passed to the constructor is still
            // used later, to resolve the color resources.
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_ps_store, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        ChainBean bean = list.get(i);
        holder.tv_shop_name.setText("店铺名称：" + bean.getChain_name());
        holder.tv_shop_phone.setText("联系电话：" + bean.getChain_mobile());
        // The address is built as province, city and street address, joined by single spaces.
        holder.tv_shop_address.setText(bean.getChain_province() + " " + bean.getChain_city() + " " + bean.getChain_address());
        // Stock arrives as a string. A null value, "", or "0" counts as sold out: the button turns
        // gray and the sold-out label is shown. Any other value, for example "3", turns the button
        // red and shows "仅剩:3件". Both branches set both views, which fully resets recycled rows.
        if (bean.getGoods_stock() == null || bean.getGoods_stock().equals("") || bean.getGoods_stock().equals("0")) {
            holder.tv_btn.setTextColor(context.getResources().getColor(R.color.gray_content));
            holder.tv_goods_num.setText("已售罄");
        } else {
            holder.tv_btn.setTextColor(context.getResources().getColor(R.color.red_button));
            holder.tv_goods_num.setText("仅剩:" + bean.getGoods_stock() + "件");
        }
        return view;
    }

    /**
     * Holds the five text views looked up once per inflated row.
     */
    private class ViewHolder {
        TextView tv_btn, tv_shop_name, tv_shop_phone, tv_shop_address, tv_goods_num;

        public ViewHolder(View view) {
            tv_btn = (TextView) view.findViewById(R.id.tv_btn);
            tv_shop_name = (TextView) view.findViewById(R.id.tv_shop_name);
            tv_shop_phone = (TextView) view.findViewById(R.id.tv_shop_phone);
            tv_shop_address = (TextView) view.findViewById(R.id.tv_shop_address);
            tv_goods_num = (TextView) view.findViewById(R.id.tv_goods_num);
        }
    }
}
