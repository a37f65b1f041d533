/*
 * Holds the fields of a login answer as plain strings, each behind one getter and setter with no
 * checks or conversion, so every value stays exactly as received and any key absent from the
 * answer leaves its field null.
 */
package com.meldelix.seller.bean;

/**
 * 登录返回的用户信息 (data of Login/login), filled by fastjson.
 */
public class LoginBean {
    private String k;//登录key
    private String user_id;//用户id
    /**
     * Kept as a string; nothing here maps it to a state or compares it.
     */
    private String user_state;//店铺状态
    private String user_name;//用户名
    private String password;//密码
    private String mobile;//手机号

    public String getK() {
        return k;
    }

    public void setK(String k) {
        this.k = k;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_state() {
        return user_state;
    }

    public void setUser_state(String user_state) {
        this.user_state = user_state;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
