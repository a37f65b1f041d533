/*
 * Binds a list of receiving addresses into rows of a shared item layout and handles each row's
 * edit, delete, select and set-default taps. The address flag passed to the constructor picks the
 * mode. With "1" it is a picking mode: rows hide the default controls, and tapping a row returns
 * that address to the calling activity and closes it. Any other value is a managing mode with a
 * default checkbox per row. Edits open AddAddressReceiveActivity for a result. Set-default and
 * delete are POST requests whose callbacks change the shared list and call notifyDataSetChanged,
 * so rows are rebound from the data. Each ViewHolder keeps the position it was last bound to, and
 * every click reads its row through that position.
 */
package com.meldelix.seller.adapter.address;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldelix.seller.R;
import com.meldelix.seller.activity.address.AddAddressReceiveActivity;
import com.meldelix.seller.bean.address.AddressReceiveBean;
import com.meldelix.seller.utils.AccountUtils;
import com.meldelix.seller.utils.LogUtils;
import com.meldelix.seller.utils.ParseJsonUtils;
import com.meldelix.seller.utils.SPUtils;
import com.meldelix.seller.utils.ToastUtils;
import com.meldelix.seller.views.InquiryDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.util.List;

import okhttp3.Call;

/**
 * 功能:收货地址
 */
public class AddressReceiveAdapter extends BaseAdapter {

    /**
     * The rows shown. The delete and set-default callbacks change this list object in place, so
     * the list the caller passed in changes with it.
     */
    private List<AddressReceiveBean.AddressListBean> list;
    private Activity context;
    /**
     * Mode flag compared with "1" in getView and onClick; it must not be null, since equals is
     * called on it.
     */
    private String address;
    /**
     * Request code the edit screen is started with; the edit result comes back to the activity
     * under this code.
     */
    private int UPDATE_ADDRESS_INFO;

    public AddressReceiveAdapter(List<AddressReceiveBean.AddressListBean> list, Activity context, String address, int info) {
        this.list = list;
        this.context = context;
        this.address = address;
        this.UPDATE_ADDRESS_INFO = info;
    }

    @Override
    public int getCount() {
        // A null list is shown as an empty one rather than throwing here.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the index, so a row's id changes when an earlier row is removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row view is inflated only when there is none to reuse. The holder is stored as the
        // tag, so a recycled view keeps its child lookups and listeners without another
        // findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_address_manager_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Holders are reused for different rows, so the position must be refreshed on every bind
        // before any click reads it.
        holder.setPosition(position);
        AddressReceiveBean.AddressListBean bean = list.get(position);
        holder.tvName.setText(bean.getUser_address_contact());
        holder.tvPhone.setText(bean.getUser_address_phone() + "");
        holder.tvAddress.setText(bean.getUser_address_area() + " " + bean.getUser_address_address());
        // Picking mode: the default text and checkbox are hidden with INVISIBLE, which keeps their
        // space. The status label shows only for rows whose default flag is not "0".
        if (address.equals("1")) {
            holder.tvDefault.setVisibility(View.INVISIBLE);
            holder.ck.setVisibility(View.INVISIBLE);
            if ("0".equals(bean.getUser_address_default())) {
                holder.tvStatus.setVisibility(View.GONE);
            } else {
                holder.tvStatus.setVisibility(View.VISIBLE);
            }
        } else {
            // Managing mode: only the exact string "0" counts as a normal row. Any other value,
            // including null, is treated as the default.
            if ("0".equals(bean.getUser_address_default())) {
                holder.tvDefault.setText("设为默认");
                holder.ck.setChecked(false);
            } else {
                holder.tvDefault.setText("默认地址");
                holder.ck.setChecked(true);
                // The default row's area and city id are written to shared preferences whenever
                // that row is bound, for example each time it scrolls back into view.
                SPUtils.put("send_address", list.get(position).getUser_address_area());
                SPUtils.put("send_address_city_id",list.get(position).getUser_address_city_id()+"");
            }
        }
        return convertView;
    }

    /**
     * Holds one row's child views and serves as the click listener for all four clickable
     * children, dispatching on the view id.
     */
    private class ViewHolder implements View.OnClickListener {
        private TextView tvPhone, tvName, tvAddress;
        private TextView tvStatus,tvDefault, tvEdit, tvDel;
        private CheckBox ck;
        private View alAddress;
        private LinearLayout linear;
        private int position;

