/*
 * Holds one page of settlement records as plain data. The outer object carries paging counters and
 * a list of ItemsBean rows, and each row is a flat set of String values with a getter and setter
 * per field. Nothing here parses, validates or computes, so values stay exactly as set and are
 * null until then. Each row is a non-static inner instance tied to an outer SettlementBean, so the
 * outer object must exist before rows are made and attached through setItems.
 */
package com.meldelix.seller.bean;

import java.util.List;

public class SettlementBean {

    /**
     * Paging counters start at 0 for the ints and null for the Strings; they are separate fields,
     * so nothing keeps them in step with the size of items.
     */
    private int page;
    private int total;
    private String records;
    private String totalsize;
    /**
     * Rows of this page; null until setItems is called, so a reader must check before iterating.
     */
    private List<ItemsBean> items;

    /**
     * Returns the stored list itself, not a copy, so changes made through the result alter this
     * bean's rows.
     */
    public List<ItemsBean> getItems() {
        return items;
    }

    /**
     * Keeps the caller's list by reference, so later additions to that list show up here; passing
     * null clears the rows.
     */
    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * Non-static inner class: every instance holds a hidden reference to a SettlementBean, so
     * plain code must create it as outer.new ItemsBean() and cannot construct it without an outer
     * instance.
     */
    public class ItemsBean {

        private String os_id;
        private String os_order_type;
        private String shop_id;
        private String os_state;
        private String os_state_text;
        private String district_id;
        /**
         * Money amounts from here through the return amounts are Strings, so sums or comparisons
         * need the caller to parse them first; a null or non-numeric value fails at that parse,
         * not when set here.
         */
        private String os_amount;
        private String os_shop_cost_amount;
        private String os_shipping_amount;
        private String os_commis_amount;
        private String os_redpacket_amount;
        /**
         * Dates and times are Strings with no format checked, so sorting them as text matches time
         * order only if every value uses the same fixed-width layout.
         */
        private String os_start_date;
        private String os_end_date;
        private String os_pay_date;
        private String os_redpacket_return_amount;
        private String os_commis_return_amount;
        private String os_order_return_amount;
        private String shop_name;
        private String os_distribution_price;
        private String os_directseller_amount;
        private String os_commis_cod;
        private String os_order_amount;
        private String os_date;
        private String os_pay_content;
        private String os_datetime;
        private String os_start;

        public String getDistrict_id() {
            return district_id;
        }

        public void setDistrict_id(String district_id) {
            this.district_id = district_id;
        }

        /**
         * Reads the id field declared further down; Java lets methods refer to a field wherever it
         * appears in the class body.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Declared after its accessors; its position has no effect on behaviour, so it can move to
         * the other fields without changing anything.
         */
        private String id;

        /**
         * Accessor names keep the field's underscore, so bean introspection sees a property called
         * os_id here, and the same pattern holds for each pair below.
         */
        public String getOs_id() {
            return os_id;
        }

        public void setOs_id(String os_id) {
            this.os_id = os_id;
        }

        public String getOs_order_type() {
            return os_order_type;
        }

        public void setOs_order_type(String os_order_type) {
            this.os_order_type = os_order_type;
        }

        public String getShop_id() {
            return shop_id;
        }

        public void setShop_id(String shop_id) {
            this.shop_id = shop_id;
        }

        public String getOs_state() {
            return os_state;
        }

        public void setOs_state(String os_state) {
            this.os_state = os_state;
        }

        public String getOs_state_text() {
            return os_state_text;
        }

        public void setOs_state_text(String os_state_text) {
            this.os_state_text = os_state_text;
        }

        public String getOs_amount() {
            return os_amount;
        }

        public void setOs_amount(String os_amount) {
            this.os_amount = os_amount;
        }

        public String getOs_shop_cost_amount() {
            return os_shop_cost_amount;
        }

        public void setOs_shop_cost_amount(String os_shop_cost_amount) {
            this.os_shop_cost_amount = os_shop_cost_amount;
        }

        public String getOs_shipping_amount() {
            return os_shipping_amount;
        }

        public void setOs_shipping_amount(String os_shipping_amount) {
            this.os_shipping_amount = os_shipping_amount;
        }

        public String getOs_commis_amount() {
            return os_commis_amount;
        }

        public void setOs_commis_amount(String os_commis_amount) {
            this.os_commis_amount = os_commis_amount;
        }

        public String getOs_redpacket_amount() {
            return os_redpacket_amount;
        }

        public void setOs_redpacket_amount(String os_redpacket_amount) {
            this.os_redpacket_amount = os_redpacket_amount;
        }

        public String getOs_start_date() {
            return os_start_date;
        }

        public void setOs_start_date(String os_start_date) {
            this.os_start_date = os_start_date;
        }

        public String getOs_end_date() {
            return os_end_date;
        }

        public void setOs_end_date(String os_end_date) {
            this.os_end_date = os_end_date;
        }

        public String getOs_pay_date() {
            return os_pay_date;
        }

        public void setOs_pay_date(String os_pay_date) {
            this.os_pay_date = os_pay_date;
        }

        public String getOs_redpacket_return_amount() {
            return os_redpacket_return_amount;
        }

        public void setOs_redpacket_return_amount(String os_redpacket_return_amount) {
            this.os_redpacket_return_amount = os_redpacket_return_amount;
        }

        public String getOs_commis_return_amount() {
            return os_commis_return_amount;
        }

        public void setOs_commis_return_amount(String os_commis_return_amount) {
            this.os_commis_return_amount = os_commis_return_amount;
        }

        public String getOs_order_return_amount() {
            return os_order_return_amount;
        }

        public void setOs_order_return_amount(String os_order_return_amount) {
            this.os_order_return_amount = os_order_return_amount;
        }

        public String getShop_name() {
            return shop_name;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public String getOs_distribution_price() {
            return os_distribution_price;
        }

        public void setOs_distribution_price(String os_distribution_price) {
            this.os_distribution_price = os_distribution_price;
        }

        public String getOs_directseller_amount() {
            return os_directseller_amount;
        }

        public void setOs_directseller_amount(String os_directseller_amount) {
            this.os_directseller_amount = os_directseller_amount;
        }

        public String getOs_commis_cod() {
            return os_commis_cod;
        }

        public void setOs_commis_cod(String os_commis_cod) {
            this.os_commis_cod = os_commis_cod;
        }

        public String getOs_order_amount() {
            return os_order_amount;
        }

        public void setOs_order_amount(String os_order_amount) {
            this.os_order_amount = os_order_amount;
        }

        public String getOs_date() {
            return os_date;
        }

        public void setOs_date(String os_date) {
            this.os_date = os_date;
        }

        public String getOs_pay_content() {
            return os_pay_content;
        }

        public void setOs_pay_content(String os_pay_content) {
            this.os_pay_content = os_pay_content;
        }

        public String getOs_datetime() {
            return os_datetime;
        }

        public void setOs_datetime(String os_datetime) {
            this.os_datetime = os_datetime;
        }

        /**
         * Last pair of the row; like the others it stores and returns the reference unchanged,
         * with no trimming or null check.
         */
        public String getOs_start() {
            return os_start;
        }

        public void setOs_start(String os_start) {
            this.os_start = os_start;
        }
    }
}
