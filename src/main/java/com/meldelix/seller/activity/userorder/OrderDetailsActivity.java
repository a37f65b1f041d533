/*
 * Shows one seller order from an OrderDetailBean passed in the launching intent and lets the
 * seller act on it from a bottom bar. initView reads the intent and registers with EventBus, then
 * initData calls addData, which fills every view and picks the bottom button's label and
 * visibility from the return state or order status. onViewClicked branches on those same two
 * fields, so its actions must stay in step with the labels set in addData. Cancel and delete are
 * confirmed in an InquiryDialog and then posted with OkHttpUtils; the other actions open further
 * screens. A TimeCount countdown may write the remaining time into orderStateReason, and onDestroy
 * unregisters from EventBus and cancels that timer.
 */
package com.meldelix.seller.activity.userorder;

import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.meldelix.seller.R;
import com.meldelix.seller.adapter.myorder.OrderDetailsAdapter;
import com.meldelix.seller.base.BaseActivity;
import com.meldelix.seller.bean.order.OrderDetailBean;
import com.meldelix.seller.event.RefreshEvent;
import com.meldelix.seller.utils.AccountUtils;
import com.meldelix.seller.utils.CommonTools;
import com.meldelix.seller.utils.DataUtils;
import com.meldelix.seller.utils.ParseJsonUtils;
import com.meldelix.seller.utils.StringUtils;
import com.meldelix.seller.utils.ToastUtils;
import com.meldelix.seller.views.InquiryDialog;
import com.meldelix.seller.views.MyListView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.math.BigDecimal;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单详情
 *
 */

public class OrderDetailsActivity extends BaseActivity {