        public ViewHolder(View view) {
            tvName = (TextView) view.findViewById(R.id.tv_user_name);
            tvPhone = (TextView) view.findViewById(R.id.tv_user_phone);
            tvStatus = (TextView) view.findViewById(R.id.tv_status);
            tvAddress = (TextView) view.findViewById(R.id.tv_address_info);
            tvDefault = (TextView) view.findViewById(R.id.tv_default_address);
            tvEdit = (TextView) view.findViewById(R.id.tv_edit_address);
            tvDel = (TextView) view.findViewById(R.id.tv_del_address);
            alAddress = view.findViewById(R.id.al_address_select);
            ck = (CheckBox) view.findViewById(R.id.ck_address_select);

            tvEdit.setOnClickListener(this);
            tvDel.setOnClickListener(this);
            alAddress.setOnClickListener(this);
            ck.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_edit_address://编辑地址
                    Intent intent = new Intent(context, AddAddressReceiveActivity.class);
                    // Passes the row object as a Serializable extra along with its index.
                    intent.putExtra("address_info", (Serializable) list.get(position));
                    intent.putExtra("position", position);
                    context.startActivityForResult(intent, UPDATE_ADDRESS_INFO);
                    break;
                case R.id.tv_del_address://删除收货地址
                    final InquiryDialog inquiryDialog = new InquiryDialog(context);
                    inquiryDialog.setMessage("是否确认删除该地址?")
                            .setYesOnclickListener("确认", new InquiryDialog.onYesOnclickListener() {
                                @Override
                                public void onYesClick() {
                                    // The position is read when the user confirms, not when the
                                    // dialog opened; delAddress then sends the row at that index.
                                    delAddress(position);
                                    inquiryDialog.dismiss();
                                }
                            })
                            .setNoOnclickListener("取消", new InquiryDialog.onNoOnclickListener() {
                                @Override
                                public void onNoClick() {
                                    inquiryDialog.dismiss();
                                }
                            })
                            .show();
                    break;
                case R.id.al_address_select://选择地址
                    // A row tap does something only in picking mode, where it sends the chosen
                    // address back with RESULT_OK and finishes this screen.
                    if (address.equals("1")) {//选择地址
                        Intent intent1 = new Intent();
                        intent1.putExtra("address_info", (Serializable) list.get(position));
                        context.setResult(Activity.RESULT_OK, intent1);
                        context.finish();
                    }
                    break;
                case R.id.ck_address_select://选中当前地址为默认地址
                    // The tap has already flipped the checkbox on screen. The callback rebinds
                    // from the list after either outcome, which puts the box back in step with the
                    // data.
                    setDefaultAddress();
                    break;
            }
        }

        public void setPosition(int position) {
            this.position = position;
        }

        /**
         * 设置默认地址
         */
        private void setDefaultAddress() {
            // Sends all of the row's fields back through the edit call with user_address_default
            // set to "1". The row object itself goes to the callback, so the result is applied to
            // that object even if positions shift meanwhile.
            AddressReceiveBean.AddressListBean bean = list.get(position);
            OkHttpUtils
                    .post()
                    .url("https://www.mall.example/?ctl=App_User_Address&met=editAddressInfo&typ=json")
                    .addParams("k", AccountUtils.getKey())
                    .addParams("u", AccountUtils.getUserId())
                    .addParams("user_id", AccountUtils.getUserId())
                    .addParams("address_id", bean.getUser_address_id() + "")
                    .addParams("user_address_contact", bean.getUser_address_contact())
                    .addParams("user_address_area", bean.getUser_address_area())
                    .addParams("user_address_address", bean.getUser_address_address())
                    .addParams("user_address_phone", bean.getUser_address_phone() + "")
                    .addParams("user_address_default", "1")
                    .addParams("province_id", bean.getUser_address_province_id() + "")
                    .addParams("city_id", bean.getUser_address_city_id() + "")
                    .addParams("area_id", bean.getUser_address_area_id() + "")
                    .build()
                    .execute(new AddressCallBack(bean));
        }

        /**
         * On a success status, marks the captured row "1" and every other row "0", comparing by
         * reference. At most one row is default afterwards; none is if that row has left the list.
         */
        private class AddressCallBack extends StringCallback {
            private AddressReceiveBean.AddressListBean bean;

            AddressCallBack(AddressReceiveBean.AddressListBean bean) {
                this.bean = bean;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // The list is not touched on failure; rebinding only resets the checkbox state the
                // tap changed.
                notifyDataSetChanged();
            }

            @Override
            public void onResponse(String response, int id) {
                if (ParseJsonUtils.getInstance(response).parseStatus()) {
                    ToastUtils.showShort(context, "设置默认地址成功");
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setUser_address_default((list.get(i) == bean ? 1 : 0) + "");
                    }
                }
                // Rebinds on both success and failure status, so the rows always match the list
                // after a response.
                notifyDataSetChanged();
            }
        }
    }

    /**
     * 删除地址请求
     */
    private void delAddress(int position) {
        // Reads the id from the row at this index. The callback is built right after, on the same
        // thread, and captures that same row.
        OkHttpUtils
                .post()
                .url("https://www.mall.example/?ctl=App_User_Address&met=delAddress&typ=json")
                .addParams("k", AccountUtils.getKey())
                .addParams("u", AccountUtils.getUserId())
                .addParams("user_id", AccountUtils.getUserId())
                .addParams("id", list.get(position).getUser_address_id() + "")
                .build()
                .execute(new DelCallBack(position));
    }

    /**
     * Keeps the index and the row at that index as they were when the delete request was sent.
     */
    private class DelCallBack extends StringCallback {
        private int position;
        private AddressReceiveBean.AddressListBean bean;

        public DelCallBack(int position) {
            this.position = position;
            this.bean = list.get(position);
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            // A failed request is only logged; the list and rows stay as they were.
            LogUtils.LogMy("e===" + e);
        }

        @Override
        public void onResponse(String response, int id) {
            LogUtils.LogMy("删除收货地址===" + response);
            if (ParseJsonUtils.getInstance(response).parseStatus()) {
                // Removal is by the row captured when the request was sent, so it does not depend
                // on the row still being at the same position when the response arrives.
                list.remove(bean);
                notifyDataSetChanged();
                ToastUtils.showShort(context, "删除地址成功");
            } else {
                // On a failure status the server's message is shown and the list is left
                // unchanged.
                ToastUtils.showShort(context, ParseJsonUtils.getInstance(response).parseMsg());
            }
        }
    }
}
