/*
 * Holds a user's account resources as one nested record: the outer object carries nothing but a
 * reference to an ItemsBean, whose string fields cover balance, frozen balance, pending
 * settlement, points, recharge card and credit values. Both classes implement Serializable, so a
 * filled object can pass through Java serialization as a whole. The accessors only read and write
 * fields, with no checking or conversion, and a new instance has every field null until its setter
 * runs.
 */
package com.meldelix.seller.bean;

import java.io.Serializable;

public class AssetsBean implements Serializable {


    /**
     * Stays null until setUser_resource is called, so callers must check it before reading any
     * nested value; it is the whole content of the outer object.
     */
    private ItemsBean user_resource;

    public ItemsBean getUser_resource() {
        return user_resource;
    }

    public void setUser_resource(ItemsBean user_resource) {
        this.user_resource = user_resource;
    }

    /**
     * Static nested, so it can be created without an outer AssetsBean; it also implements
     * Serializable, which the outer class relies on, because a non-serializable object in
     * user_resource would make Java serialization throw NotSerializableException.
     */
    public static class ItemsBean implements Serializable{
        //使用情况
        private String bt_type;
        private String id;
        //提醒
        private String reminder_time;
        //信用可用额度
        private String user_credit_availability;
        //信用周期
        private String user_credit_cycle;
        //信用额度
        private String user_credit_limit;
        //信用已还额度
        private String user_credit_return;
        private String user_id;
        //余额冻结
        private String user_money_frozen;
        //余额
        private String user_money;
        //待结算
        private String user_money_pending_settlement;
        //积分
        private String user_points;
        //积分冻结
        private String user_points_frozen;
        //充值卡
        private String user_recharge_card;
        //充值卡冻结
        private String user_recharge_card_frozen;

        /**
         * Returns the raw string as stored; any mapping of its values to a usage state is left to
         * the caller.
         */
        public String getBt_type() {
            return bt_type;
        }

        public void setBt_type(String bt_type) {
            this.bt_type = bt_type;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getReminder_time() {
            return reminder_time;
        }

        public void setReminder_time(String reminder_time) {
            this.reminder_time = reminder_time;
        }

        public String getUser_credit_availability() {
            return user_credit_availability;
        }

        public void setUser_credit_availability(String user_credit_availability) {
            this.user_credit_availability = user_credit_availability;
        }

        public String getUser_credit_cycle() {
            return user_credit_cycle;
        }

        public void setUser_credit_cycle(String user_credit_cycle) {
            this.user_credit_cycle = user_credit_cycle;
        }

        public String getUser_credit_limit() {
            return user_credit_limit;
        }

        public void setUser_credit_limit(String user_credit_limit) {
            this.user_credit_limit = user_credit_limit;
        }

        public String getUser_credit_return() {
            return user_credit_return;
        }

        public void setUser_credit_return(String user_credit_return) {
            this.user_credit_return = user_credit_return;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        /**
         * Monetary amounts in this class are strings, so code that adds or compares them, for
         * example balance against frozen balance, has to parse them first and handle null or
         * non-numeric text itself.
         */
        public String getUser_money() {
            return user_money;
        }

        public void setUser_money(String user_money) {
            this.user_money = user_money;
        }

        public String getUser_money_frozen() {
            return user_money_frozen;
        }

        public void setUser_money_frozen(String user_money_frozen) {
            this.user_money_frozen = user_money_frozen;
        }

        public String getUser_money_pending_settlement() {
            return user_money_pending_settlement;
        }

        public void setUser_money_pending_settlement(String user_money_pending_settlement) {
            this.user_money_pending_settlement = user_money_pending_settlement;
        }

        public String getUser_points() {
            return user_points;
        }

        public void setUser_points(String user_points) {
            this.user_points = user_points;
        }

        public String getUser_points_frozen() {
            return user_points_frozen;
        }

        public void setUser_points_frozen(String user_points_frozen) {
            this.user_points_frozen = user_points_frozen;
        }

        public String getUser_recharge_card() {
            return user_recharge_card;
        }

        public void setUser_recharge_card(String user_recharge_card) {
            this.user_recharge_card = user_recharge_card;
        }

        /**
         * Last accessor pair; like the rest, the setter accepts null and overwrites the previous
         * value without validation.
         */
        public String getUser_recharge_card_frozen() {
            return user_recharge_card_frozen;
        }

        public void setUser_recharge_card_frozen(String user_recharge_card_frozen) {
            this.user_recharge_card_frozen = user_recharge_card_frozen;
        }
    }
}
