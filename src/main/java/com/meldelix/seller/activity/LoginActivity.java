/*
 * Signs a seller in and hands off to MainActivity. Two text watchers enable the login button only
 * while both trimmed fields are non-empty, and a toggle switches the password between masked and
 * plain text. A tap on login posts the credentials. On success the returned account fields are
 * stored through SPUtils, two RefreshEvents are posted and getKey runs. getKey fetches a user key,
 * posts a sign-in form through the WebView built in initData, then opens MainActivity and
 * finishes. While registered on EventBus between initView and onDestroy, the activity also
 * finishes when it receives a RefreshEvent of type 222.
 */
package com.meldelix.seller.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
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
import com.meldelix.seller.utils.LogUtils;
import com.meldelix.seller.utils.ParseJsonUtils;
import com.meldelix.seller.utils.SPUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.user_name)
    EditText userName;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.user_pass)
    EditText userPass;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.pass_toggle)
    ToggleButton tbPass;
    /**
     * Whether the password is masked. It starts true to match the checked state set in initView
     * and is flipped after every toggle, so it decides the next input type rather than isChecked.
     */
    private boolean isPassHide = true;
    /**
     * Built in initData and used only by getKey to post the user-center sign-in form; on API 21+
     * it accepts third-party cookies.
     */
    WebView mWebView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        hideTitle();
        // Registration lets onRefreshEvent receive events; it is paired with the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);

        // Both watchers run the same login-button check; only type 0, the user name field, also
        // shows or hides the clear icon.
        userName.addTextChangedListener(new MyTextWatcher(0));
        userPass.addTextChangedListener(new MyTextWatcher(1));

        tbPass.setChecked(isPassHide);
        tbPass.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The branch follows isPassHide, not isChecked: on the first toggle the flag is
                // true, so the text becomes visible and the flag then drops to false.
                if (isPassHide) {
                    userPass.setInputType(EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    Editable etable = userPass.getText();
                    // Places the caret after the last character once the input type has changed.
                    Selection.setSelection(etable, etable.length());
                } else {
                    userPass.setInputType(EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_VARIATION_PASSWORD);
                    Editable etable = userPass.getText();
                    Selection.setSelection(etable, etable.length());
                }
                isPassHide = !isPassHide;
            }
        });
    }

    @Override
    protected void initData() {
        mWebView = new WebView(this);
        WebSettings settings = mWebView.getSettings();
        //打开js支持
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        //代码支持https
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            CookieManager.getInstance().setAcceptThirdPartyCookies(mWebView, true);
        }
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // tel: links open the dialer and every other address reloads in the same WebView;
                // returning true in both cases means the WebView never handles the link itself.
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                    view.getContext().startActivity(intent);
                } else
                    view.loadUrl(url);//在当前的webview中跳转到新的url
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
            }
        });
    }

    /**
     * One handler serves five views and dispatches on the view id.
     */
    @OnClick({R.id.back, R.id.tv_forget_pass, R.id.iv_clear, R.id.tv_login,R.id.tv_phone_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_forget_pass:
                startActivity(new Intent(LoginActivity.this,ForgetPasswordActivity.class));
                break;
            case R.id.back:
                finish();
                break;
            case R.id.iv_clear:
                // Emptying the name fires its watcher, which hides this icon and disables the
                // login button.
                userName.setText("");
                break;
            case R.id.tv_login:
                login();
                break;
            case R.id.tv_phone_register:
                startActivity(new Intent(LoginActivity.this,RegisterActivity.class));
                break;
        }
    }

    private void login() {
        showLoadingDialog();
        // The account is sent as typed; only the password is trimmed.
        String nameStr = userName.getText().toString();
        String pass = userPass.getText().toString().trim();
        // The loading dialog is closed here only on error or on a failed status; on success it
        // stays up until getKey's callbacks dismiss it.
        OkHttpUtils
                .post()
                .url("https://ucenter.mallapp.example/?ctl=Login&met=login&typ=json")
                .addParams("user_account", nameStr)
                .addParams("user_password", pass)
                .addParams("t", "")
                .addParams("type", "true")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.LogMy("e===", e + "");
                        dismissLoadingDialog();
                        showToast("登录失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (ParseJsonUtils.getInstance(response).parseStatus()) {
                            // Each ParseJsonUtils.getInstance call parses the whole response
                            // again; the data part is mapped onto LoginBean with fastjson.
                            LoginBean bean = JSON.parseObject(ParseJsonUtils.getInstance(response).parseData(), LoginBean.class);
                            // All six account values are saved before the events are posted and
                            // before getKey sends its request.
                            SPUtils.put("key", bean.getK());
                            SPUtils.put("user_id", bean.getUser_id());
                            SPUtils.put("shop_state", bean.getUser_state());
                            SPUtils.put("user_name", bean.getUser_name());
                            SPUtils.put("user_pass", bean.getPassword());
                            SPUtils.put("user_mobile", bean.getMobile());
                            // Two events go to other subscribers: one with type 119 and one built
                            // from true. This activity's own handler only reacts to type 222.
                            EventBus.getDefault().post(new RefreshEvent(119));
                            EventBus.getDefault().post(new RefreshEvent(true));
                            getKey();
                        } else {
                            showToast(ParseJsonUtils.getInstance(response).parseMsg());
                            dismissLoadingDialog();
                        }
                    }
                });
    }

    /**
     * Watches one field; type 0 marks the user name field, and any other value runs only the
     * shared button check.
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
            // Both fields are read whatever field changed, so either watcher yields the same
            // button state; for example, name "a" with password "  " trims to an empty password,
            // and the button turns gray and is disabled.
            String name = userName.getText().toString().trim();
            String pass = userPass.getText().toString().trim();
            switch (type) {
                case 0:
                    if ("".equals(name)) {
                        ivClear.setVisibility(View.GONE);
                    } else {
                        ivClear.setVisibility(View.VISIBLE);
                    }
                    break;
                default:
                    break;
            }
            if ("".equals(name) || "".equals(pass)) {
                tvLogin.setBackgroundResource(R.drawable.bg_gray_solid_45_radius);
                tvLogin.setTextColor(getResources().getColor(R.color.white));
                tvLogin.setEnabled(false);
            } else {
                tvLogin.setBackgroundResource(R.drawable.bg_red_solid_45_radius);
                tvLogin.setTextColor(getResources().getColor(R.color.white));
                tvLogin.setEnabled(true);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * Second request, sent with the stored user id and key. Every callback closes the loading
     * dialog. A failed status shows the server message and leaves the user on this screen, and a
     * JSONException only prints its trace without navigating.
     */
    private void getKey() {
        OkHttpUtils
                .post()
                .url("https://www.mallapp.example/?ctl=Login&met=check&typ=json")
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
                        dismissLoadingDialog();
                        if (ParseJsonUtils.getInstance(response).parseStatus()) {
                            try {
                                JSONObject obj = new JSONObject(ParseJsonUtils.getInstance(response).parseData());
                                // The new key is stored first because the next line reads it back
                                // through AccountUtils to build the check address.
                                SPUtils.put("user_key", obj.optString("key"));
                                String k = AccountUtils.getUserKey();
                                String url = "https://ucenter.mallapp.example/checkLogin.php?ks=" + k + "&us=" + AccountUtils.getUserId() + "&callback=https://paycenter.mallapp.example/index.php?ctl=Info&met=withdraw&typ=e";
                                // sign the hidden web view in to the user center as well; the account
                                // and password go in the form body, not in the address
                                mWebView.postUrl(url, ("user_account=" + Uri.encode(AccountUtils.getUserName()) + "&user_password=" + Uri.encode(AccountUtils.getUserPass())).getBytes());
                                // Navigation follows postUrl at once without waiting for the page,
                                // since the WebView's page callbacks do nothing.
                                Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                                startActivity(intent);
                                finish();
                                showToast("登录成功！");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            showToast(ParseJsonUtils.getInstance(response).parseMsg());
                        }
                    }
                });
    }

    /**
     * Delivered on the main thread, so finish() runs there; every other event type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshEvent event) {
        if (event.getType() == 222) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
