/*
 * Resets a seller account password in two steps: an SMS code is requested for the phone number,
 * then the code is checked and the new password is submitted. Clicking obtain_code validates the
 * phone and calls getVerifyNew; a successful reply starts TimeCount, which locks the button during
 * a 60-second countdown. Clicking tv_reset runs checkInput, shows the loading dialog and calls
 * codeNew, which calls setPassword only when the server accepts the code. Four MyTextWatcher
 * instances keep checkPass and the enabled state of both buttons in step with the fields through
 * lookInput.
 */
package com.meldelix.seller.activity;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.seller.R;
import com.meldelix.seller.base.BaseActivity;
import com.meldelix.seller.utils.AESUtils;
import com.meldelix.seller.utils.CommonTools;
import com.meldelix.seller.utils.LogUtils;
import com.meldelix.seller.utils.ParseJsonUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONObject;

public class ForgetPasswordActivity extends BaseActivity {


    @BindView(R.id.user_name)
    EditText etName;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.user_pass)
    EditText etPass;
    @BindView(R.id.user_repass)
    EditText etRePass;
    @BindView(R.id.iv_clear)
    ImageView iv_clear;
    @BindView(R.id.obtain_code)
    TextView tvGetCode;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    /**
     * Built once in initView and shared by both code-request callbacks, so a second successful
     * request restarts the same countdown.
     */
    private TimeCount timeCount;
    //验证码key
    private String verify_key;
    @BindView(R.id.pass_toggle)
    ToggleButton tbPass;
    @BindView(R.id.pass_toggle2)
    ToggleButton tbPass2;

    private boolean isSelect = true;//同意协议
    /**
     * Written only by the watchers on the two password fields and read by checkInput, so it
     * reflects the trimmed texts at the last edit of either field.
     */
    private boolean checkPass;//两次密码是否一致

    /**
     * Tracks the masking state itself instead of using the toggle's isChecked value. It starts
     * true, so the first toggle reveals the password.
     */
    private boolean isPassHide = true;
    private boolean isPassHide2 = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected void initView() {
        setTitle("忘记密码");

        // Counts down 60000 ms, ticking once per 1000 ms.
        timeCount = new TimeCount(60000, 1000);

        etName.addTextChangedListener(new MyTextWatcher(0));
        etCode.addTextChangedListener(new MyTextWatcher(1));
        etPass.addTextChangedListener(new MyTextWatcher(2));
        etRePass.addTextChangedListener(new MyTextWatcher(3));

        tbPass.setChecked(isPassHide);
        // Each change flips the input type between visible and masked text, then flips isPassHide
        // so the next change goes the other way.
        tbPass.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isPassHide) {
                    etPass.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    Editable etable = etPass.getText();
                    // Moves the cursor back to the end of the text after the input type changes.
                    Selection.setSelection(etable, etable.length());
                } else {
                    etPass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    Editable etable = etPass.getText();
                    Selection.setSelection(etable, etable.length());
                }
                isPassHide = !isPassHide;
            }
        });

        tbPass2.setChecked(isPassHide2);
        // Same handling as tbPass, but for the confirmation field with its own flag isPassHide2.
        tbPass2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isPassHide2) {
                    etRePass.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    Editable etable = etRePass.getText();
                    Selection.setSelection(etable, etable.length());
                } else {
                    etRePass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    Editable etable = etRePass.getText();
                    Selection.setSelection(etable, etable.length());
                }
                isPassHide2 = !isPassHide2;
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        // Cancelling stops later onTick or onFinish calls from updating views of a destroyed
        // activity.
        if (timeCount != null) {
            timeCount.cancel();
        }
        super.onDestroy();
    }

    @OnClick({R.id.iv_clear, R.id.obtain_code, R.id.tv_reset})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_clear:
                // Setting empty text fires each field's watcher, so checkPass, the clear icon and
                // the reset button are recomputed.
                etName.setText("");
                etCode.setText("");
                etPass.setText("");
                etRePass.setText("");
                break;
            case R.id.obtain_code:
                String phone = etName.getText().toString().trim();
                // The code request is sent only for a number that CommonTools.isMobile accepts;
                // otherwise just a toast is shown.
                if (CommonTools.isMobile(phone)) {
                    showToast("正在发送验证码..");
                    getVerifyNew();
                } else {
                    showToast("请输入正确的手机号码");
                }
                break;
            case R.id.tv_reset:
                // The loading dialog opened here is closed by codeNew on failure, or by
                // setPassword once its reply or error arrives.
                if (checkInput()) {
                    showLoadingDialog();
                    codeNew();
                }
                break;
        }
    }

    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Keeps the button unclickable for the whole countdown. For example, 59400 ms
            // remaining shows "59秒" because of integer division.
            tvGetCode.setClickable(false);
            tvGetCode.setText((millisUntilFinished / 1000) + "秒");
        }

        @Override
        public void onFinish() {
            // Makes the button clickable again so the user can ask for a new code.
            tvGetCode.setClickable(true);
            tvGetCode.setText("重新发送");
            tvGetCode.setClickable(true);
        }
    }

    /**
     * 获取短信验证码（新接口）
     */
    private void getVerifyNew() {
        // Sends the mobile number with area code 86 and login_type "reset". The countdown starts
        // only when the parsed status is true.
        OkHttpUtils.post().url("https://ucenter.seller.example/index.php?ctl=Login&met=getMobileCodeNew&typ=json")
                .addParams("area_code", "86")
                .addParams("mobile", etName.getText().toString())
                .addParams("login_type", "reset")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast("发送失败");
                dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i("验证码==" + response);
                boolean status = ParseJsonUtils.getInstance(response).parseStatus();
                if (status) {
                    timeCount.start();
                    showToast("验证码已发送");
                } else {
                    // On a rejected request the button is made clickable again and the server's
                    // message is shown.
                    tvGetCode.setClickable(true);
                    showToast(ParseJsonUtils.getInstance(response).parseMsg());
                }
            }
        });

    }

    /**
     * 校验验证码(新接口)
     */
    private void codeNew(){
        // First reset step: sends the trimmed mobile and code. Only a true status moves on to
        // setPassword, and the loading dialog stays open during that call.
        OkHttpUtils.post().url("https://ucenter.seller.example/index.php?ctl=Login&met=newCheckYzm&typ=json")
                .addParams("mobile",etName.getText().toString().trim())
                .addParams("user_code",etCode.getText().toString().trim())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast("发送失败");
                dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i("忘记密码=="+response);
                boolean status = ParseJsonUtils.getInstance(response).parseStatus();
                if(status){
                    //调用设置密码的方法
                    setPassword();
                }else{
                    dismissLoadingDialog();
                    showToast(ParseJsonUtils.getInstance(response).parseMsg());
                }
            }
        });

    }

    /**
     * 设置密码
     */
    private void setPassword(){
        // Second reset step: sends the mobile, the trimmed new password and reg_checkcode "1". It
        // relies on codeNew having already passed.
        OkHttpUtils.post().url("https://ucenter.seller.example/index.php?ctl=Login&met=resetPasswdNew&typ=json")
                .addParams("mobile",etName.getText().toString().trim())
                .addParams("reg_checkcode","1")
                .addParams("user_password",etPass.getText().toString().trim())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast("发送失败");
                dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i("重置密码=="+response);
                // Closed before the status is checked, so the dialog goes away on both success and
                // failure.
                dismissLoadingDialog();
                boolean status = ParseJsonUtils.getInstance(response).parseStatus();
                if (status) {
                    // Closes the activity on success, returning the user to the previous screen.
                    finish();
                    showToast("重置成功!");
                }else{
                    showToast(ParseJsonUtils.getInstance(response).parseMsg());
                }
            }
        });
    }

    /**
     * 获取短信验证码（旧接口）
     */
    private void getVerify(String response) {
        // Reads data.verify_code from the given response and puts it in a JSON object with the
        // mobile, an empty email and the verify_key field. It AES-encrypts that object with
        // AESUtils and posts it as app_token. Any parsing or encryption exception is only printed,
        // and no request is sent.
        String token = null;
        try {
            JSONObject jsonObject1 = new JSONObject(response);
            JSONObject jsonObject = jsonObject1.getJSONObject("data");
            String verify_code = jsonObject.getString("verify_code");

            JSONObject object = new JSONObject();
            object.put("mobile", etName.getText().toString());
            object.put("email", "");
            object.put("verify_code", verify_code);
            object.put("verify_key", verify_key);
            token = AESUtils.encrypt(object.toString());
            OkHttpUtils.post().url("https://ucenter.seller.example/index.php?ctl=Login&met=appPhoneCode&typ=json")
                    .addParams("app_token", token)
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    showToast("发送失败");
                    dismissLoadingDialog();
                }

                @Override
                public void onResponse(String response, int id) {
                    LogUtils.i("注册验证码==" + response);
                    boolean status = ParseJsonUtils.getInstance(response).parseStatus();
                    if (status) {
                        // Same success and failure handling as getVerifyNew.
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
     * 校验输入内容
     */
    private boolean checkInput() {
        // The checks run in order and stop at the first failure with its own toast.
        String name = etName.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        String pass = etPass.getText().toString().trim();
        String repass = etRePass.getText().toString().trim();
        if (!CommonTools.isMobile(name)) {
            showToast("请输入正确的手机号码");
            return false;
        } else if (TextUtils.isEmpty(name) || TextUtils.isEmpty(code) || TextUtils.isEmpty(pass) || TextUtils.isEmpty(repass)) {
            showToast("请补全信息");
            return false;
        } else if (!checkPass) {
            showToast("两次输入密码不一致");
            return false;
        } else if (pass.length() < 6) {
            showToast("密码长度至少为6位");
            return false;
        } else if (!isSelect) {
            showToast("请确认是否同意用户协议");
            return false;
        }
        return true;
    }


    /**
     * type selects which field the watcher serves: 0 name, 1 code, 2 password, 3 confirmation.
     * Whatever the type, every field is re-read on each change.
     */
    class MyTextWatcher implements TextWatcher {
        int type;

        public MyTextWatcher(int type) {
            this.type = type;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String name = etName.getText().toString().trim();
            String code = etCode.getText().toString().trim();
            String pass = etPass.getText().toString().trim();
            String repass = etRePass.getText().toString().trim();
            switch (type) {
                case 0:
                    // An empty phone field disables the code button and hides the clear icon.
                    if ("".equals(name)) {
                        tvGetCode.setEnabled(false);
                        iv_clear.setVisibility(View.GONE);
                    } else {
                        tvGetCode.setEnabled(true);
                        iv_clear.setVisibility(View.VISIBLE);
                    }
                    break;
                case 1:

                    break;
                case 2:
                case 3:
                    // Compares trimmed texts, so "abc123 " and "abc123" count as matching.
                    if (!pass.equals(repass)) {
                        checkPass = false;
                    } else {
                        checkPass = true;
                    }
                    break;
            }

            // Runs after every change in any of the four fields, so the reset button always
            // reflects their current contents.
            lookInput();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    private void lookInput() {
        String name = etName.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        String pass = etPass.getText().toString().trim();
        String repass = etRePass.getText().toString().trim();

        // The reset button is enabled, with a red background, only when all four trimmed fields
        // are non-empty and isSelect is true. Otherwise it is disabled with a gray background, and
        // the text stays white in both cases.
        if ("".equals(name) || "".equals(code) || "".equals(pass) || "".equals(repass) || !isSelect) {
            tvReset.setBackgroundResource(R.drawable.bg_gray_solid_45_radius);
            tvReset.setEnabled(false);
            tvReset.setTextColor(getResources().getColor(R.color.white));
        } else {
            tvReset.setBackgroundResource(R.drawable.bg_red_solid_45_radius);
            tvReset.setEnabled(true);
            tvReset.setTextColor(getResources().getColor(R.color.white));
        }
    }

}
