/*
 * Carries a single string, common_body, through a plain getter and setter; it is null until set.
 */
package com.meldelix.seller.bean;

/**
 * description：商品拼单介绍webview 专属bean
 */
public class GoodsDetailWebBean {
    private String common_body;

    public String getCommon_body() {
        return common_body;
    }

    public void setCommon_body(String common_body) {
        this.common_body = common_body;
    }

}
