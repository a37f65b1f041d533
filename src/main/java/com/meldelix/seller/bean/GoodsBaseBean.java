/*
 * Holds one goods record as strings: id, name, image, unit price, spec text, shop, quantity,
 * total, purchase limits, stock cap and promotion data. It is Serializable and has only String
 * fields, so it can travel whole in an Intent or Bundle.
 */
package com.meldelix.seller.bean;

import java.io.Serializable;

/**
 * goods_base: the goods record the cart, the order-confirm answers and the virtual confirm carry
 * (a null limit means none).
 */
public class GoodsBaseBean implements Serializable {
    private String goods_id;
    private String goods_name;
    private String goods_image;
    /**
     * Unit price as text; callers parse it before any arithmetic.
     */
    private String goods_price;
    private String spec_str;
    private String shop_name;
    /**
     * Quantity as text, e.g. "2"; callers parse it before comparing it with the limits.
     */
    private String goods_num;
    /**
     * The line total as sent; it is not recomputed here from price and quantity.
     */
    private String sumprice;
    /**
     * The limits are text and this bean enforces nothing, so any check of goods_num against them
     * is done by the caller.
     */
    private String upper_limit;
    private String lower_limit;
    /**
     * The largest sellable count as text, also not enforced here.
     */
    private String goods_max_sale;
    private String promotion_type;
    private String promotion_price;

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_image() {
        return goods_image;
    }

    public void setGoods_image(String goods_image) {
        this.goods_image = goods_image;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public String getSpec_str() {
        return spec_str;
    }

    public void setSpec_str(String spec_str) {
        this.spec_str = spec_str;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(String goods_num) {
        this.goods_num = goods_num;
    }

    public String getSumprice() {
        return sumprice;
    }

    public void setSumprice(String sumprice) {
        this.sumprice = sumprice;
    }

    public String getUpper_limit() {
        return upper_limit;
    }

    public void setUpper_limit(String upper_limit) {
        this.upper_limit = upper_limit;
    }

    public String getLower_limit() {
        return lower_limit;
    }

    public void setLower_limit(String lower_limit) {
        this.lower_limit = lower_limit;
    }

    public String getGoods_max_sale() {
        return goods_max_sale;
    }

    public void setGoods_max_sale(String goods_max_sale) {
        this.goods_max_sale = goods_max_sale;
    }

    public String getPromotion_type() {
        return promotion_type;
    }

    public void setPromotion_type(String promotion_type) {
        this.promotion_type = promotion_type;
    }

    public String getPromotion_price() {
        return promotion_price;
    }

    public void setPromotion_price(String promotion_price) {
        this.promotion_price = promotion_price;
    }

}
