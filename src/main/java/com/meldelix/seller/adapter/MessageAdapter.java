/*
 * Binds shop messages to rows, keeping the three text views of each inflated row in a holder
 * stored as the row's tag. A recycled row skips inflation and lookups and only has its title,
 * creation time and content text replaced from the message at that position.
 */
package com.meldelix.seller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meldelix.seller.R;
import com.meldelix.seller.bean.MessageBean;

import java.util.List;

/**
 * One row per shop message: title, time and content.
 */
public class MessageAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held by reference, so the caller updates it and calls notifyDataSetChanged for the rows to
     * follow.
     */
    private List<MessageBean.ItemsBean> mList;

    public MessageAdapter(Context context, List<MessageBean.ItemsBean> mList) {
        this.context = context;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a freshly inflated row gets a holder attached. A row offered back for reuse already
        // carries one in its tag, which the else branch casts back.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_message, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MessageBean.ItemsBean bean = mList.get(position);
        holder.tvTitle.setText(bean.getMessage_title());
        holder.tvTime.setText(bean.getMessage_create_time());
        holder.tvContent.setText(bean.getMessage_content());
        return convertView;
    }

    private class ViewHolder {
        TextView tvTitle, tvTime, tvContent;

        public ViewHolder(View view) {
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            tvContent = (TextView) view.findViewById(R.id.tv_content);
        }
    }
}
