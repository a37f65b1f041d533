/*
 * Renders the rules of one mansong promotion as rows inside StoreActionAdapter's nested list. Each
 * rule shows the order threshold and cash reduction. When it names a gift product, it also shows
 * that product's image and name. Views are recycled through a ViewHolder kept in the row's tag.
 */
package com.meldelix.seller.adapter.store;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.meldelix.seller.R;
import com.meldelix.seller.bean.store.StoreActionBean;

import java.util.List;

public class StoreActionManSongAdapter extends BaseAdapter {

    private Context context;
    List<StoreActionBean.MansongBean.RuleBean> ruleList;

    public StoreActionManSongAdapter(Context context, List<StoreActionBean.MansongBean.RuleBean> ruleList) {
        this.context = context;
        this.ruleList = ruleList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_shop_man_song, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        StoreActionBean.MansongBean.RuleBean bean = ruleList.get(position);
        // A goods_id of null or "0" means the rule carries no gift; in that case both gift views
        // are hidden, so a recycled row that showed a gift does not keep it.
        if (bean.getGoods_id() != null && !bean.getGoods_id().equals("0")) {
            // With rule_price 100 and rule_discount 10 this reads 单笔订单消费满 ￥100,立减现金￥10,还可获赠品：;
            // String.valueOf only wraps the already concatenated string.
            viewHolder.shopManSongName.setText("单笔订单消费满 ￥" + String.valueOf(bean.getRule_price() + ",立减现金￥" + bean.getRule_discount()) + ",还可获赠品：");
            // The gift image URL is passed to Glide as is, without the http prefix check the other
            // adapters apply.
            Glide.with(context).load(bean.getGoods_image()).into(viewHolder.shopManSongPic);
            viewHolder.tv_goods_name.setText(bean.getGoods_name());

            viewHolder.tv_goods_name.setVisibility(View.VISIBLE);
            viewHolder.shopManSongPic.setVisibility(View.VISIBLE);
        } else {
            // Same text without the gift suffix, e.g. 单笔订单消费满 ￥100,立减现金￥10.
            viewHolder.shopManSongName.setText("单笔订单消费满 ￥" + String.valueOf(bean.getRule_price() + ",立减现金￥" + bean.getRule_discount()));
            viewHolder.tv_goods_name.setVisibility(View.GONE);
            viewHolder.shopManSongPic.setVisibility(View.GONE);
        }
        return convertView;
    }

    @Override
    public int getCount() {
        // ruleList must be non-null; an empty rule list yields no rows.
        return ruleList.size();
    }

    @Override
    public Object getItem(int i) {
        return ruleList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public class ViewHolder {
        TextView shopManSongName;
        ImageView shopManSongPic;
        TextView tv_goods_name;

        public ViewHolder(View view) {
            shopManSongName = (TextView) view.findViewById(R.id.tv_shop_action_man_song_name);
            shopManSongPic = (ImageView) view.findViewById(R.id.tv_shop_action_man_song_pic);
            tv_goods_name = (TextView) view.findViewById(R.id.tv_goods_name);
        }
    }
}
