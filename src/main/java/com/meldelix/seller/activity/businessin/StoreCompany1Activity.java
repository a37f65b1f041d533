/*
 * Runs the first step of a company store application. On start it fetches any saved company
 * application, which fills in the form, and the user's profile, which sets the identity review
 * label. Tapping next posts every field to the server. Only a success status closes this screen
 * and opens the second step, passing along the store data fetched at start. An agreement flag,
 * true by default, enables or disables the next button; tapping the checkbox or accepting the
 * protocol dialog changes it.
 */
package com.meldelix.seller.activity.businessin;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.meldelix.seller.R;
import com.meldelix.seller.base.BaseActivity;
import com.meldelix.seller.bean.StoreBean;
import com.meldelix.seller.bean.UserInfoBean;
import com.meldelix.seller.utils.AccountUtils;
import com.meldelix.seller.utils.LogUtils;
import com.meldelix.seller.utils.ParseJsonUtils;
import com.meldelix.seller.utils.SPUtils;
import com.meldelix.seller.utils.StringUtils;
import com.meldelix.seller.views.InquiryDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class StoreCompany1Activity extends BaseActivity {
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.et_company_name)
    EditText et_company_name;
    @BindView(R.id.et_tel)
    EditText et_tel;
    @BindView(R.id.et_number)
    EditText et_number;
    @BindView(R.id.et_money)
    EditText et_money;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_email)
    EditText et_email;
    @BindView(R.id.iv_select_protocol)
    ImageView iv_select_protocol;
    @BindView(R.id.tv_status)
    TextView tv_status;
    /**
     * Starts true, so the next button works before the user touches the checkbox; lookInput reads
     * it to style and enable the button.
     */
    private boolean isSelect=true;
    /**
     * Set only by a successful getStore response, so it stays null if that request fails or has
     * not returned; next() passes whatever it holds to the second step.
     */
    private StoreBean storeBean;
    /**
     * Set by a successful getUserInfo response; only its identity status is used, and that value
     * is written to preferences.
     */
    private UserInfoBean userInfoBean;
    @Override
    public int getLayoutId() {
        return R.layout.activity_store_company1;
    }

    @Override
    protected void initView() {
        setTitle("企业开店");
        setRightImg(R.mipmap.icon_help);
    }

    @Override
    protected void initData() {
       // Both requests are asynchronous and independent, so their callbacks may arrive in either
       // order.
       getStore();
       getUserInfo();
    }

    @OnClick({R.id.right_img,R.id.tv_next,R.id.iv_select_protocol,R.id.tv_protocol})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //去帮助页
            case R.id.right_img:
                Intent intent = new Intent(this, HelpActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_next:
                next();
                break;
            case R.id.tv_protocol:
                // Final so the anonymous yes-listener can dismiss this same dialog.
                final InquiryDialog inquiryDialog = new InquiryDialog(this);
                // Inflated with a null parent because the view is handed to the dialog through
                // setCustomView rather than attached here.
                View viewProtocol = LayoutInflater.from(StoreCompany1Activity.this).inflate(R.layout.view_open_protocol, null);
                inquiryDialog.setTitle("入驻协议").setCustomView(viewProtocol).setDialogHeight(false).setYesOnclickListener("同意并继续", new InquiryDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        inquiryDialog.dismiss();
                        // Accepting the protocol forces the agreed state and styles the button
                        // directly, the same result lookInput gives for true, without going
                        // through the toggle.
                        isSelect = true;
                        iv_select_protocol.setImageResource(R.mipmap.icon_register_select);
                        tvNext.setBackgroundResource(R.drawable.bg_red_solid_45_radius);
                        tvNext.setEnabled(true);
                        tvNext.setTextColor(getResources().getColor(R.color.white));
                    }
                }).show();
                break;
            case R.id.iv_select_protocol:
                // Flips the flag, for example true becomes false, and then sets the checkbox icon
                // for the new value.
                isSelect = !isSelect ? true : false;
                if (isSelect) {
                    //选中
                    iv_select_protocol.setImageResource(R.mipmap.icon_register_select);
                } else {
                    //没选中
                    iv_select_protocol.setImageResource(R.mipmap.icon_register_select_no);
                }
                // Called after the flip so the next button matches the new value: red and enabled
                // when agreed, gray and disabled otherwise.
                lookInput();
                break;
            default:
                break;
        }
    }

    //判断下一步颜色
    private void lookInput() {
        if (isSelect) {
            tvNext.setBackgroundResource(R.drawable.bg_red_solid_45_radius);
            tvNext.setEnabled(true);
            tvNext.setTextColor(getResources().getColor(R.color.white));
        } else {
            tvNext.setBackgroundResource(R.drawable.bg_gray_solid_45_radius);
            // Disabling keeps the button visible while blocking next() until the protocol is
            // agreed again.
            tvNext.setEnabled(false);
            tvNext.setTextColor(getResources().getColor(R.color.white));

        }
    }

    //下一步
    private void next() {
        // The loading dialog is dismissed in both callbacks, so it closes whether the request
        // succeeds or fails.
        showLoadingDialog();
        // Field text is sent as typed, with no local checks; any rejection comes back as a failure
        // status whose message is shown in onResponse.
        OkHttpUtils.post()
                .url("https://www.shop-platform.example/?ctl=App_Shop_Info&met=addShopCompany&typ=json")
                .addParams("k", AccountUtils.getUserKey())
                .addParams("u", AccountUtils.getUserId())
                .addParams("user_id", AccountUtils.getUserId())
                .addParams("user_name", AccountUtils.getUserName())
                .addParams("apply", "2")
                .addParams("shop_company_name", et_company_name.getText().toString())
                .addParams("company_phone", et_tel.getText().toString())
                .addParams("company_employee_count", et_number.getText().toString())
                .addParams("company_registered_capital", et_money.getText().toString())
                .addParams("contacts_name", et_name.getText().toString())
                .addParams("contacts_phone", et_phone.getText().toString())
                .addParams("contacts_email", et_email.getText().toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissLoadingDialog();
                        showToast("失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i("信息返回===" + response);
                        dismissLoadingDialog();
                        if (ParseJsonUtils.getInstance(response).parseStatus()) {
                            // This screen is finished, so it leaves the back stack, and the second
                            // step receives storeBean, which may still be null if getStore had not
                            // succeeded.
                            finish();
                            showToast("成功!");
                            Intent intent = new Intent(StoreCompany1Activity.this, StoreCompany2Activity.class);
                            intent.putExtra("storeBean", storeBean);
                            startActivity(intent);
                        } else {
                            // On a failure status the server's own message is shown instead of a
                            // fixed text.
                            showToast(ParseJsonUtils.getInstance(response).parseMsg());
                        }
                    }
                });
    }
    //开店信息
    private void getStore() {
        OkHttpUtils.post()
                .url("https://www.shop-platform.example/?ctl=App_Shop_Info&met=getUserShopCompany&typ=json")
                .addParams("u", AccountUtils.getUserId())
                .addParams("k", AccountUtils.getKey())
                .addParams("user_id",  AccountUtils.getUserId())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.LogMy("e===" + e);
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.LogMy("开店===", response);
                        if (ParseJsonUtils.getInstance(response).parseStatus()) {
                            // The data portion of the response is mapped onto StoreBean with
                            // fastjson.
                            storeBean = JSON.parseObject(ParseJsonUtils.getInstance(response).parseData(), StoreBean.class);
                            // With no shop info or an empty status, shop_state is overwritten with
                            // "-1", so no earlier status is left in preferences.
                            if (storeBean.getShop_info() == null || StringUtils.isEmpty(storeBean.getShop_info().getShop_status())) {
                                SPUtils.put("shop_state", "-1");
                            } else {
                                // Each key below is written only when its value is non-empty, so
                                // an empty business or id leaves any value stored earlier in
                                // place.
                                if (!StringUtils.isEmpty(storeBean.getShop_info().getShop_status())) {
                                    SPUtils.put("shop_state", storeBean.getShop_info().getShop_status());
                                }
                                if (!StringUtils.isEmpty(storeBean.getShop_info().getShop_business())) {
                                    SPUtils.put("shop_business", storeBean.getShop_info().getShop_business());
                                }
                                if (!StringUtils.isEmpty(storeBean.getShop_info().getShop_id())) {
                                    SPUtils.put("shop_id", storeBean.getShop_info().getShop_id());
                                }
                            }
                            // The form is filled in only when a company record exists, so a
                            // first-time applicant sees empty fields.
                            if (storeBean != null && storeBean.getShop_company() != null) {
                                // These setText calls run when the response arrives, so any text
                                // the user typed before then is replaced.
                                et_company_name.setText(storeBean.getShop_company().getShop_company_name());
                                et_tel.setText(storeBean.getShop_company().getCompany_phone());
                                et_number.setText(storeBean.getShop_company().getCompany_employee_count());
                                et_money.setText(storeBean.getShop_company().getCompany_registered_capital());
                                et_name.setText(storeBean.getShop_company().getContacts_name());
                                et_phone.setText(storeBean.getShop_company().getContacts_phone());
                                et_email.setText(storeBean.getShop_company().getContacts_email());
                            }
                        }
                    }
                });
    }
    //获取个人信息
    private void getUserInfo() {
        OkHttpUtils.post()
                .url("https://paycenter.shop-platform.example/?ctl=App_User_Info&met=getUserInfo&typ=json")
                .addParams("k", AccountUtils.getUserKey())
                .addParams("u", AccountUtils.getUserId())
                .addParams("user_id", AccountUtils.getUserId())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failure only logs and toasts; userInfoBean stays unset and tv_status
                        // keeps its layout text.
                        LogUtils.LogMy("e===", e.toString());
                        showToast("请求失败");
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.LogMy("个人信息===", response);
                        dismissLoadingDialog();
                        if (ParseJsonUtils.getInstance(response).parseStatus()) {
                            userInfoBean = JSON.parseObject(ParseJsonUtils.getInstance(response).parseData(), UserInfoBean.class);
                            // The status is stored first and then read back through AccountUtils
                            // to choose the label.
                            SPUtils.put("identity_status", userInfoBean.getUser_identity_statu());
                            // A stored "2" shows the approved label and "1" the under-review
                            // label; any other value leaves tv_status unchanged.
                            if ("2".equals(AccountUtils.getIdentityStatus())) {
                                tv_status.setText("审核通过");
                            } else if ("1".equals(AccountUtils.getIdentityStatus())) {
                                tv_status.setText("审核中");
                            }
                        }
                    }
                });
    }
}
