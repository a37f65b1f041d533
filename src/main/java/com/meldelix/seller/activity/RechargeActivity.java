/*
 * Lets the user top up an account balance by entering an amount and choosing WeChat or Alipay.
 * Tapping recharge posts the amount to the pay center to create a deposit order and stores the
 * returned id in u_order_id. Depending on payType, it then requests either a WeChat prepay order
 * or an Alipay order string for that id. The WeChat path builds and signs a PayReq and hands it to
 * the WeChat app. The Alipay path runs PayTask on a worker thread, passes the result back to
 * aliPayResultHandler on the main thread, and opens WXPayEntryActivity with the outcome written
 * into its static fields.
 */
package com.meldelix.seller.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.meldelix.seller.R;
import com.meldelix.seller.base.BaseActivity;
import com.meldelix.seller.bean.ALiPayResult;
import com.meldelix.seller.bean.WxPayBean;
import com.meldelix.seller.utils.AccountUtils;
import com.meldelix.seller.utils.CommonTools;
import com.meldelix.seller.utils.LogUtils;
import com.meldelix.seller.utils.ParseJsonUtils;
import com.meldelix.seller.utils.StringUtils;
import com.meldelix.seller.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class RechargeActivity extends BaseActivity {

    /**
     * Defaults to WeChat and is read only when the order-id response arrives, so switching rows
     * while that request is in flight changes which payment runs.
     */
    private int payType = PAY_TYPE_WECHAT;
    private static final int PAY_TYPE_WECHAT = 0; //微信
    private static final int PAY_TYPE_ALI = 1; //支付宝

    @BindView(R.id.iv_choose_wechat)
    ImageView ivWechat;
    @BindView(R.id.iv_choose_alpay)
    ImageView ivAlpay;
    @BindView(R.id.et_money)
    EditText etMoney;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    protected void initView() {
        setTitle("充值");
    }

    @Override
    protected void initData() {

    }

    /**
     * The two row taps only change selection state, and only the recharge tap starts network work.
     */
    @OnClick({R.id.rl_ali, R.id.rl_wechat, R.id.tv_rechange})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_ali:
                // The tapped row's icon gets ibutton_i_1 and the other row gets ibutton_i_2, so
                // the icons always mirror payType.
                payType = PAY_TYPE_ALI;
                ivWechat.setImageResource(R.mipmap.ibutton_i_2);
                ivAlpay.setImageResource(R.mipmap.ibutton_i_1);
                break;
            case R.id.rl_wechat:
                payType = PAY_TYPE_WECHAT;
                ivWechat.setImageResource(R.mipmap.ibutton_i_1);
                ivAlpay.setImageResource(R.mipmap.ibutton_i_2);
                break;
            case R.id.tv_rechange:
                // Only an empty field or the exact text "0" is rejected; input such as "0.0" or
                // "00" passes and is sent unchanged as deposit_amount.
                if (StringUtils.isEmpty(etMoney.getText().toString()) || "0".equals(etMoney.getText().toString())) {
                    showToast("请输入正确的充值金额");
                    return;
                }
                getOrderId();
                break;
        }
    }

    /**
     * First step of every recharge: creates the deposit order, whose id both payment calls
     * require.
     */
    private void getOrderId() {
        showLoadingDialog();
        OkHttpUtils.post()
                .url("https://paycenter.shop.example/?ctl=Info&met=addDeposit&typ=json")
                .addParams("k", AccountUtils.getKey())
                .addParams("u", AccountUtils.getUserId())
                .addParams("deposit_amount", etMoney.getText().toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i("获取订单号===="+response);
                        // The status is checked before the data is parsed, so on a failed response
                        // the body is never read as an order.
                        if (ParseJsonUtils.getInstance(response).parseStatus()) {
                            JSONObject obj = JSON.parseObject(ParseJsonUtils.getInstance(response).parseData());
                            // Shared with wxPay and aliPay, which send it as uorder_id; it must be
                            // set here before either of them runs.
                            u_order_id = obj.getString("uorder");
                            if (payType == PAY_TYPE_WECHAT) {
                                // The WeChat app check happens after the deposit order already
                                // exists, so a missing client leaves an unpaid order behind.
                                if (!isWXAppInstalledAndSupported()) {
                                    showToast("没有安装微信客户端");
                                    dismissLoadingDialog();
                                    return;
                                }
                                // The method label goes into a static field of WXPayEntryActivity,
                                // so it outlives this activity and is overwritten by the next
                                // recharge.
                                WXPayEntryActivity.PAY_METHOD = "微信支付";
                                wxPay();
                            } else if (payType == PAY_TYPE_ALI) {
                                WXPayEntryActivity.PAY_METHOD = "支付宝";
                                aliPay();
                            }

                        } else {
                            showToast("获取订单号失败");
                        }
                        // wxPay and aliPay return as soon as their requests are queued, so the
                        // dialog is dismissed here before any payment finishes.
                        dismissLoadingDialog();
                    }
                });

    }


    /**
     * Holds the latest order id. It is overwritten on every successful getOrderId, so only the
     * most recent order can be paid.
     */
    private String u_order_id;

    /**
     * Asks the server for WeChat prepay data for u_order_id, then signs a PayReq on the client and
     * sends it to the WeChat app.
     */
    private void wxPay() {
        showLoadingDialog();
        OkHttpUtils.post()
                .url("https://paycenter.shop.example/index.php?ctl=Pay&met=createWXOrder&typ=json&trade_type=SELLER")
                .addParams("k", "" + AccountUtils.getKey())
                .addParams("u", "" + AccountUtils.getUserId())
                .addParams("uorder_id", u_order_id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i("微信支付信息返回。。。。" + response + "==" + String.valueOf(System.currentTimeMillis()));
                        WxPayBean beanWx = ParseJsonUtils.parseWxPay(response);
                        // A null bean means parseWxPay could not read the response, and the user
                        // is asked to retry.
                        if (beanWx != null) {
                            IWXAPI api = WXAPIFactory.createWXAPI(RechargeActivity.this, null);
                            api.registerApp("YOUR_WX_APP_ID");
                            PayReq req = new PayReq();
                            req.appId = beanWx.getAppid();
                            req.partnerId = beanWx.getMch_id();
                            req.prepayId = beanWx.getPrepay_id();
                            // A fixed package value that is also part of the signed string, so the
                            // two must stay identical.
                            req.packageValue = "Sign=WXPay";
                            req.nonceStr = beanWx.getNonce_str();
                            // Converts milliseconds to whole seconds, e.g. 1700000000123 ms
                            // becomes "1700000000".
                            req.timeStamp = String.valueOf(System.currentTimeMillis() / 1000L);
                            // the signed timestamp must match the one sent in the request
                            String appSign = CommonTools.encrypt("appid=YOUR_WX_APP_ID" +
                                    "&noncestr=" + beanWx.getNonce_str() +
                                    "&package=" + req.packageValue +
                                    "&partnerid=" + beanWx.getMch_id() +
                                    "&prepayid=" + beanWx.getPrepay_id() +
                                    "&timestamp=" + req.timeStamp +
                                    "&key=YOUR_WX_API_KEY");
                            // The signed string lists the parameters in ascending key order and
                            // ends with the key suffix. Whatever CommonTools.encrypt returns
                            // becomes req.sign, so any change to a request field must also change
                            // this string.
                            req.sign = appSign;
                            LogUtils.i("微信签名。。。。" + appSign);
                            // The payment result is not delivered to this class; this method ends
                            // once the request is handed to the WeChat app.
                            api.sendReq(req);
                        } else {
                            showToast("支付失败，请重试");
                        }
                        dismissLoadingDialog();
                    }
                });


    }

    /**
     * Creates and registers a new API instance on each call, only to ask whether the WeChat client
     * is installed.
     */
    private boolean isWXAppInstalledAndSupported() {
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp("YOUR_WX_APP_ID");
        return msgApi.isWXAppInstalled();
    }

    private static final int SDK_PAY_FLAG = 1; //请求支付宝
    @SuppressLint("HandlerLeak")
    private Handler aliPayResultHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // ALiPayResult parses the raw string produced by PayTask in the worker thread
                    // of aliPay.
                    ALiPayResult payResult = new ALiPayResult((String) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        WXPayEntryActivity.PAY_STATUS = "支付成功";
                    } else {
                        // 判断resultStatus 为“8000”则代表支付结果确认中
                        if (TextUtils.equals(resultStatus, "8000")) {
                            WXPayEntryActivity.PAY_STATUS = "支付结果确认中";
                        } else {
                            WXPayEntryActivity.PAY_STATUS = "支付失败";
                        }
                    }
                    // The result screen opens for every status, including failure, with PAY_STATUS
                    // already set above.
                    startActivity(new Intent(RechargeActivity.this, WXPayEntryActivity.class));
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Fetches a signed Alipay order string for u_order_id, then runs the Alipay SDK payment on a
     * separate thread.
     */
    private void aliPay() {
        showLoadingDialog();
        OkHttpUtils.post()
                .url("https://paycenter.shop.example/index.php?ctl=Pay&met=createAliOrder&typ=json")
                .addParams("k", AccountUtils.getKey())
                .addParams("u", AccountUtils.getUserId())
                .addParams("uorder_id", u_order_id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i("支付宝====" + response);
                        if (ParseJsonUtils.getInstance(response).parseStatus()) {
                            // orderString is passed to PayTask unchanged; a response without it
                            // gives null payInfo.
                            String payInfo = JSON.parseObject(ParseJsonUtils.getInstance(response).parseData()).getString("orderString");
                            Runnable payRun = new Runnable() {
                                @Override
                                public void run() {
                                    // PayTask.pay blocks until the user finishes or leaves the
                                    // payment, which is why it runs on this thread instead of the
                                    // main thread. Passing true lets the SDK show its own loading
                                    // view.
                                    PayTask alipay = new PayTask(RechargeActivity.this);
                                    String result = alipay.pay(payInfo, true).toString();
                                    LogUtils.i("result====" + result);
                                    Message msg = new Message();
                                    msg.what = SDK_PAY_FLAG;
                                    msg.obj = result;
                                    // The result goes back through the handler because the code
                                    // that reacts to it starts an activity and must run on the
                                    // main thread.
                                    aliPayResultHandler.sendMessage(msg);
                                }
                            };
                            Thread payThread = new Thread(payRun);
                            payThread.start();
                        } else {
                            showToast("请求失败");
                        }
                        // The dialog closes as soon as the payment thread starts, not when the
                        // payment ends.
                        dismissLoadingDialog();
                    }
                });
    }
}
