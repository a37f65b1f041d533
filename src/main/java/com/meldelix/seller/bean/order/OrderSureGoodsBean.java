/*
 * Holds one confirmed goods line as strings (cart and goods ids, quantity, current price and a
 * buy_able flag) plus the goods' base record. It implements Serializable, so the line can go
 * through Java serialization as long as its GoodsBaseBean can too. Nothing here parses the
 * quantity or the price.
 */
package com.meldelix.seller.bean.order;

import com.meldelix.seller.bean.GoodsBaseBean;

import java.io.Serializable;

/**
 * One goods line of a shop in the order confirmation; buy_able "1" when the address can get it.
 */
public class OrderSureGoodsBean implements Serializable {
    private String cart_id;
    private String goods_id;
    private String goods_num;
    private String now_price;
    /**
     * A string, not a boolean, so callers compare its text, and a missing key gives null.
     */
    private String buy_able;
    private GoodsBaseBean goods_base;

    public String getCart_id() {
        return cart_id;
    }

    public void setCart_id(String cart_id) {
        this.cart_id = cart_id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(String goods_num) {
        this.goods_num = goods_num;
    }

    public String getNow_price() {
        return now_price;
    }

    public void setNow_price(String now_price) {
        this.now_price = now_price;
    }

    public String getBuy_able() {
        return buy_able;
    }

    public void setBuy_able(String buy_able) {
        this.buy_able = buy_able;
    }

    public GoodsBaseBean getGoods_base() {
        return goods_base;
    }

    public void setGoods_base(GoodsBaseBean goods_base) {
        this.goods_base = goods_base;
    }

}
