/*
 * Binds settlement periods to rows, writing six text views per row from each settlement bean. Rows
 * are recycled without a holder, so every bind repeats all six lookups and rebuilds each labelled
 * string.
 */
package com.meldelix.seller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meldelix.seller.R;
import com.meldelix.seller.bean.SettlementBean;

import java.util.List;

/**
 * 结算列表: one settlement period a row (period, state, amounts).
 */
public class SettlementListAdapter extends BaseAdapter {
    private Context context;
    private List<SettlementBean.ItemsBean> list;

    public SettlementListAdapter(Context context, List<SettlementBean.ItemsBean> list) {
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
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_settlement, parent, false);
        }
        // Each amount is prefixed with its label and a yuan sign, and the period joins the start
        // and end dates with 至. For example, an order amount of 100.00 shows as 订单金额：￥100.00.
        // Values are concatenated as they come, so a null field appears as the text null.
        SettlementBean.ItemsBean bean = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_os_id)).setText("结算单号：" + bean.getOs_id());
        ((TextView) convertView.findViewById(R.id.tv_os_state)).setText(bean.getOs_state_text());
        ((TextView) convertView.findViewById(R.id.tv_os_date)).setText(bean.getOs_start_date() + " 至 " + bean.getOs_end_date());
        ((TextView) convertView.findViewById(R.id.tv_os_order_amount)).setText("订单金额：￥" + bean.getOs_order_amount());
        ((TextView) convertView.findViewById(R.id.tv_os_commis_amount)).setText("佣金：￥" + bean.getOs_commis_amount());
        ((TextView) convertView.findViewById(R.id.tv_os_amount)).setText("结算金额：￥" + bean.getOs_amount());
        return convertView;
    }
}
