/*
 * Lists a shop's promotions from one of two lists, chosen once by isManSong: MansongBean entries
 * or XianshiBean entries. Each row shows a name and a start–end period. Mansong rows hand their
 * rule list to a nested StoreActionManSongAdapter inside a MyListView, while xianshi rows show a
 * minimum-quantity line and an optional explanation. getCount and getItem follow the same flag, so
 * only the list for the active mode needs to be non-null.
 */
package com.meldelix.seller.adapter.store;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldelix.seller.R;
import com.meldelix.seller.bean.store.StoreActionBean;
import com.meldelix.seller.views.MyListView;

import java.util.List;

/**
 * 商家内部活动列表
 */
public class StoreActionAdapter extends BaseAdapter {

    private Context context;
    List<StoreActionBean.MansongBean> mansongList;
    List<StoreActionBean.XianshiBean> xianshiList;
    /**
     * Fixed by the constructor; getView, getCount and getItem all branch on it.
     */
    boolean isManSong = false;

    public StoreActionAdapter(Context context, List<StoreActionBean.MansongBean> mansongList, List<StoreActionBean.XianshiBean> xianshiList, boolean isManSong) {
        this.context = context;
        this.mansongList = mansongList;
        this.xianshiList = xianshiList;
        this.isManSong = isManSong;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_shop_action, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (isManSong) {
            StoreActionBean.MansongBean mansongBean = mansongList.get(position);
            holder.tv_action_name.setText(mansongBean.getMansong_name());
            // The period joins start and end with 至, so start S and end E read S至E.
            holder.tv_action_time.setText(mansongBean.getMansong_start_time() + "至" + mansongBean.getMansong_end_time());

            holder.tv_action_content.setVisibility(View.GONE); //隐藏单品符合内容
            holder.tv_action_explain.setVisibility(View.GONE); //隐藏单品活动说明
            //显示full cut
            holder.lv_action_content.setVisibility(View.VISIBLE);
            // A new rule adapter is built on each bind, so the nested list shows the rules of the
            // item at this position, including on recycled rows.
            holder.lv_action_content.setAdapter(new StoreActionManSongAdapter(context, mansongBean.getRule()));

        } else {
            StoreActionBean.XianshiBean xianshiBean = xianshiList.get(position);
            holder.tv_action_name.setText(xianshiBean.getDiscount_name());
            holder.tv_action_time.setText(xianshiBean.getDiscount_start_time() + "至" + xianshiBean.getDiscount_end_time());

            //显示单品符合内容
            holder.tv_action_content.setVisibility(View.VISIBLE);
            // The lower limit is embedded as is; a value of 2 reads 单件活动商品满2件可享受折扣价.
            holder.tv_action_content.setText("单件活动商品满" + xianshiBean.getDiscount_lower_limit() + "件可享受折扣价");
            holder.lv_action_content.setVisibility(View.GONE); //隐藏full cut
            //判断活动说明
            if (xianshiBean.getDiscount_explain() != null && !xianshiBean.getDiscount_explain().trim().equals("")) {
                //显示单品活动说明
                holder.ll_action_explain.setVisibility(View.VISIBLE);
                // Reached only for non-null text that is not blank after trimming; a
                // whitespace-only explanation hides the ll_action_explain container instead.
                holder.tv_action_explain.setText(xianshiBean.getDiscount_explain());
            } else {
                holder.ll_action_explain.setVisibility(View.GONE); //隐藏单品活动说明
            }
        }
        return convertView;
    }

    @Override
    public int getCount() {
        // Counts only the list of the active mode; the other list is never consulted.
        if (isManSong) {
            return mansongList.size();
        } else {
            return xianshiList.size();
        }
    }

    @Override
    public Object getItem(int i) {
        if (isManSong) {
            return mansongList.get(i);
        } else {
            return xianshiList.get(i);
        }
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Caches one row's views; lv_action_content is the MyListView that hosts the nested rule list
     * for mansong rows.
     */
    public class ViewHolder {
        TextView tv_action_name;
        TextView tv_action_time;
        TextView tv_action_content;
        TextView tv_action_explain;
        LinearLayout ll_action_explain;
        MyListView lv_action_content;

        public ViewHolder(View view) {
            tv_action_name = (TextView) view.findViewById(R.id.tv_action_name);
            tv_action_time = (TextView) view.findViewById(R.id.tv_action_time);
            tv_action_content = (TextView) view.findViewById(R.id.tv_action_content);
            tv_action_explain = (TextView) view.findViewById(R.id.tv_action_explain);
            lv_action_content = (MyListView) view.findViewById(R.id.lv_action_content);
            ll_action_explain = (LinearLayout) view.findViewById(R.id.ll_action_explain);
        }
    }
}
