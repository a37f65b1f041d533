/*
 * Resets the payment password through a two-step SMS code request followed by a submit. Requesting
 * a code validates the phone, encrypts a random 32-character verify_key with AESUtils and posts it
 * as app_token. A successful reply carries a verify_code that getVerify forwards with the phone to
 * a second endpoint, and the 60-second TimeCount starts only when that succeeds too. Four
 * MyTextWatcher instances keep the checkPass flag and the submit button state in step with the
 * fields as the user types. Submit runs checkInput, then posts phone, code and new password with
 * type passwd and closes the screen on success.
 */
package com.meldelix.seller.activity;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.seller.R;
import com.meldelix.seller.base.BaseActivity;
import com.meldelix.seller.utils.AESUtils;
import com.meldelix.seller.utils.AccountUtils;
import com.meldelix.seller.utils.CommonTools;
import com.meldelix.seller.utils.LogUtils;
import com.meldelix.seller.utils.ParseJsonUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONObject;

public class AlterPasswordActivity extends BaseActivity {

    @BindView(R.id.user_name)
    EditText etName;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.obtain_code)
    TextView tvGetCode;
    @BindView(R.id.user_pass)
    EditText etPass;
    @BindView(R.id.user_repass)
    EditText etRePass;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    private TimeCount timeCount;//计时器
    /**
     * True when the trimmed password and confirmation match. Only the watchers on those two fields
     * update it, and checkInput reads it.
     */
    private boolean checkPass;
    /**
     * Starts true; checkInput and lookInput both refuse to proceed while it is false.
     */
    private boolean isSelect = true;
    @BindView(R.id.iv_clear)
    ImageView iv_clear;

    /**
     * The random key from the latest code request; each tap on the code button replaces it.
     */
    private String verify_key;

    @Override
    public int getLayoutId() {
        return R.layout.activity_alter_password;
    }

    @Override
    protected void initView() {
        setTitle("支付密码");
        timeCount = new TimeCount(60000, 1000);
        // The watcher is added after this prefill, so no watcher runs for it. The clear icon, code
        // button and submit button keep their layout state until the next edit.
        etName.setText(AccountUtils.getUserMobile());
        // The int picks the branch in onTextChanged: 0 phone, 2 password, 3 confirmation. Type 1,
        // the code field, has no branch and only refreshes the submit button.
        etName.addTextChangedListener(new MyTextWatcher(0));
        etCode.addTextChangedListener(new MyTextWatcher(1));
        etPass.addTextChangedListener(new MyTextWatcher(2));
        etRePass.addTextChangedListener(new MyTextWatcher(3));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so ticks don't reach views after the activity is destroyed.
        if (timeCount != null) {
            timeCount.cancel();
        }
        super.onDestroy();
    }

    @OnClick({R.id.tv_reset, R.id.obtain_code,R.id.iv_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_clear:
                // Clearing the fields fires each watcher, so the clear icon hides, the code button
                // is disabled and submit turns gray again.
                etName.setText("");
                etCode.setText("");
                etPass.setText("");
                etRePass.setText("");
                break;
            case R.id.obtain_code:
                /**获取验证码**/
                String phone = etName.getText().toString().trim();
                if (CommonTools.isMobile(phone)) {
                    showToast("正在发送验证码..");
                    try {
                        // A fresh 32-character random key per request, wrapped as JSON and
                        // encrypted into the app_token parameter.
                        verify_key = CommonTools.getRandomString(32);
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("verify_key", verify_key);

                        String token = AESUtils.encrypt(jsonObject.toString());
                        // The button is locked before the request; the error and failed-status
                        // branches of both steps set it clickable again.
                        tvGetCode.setClickable(false);
                        OkHttpUtils
                                .post()
                                .url("https://users.store.example/index.php?ctl=Login&met=getAppVerifyCode&typ=json")
                                .addParams("app_token", token)
                                .build()
                                .execute(new StringCallback() {

                                    @Override
                                    public void onError(Call call, Exception e, int id) {
                                        LogUtils.LogMy("e===", e.toString());
                                        tvGetCode.setClickable(true);
                                        showToast("发送失败");
                                        dismissLoadingDialog();
                                    }

                                    @Override
                                    public void onResponse(String response, int id) {
                                        LogUtils.LogMy("response===", response);
                                        if (ParseJsonUtils.getInstance(response).parseStatus()) {
                                            // The first step's success hands the raw response to
                                            // getVerify, which reads data.verify_code from it.
                                            getVerify(response);
                                        } else {
                                            tvGetCode.setClickable(true);
                                            showToast(ParseJsonUtils.getInstance(response).parseMsg());
                                        }
                                    }
                                });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    showToast("请输入正确的手机号码");
                }
                break;
            case R.id.tv_reset:
                /**找回密码**/
                if (checkInput()) {
                    showLoadingDialog();
                    OkHttpUtils
                            .post()
                            .url("https://pay.store.example/?ctl=Info&met=editAllInfo&typ=json")
                            .addParams("k", AccountUtils.getUserKey())
                            .addParams("u", AccountUtils.getUserId())
                            .addParams("type", "passwd")
                            .addParams("val", etName.getText().toString().trim())
                            .addParams("yzm", etCode.getText().toString().trim())
                            .addParams("password", etPass.getText().toString().trim())
                            .build()
                            .execute(new StringCallback() {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    dismissLoadingDialog();
                                    showToast("失败");
                                }

                                @Override
                                public void onResponse(String response, int id) {
                                    LogUtils.LogMy("修改密码===", response);
                                    dismissLoadingDialog();
                                    if (ParseJsonUtils.getInstance(response).parseStatus()) {
                                        showToast("密码修改成功！");
                                        finish();
                                    } else {
                                        showToast(ParseJsonUtils.getInstance(response).parseMsg());
                                    }
                                }
                            });
                }
                break;
        }
    }

    /**
     * Second step of the code request: extracts data.verify_code from the first reply and posts it
     * with the phone and the user's key and id. If data or verify_code is missing, JSONObject
     * throws, the exception is only printed, and no request is made.
     */
    private void getVerify(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONObject jsonObjectData = jsonObject.getJSONObject("data");
            String verify_code = jsonObjectData.getString("verify_code");

            OkHttpUtils
                    .post()
                    .url("https://pay.store.example/?ctl=App_Common&met=getVerifyCode&typ=json")
                    .addParams("k", AccountUtils.getUserKey())
                    .addParams("u", AccountUtils.getUserId())
                    .addParams("yzm", verify_code)
                    .addParams("val", etName.getText().toString().trim())
                    .build()
                    .execute(new StringCallback() {

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            tvGetCode.setClickable(true);
                            showToast("发送失败");
                            dismissLoadingDialog();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.LogMy("验证码==", response);
                            if (ParseJsonUtils.getInstance(response).parseStatus()) {
                                // The countdown starts only after both steps report success.
                                timeCount.start();
                                showToast("验证码已发送");
                            } else {
                                tvGetCode.setClickable(true);
                                showToast(ParseJsonUtils.getInstance(response).parseMsg());
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only when every check passes. The order is phone format, all four fields
     * non-empty, matching passwords through checkPass, a trimmed password of at least 6
     * characters, then isSelect. The first failing check toasts its message; e.g. "12345" in both
     * password fields passes the match check but stops at the length rule.
     */
    private boolean checkInput() {
        boolean save = false;
        String name = etName.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        String pass = etPass.getText().toString().trim();
        String repass = etRePass.getText().toString().trim();
        if (!CommonTools.isMobile(name)) {
            showToast("请输入正确的手机号码");
        } else {
            if ("".equals(name) || "".equals(code) || "".equals(pass) || "".equals(repass)) {
                showToast("请补全信息");
            } else {
                /**验证密码一致性**/
                if (!checkPass) {
                    showToast("两次输入密码不一致");
                } else if (pass.length() < 6) {
                    showToast("密码长度至少为6位");
                } else if (!isSelect) {
                    showToast("请确认是否同意用户协议");
                } else {
                    save = true;
                }
            }
        }
        return save;
    }

    /*
    * 判断输入的内容
    * */
    private void lookInput() {
        String name = etName.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        String pass = etPass.getText().toString().trim();
        String repass = etRePass.getText().toString().trim();

        // Decides enablement on emptiness and isSelect alone; phone format, the password match and
        // length are left to checkInput at submit time.
        if ("".equals(name) || "".equals(code) || "".equals(pass) || "".equals(repass) || !isSelect) {
            // Gray and disabled when anything is missing, red and enabled otherwise; the text
            // stays white in both states.
            tvReset.setBackgroundResource(R.drawable.bg_gray_solid_45_radius);
            tvReset.setEnabled(false);
            tvReset.setTextColor(getResources().getColor(R.color.white));
        } else {
            tvReset.setBackgroundResource(R.drawable.bg_red_solid_45_radius);
            tvReset.setEnabled(true);
            tvReset.setTextColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * One watcher class serves all four fields. Each change rereads all four, updates the state
     * for its own type, then recomputes the submit button through lookInput.
     */
    class MyTextWatcher implements TextWatcher {
        int type;

        public MyTextWatcher(int type) {
            this.type = type;
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String name = etName.getText().toString().trim();
            String code = etCode.getText().toString().trim();
            String pass = etPass.getText().toString().trim();
            String repass = etRePass.getText().toString().trim();

            switch (type) {
                case 0:
                    // Only the phone field controls the code button and the clear icon: both
                    // depend on whether the trimmed phone is empty.
                    if ("".equals(name)) {
                        tvGetCode.setEnabled(false);
                        iv_clear.setVisibility(View.GONE);
                    } else {
                        tvGetCode.setEnabled(true);
                        iv_clear.setVisibility(View.VISIBLE);
                    }
                    break;
                case 2:
                case 3:
                    // Both password watchers compare the same pair, so editing either side keeps
                    // checkPass current; e.g. "abc123" against "abc12" stays false until the sixth
                    // character goes into the confirmation.
                    if (!pass.equals(repass)) {
                        checkPass = false;
                    } else {
                        checkPass = true;
                    }
                    break;
            }
            // Runs on every change of any field, after the type-specific update, so the button
            // state already sees the new checkPass.
            lookInput();
        }

        public void afterTextChanged(Editable s) {
        }
    }

    /**
     * Same countdown as the bank card screen: ticks lock the code button and show whole seconds
     * left, and onFinish unlocks it with a resend label.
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
            tvGetCode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            //计时过程
            tvGetCode.setClickable(false);// 防止重复点击
            // Integer division drops the remainder, e.g. 45300 ms shows 45秒.
            tvGetCode.setText(millisUntilFinished / 1000 + "秒");
        }
    }
}
