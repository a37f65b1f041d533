/*
 * Holds one page of money-return entries: the outer object carries five int counters, an untyped
 * goods_list and a list of ItemsBean rows. Each row is a flat record of order, goods, buyer and
 * seller, address, reason, state and timing fields. Every accessor stores or returns its field
 * unchanged, with no validation or conversion, so whatever a caller sets is exactly what later
 * readers get. Primitive fields read 0 and reference fields read null until set.
 */
package com.meldelix.seller.bean.order;

import java.util.List;

public class ReturnMoneyBean {

    /**
     * These five counters are independent ints; nothing here relates page, total, totalsize or
     * records to each other or to the size of items.
     */
    private int page;
    private int total;
    private int totalsize;
    private int records;
    private int state;
    /**
     * Declared as Object, so nothing here narrows its type; readers must check it with instanceof
     * before casting, and a null is returned unchanged if it was never set.
     */
    private Object goods_list;
    /**
     * Null until setItems is called; getItems returns this same reference rather than a copy, so
     * changes made through it show up in the bean.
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

    public Object getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(Object goods_list) {
        this.goods_list = goods_list;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * A separate type from ReturnGoodsBean.ItemsBean despite the same simple name, so a file that
     * imports both nested classes must qualify at least one by its outer class. Being static, a
     * row keeps no reference to its outer bean.
     */
    public static class ItemsBean {

        /**
         * Held as a double, so sums and comparisons of this fee follow binary floating-point
         * rounding; for example, 0.1 + 0.2 yields 0.30000000000000004.
         */
        private double return_commision_fee;
        private String return_platform_message;
        /**
         * This int and the other int fields in the row read 0 until set, so a 0 here cannot be
         * told apart from a value that was never supplied.
         */
        private int return_goods_return;
        private String order_number;
        private int order_is_virtual;
        private double order_amount;
        private int order_goods_id;
        private String order_goods_name;
        /**
         * The goods price is a String here while return_cash is a double, which is the reverse of
         * ReturnGoodsBean.ItemsBean; copying between the two row types needs explicit conversion
         * in both directions.
         */
        private String order_goods_price;
        private int order_goods_num;
        private String order_goods_pic;
        private String return_code;
        /**
         * return_type_text and return_type are set separately, and nothing here keeps them in
         * step, so changing one leaves the other as it was.
         */
        private String return_type_text;
        private int return_type;
        /**
         * id and order_return_id are two independent ints; neither setter touches the other, so
         * they can differ.
         */
        private int id;
        private int order_return_id;
        /**
         * Seller and buyer each come as an id plus an account string; each of the four is stored
         * independently, and none is checked against another.
         */
        private int seller_user_id;
        private String seller_user_account;
        private int buyer_user_id;
        private String buyer_user_account;
        /**
         * All time fields in this row are plain strings, never parsed, so they keep whatever
         * format the caller supplied and can be null.
         */
        private String return_add_time;
        private int return_reason_id;
        private String return_reason;
        private String return_message;
        private String return_real_name;
        private int return_addr_id;
        private String return_addr_name;
        private String return_addr;
        private int return_post_code;
        private String return_tel;
        private String return_mobile;
        /**
         * return_state and return_state_text, like the type pair above, are independent fields;
         * the text is not derived from the number.
         */
        private int return_state;
        private String return_state_text;
        /**
         * The return amount is a double here, so the rounding rule noted for the fee above also
         * applies to totals built from it.
         */
        private double return_cash;
        private String return_shop_time;
        private String return_shop_message;
        private String return_finish_time;

        /**
         * Accessor names keep the underscores, so JavaBeans introspection exposes properties named
         * exactly like the fields, for example order_return_id; renaming a method changes the
         * property name.
         */
        public int getOrder_return_id() {
            return order_return_id;
        }

        public void setOrder_return_id(int order_return_id) {
            this.order_return_id = order_return_id;
        }

        public String getOrder_number() {
            return order_number;
        }

        public void setOrder_number(String order_number) {
            this.order_number = order_number;
        }

        public int getOrder_is_virtual() {
            return order_is_virtual;
        }

        public void setOrder_is_virtual(int order_is_virtual) {
            this.order_is_virtual = order_is_virtual;
        }

        public double getOrder_amount() {
            return order_amount;
        }

