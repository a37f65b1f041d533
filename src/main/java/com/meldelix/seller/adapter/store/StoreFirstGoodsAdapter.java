/*
 * Binds each recommended goods of the shop detail to an item_home_goods cell with name, ￥-prefixed
 * price and picture. The picture is loaded by Glide, or a default icon is shown when there is
 * none. The list is held by reference, so the count and the rows follow whatever the caller puts
 * in it before notifyDataSetChanged. A tap on a cell starts GoodsDetailActivity with the goods id
 * under the extra "goods_id".
 */
package com.meldelix.seller.adapter.store;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.meldelix.seller.R;
import com.meldelix.seller.activity.GoodsDetailActivity;
import com.meldelix.seller.bean.store.StoreDetailsBean;

import java.util.List;

/**
 * The shop page's recommended goods grid; a tap opens the goods.
 */
public class StoreFirstGoodsAdapter extends BaseAdapter {
    private Context context;
    private List<StoreDetailsBean.RecGoodsListBean> list;

    public StoreFirstGoodsAdapter(Context context, List<StoreDetailsBean.RecGoodsListBean> list) {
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
        // The row index serves as the id, so ids change when rows are inserted or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused as it is; every field below is set again so nothing from an
        // earlier row stays visible.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_home_goods, parent, false);
        }
        StoreDetailsBean.RecGoodsListBean bean = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_goods_name)).setText(bean.getCommon_name());
        ((TextView) convertView.findViewById(R.id.tv_goods_price)).setText("￥" + bean.getCommon_price());
        ImageView pic = convertView.findViewById(R.id.iv_goods_image);
        if (!TextUtils.isEmpty(bean.getCommon_image())) {
            Glide.with(context).load(bean.getCommon_image()).into(pic);
        } else {
            // Clearing cancels a load that a recycled cell may still have pending, which could
            // otherwise put an earlier row's picture over the default icon.
            Glide.clear(pic);
            pic.setImageResource(R.mipmap.icon_default);
        }
        // The listener is replaced on every bind so it carries this row's position; the goods
        // itself is read from the list only at tap time.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, GoodsDetailActivity.class);
                intent.putExtra("goods_id", list.get(position).getGoods_id());
                context.startActivity(intent);
            }
        });
        return convertView;
    }
}
