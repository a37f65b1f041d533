package com.meldelix.seller.bean;

/**
 * One line of a parcel's tracking: when it happened and what happened.
 */
public class LogisticItemBean {

    private String time;
    private String context;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }
}
