/*
 * Carries one saved address as thirteen string fields, each with a getter and setter and no other
 * logic. Every field also appears with the same name and type in
 * AddressReceiveBean.AddressListBean, so the two map onto each other accessor by accessor. The
 * class implements Serializable, which holds as long as each field stays a serializable type such
 * as String.
 */
package com.meldelix.seller.bean.order;

import java.io.Serializable;

/**
 * 确认订单页，已保存地址列表实体类
 */
public class BeanOrderSureAddress implements Serializable {

    /**
     * user_address_id and id are separate fields; each accessor pair reads and writes only its own
     * field.
     */
    private String user_address_id;
    private String user_id;
    private String user_address_contact;
    private String user_address_province_id;
    /**
     * Ids are kept as strings, so a value such as "07" is not equal to "7" and comparisons need
     * equals.
     */
    private String user_address_city_id;
    private String user_address_area_id;
    private String user_address_area;
    private String user_address_address;
    private String user_address_phone;
    private String user_address_company;
    /**
     * The default marker is text with no meaning given here, so a check compares strings.
     */
    private String user_address_default;
    /**
     * The time is a plain string; this class does no date parsing or formatting.
     */
    private String user_address_time;
    private String id;

    public String getUser_address_id() {
        return user_address_id;
    }

    public void setUser_address_id(String user_address_id) {
        this.user_address_id = user_address_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_address_contact() {
        return user_address_contact;
    }

    public void setUser_address_contact(String user_address_contact) {
        this.user_address_contact = user_address_contact;
    }

    public String getUser_address_province_id() {
        return user_address_province_id;
    }

    public void setUser_address_province_id(String user_address_province_id) {
        this.user_address_province_id = user_address_province_id;
    }

    public String getUser_address_city_id() {
        return user_address_city_id;
    }

    public void setUser_address_city_id(String user_address_city_id) {
        this.user_address_city_id = user_address_city_id;
    }

    public String getUser_address_area_id() {
        return user_address_area_id;
    }

    public void setUser_address_area_id(String user_address_area_id) {
        this.user_address_area_id = user_address_area_id;
    }

    public String getUser_address_area() {
        return user_address_area;
    }

    public void setUser_address_area(String user_address_area) {
        this.user_address_area = user_address_area;
    }

    public String getUser_address_address() {
        return user_address_address;
    }

    public void setUser_address_address(String user_address_address) {
        this.user_address_address = user_address_address;
    }

    public String getUser_address_phone() {
        return user_address_phone;
    }

    public void setUser_address_phone(String user_address_phone) {
        this.user_address_phone = user_address_phone;
    }

    public String getUser_address_company() {
        return user_address_company;
    }

    public void setUser_address_company(String user_address_company) {
        this.user_address_company = user_address_company;
    }

    public String getUser_address_default() {
        return user_address_default;
    }

    public void setUser_address_default(String user_address_default) {
        this.user_address_default = user_address_default;
    }

    public String getUser_address_time() {
        return user_address_time;
    }

    public void setUser_address_time(String user_address_time) {
        this.user_address_time = user_address_time;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
