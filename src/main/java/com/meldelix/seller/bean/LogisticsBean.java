/*
 * Carries a logistics company's id and display name as strings, set and read through plain
 * accessors; either stays null when the answer omits it.
 */
package com.meldelix.seller.bean;

/**
 * One logistics company the shop ships with.
 */
public class LogisticsBean {

    private String express_id;
    private String express_name;

    public String getExpress_id() {
        return express_id;
    }

    public void setExpress_id(String express_id) {
        this.express_id = express_id;
    }

    public String getExpress_name() {
        return express_name;
    }

    public void setExpress_name(String express_name) {
        this.express_name = express_name;
    }
}
