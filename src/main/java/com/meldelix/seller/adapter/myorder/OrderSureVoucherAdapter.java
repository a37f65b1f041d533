/*
 * Renders the selectable voucher or red-packet list shown during order confirmation, in one of two
 * modes fixed at construction. The three-argument constructor reads OrderSureVoucherBean items,
 * and the four-argument one reads RedPacketBean items when isVoucher is false. getView fills each
 * row from whichever list is active, marks the row whose id equals select_id as checked, and greys
 * out and disables rows that are not usable. Clicks on a row's layout are reported back by
 * position through OnChildrenClickListener, so the caller decides what a selection means.
 */
package com.meldelix.seller.adapter.myorder;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldelix.seller.R;
import com.meldelix.seller.bean.order.OrderSureVoucherBean;
import com.meldelix.seller.bean.order.RedPacketBean;

import java.util.List;

/**
 * 订单确认时代金券及红包列表
 */
public class OrderSureVoucherAdapter extends BaseAdapter {

    private Context context;
    private List<OrderSureVoucherBean> mList;
    private List<RedPacketBean> rptList;
    /**
     * Defaults to voucher mode; only the four-argument constructor can switch to red packets, and
     * the list for the other mode stays null, so getCount, getItem and getView all branch on this
     * flag.
     */
    private boolean isVoucher = true;
    /**
     * Compared with each item's id in getView; when it is null no item matches, so every row shows
     * the unchecked icon.
     */
    private String select_id;

    public OrderSureVoucherAdapter(Context context, List<OrderSureVoucherBean> mList, String select_id) {
        this.context = context;
        this.mList = mList;
        this.select_id = select_id;
    }

    /**
     * With isVoucher false every method reads rptList, while mList is left null.
     */
    public OrderSureVoucherAdapter(Context context, List<RedPacketBean> rptList, String select_id, boolean isVoucher) {
        this.context = context;
        this.rptList = rptList;
        this.select_id = select_id;
        this.isVoucher = isVoucher;
    }

    @Override
    public int getCount() {
        return isVoucher ? mList.size() : rptList.size();
    }

