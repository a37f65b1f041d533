/*
 * Binds the recommended goods of one shop in the shop list to item_home_goods cells: name, ￥
 * price, and a Glide picture or the default icon. Unlike the shop page adapters it sets no click
 * listener on its cells.
 */
package com.meldelix.seller.adapter.store;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.meldelix.seller.R;
import com.meldelix.seller.bean.store.StoreListBean;

import java.util.List;

/**
 * A few goods of a shop in the shop list row.
 */
public class StoreGoodsAdapter extends BaseAdapter {
    private Context context;
    private List<StoreListBean.ShopBean.GoodsRecommendedBean.ItemsBean> list;

    public StoreGoodsAdapter(Context context, List<StoreListBean.ShopBean.GoodsRecommendedBean.ItemsBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_home_goods, parent, false);
        }
        StoreListBean.ShopBean.GoodsRecommendedBean.ItemsBean bean = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_goods_name)).setText(bean.getCommon_name());
        ((TextView) convertView.findViewById(R.id.tv_goods_price)).setText("￥" + bean.getCommon_price());
        ImageView pic = convertView.findViewById(R.id.iv_goods_image);
        if (!TextUtils.isEmpty(bean.getCommon_image())) {
            Glide.with(context).load(bean.getCommon_image()).into(pic);
        } else {
            // Cancels any load still pending for a recycled cell before the default icon is set,
            // so an earlier row's picture cannot land on this one.
            Glide.clear(pic);
            pic.setImageResource(R.mipmap.icon_default);
        }
        return convertView;
    }
}
