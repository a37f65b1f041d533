/*
 * Keeps every voucher field as a plain string behind its own accessor, with no mapping between the
 * two naming forms: a setter on one form never fills the other, so an answer that sends only
 * voucher_price leaves price null. Callers reading a voucher must pick the form its source uses,
 * or try both. It holds only String fields, so instances serialize with no extra work.
 */
package com.meldelix.seller.bean.order;

import java.io.Serializable;

/**
 * A shop voucher as the order-confirm answers and the voucher lists give it; the short names (price, limit, title, end_time, isable) and the voucher_* names are two forms of one voucher.
 */
public class OrderSureVoucherBean implements Serializable {
    /**
     * id and voucher_id are separate fields, and which one is filled depends on the answer that
     * filled it.
     */
    private String id;
    private String voucher_id;
    private String status;
    private String price;
    private String limit;
    private String title;
    private String end_time;
    /**
     * isable, status and permission are strings, not booleans; callers compare their text, and a
     * missing key gives null.
     */
    private String isable;
    private String voucher_price;
    private String voucher_limit;
    private String voucher_title;
    /**
     * End date kept as sent; nothing here parses or compares dates.
     */
    private String voucher_end_date;
    private String permission;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVoucher_id() {
        return voucher_id;
    }

    public void setVoucher_id(String voucher_id) {
        this.voucher_id = voucher_id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getLimit() {
        return limit;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getIsable() {
        return isable;
    }

    public void setIsable(String isable) {
        this.isable = isable;
    }

    public String getVoucher_price() {
        return voucher_price;
    }

    public void setVoucher_price(String voucher_price) {
        this.voucher_price = voucher_price;
    }

    public String getVoucher_limit() {
        return voucher_limit;
    }

    public void setVoucher_limit(String voucher_limit) {
        this.voucher_limit = voucher_limit;
    }

    public String getVoucher_title() {
        return voucher_title;
    }

    public void setVoucher_title(String voucher_title) {
        this.voucher_title = voucher_title;
    }

    public String getVoucher_end_date() {
        return voucher_end_date;
    }

    public void setVoucher_end_date(String voucher_end_date) {
        this.voucher_end_date = voucher_end_date;
    }

    public String getPermission() {
        return permission;
    }

    public void setPermission(String permission) {
        this.permission = permission;
    }
}
