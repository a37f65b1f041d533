/*
 * Groups three pieces of data: an integer identification value, a list of ServiceFee options, and
 * an ItemsBean with the user's resource balances. ServiceFee adds a mutable isSelect flag beside
 * its fee bounds, rate, id and name, so a list of options can record which one was picked.
 * ItemsBean has the same fields as AssetsBean.ItemsBean but is a separate type, so one cannot be
 * assigned to the other. All three classes implement Serializable, so the whole object graph can
 * pass through Java serialization; the accessors do no validation.
 */
package com.meldelix.seller.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 提现
 */
public class CashOutBean implements Serializable {


    /**
     * Primitive int, so it reads 0 when never set rather than null; callers cannot tell an absent
     * value from an explicit 0.
     */
    private int identification;
    /**
     * Null until setService_fee runs; getService_fee hands back that same list, so toggling
     * isSelect on its elements changes the data this object holds.
     */
    private List<ServiceFee> service_fee;
    private ItemsBean user_resource;

    public int getIdentification() {
        return identification;
    }

    public void setIdentification(int identification) {
        this.identification = identification;
    }

    public List<ServiceFee> getService_fee() {
        return service_fee;
    }

    public void setService_fee(List<ServiceFee> service_fee) {
        this.service_fee = service_fee;
    }

    public ItemsBean getUser_resource() {
        return user_resource;
    }

    public void setUser_resource(ItemsBean user_resource) {
        this.user_resource = user_resource;
    }

    /**
     * Static nested and Serializable, so fee options can be created standalone and serialized
     * inside the list.
     */
    public static class ServiceFee implements Serializable {
        private String fee_max;  //最大额
        private String fee_min;  //最小额
        /**
         * Bounds and rate are strings that are never parsed or compared here, so nothing enforces
         * fee_min not exceeding fee_max; any fee arithmetic has to parse them first.
         */
        private String fee_rates;  //费率
        private String id;  //id
        private String name;  //名称
        /**
         * Defaults to false; nothing in this class clears the flag on other options when one is
         * set, so keeping a single selection across the list is up to the caller.
         */
        private boolean isSelect;   //选中状态

        public String getFee_max() {
            return fee_max;
        }

        public void setFee_max(String fee_max) {
            this.fee_max = fee_max;
        }

        public String getFee_min() {
            return fee_min;
        }

        public void setFee_min(String fee_min) {
            this.fee_min = fee_min;
        }

        public String getFee_rates() {
            return fee_rates;
        }

        public void setFee_rates(String fee_rates) {
            this.fee_rates = fee_rates;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Under JavaBeans naming, the pair isSelect and setSelect describes a boolean property
         * named select, not isSelect.
         */
        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }
    }


    /**
     * Same field set as AssetsBean.ItemsBean but a distinct class, so values must be copied field
     * by field to move between the two.
     */
    public static class ItemsBean implements Serializable{

        private String bt_type;  //使用类型
        private String id;  //id
        private String reminder_time;  //提醒时间
        private String user_credit_availability;  //信用-可用额度
        private String user_credit_cycle;  //授信周期
        private String user_credit_limit;     //信用额度
        private String user_credit_return;     //信用-已返金额
        private String user_id;    //会员ID
        private String user_money_frozen;    //余额->冻结
        /**
         * Balances are strings; a check such as whether 200 fits within a balance of "150"
         * requires parsing user_money first and handling null.
         */
        private String user_money;               //余额
        private String user_money_pending_settlement;   //待结算
        private String user_points;     //积分
        private String user_points_frozen;     //积分->冻结
        private String user_recharge_card;     //充值卡
        private String user_recharge_card_frozen;     //充值卡->冻结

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

        public String getUser_money_frozen() {
            return user_money_frozen;
        }

        public void setUser_money_frozen(String user_money_frozen) {
            this.user_money_frozen = user_money_frozen;
        }

        public String getUser_money() {
            return user_money;
        }

        public void setUser_money(String user_money) {
            this.user_money = user_money;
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

        public String getUser_recharge_card_frozen() {
            return user_recharge_card_frozen;
        }

        /**
         * Last setter; stores the reference as given, null included.
         */
        public void setUser_recharge_card_frozen(String user_recharge_card_frozen) {
            this.user_recharge_card_frozen = user_recharge_card_frozen;
        }
    }
}
