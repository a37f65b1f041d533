/*
 * Fills item_store_first_sell rows from a best-seller list held by reference. Each row shows the
 * picture through Glide or a default icon, the name, a ￥ price and a sales line. The add-cart
 * button only forwards its row position to the listener given to setOnCollectListener; the adapter
 * does nothing else on that tap, and taps before a listener is set are ignored.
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
import com.meldelix.seller.bean.store.StoreNewGoodsBean;

import java.util.List;

/**
 * The shop page's best sellers: picture, name, price and sales, with a button that reports its row to
 * the listener (which adds that goods to the cart).
 */
public class StoreFirstSellAdapter extends BaseAdapter {
    private Context context;
    private List<StoreNewGoodsBean.ItemsBean> list;
    /**
     * Read at tap time, so a listener set after rows were bound still receives their taps.
     */
    private OnCollectListener onCollectListener;

    public StoreFirstSellAdapter(Context context, List<StoreNewGoodsBean.ItemsBean> list) {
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
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_store_first_sell, parent, false);
        }
        StoreNewGoodsBean.ItemsBean bean = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_goods_name)).setText(bean.getCommon_name());
        ((TextView) convertView.findViewById(R.id.tv_goods_price)).setText("￥" + bean.getCommon_price());
        ((TextView) convertView.findViewById(R.id.tv_goods_sales)).setText("已售" + bean.getCommon_salenum() + "件");
        ImageView pic = convertView.findViewById(R.id.iv_goods_image);
        if (!TextUtils.isEmpty(bean.getCommon_image())) {
            Glide.with(context).load(bean.getCommon_image()).into(pic);
        } else {
            Glide.clear(pic);
            pic.setImageResource(R.mipmap.icon_default);
        }
        // Only the button reacts, not the whole row; the listener is rebound on each call so its
        // position matches the row this view now shows.
        convertView.findViewById(R.id.tv_add_cart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCollectListener != null) {
                    onCollectListener.collect(position);
                }
            }
        });
        return convertView;
    }

    public void setOnCollectListener(OnCollectListener onCollectListener) {
        this.onCollectListener = onCollectListener;
    }

    /**
     * Receives the adapter index only, so the receiver looks the goods up in the same list it gave
     * the adapter.
     */
    public interface OnCollectListener {
        void collect(int position);
    }
}
