/*
 * Runs the first screen of opening a personal shop: it loads the user's shop record and profile,
 * lets the user accept the entry agreement, and submits the profile as a company application.
 * initData starts both requests at once, and their callbacks fill storeBean and userInfoBean
 * whenever each returns, in no fixed order. The agreement flag isSelect decides whether the next
 * button is enabled, through lookInput or the dialog's accept handler. next() waits for
 * userInfoBean, posts its fields, and on success closes this screen and opens StorePerson2Activity
 * with whatever storeBean has been set so far.
 */
package com.meldelix.seller.activity.businessin;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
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

/**
 * Hosts the first step; BaseActivity supplies the layout hook, title, help icon, toasts and
 * loading dialog used here.
 */
public class StorePerson1Activity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_store_person1;
    }

    @BindView(R.id.iv_select_protocol)
    ImageView iv_select_protocol;
    /**
     * Starts true, so the agreement counts as accepted before any tap, and each icon tap flips it.
     */
    private boolean isSelect = true;
    /**
     * Set only by a successful getUserInfo response; next() refuses to submit while it is null.
     */
    private UserInfoBean userInfoBean;
    @BindView(R.id.tv_next)
    TextView tvNext;
    /**
     * Filled by getStore and forwarded to step two as the "storeBean" extra.
     */
    private StoreBean storeBean;
    @BindView(R.id.tv_status)
    TextView tv_status;

    @Override
    protected void initView() {
        setTitle("个人开店");
        setRightImg(R.mipmap.icon_help);
    }

    @Override
    protected void initData() {
        // The two requests run concurrently; neither waits for the other, and neither result is
        // needed before the screen is shown.
        getStore();
        getUserInfo();
    }

    @OnClick({R.id.right_img, R.id.iv_select_protocol, R.id.tv_next, R.id.tv_protocol})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_select_protocol:
                // Flipping the flag alone changes nothing on screen; the icon and the button state
                // below are both derived from it.
                isSelect = !isSelect;
                if (isSelect) {
                    iv_select_protocol.setImageResource(R.mipmap.icon_register_select);
                } else {
                    iv_select_protocol.setImageResource(R.mipmap.icon_register_select_no);
                }
                // Keeps the next button in step with the new flag value.
                lookInput();
                break;
            case R.id.right_img:
                Intent intent = new Intent(StorePerson1Activity.this, HelpActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_next:
                next();
                break;
            case R.id.tv_protocol:
                // Inflated with no parent, so the dialog's custom container decides the layout
                // size.
                View viewProtocol = LayoutInflater.from(this).inflate(R.layout.view_open_protocol, null);
                InquiryDialog builder = new InquiryDialog(StorePerson1Activity.this);
                builder.setTitle("入驻协议")
                        .setCustomView(viewProtocol)
                        .setDialogHeight(false)
                        .setYesOnclickListener("同意并继续", new InquiryDialog.onYesOnclickListener() {
                            @Override
                            public void onYesClick() {
                                // Accepting in the dialog forces the accepted state even if the
                                // user had cleared it, repeating lookInput's enabled branch
                                // directly.
                                builder.dismiss();
                                isSelect = true;
                                iv_select_protocol.setImageResource(R.mipmap.icon_register_select);
                                tvNext.setBackgroundResource(R.drawable.bg_red_solid_45_radius);
                                tvNext.setEnabled(true);
                                tvNext.setTextColor(getResources().getColor(R.color.white));
                            }
                        })
                        .show();
                break;
        }
    }

    /**
     * Maps isSelect to the next button: a red background and enabled when true, a gray background
     * and disabled when false; the text stays white in both cases.
     */
    private void lookInput() {
        if (isSelect) {
            tvNext.setBackgroundResource(R.drawable.bg_red_solid_45_radius);
            tvNext.setEnabled(true);
            tvNext.setTextColor(getResources().getColor(R.color.white));
        } else {
            tvNext.setBackgroundResource(R.drawable.bg_gray_solid_45_radius);
            tvNext.setEnabled(false);
            tvNext.setTextColor(getResources().getColor(R.color.white));
        }
    }

    private void next() {
        // Without the profile there is nothing to submit, so this tap only fetches it again;
        // getUserInfo's callbacks dismiss the loading dialog, and the user must tap next again to
        // submit.
        if (userInfoBean == null) {
            showLoadingDialog();
            getUserInfo();
            return;
        }
        showLoadingDialog();
        // Each profile field is sent as an empty string when StringUtils.isEmpty reports it empty;
        // the nickname fills both user_name and contacts_name, and apply is always "1".
        OkHttpUtils.post().url("https://www.mall.example/?ctl=App_Shop_Info&met=addShopCompany&typ=json")
                .addParams("k", AccountUtils.getUserKey())
                .addParams("u", AccountUtils.getUserId())
                .addParams("user_id", AccountUtils.getUserId())
                .addParams("user_name", StringUtils.isEmpty(userInfoBean.getUser_nickname()) ? "" : userInfoBean.getUser_nickname())
                .addParams("apply", "1")
                .addParams("business_id", StringUtils.isEmpty(userInfoBean.getUser_identity_card()) ? "" : userInfoBean.getUser_identity_card())
                .addParams("business_licence_end", StringUtils.isEmpty(userInfoBean.getUser_identity_end_time()) ? "" : userInfoBean.getUser_identity_end_time())
                .addParams("business_licence_start", StringUtils.isEmpty(userInfoBean.getUser_identity_start_time()) ? "" : userInfoBean.getUser_identity_start_time())
                .addParams("contacts_email", StringUtils.isEmpty(userInfoBean.getUser_email()) ? "" : userInfoBean.getUser_email())
                .addParams("contacts_name", StringUtils.isEmpty(userInfoBean.getUser_nickname()) ? "" : userInfoBean.getUser_nickname())
                .addParams("contacts_phone", StringUtils.isEmpty(userInfoBean.getUser_mobile()) ? "" : userInfoBean.getUser_mobile())
                .addParams("legal_identity_type", StringUtils.isEmpty(userInfoBean.getUser_identity_type()) ? "" : userInfoBean.getUser_identity_type())
                .addParams("user_identity_face_logo", StringUtils.isEmpty(userInfoBean.getUser_identity_face_logo()) ? "" : userInfoBean.getUser_identity_face_logo())
                .addParams("user_identity_font_logo", StringUtils.isEmpty(userInfoBean.getUser_identity_font_logo()) ? "" : userInfoBean.getUser_identity_font_logo())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissLoadingDialog();
                showToast("失败");
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.LogMy("信息返回===", response);
                dismissLoadingDialog();
                // parseStatus decides success from the response body, so an HTTP success can still
                // end in the else branch showing the server's message.
                if (ParseJsonUtils.getInstance(response).parseStatus()) {
                    // The activity finishes before it starts step two, so back from step two does
                    // not return here.
                    finish();
                    showToast("成功");
                    Intent intent = new Intent(StorePerson1Activity.this, StorePerson2Activity.class);
                    intent.putExtra("storeBean", storeBean);
                    startActivity(intent);
                } else {
                    showToast(ParseJsonUtils.getInstance(response).parseMsg());
                }
            }
        });
    }

    /**
     * Loads the user's shop record into storeBean and copies its status, business and id into
     * SPUtils preferences for other screens.
     */
    private void getStore() {
        OkHttpUtils.post().url("https://www.mall.example/?ctl=App_Shop_Info&met=getUserShopCompany&typ=json")
                .addParams("u", AccountUtils.getUserId())
                .addParams("k", AccountUtils.getKey())
                .addParams("user_id", AccountUtils.getUserId())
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
                            storeBean = JSON.parseObject(ParseJsonUtils.getInstance(response).parseData(), StoreBean.class);
                            // A missing shop_info or an empty status is treated as "no shop",
                            // which is stored as shop_state "-1"; business and id are saved only
                            // when they are non-empty.
                            if (storeBean.getShop_info() != null && !StringUtils.isEmpty(storeBean.getShop_info().getShop_status())) {
                                if (!StringUtils.isEmpty(storeBean.getShop_info().getShop_status())) {
                                    SPUtils.put("shop_state", storeBean.getShop_info().getShop_status());
                                }
                                if (!StringUtils.isEmpty(storeBean.getShop_info().getShop_business())) {
                                    SPUtils.put("shop_business", storeBean.getShop_info().getShop_business());
                                }
                                if (!StringUtils.isEmpty(storeBean.getShop_info().getShop_id())) {
                                    SPUtils.put("shop_id", storeBean.getShop_info().getShop_id());
                                }
                            } else {
                                SPUtils.put("shop_state", "-1");
                            }
                        }
                    }
                });
    }

    /**
     * Fetches the user's profile; both callbacks dismiss the loading dialog, which covers the
     * retry path in next().
     */
    private void getUserInfo() {
        OkHttpUtils.post().url("https://paycenter.mall.example/?ctl=App_User_Info&met=getUserInfo&typ=json").
                addParams("k", AccountUtils.getUserKey()).
                addParams("u", AccountUtils.getUserId()).
                addParams("user_id", AccountUtils.getUserId()).
                build()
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
                        if (ParseJsonUtils.getInstance(response).parseStatus()) {
                            userInfoBean = JSON.parseObject(ParseJsonUtils.getInstance(response).parseData(), UserInfoBean.class);
                            // The fetched identity status is written to preferences, then read
                            // back through AccountUtils.getIdentityStatus(); "2" and "1" each set
                            // their own label text, and any other value leaves tv_status
                            // unchanged.
                            SPUtils.put("identity_status", userInfoBean.getUser_identity_statu());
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
