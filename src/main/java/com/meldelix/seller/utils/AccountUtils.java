/*
 * Keeps the SharedPreferences key names for account, shop and notification settings, with getters
 * that read them through SPUtils and fall back to an empty string. checkLogin is derived from the
 * stored KEY value. login shows a two-button InquiryDialog that either closes or opens
 * LoginActivity.
 */
package com.meldelix.seller.utils;

import android.app.Activity;
import android.content.Intent;

import com.meldelix.seller.activity.LoginActivity;
import com.meldelix.seller.views.InquiryDialog;

public class AccountUtils {
    /**
     * These constants are the storage keys passed to SPUtils. Renaming one stops already saved
     * values from being found under it.
     */
    public static final String USER_ID="user_id";
    public static final String KEY="key";
    public static final String USER_MOBILE="user_mobile";
    public static final String USER_REALNAME="user_realname";
    public static final String USER_NAME="user_name";
    public static final String USER_PASS="user_pass";
    public static final String USER_KEY ="user_key";
    public static final String SHOP_STATE="shop_state";
    public static final String SHOP_BUSINESS="shop_business";
    public static final String SHOP_ID="shop_id";
    public static final String SHOP_INFO="shop_info";
    public static final String IDENTITY_STATUS="identity_status";
    public static final String MESSAGE="message";
    public static final String APPID ="app_id";
    public static final String APPTOKEN ="app_token";
    public static final String USER_LOGO="user_logo";
    public static final String SEND_ADDRESS="send_address";
    public static final String SEND_ADDRESS_CITY_ID="send_address_city_id";
    public static final String USER_NICKNAME="user_nickname";
    /**
     * Both notification switches are read by MyReceiver when a notification arrives, and are
     * stored as booleans rather than strings.
     */
    public static final String VOICE_STATUS="voice_status";
    public static final String VIBRATE_STATUS="vibrate_status";
    //再次封装返回用户ID
    public static String getUserId() {
        // Every getter casts the stored value to String, so a non-String value saved under the
        // same key would throw ClassCastException here.
        return (String) SPUtils.get(USER_ID, "");
    }
    //再次封装返回KEY
    public static  String getKey() {
        return (String) SPUtils.get(KEY, "");
    }
    //再次封装返回用户真名
    public static  String getUserRealName() {
        return (String) SPUtils.get(USER_REALNAME, "");
    }
    //再次封装返回用户手机号
    public static  String getUserMobile() {
        return (String) SPUtils.get(USER_MOBILE, "");
    }
    //再次封装返回用户name
    public static  String getUserName() {
        return (String) SPUtils.get(USER_NAME, "");
    }
    //再次封装返回用户密码
    public static  String getUserPass() {
        return (String) SPUtils.get(USER_PASS, "");
    }
    //再次封装返回用户登录后返回的key
    public static  String getUserKey() {
        return (String) SPUtils.get(USER_KEY, "");
    }
    //再次封装返回店铺状态
    public static  String getShopState() {
        return (String) SPUtils.get(SHOP_STATE, "");
    }
    //再次封装返回店铺id
    public static  String getShopId() {
        return (String) SPUtils.get(SHOP_ID, "");
    }
    //再次封装返回店铺经营类型
    public static  String getShopBusiness() {
        return (String) SPUtils.get(SHOP_BUSINESS, "");
    }
    //再次封装返回审核状态
    public static  String getIdentityStatus() {
        return (String) SPUtils.get(IDENTITY_STATUS, "");
    }
    //再次封装返回用户头像
    public static  String getUserLogo() {
        return (String) SPUtils.get(USER_LOGO, "");
    }
    //再次封装返回用户昵称
    public static  String getUserNickname() {
        return (String) SPUtils.get(USER_NICKNAME, "");
    }
    //再次封装用户是否登录（再次封装KEY）
    public static final boolean checkLogin(){
        // Returns true when the stored KEY is empty, including when it was never saved. The "" +
        // prefix turns a null key into the text "null", which yields false.
        return ("" + getKey()).equals("")?true:false;
    }
    //需要登录的弹出框
    public  static void login(final Activity activity) {
        final InquiryDialog inquiryDialog = new InquiryDialog(activity);
        inquiryDialog.setMessage("需要登录")
                .setNoOnclickListener("取消", new InquiryDialog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                        // Cancelling only closes the dialog and leaves the caller's screen as it
                        // is.
                        inquiryDialog.dismiss();
                    }
                }).setYesOnclickListener("登录", new InquiryDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                // The dialog is dismissed before LoginActivity is started, so it does not stay
                // attached to the activity being left.
                inquiryDialog.dismiss();
                activity.startActivity(new Intent(activity, LoginActivity.class));
            }
        }).show();
    }

}
