/*
 * Shows shipping addresses in rows of the shared address item layout and handles each row's edit,
 * delete, select and set-default taps. When the address flag is "1", the rows are for picking:
 * default controls are hidden, and tapping a row returns it to the caller and finishes the
 * activity. Otherwise each row has a default checkbox. Set-default first shows a progress dialog
 * and is guarded against rapid repeat taps. Its callback, like the delete callback, changes the
 * shared list and rebinds the rows. Edits open AddAddressSendActivity for a result. Holders track
 * their current position, and every click reads the row through it.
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
import com.meldelix.seller.activity.address.AddAddressSendActivity;
import com.meldelix.seller.bean.address.AddressSendBean;
import com.meldelix.seller.utils.AccountUtils;
import com.meldelix.seller.utils.ClickEventUtils;
import com.meldelix.seller.utils.LogUtils;
import com.meldelix.seller.utils.ParseJsonUtils;
import com.meldelix.seller.utils.SPUtils;
import com.meldelix.seller.utils.ToastUtils;
import com.meldelix.seller.views.InquiryDialog;
import com.meldelix.seller.views.sweetdialog.SweetAlertDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.util.List;

import okhttp3.Call;

/**
 * 功能:发货地址
 */
public class AddressSendAdapter extends BaseAdapter {

    /**
     * The rows shown. The set-default and delete callbacks change this list object in place, so
     * the caller's list changes with it.
     */
    private List<AddressSendBean.ItemsBean> list;
    private Activity context;
    /**
     * Mode flag compared with "1" in getView and onClick; it must be non-null because equals is
     * called on it.
     */
    private String address;
    /**
     * Request code used to start the edit screen; its result returns to the activity under this
     * code.
     */
    private int UPDATE_ADDRESS_INFO;
    /**
     * One progress dialog, created with the adapter and reused for every set-default request. It
     * is shown before each request and dismissed in both callbacks.
     */
    private SweetAlertDialog progress;

