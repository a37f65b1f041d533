/*
 * Binds parcel tracking entries to rows, reusing each inflated row through a holder kept in its
 * tag. getView inflates item_logistic only when no row is offered for reuse, and otherwise
 * rewrites the two text views from the entry at that position.
 */
package com.meldelix.seller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meldelix.seller.R;
import com.meldelix.seller.bean.LogisticItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per tracking line of a parcel: its time and what happened. The caller's list is kept by
 * reference, so refilling it and calling notifyDataSetChanged shows the new lines.
 */
public class LogisticAdapter extends BaseAdapter {
    private Context context;
    /**
     * The constructor always replaces this empty list with its argument, so a null argument leaves
     * the field null and getCount then throws.
     */
    private List<LogisticItemBean> listBeen = new ArrayList<>();

    public LogisticAdapter(Context context, List<LogisticItemBean> listBeen) {
        this.context = context;
        this.listBeen = listBeen;
    }

    @Override
    public int getCount() {
        return listBeen.size();
    }

    @Override
    public Object getItem(int position) {
        return listBeen.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_logistic, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // getContext is the bean's getter for the entry text shown in tv_content. It is unrelated
        // to the adapter's Context field.
        holder.tvContent.setText(listBeen.get(position).getContext());
        holder.tvTime.setText(listBeen.get(position).getTime());
        return convertView;
    }

    class ViewHolder {
        TextView tvContent, tvTime;

        public ViewHolder(View convertView) {
            tvContent = (TextView) convertView.findViewById(R.id.tv_content);
            tvTime = (TextView) convertView.findViewById(R.id.tv_time);
        }
    }
}
