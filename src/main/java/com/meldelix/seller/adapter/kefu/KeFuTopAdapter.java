/*
 * Builds the rows of a list widget, one per KfBean item, each showing that item's user text. The
 * row at selectIndex is drawn with a red line and red text on gray, and every other row is black
 * on white. Recycled row views keep their holder in the view tag.
 */
package com.meldelix.seller.adapter.kefu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meldelix.seller.R;
import com.meldelix.seller.bean.KeFuBean;

import java.util.ArrayList;
import java.util.List;

public class KeFuTopAdapter extends BaseAdapter {
    private Context context;
    private List<KeFuBean.KfBean> beanList = new ArrayList<>();
    /**
     * Index of the highlighted row, starting at the first row. A new value only appears once the
     * rows are bound again.
     */
    public int selectIndex = 0;

    public KeFuTopAdapter(Context context, List<KeFuBean.KfBean> beanList) {
        this.context = context;
        // Stores the caller's list itself, replacing the empty initial list, so later changes to
        // it reach getCount and getView.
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
        // The row id is simply the position.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // Only a newly inflated view gets a holder; a recycled view already carries one in its
        // tag, which is read back just below.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_classify_table, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }
        holder = (ViewHolder) view.getTag();
        holder.setPosition(i);

        KeFuBean.KfBean kfBean = beanList.get(i);

        holder.classifyGoods.setText(kfBean.getUser().getUser());

        // Both branches set all three colors because a recycled view may arrive styled for the
        // other state.
        if (selectIndex == i) {
            holder.line.setBackgroundColor(context.getResources().getColor(R.color.red_button));
            holder.classifyGoods.setTextColor(context.getResources().getColor(R.color.red_button));
            holder.classifyGoods.setBackgroundColor(context.getResources().getColor(R.color.gray_background));
        } else {
            holder.line.setBackgroundColor(context.getResources().getColor(R.color.white));
            holder.classifyGoods.setTextColor(context.getResources().getColor(R.color.black_title));
            holder.classifyGoods.setBackgroundColor(context.getResources().getColor(R.color.white));
        }
        return view;
    }

    private class ViewHolder {
        TextView classifyGoods;
        View line;
        int position;

        public ViewHolder(View itemView) {
            classifyGoods = (TextView) itemView.findViewById(R.id.tv_item_classify_main_listview);
            line = itemView.findViewById(R.id.line);
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }
}
