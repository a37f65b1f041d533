/*
 * Lets the seller verify a redemption code by posting it to the server. The submit view calls sub,
 * which rejects an empty field with a toast. Otherwise it shows a loading dialog and sends the
 * code with the user's id and key. A success status closes the screen, a failure status shows the
 * server's message, and a network error shows a generic failure toast.
 */
package com.meldelix.seller.activity.userorder;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.seller.R;
import com.meldelix.seller.base.BaseActivity;
import com.meldelix.seller.utils.AccountUtils;
import com.meldelix.seller.utils.LogUtils;
import com.meldelix.seller.utils.ParseJsonUtils;
import com.meldelix.seller.utils.StringUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class CheckCodeActivity extends BaseActivity {
    @BindView(R.id.et_code)
    EditText et_code;

    @Override
    public int getLayoutId() {
        return R.layout.activity_check_code;
    }

    @Override
    protected void initView() {
        setTitle("校验兑换码");
    }

    /**
     * Nothing is loaded up front; all work starts from the submit click.
     */
    @Override
    protected void initData() {

    }

    @OnClick(R.id.tv_sub)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sub:
                sub();
                break;
        }
    }

    private void sub() {
        // Only emptiness is checked locally, so any other content is left to the server to judge.
        if (StringUtils.isEmpty(et_code.getText().toString())) {
            showToast("兑换码不能为空");
        } else {
            showLoadingDialog();
            OkHttpUtils.post().url("https://www.seller-shop.example/?ctl=App_Seller_Trade_Order&met=virtualExchange&typ=json")
                    .addParams("k", AccountUtils.getUserKey())
                    .addParams("u", AccountUtils.getUserId())
                    .addParams("user_id", AccountUtils.getUserId())
                    .addParams("vr_code", et_code.getText().toString())
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            LogUtils.LogMy("e===", e.toString());
                            showToast("请求失败");
                            // The dialog is dismissed in both callbacks, so it does not stay up
                            // after either outcome.
                            dismissLoadingDialog();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.LogMy("校验===", response);
                            dismissLoadingDialog();
                            if (ParseJsonUtils.getInstance(response).parseStatus()) {
                                showToast("校验成功");
                                // The screen closes only on success, so a rejected code can be
                                // corrected and resubmitted.
                                finish();
                            }else {
                                showToast(ParseJsonUtils.getInstance(response).parseMsg());
                            }
                        }
                    });
        }
    }
}
