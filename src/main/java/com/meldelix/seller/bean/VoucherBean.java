/*
 * Wraps a shop's vouchers as one list of the bean-package voucher type; items is null when the key
 * is absent.
 */
package com.meldelix.seller.bean;

import java.util.List;

/**
 * 店铺代金券: the vouchers a shop offers.
 */
public class VoucherBean {
    private List<OrderSureVoucherBean> items;

    public List<OrderSureVoucherBean> getItems() {
        return items;
    }

    public void setItems(List<OrderSureVoucherBean> items) {
        this.items = items;
    }

}
