/*
 * Holds order counts for five order states as strings, each with a plain getter and setter. The
 * count for returns is read from the JSON key "return" into returnX.
 */
package com.meldelix.seller.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 各状态订单数量
 */
public class OrderNumBean {

    /**
     * Counts are strings, so an absent state reads null, not 0, and needs parsing before sums.
     */
    private String confirm;//待收货（已发货）
    private String finish ;//已完成

    private String payed;// 待发货（已付款）
    private String wait ;//待付款

    //return是关键字，字段名改为returnX
    @JSONField(name = "return")
    private String returnX;

    public String getConfirm() {
        return confirm;
    }
    public void setConfirm(String confirm) {
        this.confirm = confirm;
    }

    public String getFinish() {
        return finish;
    }
    public void setFinish(String finish) {
        this.finish = finish;
    }

    public String getPayed() {
        return payed;
    }
    public void setPayed(String payed) {
        this.payed = payed;
    }

    public String getWait() {
        return wait;
    }
    public void setWait(String wait) {
        this.wait = wait;
    }

    public String getReturnX() {
        return returnX;
    }
    public void setReturnX(String returnX) {
        this.returnX = returnX;
    }
}
