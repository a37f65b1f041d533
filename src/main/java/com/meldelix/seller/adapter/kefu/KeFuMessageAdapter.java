package com.meldelix.seller.adapter.kefu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldelix.seller.R;
import com.meldelix.seller.bean.KeFuBean;
import com.meldelix.seller.utils.DataUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KeFuMessageAdapter extends BaseAdapter {
    private Context context;
    private List<com.netease.nimlib.sdk.msg.model.RecentContact> mList;
    private Map<String, List<KeFuBean.KfBean.ReceiverBean>> map = new HashMap<>();
    private List<KeFuBean.KfBean.ReceiverBean> receiverBeans;

    public KeFuMessageAdapter(Context context, List<com.netease.nimlib.sdk.msg.model.RecentContact> mList, List<KeFuBean.KfBean.ReceiverBean> receiverBeans) {
        this.context = context;
        this.mList = mList;
        this.receiverBeans = receiverBeans;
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
        MyHolder mHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_kefu_message, parent, false);
            mHolder = new MyHolder(convertView);
            convertView.setTag(mHolder);
        } else {
            mHolder = (MyHolder) convertView.getTag();
        }
        mHolder.setPosition(position);

        RecentContact bean = mList.get(position);
        // Without receiver data the contact id is always shown. Otherwise the nickname is used
        // only when the last message came from the contact, and the id is used for messages sent
        // to them.
        if (receiverBeans == null || receiverBeans.size() == 0) {
            mHolder.tv_name.setText(bean.getContactId());
        } else {
            if (bean.getContactId().equals(bean.getFromAccount())) {
                mHolder.tv_name.setText(bean.getFromNick());
            } else {
                mHolder.tv_name.setText(bean.getContactId());
            }
        }

        // A zero count hides the badge and clears its text so a recycled row shows no stale
        // number.
        if (bean.getUnreadCount() == 0) {
            mHolder.tv_num.setVisibility(View.GONE);
            mHolder.tv_num.setText("");
        } else {
            mHolder.tv_num.setVisibility(View.VISIBLE);
            mHolder.tv_num.setText("" + bean.getUnreadCount());
        }
        // Concatenating with "" always yields a String, so null content is shown as the text
        // "null".
        mHolder.tv_contact.setText("" + bean.getContent());

        // The current date comes from the device's default time zone and is compared field by
        // field with the message time.
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        // Calendar.MONTH counts from zero, so one is added to compare with the month digits in ss.
        int month = c.get(Calendar.MONTH) + 1;
        int day = c.get(Calendar.DAY_OF_MONTH);

        String ss = DataUtils.timeStamp2Date("" + bean.getTime());

        // ss is read by fixed positions: characters 0-3 are the year, 5-6 the month, 8-9 the day,
        // and 11 onward the time. The four checks do not overlap. An earlier year shows the full
        // date (0-10). The same year with an earlier month, or the same month with an earlier day,
        // shows month-day (5-10). Today shows only the time.
        if (Integer.parseInt(ss.substring(0, 4)) < year) {
            mHolder.tv_time.setText(ss.substring(0, 10));
        }
        if (Integer.parseInt(ss.substring(0, 4)) == year) {
            if (Integer.parseInt(ss.substring(5, 7)) < month) {
                mHolder.tv_time.setText(ss.substring(5, 10));
            }
        }
        if (Integer.parseInt(ss.substring(0, 4)) == year) {
            if (Integer.parseInt(ss.substring(5, 7)) == month) {
                if (Integer.parseInt(ss.substring(8, 10)) < day) {
                    mHolder.tv_time.setText(ss.substring(5, 10));
                }
            }
        }
        if (Integer.parseInt(ss.substring(0, 4)) == year) {
            if (Integer.parseInt(ss.substring(5, 7)) == month) {
                if (Integer.parseInt(ss.substring(8, 10)) == day) {
                    mHolder.tv_time.setText(ss.substring(11));
                }
            }
        }
        return convertView;
    }

    private class MyHolder {
        LinearLayout ll_message;
        RoundedImageView iv;
        TextView tv_name, tv_contact, tv_time, tv_num;
        int position;

        public MyHolder(View view) {
            ll_message = (LinearLayout) view.findViewById(R.id.ll);
            iv = (RoundedImageView) view.findViewById(R.id.iv);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_contact = (TextView) view.findViewById(R.id.tv_contact);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            tv_num = (TextView) view.findViewById(R.id.tv_num);
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }
}
