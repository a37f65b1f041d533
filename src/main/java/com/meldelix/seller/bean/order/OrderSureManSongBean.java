/*
 * Holds one order-confirmation promotion record as plain text properties, together with its list
 * of Rule entries. Callers fill it through setters and read it back through getters. No method
 * here computes, validates or converts anything, so every price, time and state leaves exactly as
 * the String it was set to. The outer bean and each Rule are Serializable, and because Rule is an
 * inner class, each Rule also keeps a hidden link to the bean that created it.
 */
package com.meldelix.seller.bean.order;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape; adding,
 * removing or retyping a field makes instances serialized before that change fail to deserialize.
 */
public class OrderSureManSongBean implements Serializable {

    private String mansong_id;
    private String mansong_name;
    private String combo_id;
    /**
     * Start and end times are unparsed Strings, so ordering them needs parsing first; plain String
     * comparison matches time order only when every value has the same fixed-width format.
     */
    private String mansong_start_time;
    private String mansong_end_time;
    private String user_id;
    private String shop_id;
    private String user_nickname;
    private String shop_name;
    private String mansong_state;
    private String mansong_remark;
    private String id;
    /**
     * The label is stored independently of mansong_state: setting one never updates the other, so
     * a caller that changes the state must also set a matching label.
     */
    private String mansong_state_label;
    /**
     * Stays null until setRule is called, so readers must check for null before iterating.
     */
    private List<Rule> rule;

    public void setMansong_id(String mansong_id) {
        this.mansong_id = mansong_id;
    }

    public String getMansong_id() {
        return mansong_id;
    }

    public void setMansong_name(String mansong_name) {
        this.mansong_name = mansong_name;
    }

    public String getMansong_name() {
        return mansong_name;
    }

    public void setCombo_id(String combo_id) {
        this.combo_id = combo_id;
    }

    public String getCombo_id() {
        return combo_id;
    }

    public void setMansong_start_time(String mansong_start_time) {
        this.mansong_start_time = mansong_start_time;
    }

    public String getMansong_start_time() {
        return mansong_start_time;
    }

    public void setMansong_end_time(String mansong_end_time) {
        this.mansong_end_time = mansong_end_time;
    }

    public String getMansong_end_time() {
        return mansong_end_time;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public String getShop_id() {
        return shop_id;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setMansong_state(String mansong_state) {
        this.mansong_state = mansong_state;
    }

    public String getMansong_state() {
        return mansong_state;
    }

    public void setMansong_remark(String mansong_remark) {
        this.mansong_remark = mansong_remark;
    }

    public String getMansong_remark() {
        return mansong_remark;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setMansong_state_label(String mansong_state_label) {
        this.mansong_state_label = mansong_state_label;
    }

    public String getMansong_state_label() {
        return mansong_state_label;
    }

    /**
     * Stores the caller's list itself, so later changes to that list, including selection changes
     * on its Rule items, show through getRule.
     */
    public void setRule(List<Rule> rule) {
        this.rule = rule;
    }

    public List<Rule> getRule() {
        return rule;
    }

    /**
     * Declared without static, so a Rule can only be created from an enclosing bean (outer.new
     * Rule()). Serializing a Rule on its own also writes out that enclosing bean and its whole
     * rule list.
     */
    public class Rule implements Serializable{

        private String rule_id;
        private String mansong_id;
        /**
         * rule_price and rule_discount are Strings, and nothing here tests an order total against
         * rule_price; any threshold check must parse both values in the caller.
         */
        private String rule_price;
        private String rule_discount;
        private String goods_name;
        private String goods_id;
        private String id;
        private String goods_price;
        private String goods_image;
        /**
         * A primitive int, so a value that was never set reads as 0 and cannot be told apart from
         * an explicit 0.
         */
        private int accord;
        private boolean isSelect;//判断是否选中

        /**
         * The accessor pair isSelect/setSelect gives the JavaBeans property name "select", while
         * the field is named isSelect. Tools that bind by accessor and tools that bind by field
         * therefore see different names. The flag defaults to false.
         */
        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public void setRule_id(String rule_id) {
            this.rule_id = rule_id;
        }

        public String getRule_id() {
            return rule_id;
        }

        public void setMansong_id(String mansong_id) {
            this.mansong_id = mansong_id;
        }

        public String getMansong_id() {
            return mansong_id;
        }

        public void setRule_price(String rule_price) {
            this.rule_price = rule_price;
        }

        public String getRule_price() {
            return rule_price;
        }

        public void setRule_discount(String rule_discount) {
            this.rule_discount = rule_discount;
        }

        public String getRule_discount() {
            return rule_discount;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public void setGoods_image(String goods_image) {
            this.goods_image = goods_image;
        }

        public String getGoods_image() {
            return goods_image;
        }

        public void setAccord(int accord) {
            this.accord = accord;
        }

        public int getAccord() {
            return accord;
        }
    }
}
