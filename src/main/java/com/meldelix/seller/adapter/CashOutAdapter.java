/*
 * Shows the withdrawal fee tiers as rows and passes taps to a listener by position. Each
 * ServiceFee's select flag holds the selection state, and getView only reads it to choose the
 * ticked or unticked image. A caller that changes the flags must call notifyDataSetChanged to
 * redraw.
 */
package com.meldelix.seller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldelix.seller.R;
import com.meldelix.seller.bean.CashOutBean;

import java.util.List;

/**
 * 提现服务费档位: one fee tier a row (name, rate, min-max), the chosen one ticked. A tap on a row
 * is handed to the OnClickListener with its position.
 */
public class CashOutAdapter extends BaseAdapter {
    private Context context;
    private List<CashOutBean.ServiceFee> list;
    /**
     * Optional and may stay null, in which case taps on rows are ignored.
     */
    private OnClickListener onClickListener;

    public CashOutAdapter(Context context, List<CashOutBean.ServiceFee> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Rows are recycled without a holder, so each bind repeats the three findViewById lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_cash_out, parent, false);
        }
        // The rate line joins the rate with the per-withdrawal minimum and maximum. For example,
        // rates 0.6, min 2 and max 25 give 服务费0.6%（2-25元/笔）.
        CashOutBean.ServiceFee fee = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_fee_name)).setText(fee.getName());
        ((TextView) convertView.findViewById(R.id.tv_fee_rate)).setText("服务费" + fee.getFee_rates() + "%（"
                + fee.getFee_min() + "-" + fee.getFee_max() + "元/笔）");
        ((ImageView) convertView.findViewById(R.id.iv_fee_select)).setImageResource(fee.isSelect() ? R.mipmap.ibutton_i_1 : R.mipmap.ibutton_i_2);
        // A new click listener is set on every bind so that a recycled row reports the position it
        // currently shows, not the one it was first bound at.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onClick(position);
                }
            }
        });
        return convertView;
    }

    public interface OnClickListener {
        void onClick(int position);
    }
}