        public void setOrder_amount(double order_amount) {
            this.order_amount = order_amount;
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

        /**
         * Returns the price as text; callers must parse it before doing arithmetic, and a null or
         * non-numeric value will fail at that point.
         */
        public String getOrder_goods_price() {
            return order_goods_price;
        }

        public void setOrder_goods_price(String order_goods_price) {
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

        public String getReturn_code() {
            return return_code;
        }

        public void setReturn_code(String return_code) {
            this.return_code = return_code;
        }

        public int getReturn_type() {
            return return_type;
        }

        public void setReturn_type(int return_type) {
            this.return_type = return_type;
        }

        public int getSeller_user_id() {
            return seller_user_id;
        }

        public void setSeller_user_id(int seller_user_id) {
            this.seller_user_id = seller_user_id;
        }

        public String getSeller_user_account() {
            return seller_user_account;
        }

        public void setSeller_user_account(String seller_user_account) {
            this.seller_user_account = seller_user_account;
        }

        public int getBuyer_user_id() {
            return buyer_user_id;
        }

        public void setBuyer_user_id(int buyer_user_id) {
            this.buyer_user_id = buyer_user_id;
        }

        public String getBuyer_user_account() {
            return buyer_user_account;
        }

        public void setBuyer_user_account(String buyer_user_account) {
            this.buyer_user_account = buyer_user_account;
        }

        public String getReturn_add_time() {
            return return_add_time;
        }

        public void setReturn_add_time(String return_add_time) {
            this.return_add_time = return_add_time;
        }

        public int getReturn_reason_id() {
            return return_reason_id;
        }

        public void setReturn_reason_id(int return_reason_id) {
            this.return_reason_id = return_reason_id;
        }

        public String getReturn_reason() {
            return return_reason;
        }

        public void setReturn_reason(String return_reason) {
            this.return_reason = return_reason;
        }

        public String getReturn_message() {
            return return_message;
        }

        public void setReturn_message(String return_message) {
            this.return_message = return_message;
        }

        public String getReturn_real_name() {
            return return_real_name;
        }

        public void setReturn_real_name(String return_real_name) {
            this.return_real_name = return_real_name;
        }

        public int getReturn_addr_id() {
            return return_addr_id;
        }

        public void setReturn_addr_id(int return_addr_id) {
            this.return_addr_id = return_addr_id;
        }

        public String getReturn_addr_name() {
            return return_addr_name;
        }

        public void setReturn_addr_name(String return_addr_name) {
            this.return_addr_name = return_addr_name;
        }

        public String getReturn_addr() {
            return return_addr;
        }

        public void setReturn_addr(String return_addr) {
            this.return_addr = return_addr;
        }

        public int getReturn_post_code() {
            return return_post_code;
        }

        public void setReturn_post_code(int return_post_code) {
            this.return_post_code = return_post_code;
        }

        public String getReturn_tel() {
            return return_tel;
        }

        public void setReturn_tel(String return_tel) {
            this.return_tel = return_tel;
        }

        public String getReturn_mobile() {
            return return_mobile;
        }

        public void setReturn_mobile(String return_mobile) {
            this.return_mobile = return_mobile;
        }

        public int getReturn_state() {
            return return_state;
        }

        public void setReturn_state(int return_state) {
            this.return_state = return_state;
        }

        /**
         * Returns the primitive double, so a cash amount that was never set comes back as 0.0, not
         * null.
         */
        public double getReturn_cash() {
            return return_cash;
        }

        public void setReturn_cash(double return_cash) {
            this.return_cash = return_cash;
        }

        public String getReturn_shop_time() {
            return return_shop_time;
        }

        public void setReturn_shop_time(String return_shop_time) {
            this.return_shop_time = return_shop_time;
        }

        public String getReturn_shop_message() {
            return return_shop_message;
        }

        public void setReturn_shop_message(String return_shop_message) {
            this.return_shop_message = return_shop_message;
        }

        public String getReturn_finish_time() {
            return return_finish_time;
        }

        public void setReturn_finish_time(String return_finish_time) {
            this.return_finish_time = return_finish_time;
        }

        public double getReturn_commision_fee() {
            return return_commision_fee;
        }

        public void setReturn_commision_fee(double return_commision_fee) {
            this.return_commision_fee = return_commision_fee;
        }

        public String getReturn_platform_message() {
            return return_platform_message;
        }

        public void setReturn_platform_message(String return_platform_message) {
            this.return_platform_message = return_platform_message;
        }

        public int getReturn_goods_return() {
            return return_goods_return;
        }

        public void setReturn_goods_return(int return_goods_return) {
            this.return_goods_return = return_goods_return;
        }

        /**
         * Returns id, which is separate from getOrder_return_id; the two can hold different
         * values.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getReturn_state_text() {
            return return_state_text;
        }

        public void setReturn_state_text(String return_state_text) {
            this.return_state_text = return_state_text;
        }

        public String getReturn_type_text() {
            return return_type_text;
        }

        public void setReturn_type_text(String return_type_text) {
            this.return_type_text = return_type_text;
        }
    }
}
