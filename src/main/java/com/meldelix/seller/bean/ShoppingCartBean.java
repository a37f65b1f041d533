/*
 * Models the cart as shop groups, each with a shop id and name, its vouchers, one full-reduction
 * rule and its goods lines. Beside the server values sit two booleans, selectAll on a group and
 * select on a line, which start false until set. Count and number are ints, so a missing key reads
 * as 0; every other scalar is a string kept as sent. The nested lists are returned by reference,
 * so changes made through a getter show in the bean.
 */
package com.meldelix.seller.bean;

import java.util.List;

/**
 * 购物车: the cart grouped by shop; count is the number of lines, number the pieces.
 */
public class ShoppingCartBean {
    /**
     * Int fields: an absent key leaves 0, the same value an empty cart gives.
     */
    private int count;
    private int number;
    /**
     * Null when absent, not an empty list.
     */
    private List<CartListBean> cart_list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public List<CartListBean> getCart_list() {
        return cart_list;
    }

    public void setCart_list(List<CartListBean> cart_list) {
        this.cart_list = cart_list;
    }

    public static class CartListBean {
        private String shop_id;
        private String shop_name;
        /**
         * Nothing here keeps selectAll in step with the lines' select flags; whoever changes one
         * must update the other.
         */
        private boolean selectAll;
        /**
         * Vouchers use the bean-package voucher type, which has all fields of the order voucher.
         */
        private List<OrderSureVoucherBean> voucher_base;
        /**
         * A single object rather than a list: one rule per shop group.
         */
        private MansongInfoBean mansong_info;
        private List<GoodsBean> goods;

        public String getShop_id() {
            return shop_id;
        }

        public void setShop_id(String shop_id) {
            this.shop_id = shop_id;
        }

        public String getShop_name() {
            return shop_name;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public boolean isSelectAll() {
            return selectAll;
        }

        public void setSelectAll(boolean selectAll) {
            this.selectAll = selectAll;
        }

        public List<OrderSureVoucherBean> getVoucher_base() {
            return voucher_base;
        }

        public void setVoucher_base(List<OrderSureVoucherBean> voucher_base) {
            this.voucher_base = voucher_base;
        }

        public MansongInfoBean getMansong_info() {
            return mansong_info;
        }

        public void setMansong_info(MansongInfoBean mansong_info) {
            this.mansong_info = mansong_info;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public void setGoods(List<GoodsBean> goods) {
            this.goods = goods;
        }

        /**
         * 满送: the shop's full-reduction rule and its gift.
         */
        public static class MansongInfoBean {
            /**
             * Price threshold and discount stay strings; any comparison with a cart total needs
             * the caller to parse them first.
             */
            private String rule_price;
            private String rule_discount;
            private String goods_name;

            public String getRule_price() {
                return rule_price;
            }

            public void setRule_price(String rule_price) {
                this.rule_price = rule_price;
            }

            public String getRule_discount() {
                return rule_discount;
            }

            public void setRule_discount(String rule_discount) {
                this.rule_discount = rule_discount;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

        }

        public static class GoodsBean {
            private String cart_id;
            private String goods_id;
            /**
             * goods_num, now_price and buy_limit are strings; a line total such as 3 × 12.50 =
             * 37.50 needs both quantity and price parsed before multiplying.
             */
            private String goods_num;
            private String now_price;
            private String buy_limit;
            /**
             * Starts false, so a line is unselected until set.
             */
            private boolean select;
            private GoodsBaseBean goods_base;

            public String getCart_id() {
                return cart_id;
            }

            public void setCart_id(String cart_id) {
                this.cart_id = cart_id;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public String getGoods_num() {
                return goods_num;
            }

            public void setGoods_num(String goods_num) {
                this.goods_num = goods_num;
            }

            public String getNow_price() {
                return now_price;
            }

            public void setNow_price(String now_price) {
                this.now_price = now_price;
            }

            public String getBuy_limit() {
                return buy_limit;
            }

            public void setBuy_limit(String buy_limit) {
                this.buy_limit = buy_limit;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public GoodsBaseBean getGoods_base() {
                return goods_base;
            }

            public void setGoods_base(GoodsBaseBean goods_base) {
                this.goods_base = goods_base;
            }

        }
    }
}
