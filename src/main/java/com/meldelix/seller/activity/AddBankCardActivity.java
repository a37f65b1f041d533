/*
 * Lets the user add a bank card. On load it fetches the user's profile, caches identity status,
 * real name and mobile through SPUtils, and prefills the holder name and phone from AccountUtils.
 * Tapping the code button validates the phone and asks the server to send an SMS code; only on
 * success does a one-minute TimeCount lock the button and count down. Tapping submit validates the
 * card number, bank name and phone, then posts them with the typed code; success posts
 * RefreshEvent(3) on EventBus and closes the screen. Every response goes through ParseJsonUtils,
 * whose status picks the success branch and whose message is toasted otherwise.
 */
package com.meldelix.seller.activity;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.meldelix.seller.R;
import com.meldelix.seller.base.BaseActivity;
import com.meldelix.seller.bean.UserInfoBean;
import com.meldelix.seller.event.RefreshEvent;
import com.meldelix.seller.utils.AccountUtils;
import com.meldelix.seller.utils.LogUtils;
import com.meldelix.seller.utils.ParseJsonUtils;
import com.meldelix.seller.utils.SPUtils;
import com.meldelix.seller.utils.StringUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class AddBankCardActivity extends BaseActivity {

    @BindView(R.id.bank_number)
    EditText bank_number;
    @BindView(R.id.bank_name)
    EditText bank_name;
    @BindView(R.id.user_name)
    EditText user_name;

    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.obtain_code)
    TextView tvGetCode;
    /**
     * A one-minute countdown with one-second ticks, created in initView, started only after a code
     * send succeeds and cancelled in onDestroy.
     */
    private TimeCount timeCount;

    @BindView(R.id.et_phone)
    EditText et_phone;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_bank_card;
    }

    @Override
    protected void initView() {
        setTitle("添加银行卡");
        timeCount = new TimeCount(60000, 1000);
    }

    @Override
    protected void initData() {
        getUserInfo();
    }

    /**
     * Posts the stored user key and id (the id twice, as u and user_id) to the profile endpoint;
     * both callbacks dismiss the loading dialog.
     */
    private void getUserInfo() {
        //等待提示
        showLoadingDialog();
        OkHttpUtils
                .post()
                .url("https://pay.store.example/?ctl=App_User_Info&met=getUserInfo&typ=json")
                .addParams("k", AccountUtils.getUserKey())
                .addParams("u", AccountUtils.getUserId())
                .addParams("user_id", AccountUtils.getUserId())
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.LogMy("e===", e.toString());
                        showToast("请求失败");
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.LogMy("个人信息===", response);
                        dismissLoadingDialog();
                        // ParseJsonUtils.getInstance is called afresh for each read; the status
                        // decides between parsing data into UserInfoBean and toasting the server
                        // message.
                        if (ParseJsonUtils.getInstance(response).parseStatus()) {
                            UserInfoBean userInfoBean = JSON.parseObject(ParseJsonUtils.getInstance(response).parseData(), UserInfoBean.class);
                            SPUtils.put("identity_status", userInfoBean.getUser_identity_statu());
                            SPUtils.put("user_realname", userInfoBean.getUser_realname());
                            SPUtils.put("user_mobile", userInfoBean.getUser_mobile());
                            // The name and phone fields are filled from AccountUtils getters after
                            // the three SPUtils writes above.
                            user_name.setText(AccountUtils.getUserRealName());
                            et_phone.setText(AccountUtils.getUserMobile());
                        } else {
                            showToast(ParseJsonUtils.getInstance(response).parseMsg());
                        }
                    }
                });
    }

    /**
     * Checks run in order and stop at the first failure: card number through
     * StringUtils.checkBankCard, then a non-empty bank name, then phone format. The holder name
     * and code are sent as typed, with only the code trimmed.
     */
    private void addBankCard() {
        if (!StringUtils.checkBankCard(bank_number.getText().toString())) {
            showToast("请输入正确的银行卡号");
        } else if (StringUtils.isEmpty(bank_name.getText().toString())) {
            showToast("银行名称不能为空");
        } else if (!StringUtils.isPhone(et_phone.getText().toString())) {
            showToast("请输入正确的手机号码");
        } else {
            //等待提示
            showLoadingDialog();
            OkHttpUtils
                    .post()
                    .url("https://pay.store.example/?ctl=User_BankCard&met=addUserBankCard&typ=json")
                    .addParams("u", AccountUtils.getUserId())
                    .addParams("k", AccountUtils.getKey())
                    .addParams("bank_card_number", bank_number.getText().toString())
                    .addParams("bank_name", bank_name.getText().toString())
                    .addParams("bank_user_name", user_name.getText().toString())
                    .addParams("bank_mobile_number", et_phone.getText().toString())
                    .addParams("yzm", etCode.getText().toString().trim())
                    .build()
                    .execute(new StringCallback() {

                        // On a network failure only the dialog is dismissed and no toast is shown,
                        // so the form stays open for another try.
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            LogUtils.LogMy("e===", e.toString());
                            dismissLoadingDialog();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.LogMy("添加银行卡===", response);
                            dismissLoadingDialog();
                            if (ParseJsonUtils.getInstance(response).parseStatus()) {
                                showToast("添加成功");
                                // Goes to EventBus subscribers of RefreshEvent; what the 3 selects
                                // is up to those receivers.
                                EventBus.getDefault().post(new RefreshEvent(3));
                                finish();
                            } else {
                                showToast(ParseJsonUtils.getInstance(response).parseMsg());
                            }
                        }
                    });
        }
    }

    /**
     * Validates only the phone field, then asks the server to send a code of type mobile to that
     * number. The button is not locked before the request; the countdown locks it once the server
     * reports success.
     */
    private void getVerify() {
        if (!StringUtils.isPhone(et_phone.getText().toString())) {
            showToast("请输入正确的手机号码");
        } else {
            showToast("正在发送验证码...");
            OkHttpUtils
                    .post()
                    .url("https://pay.store.example/?ctl=Info&met=sendVerificationCode&typ=json")
                    .addParams("u", AccountUtils.getUserId())
                    .addParams("k", AccountUtils.getKey())
                    .addParams("type", "mobile")
                    .addParams("val", et_phone.getText().toString())
                    .build()
                    .execute(new StringCallback() {

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            LogUtils.LogMy("e===", e.toString());
                            showToast("发送失败");
                            dismissLoadingDialog();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.i("验证码==" + response);
                            if (ParseJsonUtils.getInstance(response).parseStatus()) {
                                // Starting the timer here means the countdown runs only for an
                                // accepted send.
                                timeCount.start();
                                showToast("验证码已发送");
                            } else {
                                tvGetCode.setClickable(true);
                                showToast(ParseJsonUtils.getInstance(response).parseMsg());
                            }
                        }
                    });
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks from updating the button of a destroyed activity.
        if (timeCount != null) {
            timeCount.cancel();
        }
        super.onDestroy();
    }

    /**
     * Drives the code button: each tick disables clicks and shows the whole seconds left, and
     * onFinish makes it clickable again with a resend label.
     */
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {
            //计时结束
            tvGetCode.setClickable(true);
            tvGetCode.setText("重新发送");
        }

        @Override
        public void onTick(long millisUntilFinished) {
            //计时过程
            tvGetCode.setClickable(false);// 防止重复点击
            // Integer division drops the remainder, e.g. 45300 ms shows 45秒.
            tvGetCode.setText(millisUntilFinished / 1000 + "秒");
        }
    }

    /**
     * Butter Knife routes both buttons here: submit runs addBankCard and the code button runs
     * getVerify.
     */
    @OnClick({R.id.tv_sub,R.id.obtain_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sub:
                addBankCard();
                break;
            case R.id.obtain_code:
                getVerify();
                break;
        }
    }

}
