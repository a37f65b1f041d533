/*
 * Holds four fields of a WeChat prepay answer as strings: app id, merchant id, prepay id and
 * nonce. Values are kept exactly as sent, with no checks, and any field missing from the text
 * stays null.
 */
package com.meldelix.seller.bean;

/**
 * The WeChat prepay order the server made (the JSON text in data.orderString).
 */
public class WxPayBean {

    private String appid;
    private String mch_id;
    private String prepay_id;
    private String nonce_str;

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getMch_id() {
        return mch_id;
    }

    public void setMch_id(String mch_id) {
        this.mch_id = mch_id;
    }

    public String getPrepay_id() {
        return prepay_id;
    }

    public void setPrepay_id(String prepay_id) {
        this.prepay_id = prepay_id;
    }

    public String getNonce_str() {
        return nonce_str;
    }

    public void setNonce_str(String nonce_str) {
        this.nonce_str = nonce_str;
    }
}
