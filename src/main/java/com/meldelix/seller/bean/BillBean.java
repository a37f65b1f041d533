/*
 * Models a set of account change records: the outer object holds a list of ItemsBean entries, and
 * each entry carries one record's amount, type code and description, a date also split into year,
 * month and day, payment serial and time, order references and the user it belongs to. The outer
 * class is not Serializable, and ItemsBean is a non-static inner class, so each entry is tied to
 * an enclosing BillBean instance. Accessors read and write fields directly with no parsing, so
 * every value is a string exactly as it was set.
 */
package com.meldelix.seller.bean;

import java.util.List;

public class BillBean {

    /**
     * Null until setItems runs; an empty list and a missing list are different states that callers
     * need to handle separately.
     */
    private List<ItemsBean> items;

    /**
     * Returns the stored list itself rather than a copy, so adding or removing entries through the
     * result changes this bean.
     */
    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * Being an inner class, an instance needs an outer object, as in billBean.new ItemsBean();
     * code that builds entries without one will not compile, and each entry keeps a hidden
     * reference to the BillBean that created it.
     */
    public class ItemsBean{
        private String act;
        //凭证图片
        private String certificate;
        //消费记录
        private String consume_record_id;
        //剩余授信额度
        private String credit_remain;
        private String id;
        //订单ID
        private String order_id;
        //变动日期
        private String record_date;
        //日
        private String record_day;
        //是否已删除
        private String record_delete;
        //备注说明
        private String record_desc;
        //变动金额
        private String record_money;
        //月
        private String record_month;
        //支付流水号
        private String record_payorder;
        //支付时间
        private String record_paytime;
        //变动类型
        private String record_status;
        //变动类型说明
        private String record_status_con;
        //变动时间
        private String record_time;
        //变动标题
        private String record_title;
        //年
        private String record_year;
        //交易类型
        private String trade_type_id;
        //单号
        private String uorder;
        /**
         * These three user fields have no notes; they are plain strings copied in and out
         * unchanged.
         */
        private String user_id;
        private String user_nickname;
        private String user_type;

        public String getAct() {
            return act;
        }

        public void setAct(String act) {
            this.act = act;
        }

        public String getCertificate() {
            return certificate;
        }

        public void setCertificate(String certificate) {
            this.certificate = certificate;
        }

        public String getConsume_record_id() {
            return consume_record_id;
        }

        public void setConsume_record_id(String consume_record_id) {
            this.consume_record_id = consume_record_id;
        }

        public String getCredit_remain() {
            return credit_remain;
        }

        public void setCredit_remain(String credit_remain) {
            this.credit_remain = credit_remain;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        /**
         * The date is held twice, here and in the separate record_year, record_month and
         * record_day fields; nothing in this class keeps them consistent, so code that sets one
         * should set the others.
         */
        public String getRecord_date() {
            return record_date;
        }

        public void setRecord_date(String record_date) {
            this.record_date = record_date;
        }

        public String getRecord_day() {
            return record_day;
        }

        public void setRecord_day(String record_day) {
            this.record_day = record_day;
        }

        public String getRecord_delete() {
            return record_delete;
        }

        public void setRecord_delete(String record_delete) {
            this.record_delete = record_delete;
        }

        public String getRecord_desc() {
            return record_desc;
        }

        public void setRecord_desc(String record_desc) {
            this.record_desc = record_desc;
        }

        /**
         * Amount is text; a caller summing records, say "10.50" and "3.20" to get 13.70, must
         * parse each string first and decide what to do with null or malformed values.
         */
        public String getRecord_money() {
            return record_money;
        }

        public void setRecord_money(String record_money) {
            this.record_money = record_money;
        }

        public String getRecord_month() {
            return record_month;
        }

        public void setRecord_month(String record_month) {
            this.record_month = record_month;
        }

        public String getRecord_payorder() {
            return record_payorder;
        }

        public void setRecord_payorder(String record_payorder) {
            this.record_payorder = record_payorder;
        }

        public String getRecord_paytime() {
            return record_paytime;
        }

        public void setRecord_paytime(String record_paytime) {
            this.record_paytime = record_paytime;
        }

        /**
         * record_status holds the raw type code while record_status_con holds its text; the two
         * are set independently and never checked against each other here.
         */
        public String getRecord_status() {
            return record_status;
        }

        public void setRecord_status(String record_status) {
            this.record_status = record_status;
        }

        public String getRecord_status_con() {
            return record_status_con;
        }

        public void setRecord_status_con(String record_status_con) {
            this.record_status_con = record_status_con;
        }

        public String getRecord_time() {
            return record_time;
        }

        public void setRecord_time(String record_time) {
            this.record_time = record_time;
        }

        public String getRecord_title() {
            return record_title;
        }

        public void setRecord_title(String record_title) {
            this.record_title = record_title;
        }

        public String getRecord_year() {
            return record_year;
        }

        public void setRecord_year(String record_year) {
            this.record_year = record_year;
        }

        public String getTrade_type_id() {
            return trade_type_id;
        }

        public void setTrade_type_id(String trade_type_id) {
            this.trade_type_id = trade_type_id;
        }

        public String getUorder() {
            return uorder;
        }

        public void setUorder(String uorder) {
            this.uorder = uorder;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public void setUser_nickname(String user_nickname) {
            this.user_nickname = user_nickname;
        }

        public String getUser_type() {
            return user_type;
        }

        /**
         * Final setter; like the others it stores null without complaint.
         */
        public void setUser_type(String user_type) {
            this.user_type = user_type;
        }
    }
}
