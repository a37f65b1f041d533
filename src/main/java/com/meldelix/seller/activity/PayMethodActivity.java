/*
 * Shows the order amount passed in and starts payment of order u_order_id in one of three ways.
 * For WeChat and Alipay, the order id is posted with the account key and user id to the pay center
 * to create a payment. WeChat's reply becomes a signed PayReq sent through the WeChat SDK.
 * Alipay's orderString goes to PayTask on a worker thread, and the result comes back through
 * aliPayResultHandler on the main thread. The chosen method and, for Alipay, the outcome text are
 * stored in static fields of WXPayEntryActivity; the Alipay path then opens that screen. Balance
 * payment only shows a notice.
 */
package com.meldelix.seller.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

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
import com.meldelix.seller.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class PayMethodActivity extends BaseActivity {
    @BindView(R.id.tv_money)
    TextView tvMoney;
    private String user_money = "未获取到余额";
    private String orderCost;
    private String passwordPay;
    private String u_order_id;
    /**
     * Tags the Message posted by the payment thread so that the handler can pick it out.
     */
    private static final int SDK_PAY_FLAG = 1;

    @SuppressLint("HandlerLeak")
    private Handler aliPayResultHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    ALiPayResult payResult = new ALiPayResult((String) msg.obj);
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    WXPayEntryActivity.PAY_STATUS = TextUtils.equals(resultStatus, "9000") ? "支付成功" :
                            TextUtils.equals(resultStatus, "8000") ? "支付结果确认中" : "支付失败";
                    // The result screen opens for every outcome, after the status text has been
                    // set.
                    startActivity(new Intent(PayMethodActivity.this, WXPayEntryActivity.class));
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_method;
    }

    @Override
    protected void initView() {
        setTitle("支付方式");
        orderCost = getIntent().getStringExtra("order_cost");
        tvMoney.setText(orderCost);
        u_order_id = getIntent().getStringExtra("u_order_id");
        LogUtils.i("u_order_id====" + u_order_id);
    }

    @Override
    protected void initData() {
    }

    @OnClick({R.id.rl_account, R.id.rl_wechat, R.id.rl_ali})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_account://余额支付
                // The dialog shown here is dismissed inside getUserBase.
                showLoadingDialog();
                getUserBase();
                break;
            case R.id.rl_wechat:
                //判断是否安装微信
                boolean installed = isWXAppInstalledAndSupported();
                if (installed) {
                    // The method is recorded before the order request, so it is set whatever the
                    // server replies.
                    WXPayEntryActivity.PAY_METHOD = "微信支付";
                    wxPay();
                } else {
                    showToast("没有安装微信客户端");
                }

                break;
            case R.id.rl_ali:
                //支付宝支付
                WXPayEntryActivity.PAY_METHOD = "支付宝";
                aliPay();
                break;
            default:
                break;
        }
    }

    //微信支付
    private void wxPay() {
        showLoadingDialog();
        OkHttpUtils.post().url("https://paycenter.shop.example/index.php?ctl=Pay&met=createWXOrder&typ=json&trade_type=SELLER")
                .addParams("k", "" + AccountUtils.getKey())
                .addParams("u", "" + AccountUtils.getUserId())
                .addParams("uorder_id", u_order_id)// order_id
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i("微信支付信息返回。。。。" + response + "==" + System.currentTimeMillis());
                WxPayBean beanWx = ParseJsonUtils.parseWxPay(response);
                // A null bean from parseWxPay is treated as a failed order and only shows a toast.
                if (beanWx != null) {
                    // A fresh API instance is created and registered for each payment.
                    IWXAPI api = WXAPIFactory.createWXAPI(PayMethodActivity.this, null);
                    api.registerApp("YOUR_WX_APP_ID");
                    PayReq req = new PayReq();
                    req.appId = beanWx.getAppid();
                    req.partnerId = beanWx.getMch_id();
                    req.prepayId = beanWx.getPrepay_id();
                    req.packageValue = "Sign=WXPay";
                    req.nonceStr = beanWx.getNonce_str();
                    // The timestamp is in whole seconds; for example, 12345678 ms becomes "12345".
                    req.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
                    //App签名
                    String sign = "appid=" + "YOUR_WX_APP_ID"
                            + "&noncestr=" + beanWx.getNonce_str()
                            + "&package=" + req.packageValue
                            + "&partnerid=" + beanWx.getMch_id()
                            + "&prepayid=" + beanWx.getPrepay_id()
                            + "&timestamp=" + req.timeStamp
                            + "&key=YOUR_WX_API_KEY";
                    String appSign = CommonTools.encrypt(sign);
                    req.sign = appSign;
                    LogUtils.i("微信签名。。。。" + appSign);
                    api.sendReq(req);
                } else {
                    showToast("支付失败，请重试");
                }
                // On both branches the dialog closes after the reply is handled; a network failure
                // closes it in onError.
                dismissLoadingDialog();
            }
        });

    }

    //判断微信是否安装支持
    private boolean isWXAppInstalledAndSupported() {
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp("YOUR_WX_APP_ID");
        return msgApi.isWXAppInstalled();
    }

    //支付宝支付
    private void aliPay() {
        showLoadingDialog();
        OkHttpUtils.post().url("https://paycenter.shop.example/index.php?ctl=Pay&met=createAliOrder&typ=json")
                .addParams("k", AccountUtils.getKey())
                .addParams("u", AccountUtils.getUserId())
                .addParams("uorder_id", u_order_id)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i("支付宝====" + response);
                boolean b = ParseJsonUtils.getInstance(response).parseStatus();
                if (b) {
                    String data = ParseJsonUtils.getInstance(response).parseData();
                    JSONObject o = JSON.parseObject(data);
                    // The orderString from the data object is passed to PayTask unchanged.
                    String payInfo = o.getString("orderString");
                    Runnable payRun = new Runnable() {
                        @Override
                        public void run() {
                            // PayTask.pay waits until the payment flow ends, which is why it runs
                            // on its own thread and not on the callback thread.
                            PayTask alipay = new PayTask(PayMethodActivity.this);
                            String result = alipay.pay(payInfo, true).toString();
                            LogUtils.i("result====" + result);
                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            // The result goes back through the handler so that the status update
                            // and activity start happen on the main thread.
                            aliPayResultHandler.sendMessage(msg);
                        }
                    };
                    Thread payThread = new Thread(payRun);
                    payThread.start();
                } else {
                    showToast("请求失败");
                }
                // The dialog closes as soon as the payment thread has started, not when the
                // payment ends.
                dismissLoadingDialog();
            }
        });
    }

    private void getUserBase() {
        // No interface of the app pays an order from the balance, so this way is not offered.
        dismissLoadingDialog();
        showToast("暂不支持余额支付");
    }

}
