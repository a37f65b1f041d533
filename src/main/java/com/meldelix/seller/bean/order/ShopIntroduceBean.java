/*
 * Holds a shop's profile fields as strings read from keys of the same names, each behind a plain
 * getter and setter with no checks. Any key the answer omits leaves its field null, so each getter
 * may return null and callers showing these values must allow for that.
 */
package com.meldelix.seller.bean.order;

/**
 * A shop's profile: logo, name, address, opening date, phone, hours, fans, QQ and grade.
 */
public class ShopIntroduceBean {
    private String shop_logo;
    private String shop_name;
    private String shop_company_address;
    /**
     * Kept as the sent text; nothing here parses it as a date.
     */
    private String shop_create_time;
    private String shop_tel;
    private String shop_workingtime;
    /**
     * A count held as a string; any arithmetic on it needs parsing first.
     */
    private String shop_collect;
    /**
     * Kept as text, so leading zeros or any other formatting survive.
     */
    private String shop_qq;
    /**
     * Grade is a string; nothing here maps it to a level.
     */
    private String shop_grade;

    public String getShop_logo() {
        return shop_logo;
    }

    public void setShop_logo(String shop_logo) {
        this.shop_logo = shop_logo;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getShop_company_address() {
        return shop_company_address;
    }

    public void setShop_company_address(String shop_company_address) {
        this.shop_company_address = shop_company_address;
    }

    public String getShop_create_time() {
        return shop_create_time;
    }

    public void setShop_create_time(String shop_create_time) {
        this.shop_create_time = shop_create_time;
    }

    public String getShop_tel() {
        return shop_tel;
    }

    public void setShop_tel(String shop_tel) {
        this.shop_tel = shop_tel;
    }

    public String getShop_workingtime() {
        return shop_workingtime;
    }

    public void setShop_workingtime(String shop_workingtime) {
        this.shop_workingtime = shop_workingtime;
    }

    public String getShop_collect() {
        return shop_collect;
    }

    public void setShop_collect(String shop_collect) {
        this.shop_collect = shop_collect;
    }

    public String getShop_qq() {
        return shop_qq;
    }

    public void setShop_qq(String shop_qq) {
        this.shop_qq = shop_qq;
    }

    public String getShop_grade() {
        return shop_grade;
    }

    public void setShop_grade(String shop_grade) {
        this.shop_grade = shop_grade;
    }
}
