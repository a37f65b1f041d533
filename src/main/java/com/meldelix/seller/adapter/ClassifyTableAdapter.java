/*
 * Lists category names for a side menu and marks one row, chosen by the public selectIndex, with
 * red text, a red indicator line and a gray background. Every other row gets white and black
 * colors.
 */
package com.meldelix.seller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meldelix.seller.R;
import com.meldelix.seller.bean.ClassifyTableBean;

import java.util.ArrayList;
import java.util.List;

public class ClassifyTableAdapter extends BaseAdapter {

    private Context context;
    private List<ClassifyTableBean.ItemsBean> beanList = new ArrayList<>();
    /**
     * Index of the highlighted row, starting at the first one; a new value shows only after the
     * list binds its rows again, such as after notifyDataSetChanged.
     */
    public int selectIndex = 0;

    public ClassifyTableAdapter(Context context, List<ClassifyTableBean.ItemsBean> beanList) {
        this.context = context;
        this.beanList = beanList;

    }

    @Override
    public int getCount() {
        return beanList.size();
    }

    @Override
    public Object getItem(int i) {
        return beanList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_classify_table, viewGroup, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        // The holder is always read back from the tag, which serves both a freshly inflated view
        // (tag just set) and a recycled one.
        holder = (ViewHolder) convertView.getTag();
        holder.setPosition(i);

        ClassifyTableBean.ItemsBean  ClassifyBandBean = beanList.get(i);
        holder.classifyGoods.setText(ClassifyBandBean.getName());
        // Both branches set all three colors because a recycled view keeps whatever colors it last
        // had; setting only the highlighted case would leave stale red rows.
        if (selectIndex == i) {
            holder.line.setBackgroundColor(context.getResources().getColor(R.color.red_button));
            holder.classifyGoods.setTextColor(context.getResources().getColor(R.color.red_button));
            holder.classifyGoods.setBackgroundColor(context.getResources().getColor(R.color.gray_background));
        } else {
            holder.line.setBackgroundColor(context.getResources().getColor(R.color.white));
            holder.classifyGoods.setTextColor(context.getResources().getColor(R.color.black_title));
            holder.classifyGoods.setBackgroundColor(context.getResources().getColor(R.color.white));
        }
        return convertView;
    }

    private class ViewHolder {
        int position;
        TextView classifyGoods;
        View line;

        public void setPosition(int position) {
            this.position = position;
        }

        public ViewHolder(View itemView) {
            classifyGoods = (TextView) itemView.findViewById(R.id.tv_item_classify_main_listview);
            line = itemView.findViewById(R.id.line);
        }

    }

}