    @Override
    public Object getItem(int position) {
        return isVoucher ? mList.get(position) : rptList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DiscountHolder mHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.item_order_sure_voucher_and_red_packet, parent, false);
            mHolder = new DiscountHolder(convertView);
            convertView.setTag(mHolder);
        } else {
            mHolder = (DiscountHolder) convertView.getTag();
        }
        // The holder's position is refreshed on every bind because the click listener installed in
        // the holder's constructor reads it; a recycled row therefore reports the position it
        // currently shows.
        mHolder.setPosition(position);
        String id;
        String isAble;
        if (isVoucher) {
            OrderSureVoucherBean mBean = mList.get(position);
            // Each displayed value takes the short field when it is non-null and otherwise falls
            // back to the voucher_-prefixed field, so items can carry either set of names.
            mHolder.tv_price.setText(mBean.getPrice() != null ? mBean.getPrice() : mBean.getVoucher_price());
            mHolder.tv_content.setText("满" + (mBean.getLimit() != null ? mBean.getLimit() : mBean.getVoucher_limit()) + "可用");
            mHolder.tv_shop_name.setText(mBean.getTitle() != null ? mBean.getTitle() : mBean.getVoucher_title());
            String timeStr = mBean.getEnd_time() != null ? mBean.getEnd_time() : mBean.getVoucher_end_date();
            // When the end time splits into exactly two parts on a space, such as a date followed
            // by a time, only the part before the space is shown; any other shape is shown whole,
            // followed by 到期.
            String[] str = timeStr.split(" ");
            if (str.length == 2) {
                mHolder.tv_use_time.setText(str[0] + "到期");
            } else {
                mHolder.tv_use_time.setText((mBean.getEnd_time() != null ? mBean.getEnd_time() : mBean.getVoucher_end_date()) + "到期");
            }
            id = mBean.getId();
            // Usability comes from isable, falling back to permission; the result must be non-null
            // because it is compared with "1" below.
            isAble = mBean.getIsable() != null ? mBean.getIsable() : mBean.getPermission();
        } else {
            RedPacketBean mBean = rptList.get(position);
            // Same fallback scheme as the voucher branch, with redpacket_-prefixed fields as the
            // alternatives.
            mHolder.tv_price.setText(mBean.getPrice() != null ? mBean.getPrice() : mBean.getRedpacket_price());
            mHolder.tv_content.setText("满" + (mBean.getLimit() != null ? mBean.getLimit() : mBean.getRedpacket_t_orderlimit()) + "可用");
            mHolder.tv_shop_name.setText(mBean.getTitle() != null ? mBean.getTitle() : mBean.getRedpacket_title());
            String timeStr = mBean.getEnd_date() != null ? mBean.getEnd_date() : mBean.getRedpacket_end_date();
            String[] str = timeStr.split(" ");
            if (str.length == 2) {
                mHolder.tv_use_time.setText(str[0] + "到期");
            } else {
                mHolder.tv_use_time.setText((mBean.getEnd_date() != null ? mBean.getEnd_date() : mBean.getRedpacket_end_date()) + "到期");
            }
            id = mBean.getId();
            isAble = mBean.getIsable() != null ? mBean.getIsable() : mBean.getPermission();
        }

        // Compared as id.equals(select_id), so the item id must be non-null while select_id may be
        // null.
        if (id.equals(select_id)) {
            mHolder.iv_select.setImageResource(R.mipmap.pay_way_check);
        } else {
            mHolder.iv_select.setImageResource(R.mipmap.pay_way_uncheck);
        }

        // Only "1" marks a usable item; anything else gets the same grey #999999 on all four
        // texts. Clickability is set here on each bind, after the holder constructor's
        // setOnClickListener has made the layout clickable, so this call decides whether clicks
        // reach the listener.
        if (isAble.equals("1")) {
            mHolder.tv_price.setTextColor(Color.parseColor("#e4393c"));
            mHolder.tv_sign.setTextColor(Color.parseColor("#e4393c"));
            mHolder.tv_content.setTextColor(Color.parseColor("#555555"));
            mHolder.tv_shop_name.setTextColor(Color.parseColor("#555555"));
            mHolder.layout.setClickable(true);
        } else {
            mHolder.tv_price.setTextColor(Color.parseColor("#999999"));
            mHolder.tv_sign.setTextColor(Color.parseColor("#999999"));
            mHolder.tv_content.setTextColor(Color.parseColor("#999999"));
            mHolder.tv_shop_name.setTextColor(Color.parseColor("#999999"));
            mHolder.layout.setClickable(false);
        }
        return convertView;
    }

    /**
     * Caches one row's child views together with the position that row is currently bound to.
     */
    private class DiscountHolder {

        ImageView iv_select;
        TextView tv_price;
        TextView tv_content;
        TextView tv_shop_name;
        TextView tv_use_time;
        TextView tv_sign;
        LinearLayout layout;
        int position;

        public DiscountHolder(View view) {
            iv_select = (ImageView) view.findViewById(R.id.iv_select);
            tv_price = (TextView) view.findViewById(R.id.tv_price);
            tv_content = (TextView) view.findViewById(R.id.tv_content);
            tv_shop_name = (TextView) view.findViewById(R.id.tv_shop_name);
            tv_use_time = (TextView) view.findViewById(R.id.tv_use_time);
            tv_sign = (TextView) view.findViewById(R.id.tv_sign);
            layout = (LinearLayout) view.findViewById(R.id.layout);

            // The listener is attached once per inflated row and reads the mutable position field,
            // so it need not be replaced on rebinding; onChildrenClickListener must be set before
            // any row is clicked.
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onChildrenClickListener.onClick(position);
                }
            });
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }

    /**
     * Receives row clicks; assigned through setOnChildrenClickListener.
     */
    private OnChildrenClickListener onChildrenClickListener;

    public OnChildrenClickListener getOnChildrenClickListener() {
        return onChildrenClickListener;
    }

    public void setOnChildrenClickListener(OnChildrenClickListener onChildrenClickListener) {
        this.onChildrenClickListener = onChildrenClickListener;
    }

    /**
     * Callback for a click on a usable row, given the adapter position of that row.
     */
    public interface OnChildrenClickListener {
        void onClick(int position);
    }

}