    @BindView(R.id.rl_userInfo)
    RelativeLayout rl_userInfo;
    @BindView(R.id.iv_user_logo)
    RoundedImageView ivUserLogo;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_order_state)
    TextView ordertState;
    @BindView(R.id.lv_order_detail)
    MyListView lvOrderDetail;
    @BindView(R.id.tv_order_state_reason)
    TextView orderStateReason;
    @BindView(R.id.tv_order_detail_name)
    TextView receiveName;
    @BindView(R.id.tv_order_detail_phone)
    TextView orderPhone;
    @BindView(R.id.tv_order_detail_address)
    TextView orderAddress;
    @BindView(R.id.tv_bill)
    TextView orderDetailBill;
    @BindView(R.id.tv_pay_style)
    TextView orderDetailPaymentStyle;
    @BindView(R.id.tv_order_fee)
    TextView orderDetailFee;
    @BindView(R.id.tv_red_packet)
    TextView tvRedPacket;
    @BindView(R.id.tv_voucher)
    TextView tvVoucher;
    @BindView(R.id.tv_vip_discounts)
    TextView tvVipDiscounts;
    @BindView(R.id.tv_order_money)
    TextView orderDetailMoney;
    @BindView(R.id.tv_order_num)
    TextView orderDetailOrderNum;
    @BindView(R.id.tv_order_creat_time)
    TextView orderDetailOrderCreatTime;
    @BindView(R.id.tv_order_payment_time)
    TextView tvOrderPaymentTime;
    @BindView(R.id.tv_order_shipments_time)
    TextView tvOrderShipmentsTime;
    @BindView(R.id.tv_order_finish_time)
    TextView tvOrderFinishTime;
    @BindView(R.id.tv_order_evaluation_time)
    TextView tvOrderEvaluationTime;
    @BindView(R.id.tv_my_order_delete)
    TextView tvOrderDelete;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.tv_message_no)
    TextView tvMessageNO;
    @BindView(R.id.ll_bottom)
    LinearLayout layoutBottom;
    @BindView(R.id.tv_cancel_order)
    TextView tv_cancel_order;

    /**
     * Read from the "order_id" extra, but no code here reads it again; every request and intent
     * below takes the id from beanOrderDetail instead.
     */
    private String orderId;
    /**
     * Must come through the "beanOrderDetail" serializable extra; addData calls its getters
     * without a null check, so a missing extra throws on the first line that reads it.
     */
    private OrderDetailBean beanOrderDetail;
    private OrderDetailsAdapter adapterOrderDetail;

    /**
     * At most one countdown is kept, so only one timer ever writes into orderStateReason.
     */
    private TimeCount timeCount;
    /**
     * Appended after the remaining time in every tick's text; starts empty, so by default the line
     * shows only the countdown.
     */
    private String content = "";


    @Override
    public int getLayoutId() {
        return R.layout.activity_order_details;
    }

    @Override
    protected void initView() {
        // Paired with the unregister in onDestroy; onRefreshEvent receives events only while this
        // activity is registered.
        EventBus.getDefault().register(this);
        setTitle("订单详情");
        orderId = getIntent().getStringExtra("order_id");
        // The bean is read once here, so a refresh that reruns initData redraws from this same
        // object rather than from new server data.
        beanOrderDetail = (OrderDetailBean) getIntent().getSerializableExtra("beanOrderDetail");

    }

    @Override
    protected void initData() {
        // The text argument is not read by addData, so passing an empty string changes nothing.
        addData("");
    }


    private void addData(String text) {
        // A new adapter is built on every call, so a refresh replaces the goods list instead of
        // appending to it.
        adapterOrderDetail = new OrderDetailsAdapter(OrderDetailsActivity.this, beanOrderDetail);
        lvOrderDetail.setAdapter(adapterOrderDetail);
        ordertState.setText(beanOrderDetail.getOrder_state_con());
        // The avatar loads only when a logo URL is present; otherwise ivUserLogo keeps whatever
        // the layout gives it.
        if (!StringUtils.isEmpty(beanOrderDetail.getUser_logo())) {
            Glide.with(this)
                    .load(beanOrderDetail.getUser_logo())
                    .into(ivUserLogo);
        }
        tvUserName.setText(beanOrderDetail.getBuyer_user_name());
        // String.valueOf turns a null name or contact into the literal text "null" instead of
        // throwing.
        receiveName.setText(String.valueOf(beanOrderDetail.getOrder_receiver_name()));
        orderPhone.setText(String.valueOf(beanOrderDetail.getOrder_receiver_contact()));
        // The address must not be null because equals is called on it directly; an empty address
        // shows "无".
        orderAddress.setText(beanOrderDetail.getOrder_receiver_address().equals("") ? "无" : beanOrderDetail.getOrder_receiver_address());

        // Only this field is null-checked: a null or empty buyer message hides tvMessage and shows
        // the placeholder tvMessageNO, and any other text does the reverse.
        if (beanOrderDetail.getOrder_message() != null && !beanOrderDetail.getOrder_message().equals("")){
            tvMessage.setText(beanOrderDetail.getOrder_message());
            tvMessage.setVisibility(View.VISIBLE);
            tvMessageNO.setVisibility(View.GONE);
        }else{
            tvMessageNO.setVisibility(View.VISIBLE);
            tvMessage.setVisibility(View.GONE);
        }

        // Invoice and payment name must not be null, since equals is called on them directly.
        if (beanOrderDetail.getOrder_invoice().equals("")) {
            orderDetailBill.setText("暂无发票信息");
        } else {
            orderDetailBill.setText(beanOrderDetail.getOrder_invoice());
        }
        if (beanOrderDetail.getPayment_name().equals("")) {
            orderDetailPaymentStyle.setText("暂无");
        } else {
            // A paid order whose shop benefit equals the bargain-activity label shows the
            // free-bargain text instead of the payment method name.
            if ("砍价活动".equals(beanOrderDetail.getOrder_shop_benefit())) {
                orderDetailPaymentStyle.setText("砍价免费拿");
            } else {
                orderDetailPaymentStyle.setText(beanOrderDetail.getPayment_name());
            }

        }
        orderDetailFee.setText("￥" + beanOrderDetail.getOrder_shipping_fee());
        // A non-null amount that parses above zero shows "减￥" plus the value formatted by
        // CommonTools.keep2AfterPoint, in red; null, zero or negative shows "未使用". A non-numeric
        // string makes Double.valueOf throw. The voucher and VIP discount rows below follow the
        // same rule.
        if (beanOrderDetail.getOrder_rpt_price() != null &&
                Double.valueOf(beanOrderDetail.getOrder_rpt_price()) > 0) {
            tvRedPacket.setText("减￥" + CommonTools.keep2AfterPoint(new BigDecimal(beanOrderDetail.getOrder_rpt_price())));
            tvRedPacket.setTextColor(Color.parseColor("#e4393c"));
        } else {
            tvRedPacket.setText("未使用");
        }

        if (beanOrderDetail.getVoucher_price() != null &&
                Double.valueOf(beanOrderDetail.getVoucher_price()) > 0) {
            tvVoucher.setText("减￥" + CommonTools.keep2AfterPoint(new BigDecimal(beanOrderDetail.getVoucher_price())));
            tvVoucher.setTextColor(Color.parseColor("#e4393c"));
        } else {
            tvVoucher.setText("未使用");
        }

        if (beanOrderDetail.getOrder_user_discount() != null &&
                Double.valueOf(beanOrderDetail.getOrder_user_discount()) > 0) {
            tvVipDiscounts.setText("减￥" + CommonTools.keep2AfterPoint(new BigDecimal(beanOrderDetail.getOrder_user_discount())));
            tvVipDiscounts.setTextColor(Color.parseColor("#e4393c"));
        } else {
            tvVipDiscounts.setText("未使用");
        }

        orderDetailMoney.setText("￥" + beanOrderDetail.getOrder_payment_amount());
        orderDetailOrderNum.setText("订单编号: " + beanOrderDetail.getOrder_id());
        orderDetailOrderCreatTime.setText("创建时间: " + beanOrderDetail.getOrder_create_time());


        // A time containing "0000-00-00" hides its row, so only stages with a real timestamp
        // appear; e.g. an unpaid order shows creation time only. Each time field must be non-null
        // because contains is called on it.
        if (beanOrderDetail.getPayment_time().contains("0000-00-00")) {
            tvOrderPaymentTime.setVisibility(View.GONE);
        } else {
            tvOrderPaymentTime.setVisibility(View.VISIBLE);
            tvOrderPaymentTime.setText("付款时间: " + beanOrderDetail.getPayment_time());
        }

        if (beanOrderDetail.getOrder_shipping_time().contains("0000-00-00")) {
            tvOrderShipmentsTime.setVisibility(View.GONE);
        } else {
            tvOrderShipmentsTime.setVisibility(View.VISIBLE);
            tvOrderShipmentsTime.setText("发货时间: " + beanOrderDetail.getOrder_shipping_time());
        }

        if (beanOrderDetail.getOrder_finished_time().contains("0000-00-00")) {
            tvOrderFinishTime.setVisibility(View.GONE);
        } else {
            tvOrderFinishTime.setVisibility(View.VISIBLE);
            tvOrderFinishTime.setText("完成时间: " + beanOrderDetail.getOrder_finished_time());
        }

        if (beanOrderDetail.getOrder_buyer_evaluation_time().contains("0000-00-00")) {
            tvOrderEvaluationTime.setVisibility(View.GONE);
        } else {
            tvOrderEvaluationTime.setVisibility(View.VISIBLE);
            tvOrderEvaluationTime.setText("评价时间：" + beanOrderDetail.getOrder_buyer_evaluation_time());
        }


        /**
         * 根据退款状态或订单状态设置底部按钮
         */
        String time = "";
        // A non-empty return_state takes precedence over order_status, and the buyer account
        // replaces the buyer name. States 1 and 2 show the bar with the review or received label,
        // 4 and 5 hide it, and any other number leaves the bar as the layout set it. A non-numeric
        // value makes Integer.parseInt throw.
        if (!StringUtils.isEmpty(beanOrderDetail.getReturn_state())) {
            tvUserName.setText(beanOrderDetail.getBuyer_user_account());
            switch (Integer.parseInt(beanOrderDetail.getReturn_state())) {
                case 1:
                    layoutBottom.setVisibility(View.VISIBLE);
                    tvOrderDelete.setText("审核");
                    break;
                case 2:
                    layoutBottom.setVisibility(View.VISIBLE);
                    tvOrderDelete.setText("已收到货");
                    break;
                case 4:
                    layoutBottom.setVisibility(View.GONE);
                    break;
                case 5:
                    layoutBottom.setVisibility(View.GONE);
                    break;
            }

        } else {
            {
                // Reached only without a return state. Statuses not listed, such as 5, leave the
                // bar and button as they were; 11 hides the bar, while 6 and 7 both offer
                // deletion.
                switch (Integer.parseInt(beanOrderDetail.getOrder_status())) {
                    case 1:
                        layoutBottom.setVisibility(View.VISIBLE);
                        // Only status 1 reveals the cancel button, so cancelling is offered only
                        // from this state.
                        tv_cancel_order.setVisibility(View.VISIBLE);
                        // Virtual orders hide the action button in states 1 and 4, since there is
                        // no price change or shipment to act on there; the bar stays visible,
                        // keeping the cancel button reachable in state 1.
                        if (!StringUtils.isEmpty(beanOrderDetail.getOrder_is_virtual()) && "1".equals(beanOrderDetail.getOrder_is_virtual())) {
                            tvOrderDelete.setVisibility(View.GONE);
                        } else {
                            tvOrderDelete.setVisibility(View.VISIBLE);
                            tvOrderDelete.setText("修改金额");
                        }
                        break;
                    case 2:
                        layoutBottom.setVisibility(View.VISIBLE);
                        // is_return may be a Boolean or something else. Boolean false offers
                        // "设置发货"; Boolean true leaves the button's default text; any other value
                        // is shown as the button text on a white background, so the server's
                        // message replaces the action.
                        if (beanOrderDetail.getIs_return() instanceof Boolean) {
                            if (!(Boolean) beanOrderDetail.getIs_return()) {
                                tvOrderDelete.setText("设置发货");
                                tvOrderDelete.setBackgroundResource(R.drawable.bg_red_hollow_45_radius);
                            }
                        } else {
                            tvOrderDelete.setText(beanOrderDetail.getIs_return().toString());
                            tvOrderDelete.setBackgroundResource(R.color.white);
                        }
                        break;
                    case 3:
                        layoutBottom.setVisibility(View.VISIBLE);
                        if (beanOrderDetail.getIs_return() instanceof Boolean) {
                            if (!(Boolean) beanOrderDetail.getIs_return()) {
                                tvOrderDelete.setText("设置发货");
                                tvOrderDelete.setBackgroundResource(R.drawable.bg_red_hollow_45_radius);
                            }
                        } else if (beanOrderDetail.getIs_return() instanceof String) {
                            tvOrderDelete.setText(beanOrderDetail.getIs_return().toString());
                            tvOrderDelete.setBackgroundResource(R.color.white);
                        }
                        break;
                    case 4:
                        layoutBottom.setVisibility(View.VISIBLE);
                        if (!StringUtils.isEmpty(beanOrderDetail.getOrder_is_virtual()) && "1".equals(beanOrderDetail.getOrder_is_virtual())) {
                            tvOrderDelete.setVisibility(View.GONE);
                        } else {
                            tvOrderDelete.setVisibility(View.VISIBLE);
                            tvOrderDelete.setText("查看物流");
                        }
                        break;
                    case 6:
                        layoutBottom.setVisibility(View.VISIBLE);
                        tvOrderDelete.setText("删除订单");
                        break;
                    case 7:
                        layoutBottom.setVisibility(View.VISIBLE);
                        tvOrderDelete.setText("删除订单");
                        break;
                    case 11:
                        layoutBottom.setVisibility(View.GONE);
                        break;
                }
            }

        }

        // The parsed value is taken as an epoch-millisecond deadline; if it lies in the future a
        // countdown with one-second ticks starts, otherwise the reason line is hidden.
        long stringForLong = DataUtils.formatStringForLong(time);
        // The old timer is cancelled before a new one is made, so a refresh never leaves two
        // timers writing into the same TextView.
        if (timeCount != null) timeCount.cancel();
        if ((stringForLong - System.currentTimeMillis()) > 0) {
            timeCount = new TimeCount(stringForLong - System.currentTimeMillis(), 1000);
            timeCount.start();
        } else {
            orderStateReason.setVisibility(View.GONE);
        }

    }


    /**
     * Both buttons share this handler. The delete button's meaning changes with return and order status.
     */
    @OnClick({R.id.tv_cancel_order, R.id.tv_my_order_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel_order:
                // The dialog is dismissed as soon as the request is queued, not when it answers;
                // the loading dialog covers the wait instead.
                final InquiryDialog builder = new InquiryDialog(this);
                builder.setTitle("是否取消订单?")
                        .setYesOnclickListener("确认", new InquiryDialog.onYesOnclickListener() {
                            @Override
                            public void onYesClick() {
                                showLoadingDialog();
                                OkHttpUtils.post()
                                        .url("https://api.example/?ctl=App_Seller_Trade_Order&met=orderCancel&typ=json")
                                        .addParams("order_id", beanOrderDetail.getOrder_id())
                                        .addParams("k", AccountUtils.getKey())
                                        .addParams("u", AccountUtils.getUserId())
                                        .addParams("user_id", AccountUtils.getUserId())
                                        .addParams("kind", "")
                                        .addParams("type", "")
                                        .build().
                                        execute(new StringCallback() {
                                            @Override
                                            public void onError(Call call, Exception e, int id) {
                                                dismissLoadingDialog();
                                                ToastUtils.showShort(OrderDetailsActivity.this, "失败");
                                            }

                                            @Override
                                            public void onResponse(String response, int id) {
                                                dismissLoadingDialog();
                                                boolean status = ParseJsonUtils.getInstance(response).parseStatus();
                                                // On success RefreshEvent(5) is posted for other
                                                // listeners; onRefreshEvent below ignores type 5, so
                                                // this screen stays open and keeps its old labels.
                                                if (status) {
                                                    EventBus.getDefault().post(new RefreshEvent(5));
                                                    ToastUtils.showShort(OrderDetailsActivity.this, "订单取消成功");
                                                } else {
                                                    ToastUtils.showShort(OrderDetailsActivity.this, "订单取消失败");
                                                }
                                            }
                                        });
                                builder.dismiss();
                            }
                        }).setNoOnclickListener("取消", new InquiryDialog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                        builder.dismiss();
                    }
                })
                        .show();
                break;
            // Return states 1 and 2 open the return details, as their labels in addData say;
            // otherwise the action follows order_status and must match its labels in addData.
            case R.id.tv_my_order_delete:
                // 退款状态1/2: 审核/已收到货
                // 订单状态1: 修改订单金额
                // 订单状态2/3: 设置发货
                // 订单状态4: 查看物流
                // 其他状态: 删除订单
                if ("1".equals(beanOrderDetail.getReturn_state()) || "2".equals(beanOrderDetail.getReturn_state())) {
                    // Both the return id and the whole bean go to the return details screen, so it
                    // can render without fetching the order again.
                    Intent intent = new Intent(OrderDetailsActivity.this, ReturnOrderDetailsActivity.class);
                    intent.putExtra("order_id", beanOrderDetail.getOrder_id());
                    intent.putExtra("return_id", beanOrderDetail.getOrder_return_id());
                    intent.putExtra("beanOrderDetail", beanOrderDetail);
                    startActivity(intent);
                } else if ("1".equals(beanOrderDetail.getOrder_status())) {//修改订单金额
                    Intent intent = new Intent(OrderDetailsActivity.this, ChangeOrderPriceActivity.class);
                    intent.putExtra("order_id", beanOrderDetail.getOrder_id());
                    intent.putExtra("shipping", beanOrderDetail.getOrder_shipping_fee());
                    // The goods list is cast to Serializable because putExtra needs a Serializable
                    // here; the list the bean returns must be one at runtime or the cast throws.
                    intent.putExtra("goods_list", (Serializable) beanOrderDetail.getGoods_list());
                    startActivity(intent);
                } else if ("2".equals(beanOrderDetail.getOrder_status()) ||
                        "3".equals(beanOrderDetail.getOrder_status())) {//设置发货
                    // Only a Boolean false opens the shipping screen; a String is_return was
                    // already printed as the button text in addData, and tapping it does nothing.
                    if (beanOrderDetail.getIs_return() instanceof Boolean) {
                        if (!(Boolean) beanOrderDetail.getIs_return()) {
                            Intent intent = new Intent(OrderDetailsActivity.this, SendGoodsActivity.class);
                            intent.putExtra("id", beanOrderDetail.getOrder_id());
                            startActivity(intent);
                        }
                    }
                } else if ("4".equals(beanOrderDetail.getOrder_status())) {//查看物流
                    Intent intent = new Intent(OrderDetailsActivity.this, LogisticInfoActivity.class);
                    intent.putExtra("order_id", beanOrderDetail.getOrder_id());
                    intent.putExtra("shipping_code", beanOrderDetail.getOrder_shipping_code());
                    intent.putExtra("express_id", beanOrderDetail.getOrder_shipping_express_id());
                    intent.putExtra("express_name", beanOrderDetail.getExpress_name());
                    startActivity(intent);
                } else {
                    // Every other case lands here, including statuses 6 and 7 and any status whose
                    // button addData left visible without a specific label.
                    final InquiryDialog builder1 = new InquiryDialog(this);
                    builder1.setTitle("是否删除订单?")
                            .setYesOnclickListener("确认", new InquiryDialog.onYesOnclickListener() {
                                @Override
                                public void onYesClick() {
                                    showLoadingDialog();
                                    OkHttpUtils.post()
                                            .url("https://api.example/?ctl=App_Seller_Trade_Order&met=hideOrder&typ=json")
                                            .addParams("order_id", beanOrderDetail.getOrder_id())
                                            .addParams("k", AccountUtils.getKey())
                                            .addParams("u", AccountUtils.getUserId())
                                            .addParams("user_id", AccountUtils.getUserId())
                                            .addParams("kind", "")
                                            .addParams("type", "")
                                            .addParams("op", "del")
                                            .build().
                                            execute(new StringCallback() {
                                                @Override
                                                public void onError(Call call, Exception e, int id) {
                                                    dismissLoadingDialog();
                                                    ToastUtils.showShort(OrderDetailsActivity.this, "失败");
                                                }

                                                @Override
                                                public void onResponse(String response, int id) {
                                                    dismissLoadingDialog();
                                                    boolean status = ParseJsonUtils.getInstance(response).parseStatus();
                                                    if (status) {
                                                        // On success the activity closes instead of
                                                        // refreshing, since the order no longer exists to
                                                        // show.
                                                        finish();
                                                        ToastUtils.showShort(OrderDetailsActivity.this, "订单删除成功");
                                                    } else {
                                                        ToastUtils.showShort(OrderDetailsActivity.this, "订单删除失败");
                                                    }
                                                }
                                            });
                                    builder1.dismiss();
                                }
                            }).setNoOnclickListener("取消", new InquiryDialog.onNoOnclickListener() {
                        @Override
                        public void onNoClick() {
                            builder1.dismiss();
                        }
                    })
                            .show();
                }
                break;
        }
    }

    /**
     * Runs on the main thread because initData touches views. Types 3 and 4 redraw from the
     * current bean; every other type, including the 5 posted by cancel, is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshEvent event) {
        if (event.getType() == 3 || event.getType() == 4) {
            initData();
        }
    }


    /**
     * An inner, non-static class so its callbacks can write straight to orderStateReason; addData
     * creates it with a 1000 ms interval.
     */
    class TimeCount extends CountDownTimer {
        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Splits the remaining milliseconds by day, hour, minute and second, each step
            // subtracting the larger units first. E.g. 90,061,000 ms gives 1 day, 3,661,000 ms
            // left, so 1 hour, then 61,000 ms gives 1 minute and 1 second.
            long day = millisUntilFinished / (24 * 60 * 60 * 1000);
            long hour = (millisUntilFinished - day * 24 * 60 * 60 * 1000) / (60 * 60 * 1000);
            long min = ((millisUntilFinished - day * 24 * 60 * 60 * 1000) - hour * 60 * 60 * 1000) / (60 * 1000);
            long s = (((millisUntilFinished - day * 24 * 60 * 60 * 1000) - hour * 60 * 60 * 1000) - min * 60 * 1000) / 1000;
            orderStateReason.setText("剩余 " + day + "天" + hour + "小时 " + min + "分 " + s + "秒" + content);

        }

        @Override
        public void onFinish() {
            // Once the deadline passes the remaining-time text is replaced with the closed notice;
            // the bottom bar and labels are not changed.
            orderStateReason.setText("订单已关闭");
        }
    }


    /**
     * Unregistering stops further events from reaching this destroyed activity, and cancelling the
     * timer stops onTick from writing to its views afterwards.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (timeCount != null) {
            timeCount.cancel();
        }
    }
}
