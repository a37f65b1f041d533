/*
 * Holds one page of return entries as plain mutable state: five int counters on the outer object
 * and a list of ItemsBean rows, each row a flat record whose getters and setters store and return
 * values unchanged, with no checks or conversions.
 */
package com.meldelix.seller.bean.order;

import java.util.List;

public class ReturnGoodsBean {

    /**
     * Primitive counters read 0 until set, so a value that was never set looks the same as an
     * explicit zero.
     */
    private int page;
    private int total;
    private int totalsize;
    private int records;
    private int state;
    /**
     * Null until setItems is called; getItems returns this same reference, so callers that change
     * the returned list are changing the bean's state.
     */
    private List<ItemsBean> items;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getTotalsize() {
        return totalsize;
    }

    public void setTotalsize(int totalsize) {
        this.totalsize = totalsize;
    }

    public int getRecords() {
        return records;
    }

    public void setRecords(int records) {
        this.records = records;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * Static nested class, so a row holds no reference to an enclosing ReturnGoodsBean and can be
     * created and passed around on its own.
     */
    public static class ItemsBean {

        private int order_goods_id;
        private String order_goods_name;
        /**
         * The price is a double while return_cash below is a String; ReturnMoneyBean's rows use
         * the opposite types for these two fields, so values copied between the two row types need
         * explicit conversion.
         */
        private double order_goods_price;
        private int order_goods_num;
        private String order_goods_pic;
        private String seller_user_account;
        private String return_add_time;
        private int id;
        private String order_number;
        /**
         * Kept as text, so any arithmetic on this amount requires parsing it first, and a null or
         * non-numeric value will fail at that point, not here.
         */
        private String return_cash;
        private String return_state_text;

        /**
         * Accessor names keep the underscores, so JavaBeans introspection exposes properties named
         * exactly like the fields, for example return_cash and order_goods_id.
         */
        public String getReturn_cash() {
            return return_cash;
        }

        public void setReturn_cash(String return_cash) {
            this.return_cash = return_cash;
        }

        public String getOrder_number() {
            return order_number;
        }

        public void setOrder_number(String order_number) {
            this.order_number = order_number;
        }

        public int getOrder_goods_id() {
            return order_goods_id;
        }

        public void setOrder_goods_id(int order_goods_id) {
            this.order_goods_id = order_goods_id;
        }

        public String getOrder_goods_name() {
            return order_goods_name;
        }

        public void setOrder_goods_name(String order_goods_name) {
            this.order_goods_name = order_goods_name;
        }

        public double getOrder_goods_price() {
            return order_goods_price;
        }

        public void setOrder_goods_price(double order_goods_price) {
            this.order_goods_price = order_goods_price;
        }

        public int getOrder_goods_num() {
            return order_goods_num;
        }

        public void setOrder_goods_num(int order_goods_num) {
            this.order_goods_num = order_goods_num;
        }

        public String getOrder_goods_pic() {
            return order_goods_pic;
        }

        public void setOrder_goods_pic(String order_goods_pic) {
            this.order_goods_pic = order_goods_pic;
        }

        public String getSeller_user_account() {
            return seller_user_account;
        }

        public void setSeller_user_account(String seller_user_account) {
            this.seller_user_account = seller_user_account;
        }

        public String getReturn_add_time() {
            return return_add_time;
        }

        public void setReturn_add_time(String return_add_time) {
            this.return_add_time = return_add_time;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setReturn_state_text(String return_state_text) {
            this.return_state_text = return_state_text;
        }

        /**
         * The state text is stored on its own, with no numeric state field in this row to keep it
         * in step with.
         */
        public String getReturn_state_text() {
            return return_state_text;
        }
    }
}
