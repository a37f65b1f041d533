/*
 * Feeds a list view with the recommended goods from a commodity detail response, one row per item,
 * showing its image, name, price, sales count and comment count. getView inflates a row only when
 * no recycled view is offered, and keeps the looked-up views in a holder stored as the view's tag.
 * Each bind writes the row's position into that holder. The holder is also the row's click
 * listener, and it uses that position to open GoodsDetailActivity for the matching item. A null
 * list yields zero rows.
 */
package com.meldelix.seller.adapter;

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
import com.meldelix.seller.bean.CommodityDetailsBean;

import java.util.List;

public class GoodsRecommendAdapter extends BaseAdapter {
    private Context context;
    private List<CommodityDetailsBean.DataBean.GoodsCommendListBean> commendList;

    public GoodsRecommendAdapter(Context context, List<CommodityDetailsBean.DataBean.GoodsCommendListBean> commendList) {
        this.context = context;
        this.commendList = commendList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view simply shows no rows.
        return commendList == null ? 0 : commendList.size();
    }

    @Override
    public Object getItem(int position) {
        return commendList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Home1Holder home1Holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_goods_recommend, parent, false);
            home1Holder = new Home1Holder(convertView);
            convertView.setTag(home1Holder);
        } else {
            home1Holder = (Home1Holder) convertView.getTag();
        }
        // The position must be refreshed on every bind, because a recycled row's holder still
        // carries the position of the item it last showed. Without this, a click would open the
        // wrong goods.
        home1Holder.setPosition(position);
        CommodityDetailsBean.DataBean.GoodsCommendListBean goodsCommendListBean = commendList.get(position);
        // The price is shown as returned by the bean, prefixed with the yuan sign; no number
        // formatting is applied here.
        home1Holder.goodsPrice.setText("￥" + goodsCommendListBean.getCommon_price());
        home1Holder.goodsName.setText(goodsCommendListBean.getCommon_name());
        home1Holder.goodsSales.setText("销量 " + goodsCommendListBean.getCommon_salenum());
        home1Holder.goodsComment.setText("评论 " + goodsCommendListBean.getCommon_evaluate());
        // A null or empty image URL clears the recycled row's picture instead of loading one.
        if (!TextUtils.isEmpty(goodsCommendListBean.getCommon_image())) Glide.with(context)
                .load(goodsCommendListBean.getCommon_image())
                .into(home1Holder.goodsPic);
        else Glide.with(context).load((String) null).into(home1Holder.goodsPic);
        return convertView;
    }

    /**
     * Built once per inflated row and reused through the view tag, so each findViewById lookup
     * happens only once per row view.
     */
    private class Home1Holder implements View.OnClickListener {
        ImageView goodsPic;
        TextView goodsName;
        TextView goodsPrice;
        TextView goodsSales;
        TextView goodsComment;
        private int position;

        public Home1Holder(View itemView) {
            goodsPic = (ImageView) itemView.findViewById(R.id.iv_goods_image);
            goodsName = (TextView) itemView.findViewById(R.id.tv_goods_name);
            goodsPrice = (TextView) itemView.findViewById(R.id.tv_goods_price);
            goodsSales = (TextView) itemView.findViewById(R.id.tv_goods_sales);
            goodsComment = (TextView) itemView.findViewById(R.id.tv_goods_comment);
            // There is one listener per row view, registered at creation. It reads the position
            // field only at click time, so it stays correct after recycling.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            Intent intent = new Intent(context, GoodsDetailActivity.class);
            // The goods id is sent as a String extra under the key goods_id, whatever type the
            // bean returns, so the receiving screen has to read it as a string.
            intent.putExtra("goods_id",
                    String.valueOf(commendList.get(position).getGoods_id()));
            context.startActivity(intent);
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }
}