    public AddressSendAdapter(List<AddressSendBean.ItemsBean> list, Activity context,
                              String address, int info) {
        this.list = list;
        this.context = context;
        this.address = address;
        this.UPDATE_ADDRESS_INFO = info;
        progress = new SweetAlertDialog(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty here instead of throwing.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are indexes, so they shift when an earlier row is deleted.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row view is inflated only when no recycled one is given. The holder rides on the tag
        // so a reused view keeps its lookups and listeners.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_address_manager_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The position must be set on every bind, because a holder is moved between rows as views
        // recycle.
        holder.setPosition(position);
        AddressSendBean.ItemsBean bean = list.get(position);
        holder.tvName.setText(bean.getShipping_address_contact());
        holder.tvPhone.setText(bean.getShipping_address_phone() + "");
        holder.tvAddress.setText(bean.getShipping_address_area() + " " +
                bean.getShipping_address_address());
        // Picking mode hides the default text and checkbox with INVISIBLE, keeping their space.
        // The status label is shown only when the default flag is not "0".
        if (address.equals("1")) {
            holder.tvDefault.setVisibility(View.INVISIBLE);
            holder.ck.setVisibility(View.INVISIBLE);
            if ("0".equals(bean.getShipping_address_default())) {
                holder.tvStatus.setVisibility(View.GONE);
            } else {
                holder.tvStatus.setVisibility(View.VISIBLE);
            }
        } else {
            // Only the exact string "0" means not default; any other value, null included, is
            // shown as the default row.
            if ("0".equals(bean.getShipping_address_default())) {
                holder.tvDefault.setText("设为默认");
                holder.ck.setChecked(false);
                // The background image is set in both branches along with the checked state, so a
                // recycled row never keeps the other state's image.
                holder.ck.setBackgroundResource(R.mipmap.ibutton_i_2);
            } else {
                holder.tvDefault.setText("默认地址");
                holder.ck.setChecked(true);
                holder.ck.setBackgroundResource(R.mipmap.ibutton_i_1);
                // These shared preference values are rewritten every time the default row is
                // bound, not only when the default changes.
                SPUtils.put("send_address", list.get(position).getShipping_address_area());
                SPUtils.put("send_address_city_id",list.get(position).getShipping_address_city_id()+"");
            }
        }
        return convertView;
    }

    /**
     * Holds one row's views and listens for clicks on the edit, delete, row and checkbox views,
     * switching on the clicked view's id.
     */
    private class ViewHolder implements View.OnClickListener {
        private TextView tvPhone, tvName, tvAddress;
        private TextView tvStatus, tvDefault, tvEdit, tvDel;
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
                    Intent intent = new Intent(context, AddAddressSendActivity.class);
                    // The row object goes to the edit screen as a Serializable extra, together
                    // with its index.
                    intent.putExtra("address_info", (Serializable) list.get(position));
                    intent.putExtra("position", position);
                    context.startActivityForResult(intent, UPDATE_ADDRESS_INFO);
                    break;
                case R.id.tv_del_address://删除地址
                    final InquiryDialog inquiryDialog = new InquiryDialog(context);
                    inquiryDialog.setMessage("是否确认删除该地址?")
                            .setYesOnclickListener("确认", new InquiryDialog.onYesOnclickListener() {
                                @Override
                                public void onYesClick() {
                                    // The position is read at confirmation time, so it is the
                                    // holder's current position when the user taps confirm.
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
                    // Only picking mode reacts to a row tap: the address is returned with
                    // RESULT_OK and this activity finishes.
                    if (address.equals("1")) {
                        Intent intent1 = new Intent();
                        intent1.putExtra("address_info", (Serializable) list.get(position));
                        context.setResult(Activity.RESULT_OK, intent1);
                        context.finish();
                    }
                    break;
                case R.id.ck_address_select://选中当前地址为默认地址
                    // Taps that the utility judges too close to the previous one for this view id
                    // are dropped, so a quick double tap sends one request.
                    if (!ClickEventUtils.isFastDoubleClick(v.getId())) {//防止重复点击
                        setDefaultAddress();
                    }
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
            // Shown before the request is built; each callback dismisses it.
            progress.show();
            // The fields go under seller_* names, with op "edit", the row's ship_id and
            // seller_default "1".
            AddressSendBean.ItemsBean bean = list.get(position);
            OkHttpUtils
                    .post()
                    .url("https://www.mall.example/?ctl=App_Seller_Trade_Order&met=addAddress&typ=json")
                    .addParams("op", "edit")
                    .addParams("k", AccountUtils.getKey())
                    .addParams("u", AccountUtils.getUserId())
                    .addParams("user_id", AccountUtils.getUserId())
                    .addParams("ship_id", bean.getShipping_address_id() + "")
                    .addParams("seller_name", bean.getShipping_address_contact())
                    .addParams("seller_address", bean.getShipping_address_area())
                    .addParams("seller_detail", bean.getShipping_address_address())
                    .addParams("seller_phone", bean.getShipping_address_phone() + "")
                    .addParams("seller_default", "1")
                    .addParams("province_id", bean.getShipping_address_province_id() + "")
                    .addParams("city_id", bean.getShipping_address_city_id() + "")
                    .addParams("area_id", bean.getShipping_address_area_id() + "")
                    .build()
                    .execute(new AddressCallBack());
        }

        private class AddressCallBack extends StringCallback {
            /**
             * Initialized when the callback is constructed inside setDefaultAddress. It is
             * therefore the row at the holder's position at that moment, not at response time.
             */
            private final AddressSendBean.ItemsBean target = list.get(position);

            @Override
            public void onError(Call call, Exception e, int id) {
                // Dismisses the dialog and rebinds without changing the list, which resets the
                // checkbox the tap flipped.
                LogUtils.LogMy("e===", e.toString());
                progress.dismiss();
                notifyDataSetChanged();
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.LogMy("设置默认地址===", response);
                progress.dismiss();
                if (ParseJsonUtils.getInstance(response).parseStatus()) {
                    ToastUtils.showShort(context, "设置默认地址成功");
                    for (int i = 0; i < list.size(); i++) {
                        // Reference comparison makes the captured row "1" and all others "0". If
                        // that row was deleted meanwhile, no row remains default.
                        list.get(i).setShipping_address_default((list.get(i) == target ? 1 : 0) + "");
                    }
                }
                // Rebinds whatever the status, so the checkbox again follows the data.
                notifyDataSetChanged();
            }
        }
    }

    /**
     * 删除地址请求
     */
    private void delAddress(int position) {
        // Sends the id of the row at this index. DelCallBack is constructed next on the same
        // thread and captures that same row.
        OkHttpUtils
                .post()
                .url("https://www.mall.example/?ctl=App_Seller_Trade_Order&met=delAddress&typ=json")
                .addParams("k", AccountUtils.getKey())
                .addParams("u", AccountUtils.getUserId())
                .addParams("user_id", AccountUtils.getUserId())
                .addParams("shipping_address_id", list.get(position).getShipping_address_id() + "")
                .build()
                .execute(new DelCallBack(position));
    }

    /**
     * Holds the row and its index as they were when the request was sent.
     */
    private class DelCallBack extends StringCallback {
        private int position;
        private AddressSendBean.ItemsBean bean;

        public DelCallBack(int position) {
            this.position = position;
            // Read right after the request took its id from this index, so both refer to one row.
            this.bean = list.get(position);
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            // A failed request is only logged; nothing in the list changes.
            LogUtils.LogMy("e===", e + "");
        }

        @Override
        public void onResponse(String response, int id) {
            // Only a success status changes the list.
            if (ParseJsonUtils.getInstance(response).parseStatus()) {
                LogUtils.LogMy("删除地址===", response);
                // Removal is by the row held when the request was sent, so shifted indices do
                // not matter.
                list.remove(bean);
                notifyDataSetChanged();
                ToastUtils.showShort(context, "删除地址成功");
            }
        }
    }
}
