/*
 * Lets a seller ship one order. On start it posts type "get" for the order id from the "id" intent
 * extra, fills sender, receiver, fee, order times and the goods list from the reply, and stores
 * the order's express id and order id. The seller can pick a logistics company with a tracking
 * number, and a sender address, on two child screens whose results arrive in onActivityResult.
 * tv_sure posts type "send" to the same endpoint with the express id, tracking code and both
 * messages; on success it posts RefreshEvent(5) on the default EventBus and closes.
 */
package com.meldelix.seller.activity.userorder;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.meldelix.seller.R;
import com.meldelix.seller.activity.LogisticsActivity;
import com.meldelix.seller.activity.address.AddressSendActivity;
import com.meldelix.seller.adapter.GoodsAdapter;
import com.meldelix.seller.base.BaseActivity;
import com.meldelix.seller.bean.SendGoodsBean;
import com.meldelix.seller.bean.address.AddressSendBean;
import com.meldelix.seller.event.RefreshEvent;
import com.meldelix.seller.utils.AccountUtils;
import com.meldelix.seller.utils.LogUtils;
import com.meldelix.seller.utils.ParseJsonUtils;
import com.meldelix.seller.utils.StringUtils;
import com.meldelix.seller.views.MyListView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class SendGoodsActivity extends BaseActivity {
    @BindView(R.id.tv_no_address)
    TextView tvNoAddress;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_company_num)
    TextView tvCompanyNum;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address2)
    TextView tvAddress2;
    @BindView(R.id.tv_name2)
    TextView tvName2;
    @BindView(R.id.tv_phone2)
    TextView tvPhone2;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.lv)
    MyListView lv;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_order_creat_time)
    TextView tvCreatTime;
    @BindView(R.id.tv_order_payment_time)
    TextView tvPayTime;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.et_send_msg)
    EditText etSendMsg;
    @BindView(R.id.et_user_msg)
    EditText etUserMsg;
    /**
     * Request codes that let onActivityResult tell the logistics screen's result (17) from the
     * sender-address screen's (103).
     */
    private final int REQUEST = 17;
    private final int SELECT_ADDRESS_INFO = 103;
    /**
     * express_id is first taken from the loaded order and later replaced by the logistics screen's
     * result; ship_code is set only by that result, so it stays null until the seller picks one.
     */
    private String express_id;
    private String express_name;
    private String ship_code;

    @Override
    public int getLayoutId() {
        return R.layout.activity_send_goods;
    }

    @Override
    protected void initView() {
        setTitle("设置发货");
    }

    @Override
    protected void initData() {
        getData();
    }

    /**
     * Order id from the "get" reply; it goes to the logistics screen, while both requests send the
     * intent's "id" extra instead.
     */
    private String orderId;

    /**
     * Both callbacks close the loading dialog; on a network error the failure is only logged and
     * the views keep their layout defaults.
     */
    private void getData() {
        showLoadingDialog();
        OkHttpUtils.post()
                .url("https://www.shop-api.example/?ctl=App_Seller_Trade_Order&met=getOrSend&typ=json")
                .addParams("u", AccountUtils.getUserId())
                .addParams("k", AccountUtils.getKey())
                .addParams("user_id", AccountUtils.getUserId())
                .addParams("order_id", getIntent().getStringExtra("id"))
                .addParams("type", "get")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.LogMy("e===", e.toString());
                dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.LogMy("设置发货===", response);
                dismissLoadingDialog();
                // Success is decided by the parsed status; otherwise the server's message is shown
                // as a toast and no view is filled.
                if (ParseJsonUtils.getInstance(response).parseStatus()) {
                    SendGoodsBean bean = JSON.parseObject(ParseJsonUtils.getInstance(response).parseData(), SendGoodsBean.class);
                    // The sender block is shown only when both name and address are non-empty; a
                    // name with an empty address still shows the tvNoAddress prompt.
                    if (StringUtils.isEmpty(bean.getOrder_seller_name()) || StringUtils.isEmpty(bean.getOrder_seller_address())) {
                        tvNoAddress.setVisibility(View.VISIBLE);
                        llAddress.setVisibility(View.GONE);
                    } else {
                        tvNoAddress.setVisibility(View.GONE);
                        llAddress.setVisibility(View.VISIBLE);
                        tvName.setText("发货人：" + bean.getOrder_seller_name());
                        tvPhone.setText(bean.getOrder_seller_contact());
                        tvAddress.setText("发货地址：" + bean.getOrder_seller_address());
                    }
                    // Since express_id comes from the order, an order that already has one passes
                    // the first check in sendData without a visit to the logistics screen.
                    express_id = bean.getOrder_shipping_express_id();
                    orderId = bean.getOrder_id();
                    tvName2.setText("收件人：" + bean.getOrder_receiver_name());
                    tvPhone2.setText(bean.getOrder_receiver_contact());
                    tvAddress2.setText("收货地址：" + bean.getOrder_receiver_address());
                    tvMoney.setText("￥" + bean.getOrder_shipping_fee());
                    tvOrderNum.setText("订单编号：" + bean.getOrder_id());
                    tvCreatTime.setText("创建时间：" + bean.getOrder_create_time());
                    tvPayTime.setText("付款时间：" + bean.getPayment_time());
                    boolean isGroup;
                    // An is_pintuan of 0 means not a group item; any other value, 1 or 2 say, sets
                    // isGroup.
                    if (bean.getIs_pintuan() == 0) {
                        //非拼团商品
                        isGroup = false;
                    } else {
                        //拼团商品
                        isGroup = true;
                    }
                    // The adapter also gets a virtual-order flag that is true only when
                    // order_is_virtual is exactly "1".
                    GoodsAdapter adapter = new GoodsAdapter(SendGoodsActivity.this, bean.getGoods_list(), isGroup, bean.getOrder_is_virtual().equals("1") ? true : false);
                    lv.setAdapter(adapter);
                } else {
                    showToast(ParseJsonUtils.getInstance(response).parseMsg());
                }
            }
        });
    }

    /**
     * One handler serves three clickable views, dispatched by view id.
     */
    @OnClick({R.id.ll_wuliu, R.id.ll_send_address, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_wuliu://物流
                Intent intent = new Intent(this, LogisticsActivity.class);
                intent.putExtra("id", orderId);
                // The chosen company comes back under REQUEST as the extras express_name,
                // ship_code and express_id.
                startActivityForResult(intent, REQUEST);
                break;
            case R.id.ll_send_address://发货地址
                Intent intent1 = new Intent(this, AddressSendActivity.class);
                // The address screen is opened with the "address" extra set to "1", and its pick
                // comes back under SELECT_ADDRESS_INFO as the serializable extra "address_info".
                intent1.putExtra("address", "1");
                startActivityForResult(intent1, SELECT_ADDRESS_INFO);
                break;
            case R.id.tv_sure:
                sendData();
                break;
        }
    }

    /**
     * Checks stop at the first failure: express id first, then both company text and tracking
     * code. For example, with express_id set from the order but no logistics pick yet, ship_code
     * is still null, so the second toast shows and nothing is sent.
     */
    private void sendData() {
        //判断
        if (StringUtils.isEmpty(express_id)) {
            showToast("请选择发货人");
        } else if (StringUtils.isEmpty(tvCompany.getText().toString()) || StringUtils.isEmpty(ship_code)) {
            showToast("请选择物流公司");
        } else {
            showLoadingDialog();
            OkHttpUtils.post()
                    .url("https://www.shop-api.example/?ctl=App_Seller_Trade_Order&met=getOrSend&typ=json")
                    .addParams("u", AccountUtils.getUserId())
                    .addParams("k", AccountUtils.getKey())
                    .addParams("user_id", AccountUtils.getUserId())
                    .addParams("order_id", getIntent().getStringExtra("id"))
                    .addParams("type", "send")
                    .addParams("order_shipping_express_id", express_id)//物流公司
                    .addParams("order_shipping_code", ship_code)//物流单号
                    .addParams("order_shipping_message", etSendMsg.getText().toString())//发货留言
                    .addParams("order_seller_message", etUserMsg.getText().toString())//给买家留言
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    LogUtils.LogMy("e===", e.toString());
                    dismissLoadingDialog();
                }

                @Override
                public void onResponse(String response, int id) {
                    LogUtils.LogMy("发货===", response);
                    dismissLoadingDialog();
                    if (ParseJsonUtils.getInstance(response).parseStatus()) {
                        // Subscribers to RefreshEvent(5) can reload; the screen closes only on
                        // success, so after a failure the seller stays on the form with the inputs
                        // kept.
                        EventBus.getDefault().post(new RefreshEvent(5));
                        showToast("发货成功");
                        finish();
                    } else {
                        showToast(ParseJsonUtils.getInstance(response).parseMsg());
                    }
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Dispatches on the request code; results for any other code are ignored.
        switch (requestCode) {
            case REQUEST:
                // The logistics result is applied only on RESULT_OK with data present; a cancel
                // keeps the earlier choice.
                if (resultCode == RESULT_OK) {
                    if (data == null) {
                        return;
                    }
                    express_name = data.getStringExtra("express_name");
                    ship_code = data.getStringExtra("ship_code");
                    express_id = data.getStringExtra("express_id");
                    tvCompany.setText(express_name);
                    tvCompanyNum.setText(ship_code);
                }
                break;
            // The address result is applied whenever data is present, whatever the resultCode, and
            // it replaces the sender block filled from the order.
            case SELECT_ADDRESS_INFO://发送地址
                if (data == null) {
                    return;
                }
                AddressSendBean.ItemsBean itemsBean = (AddressSendBean.ItemsBean) data.getSerializableExtra("address_info");
                tvNoAddress.setVisibility(View.GONE);
                llAddress.setVisibility(View.VISIBLE);
                tvName.setText("发货人：" + itemsBean.getShipping_address_contact());
                tvPhone.setText(itemsBean.getShipping_address_phone() + "");
                // Area and street address are joined with one space into a single line.
                tvAddress.setText("发货地址：" + itemsBean.getShipping_address_area() + " " + itemsBean.getShipping_address_address());
                break;
        }
    }
}
