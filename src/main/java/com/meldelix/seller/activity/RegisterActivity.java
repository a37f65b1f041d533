/*
 * Runs the seller sign-up screen. It validates the phone, code, password and terms state as the
 * user types, and requests an SMS code. On submit it chains four OkHttpUtils POSTs, each starting
 * the next only when ParseJsonUtils reports success: registerNew creates the account, setPassword
 * stores the password, login saves the returned account data with SPUtils, and getKey fetches a
 * user key. getKey then posts a sign-in form through an off-screen WebView and opens MainActivity.
 * The loading dialog shown on submit stays up across the chain until a failure branch or getKey's
 * reply closes it.
 */
package com.meldelix.seller.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.meldelix.seller.R;
import com.meldelix.seller.base.BaseActivity;
import com.meldelix.seller.bean.LoginBean;
import com.meldelix.seller.event.RefreshEvent;
import com.meldelix.seller.utils.AccountUtils;
import com.meldelix.seller.utils.CommonTools;
import com.meldelix.seller.utils.LogUtils;
import com.meldelix.seller.utils.ParseJsonUtils;
import com.meldelix.seller.utils.SPUtils;
import com.meldelix.seller.views.InquiryDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class RegisterActivity extends BaseActivity {

    @BindView(R.id.user_name)
    EditText etName;
    @BindView(R.id.user_pass)
    EditText etPass;
    @BindView(R.id.iv_clear)
    ImageView iv_clear;
    @BindView(R.id.obtain_code)
    TextView tvGetCode;
    @BindView(R.id.pass_toggle)
    ToggleButton tbPass;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.iv_select_protocol)
    ImageView iv_select_protocol;
    @BindView(R.id.et_code)
    EditText etCode;

    /**
     * Created in initData rather than bound from the layout, so it is never displayed; getKey uses
     * it only to post the sign-in form, so any cookies the reply sets land in the WebView cookie
     * store.
     */
    WebView mWebView;

    /**
     * Created in initView with a 60-second span and one-second ticks; started only once the server
     * confirms the code was sent, and cancelled in onDestroy.
     */
    private TimeCount timeCount;
    private String access_token, verify_key;
    private boolean checkPass;
    private OkHttpClient mOkHttpClient;
    /**
     * Whether the terms are accepted; starts true, is flipped by the check icon and is forced true
     * by either dialog's agree button. checkInput and lookInput both refuse registration while it
     * is false.
     */
    private boolean isSelect = true;

    /**
     * The toggle listener reads this flag, not isChecked, to choose the input type and then
     * inverts it; true means the password is currently masked.
     */
    private boolean isPassHide = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView() {
        setTitle("注册");
        // Read from the launching intent; getStringExtra gives null when the caller did not supply
        // it.
        access_token = getIntent().getStringExtra("access_token");
        // 60 * 1000 ms in total with a tick every 1000 ms, so the code button counts down from
        // about 60 seconds.
        timeCount = new TimeCount(60 * 1000, 1000);
        // The int passed to each watcher marks its field: 0 (phone) also toggles the code button
        // and clear icon, while 1 and 2 only re-run lookInput.
        etName.addTextChangedListener(new MyTextWatcher(0));
        etCode.addTextChangedListener(new MyTextWatcher(1));
        etPass.addTextChangedListener(new MyTextWatcher(2));

        // 设置ToggleButton默认状态
        tbPass.setChecked(isPassHide);
        // 切换密码明文/密文显示
        tbPass.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The checked state was set before this listener was attached, so the first call
                // comes from a user tap; each call shows or masks the text according to isPassHide
                // and then flips the flag.
                if (isPassHide) {
                    // 显示密码明文
                    etPass.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    Editable etable = etPass.getText();
                    // Puts the cursor back at the end after the input type change, e.g. at index 8
                    // for an 8-character password.
                    Selection.setSelection(etable, etable.length());
                } else {
                    // 隐藏密码
                    etPass.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    Editable etable = etPass.getText();
                    Selection.setSelection(etable, etable.length());
                }
                isPassHide = !isPassHide;
            }
        });

    }

    @Override
    protected void initData() {
        // Built with the activity as its context and never added to any layout.
        mWebView = new WebView(this);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");//设置默认为utf-8
        // Mixed-content mode and third-party cookie acceptance exist only from API 21, hence the
        // version check; older devices keep the defaults.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            CookieManager.getInstance().setAcceptThirdPartyCookies(mWebView, true);
        }
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }

            // Returning true means the app handled the navigation: tel: links open the dialer via
            // ACTION_DIAL, and every other URL is loaded again in this same WebView.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                //激活系统的打电话功能
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                    view.getContext().startActivity(intent);
                } else {
                    // 在当前的WebView里加载新url
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {

            }

        });
    }

    @OnClick({R.id.iv_select_protocol, R.id.tv_register_protocol, R.id.iv_clear,
            R.id.obtain_code, R.id.tv_register, R.id.tv_register_private})
    public void onViewClicked(View view) {
        // One handler serves all six clickable ids, and the switch picks the action by view id.
        switch (view.getId()) {
            case R.id.iv_clear:
                // Clearing the fields fires each watcher, so lookInput disables the register
                // button and the phone watcher hides this clear icon again.
                etName.setText("");
                etCode.setText("");
                etPass.setText("");
                break;
            case R.id.iv_select_protocol:
                // Flips the agreement, swaps the icon to match, then re-evaluates whether the
                // register button may be enabled.
                isSelect = !isSelect;
                if (isSelect) {
                    iv_select_protocol.setImageResource(R.mipmap.icon_register_select);
                } else {
                    iv_select_protocol.setImageResource(R.mipmap.icon_register_select_no);

                }
                lookInput();
                break;
            case R.id.tv_register_protocol:
                // Inflated with no parent because the dialog hosts it as its custom view.
                View viewProtocol = LayoutInflater.from(this).inflate(R.layout.view_register_protocol, null);
                InquiryDialog builder = new InquiryDialog(this);
                // The agree button closes the dialog, marks the terms as accepted and shows the
                // selected icon.
                builder.setTitle("用户协议")
                        .setCustomView(viewProtocol)
                        .setDialogHeight(false)
                        .setYesOnclickListener("同意并继续", new InquiryDialog.onYesOnclickListener() {
                            @Override
                            public void onYesClick() {
                                builder.dismiss();
                                isSelect = true;
                                iv_select_protocol.setImageResource(R.mipmap.icon_register_select);
                            }
                        })
                        .show();
                break;
            case R.id.tv_register_private:
                View viewPrivate = LayoutInflater.from(this).inflate(R.layout.view_register_private, null);
                InquiryDialog builder1 = new InquiryDialog(this);
                // Same flow as the user agreement dialog but with the privacy layout; agreeing
                // here also sets isSelect.
                builder1.setTitle("隐私政策")
                        .setCustomView(viewPrivate)
                        .setDialogHeight(false)
                        .setYesOnclickListener("同意并继续", new InquiryDialog.onYesOnclickListener() {
                            @Override
                            public void onYesClick() {
                                builder1.dismiss();
                                isSelect = true;
                                iv_select_protocol.setImageResource(R.mipmap.icon_register_select);
                            }
                        })
                        .show();
                break;
            case R.id.obtain_code:
                // The trimmed phone must pass CommonTools.isMobile before any request is sent; an
                // invalid number only shows a toast.
                String phone = etName.getText().toString().trim();
                if (CommonTools.isMobile(phone)) {
                    showToast("正在发送验证码..");
                    // The countdown is not started here; getVerifyNew starts it only when the
                    // server reports success.
                    getVerifyNew();
                } else {
                    showToast("请输入正确的手机号码");
                }
                break;
            case R.id.tv_register:
                // The loading dialog opens only when checkInput passes. It stays open across
                // registerNew, setPassword, login and getKey until a failure branch or getKey's
                // reply closes it.
                if (checkInput()) {
                    showLoadingDialog();
                    registerNew();
                }
                break;
        }
    }

    /**
     * Returns true only when every check passes, showing a toast for the first failure in this
     * order: valid mobile, all three fields non-empty, trimmed password of at least 6 characters,
     * terms accepted. For example, a valid phone and code with password " abc12 " trims to 5
     * characters and stops at the length check.
     */
    private boolean checkInput() {
        boolean isCheck = false;
        String nameStr = etName.getText().toString().trim();
        String codeStr = etCode.getText().toString().trim();
        String passStr = etPass.getText().toString().trim();

        if (!CommonTools.isMobile(nameStr)) {
            showToast("请输入正确的手机号码");
        } else {
            if (TextUtils.isEmpty(nameStr) || TextUtils.isEmpty(codeStr) || TextUtils.isEmpty(passStr)) {
                showToast("请补全信息");
            } else if (passStr.length() < 6) {
                showToast("密码长度至少为6位");
            } else if (!isSelect) {
                showToast("请确认是否同意用户协议");
            } else {
                isCheck = true;
            }
        }

        return isCheck;
    }

    /**
     * Keeps the register button in step with the form: grey and disabled while any trimmed field
     * is empty or the terms are not accepted, red and enabled otherwise. The text stays white in
     * both cases, and unlike checkInput it shows no messages.
     */
    private void lookInput() {
        String name = etName.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        String passStr = etPass.getText().toString().trim();

        if ("".equals(name) || "".equals(code) || "".equals(passStr) || !isSelect) {
            tvRegister.setBackgroundResource(R.drawable.bg_gray_solid_45_radius);
            tvRegister.setEnabled(false);
            tvRegister.setTextColor(getResources().getColor(R.color.white));
        } else {
            tvRegister.setBackgroundResource(R.drawable.bg_red_solid_45_radius);
            tvRegister.setEnabled(true);
            tvRegister.setTextColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * Text watcher attached to each of the three inputs; type records which field it belongs to.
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
            // Each change re-reads all three fields, so one watcher per field is enough to
            // recompute the whole form state.
            String name = etName.getText().toString().trim();
            String code = etCode.getText().toString().trim();
            String passStr = etPass.getText().toString().trim();

            switch (type) {
                case 0:
                    // Only the phone watcher drives the code button and the clear icon: both turn
                    // off while the trimmed phone is empty, so three spaces count as empty.
                    if ("".equals(name)) {
                        tvGetCode.setEnabled(false);
                        iv_clear.setVisibility(View.GONE);
                    } else {
                        tvGetCode.setEnabled(true);
                        iv_clear.setVisibility(View.VISIBLE);
                    }
                    break;
                default:
                    break;
            }
            lookInput();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * Countdown that keeps the code button locked while it runs.
     */
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Blocks clicks on every tick and shows whole seconds by integer division, e.g. 45800
            // ms remaining displays 45.
            tvGetCode.setClickable(false);
            tvGetCode.setText((millisUntilFinished / 1000) + "秒");
        }

        @Override
        public void onFinish() {
            // When the minute runs out, the button becomes clickable again and reads as a resend
            // prompt.
            tvGetCode.setClickable(true);
            tvGetCode.setText("重新发送");
            tvGetCode.setClickable(true);
        }

    }

    /**
     * Requests a registration SMS code with area code 86 and the untrimmed phone text. A success
     * status starts the countdown, while a failure status makes the button clickable and shows the
     * server message.
     */
    private void getVerifyNew() {
        OkHttpUtils.post()
                .url("https://ucenter.shopapp.example/index.php?ctl=Login&met=getMobileCodeNew&typ=json")
                .addParams("area_code", "86")
                .addParams("mobile", etName.getText().toString())
                .addParams("login_type", "reg")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a network error it only logs and shows a toast, and the countdown
                        // never starts.
                        LogUtils.i("e==" + e.toString());
                        showToast("发送失败");
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i("注册验证码==" + response);
                        if (ParseJsonUtils.getInstance(response).parseStatus()) {
                            timeCount.start();
                            showToast("验证码已发送");
                        } else {
                            tvGetCode.setClickable(true);
                            showToast(ParseJsonUtils.getInstance(response).parseMsg());
                        }

                    }
                });
    }

    /**
     * First step of the submit chain: creates the account from the trimmed phone and code, with no
     * password yet. A success status moves on to setPassword, and any failure closes the loading
     * dialog.
     */
    private void registerNew() {
        OkHttpUtils.post()
                .url("https://ucenter.shopapp.example/index.php?ctl=Login&met=newReg&typ=json")
                .addParams("mobile", etName.getText().toString().trim())
                .addParams("user_code", etCode.getText().toString().trim())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("发送失败");
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i("注册==" + response);
                        if (ParseJsonUtils.getInstance(response).parseStatus()) {
                            setPassword();
                        } else {
                            dismissLoadingDialog();
                            showToast(ParseJsonUtils.getInstance(response).parseMsg());
                        }

                    }
                });
    }

    /**
     * Second step: sends the trimmed password for the same phone, with reg_checkcode fixed at "1".
     * Success shows a toast and calls login with the same credentials.
     */
    private void setPassword() {
        OkHttpUtils.post()
                .url("https://ucenter.shopapp.example/index.php?ctl=Login&met=wxappresetPasswdNew&typ=json")
                .addParams("mobile", etName.getText().toString().trim())
                .addParams("reg_checkcode", "1")
                .addParams("user_password", etPass.getText().toString().trim())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("发送失败");
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i("设置密码==" + response);
                        if (ParseJsonUtils.getInstance(response).parseStatus()) {
                            showToast("注册成功，正在登录...");
                            login();
                        } else {
                            dismissLoadingDialog();
                            showToast(ParseJsonUtils.getInstance(response).parseMsg());
                        }

                    }
                });
    }


    /**
     * Third step: signs in with the phone as user name and the trimmed password, asking for auto
     * login. On success it parses the data into LoginBean, saves its fields with SPUtils and posts
     * RefreshEvent(true) to EventBus subscribers.
     */
    private void login() {
        OkHttpUtils.post()
                .url("https://ucenter.shopapp.example/?ctl=Login&met=login&typ=json")
                .addParams("user_name", etName.getText().toString().trim())//登录名
                .addParams("user_password", etPass.getText().toString().trim())//登录密码
                .addParams("auto_login", "true")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network error closes the dialog without any toast.
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (ParseJsonUtils.getInstance(response).parseStatus()) {
                            LoginBean bean = JSON.parseObject(ParseJsonUtils.getInstance(response).parseData(), LoginBean.class);
                            SPUtils.put("key", bean.getK());
                            SPUtils.put("user_id", bean.getUser_id());
                            SPUtils.put("shop_state", bean.getUser_state());
                            SPUtils.put("user_name", bean.getUser_name());
                            SPUtils.put("user_pass", bean.getPassword());
                            SPUtils.put("user_mobile", bean.getMobile());
                            EventBus.getDefault().post(new RefreshEvent(true));

                            // Runs only after the SPUtils writes above, since getKey reads the
                            // account through AccountUtils.
                            getKey();
                        } else {
                            dismissLoadingDialog();
                            showToast(ParseJsonUtils.getInstance(response).parseMsg());
                        }

                    }
                });

    }


    /**
     * Last step: posts the user id and key from AccountUtils. On success it stores the returned
     * key as user_key and signs the WebView in.
     */
    private void getKey() {
        OkHttpUtils.post()
                .url("https://www.shopapp.example/?ctl=Login&met=check&typ=json")
                .addParams("us", AccountUtils.getUserId())
                .addParams("ks", AccountUtils.getKey())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The dialog closes as soon as any reply arrives, whatever its status.
                        dismissLoadingDialog();
                        if (ParseJsonUtils.getInstance(response).parseStatus()) {
                            try {
                                // The data string is parsed as a JSON object and its key field is
                                // saved as user_key; malformed data throws JSONException, which is
                                // caught below.
                                SPUtils.put("user_key", new JSONObject(ParseJsonUtils.getInstance(response).parseData()).optString("key"));

                                String k = AccountUtils.getUserKey();
                                String url = "https://ucenter.shopapp.example/checkLogin.php?ks=" + k
                                        + "&us=" + AccountUtils.getUserId()
                                        + "&callback=https://paycenter.shopapp.example/index.php?ctl=Info&met=withdraw&typ=e";//通行证同步登录
                                // the account and password go in the form body, not in the address
                                mWebView.postUrl(url, ("user_account=" + Uri.encode(AccountUtils.getUserName())
                                        + "&user_password=" + Uri.encode(AccountUtils.getUserPass())).getBytes());

                                // Posted before MainActivity starts, with a different argument
                                // from the event posted in login.
                                EventBus.getDefault().post(new RefreshEvent(222));

                                Intent intent = new Intent(RegisterActivity.this, MainActivity.class);
                                startActivity(intent);
                                // finish takes this screen off the back stack, so pressing back
                                // from MainActivity does not return here.
                                finish();

                                showToast("登录成功！");
                            } catch (JSONException e) {
                                // If parsing fails, the stack trace is printed and the user stays
                                // on this screen with the dialog already closed.
                                e.printStackTrace();
                            }
                        } else {
                            showToast(ParseJsonUtils.getInstance(response).parseMsg());
                        }

                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks from touching tvGetCode after the activity is gone.
        if (timeCount != null) {
            timeCount.cancel();
        }
        super.onDestroy();
    }

}
