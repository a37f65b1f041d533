/*
 * Binds a list of account records to rows of a list view, reusing inflated rows through a holder
 * stored in each row's tag. getView inflates item_bill only when no row is offered for reuse,
 * looks up the four text views once per inflated row, and afterwards only rewrites their text from
 * the record at that position.
 */
package com.meldelix.seller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meldelix.seller.R;
import com.meldelix.seller.bean.BillBean;

import java.util.List;

/**
 * 账单列表: one account record a row (title, time, amount, kind).
 */
public class BillListAdapter extends BaseAdapter {
    private Context context;
    /**
     * Kept by reference, not copied, so changing this list and calling notifyDataSetChanged shows
     * the change; getCount and getView throw a NullPointerException if it is null.
     */
    private List<BillBean.ItemsBean> list;

    public BillListAdapter(Context context, List<BillBean.ItemsBean> list) {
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no row to recycle, so the holder is created and tagged
        // only in that case. The findViewById lookups therefore run once per inflated row, and
        // recycled rows read their holder back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_bill, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        BillBean.ItemsBean bean = list.get(position);
        holder.tvTitle.setText(bean.getRecord_title());
        holder.tvTime.setText(bean.getRecord_time());
        holder.tvMoney.setText(bean.getRecord_money());
        holder.tvStatus.setText(bean.getRecord_status_con());
        return convertView;
    }

    class ViewHolder {
        TextView tvTitle;
        TextView tvTime;
        TextView tvMoney;
        TextView tvStatus;

        public ViewHolder(View view) {
            tvTitle = (TextView) view.findViewById(R.id.tv_bill_title);
            tvTime = (TextView) view.findViewById(R.id.tv_bill_time);
            tvMoney = (TextView) view.findViewById(R.id.tv_bill_money);
            tvStatus = (TextView) view.findViewById(R.id.tv_bill_status);
        }
    }
}
