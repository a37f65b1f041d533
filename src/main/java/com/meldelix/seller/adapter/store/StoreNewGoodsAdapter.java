/*
 * Shows goods items as list rows with price, name and a Glide-loaded picture, and opens
 * GoodsDetailActivity when a row is tapped. getView inflates or reuses a row, updates the holder's
 * position and binds that item. The holder is also the row's click listener, so it reads that
 * position back to choose the goods id it sends.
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
import com.meldelix.seller.bean.GoodsClassifyBean;

import java.util.List;

public class StoreNewGoodsAdapter extends BaseAdapter {
    private Context context;
    /**
     * Kept by reference from the constructor; getCount, getView and the click handler all index
     * into this same list.
     */
    private List<GoodsClassifyBean.ItemsBean> xList;

    public StoreNewGoodsAdapter(Context context, List<GoodsClassifyBean.ItemsBean> mList) {
        this.context = context;
        this.xList = mList;
    }

    @Override
    public int getCount() {
        return xList.size();
    }

    @Override
    public Object getItem(int position) {
        return xList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Home1Holder home1Holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_home_goods, parent, false);
            home1Holder = new Home1Holder(convertView);
            convertView.setTag(home1Holder);
        } else {
            home1Holder = (Home1Holder) convertView.getTag();
        }
        // This runs on every bind, including reused rows. Otherwise a recycled holder would keep
        // the index of the item it showed before, and a tap would open the wrong goods.
        home1Holder.setPosition(position);

        home1Holder.goodsPrice.setText(String.valueOf(xList.get(position).getCommon_price()));
        home1Holder.goodsName.setText(String.valueOf(xList.get(position).getCommon_name()));

        if (!TextUtils.isEmpty(xList.get(position).getCommon_image())) {
            Glide.with(context).load(xList.get(position).getCommon_image()).into(home1Holder.goodsPic);
            home1Holder.goodsPic.setTag(R.id.imageloader_uri, xList.get(position).getCommon_image());
        } else {
            // Cancels any load still pending on this recycled ImageView, so an earlier item's
            // picture cannot land after the default icon is set.
            Glide.clear(home1Holder.goodsPic);
            home1Holder.goodsPic.setImageResource(R.mipmap.icon_default);
        }

        return convertView;
    }

    private class Home1Holder implements View.OnClickListener {
        private int position;

        ImageView goodsPic;
        TextView goodsName;
        TextView goodsPrice;

        public Home1Holder(View view) {
            goodsPic = (ImageView) view.findViewById(R.id.iv_goods_image);
            goodsName = (TextView) view.findViewById(R.id.tv_goods_name);
            goodsPrice = (TextView) view.findViewById(R.id.tv_goods_price);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(context, GoodsDetailActivity.class);
            // The id goes out as a string under the goods_id key, whatever type the getter
            // returns.
            intent.putExtra("goods_id", String.valueOf(xList.get(position).getGoods_id()));
            context.startActivity(intent);
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }


}
