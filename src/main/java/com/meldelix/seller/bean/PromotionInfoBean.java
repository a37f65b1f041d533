/*
 * Groups three promotion kinds of a goods item, each read from its own key: add-price purchase
 * rules, full-amount gift rules and a voucher list. Both rule holders wrap a list of rule records;
 * the add-price rule gives a price and a goods limit, the gift rule a price, a discount and a gift
 * goods name. Every value is a string kept as sent.
 */
package com.meldelix.seller.bean;

import java.util.List;

/**
 * The promotions of one goods item in the goods-detail answer: add-price purchase (jia_jia_gou), full-amount gift (man_song) and the shop's vouchers.
 */
public class PromotionInfoBean {
    private JiaJiaGouBean jia_jia_gou;
    private ManSongBean man_song;
    /**
     * The element type is the bean-package subclass of the order voucher, so each entry carries
     * every field of the order-confirm voucher.
     */
    private List<OrderSureVoucherBean> voucher_list;

    public JiaJiaGouBean getJia_jia_gou() {
        return jia_jia_gou;
    }

    public void setJia_jia_gou(JiaJiaGouBean jia_jia_gou) {
        this.jia_jia_gou = jia_jia_gou;
    }

    public ManSongBean getMan_song() {
        return man_song;
    }

    public void setMan_song(ManSongBean man_song) {
        this.man_song = man_song;
    }

    public List<OrderSureVoucherBean> getVoucher_list() {
        return voucher_list;
    }

    public void setVoucher_list(List<OrderSureVoucherBean> voucher_list) {
        this.voucher_list = voucher_list;
    }

    /**
     * Holds only a rule list; a missing key leaves rule null rather than empty.
     */
    public static class JiaJiaGouBean {
        private List<RuleBeanXX> rule;

        public List<RuleBeanXX> getRule() {
            return rule;
        }

        public void setRule(List<RuleBeanXX> rule) {
            this.rule = rule;
        }

        /**
         * Price and goods limit stay strings; any number conversion is left to the caller.
         */
        public static class RuleBeanXX {
            private String rule_price;
            private String rule_goods_limit;

            public String getRule_price() {
                return rule_price;
            }

            public void setRule_price(String rule_price) {
                this.rule_price = rule_price;
            }

            public String getRule_goods_limit() {
                return rule_goods_limit;
            }

            public void setRule_goods_limit(String rule_goods_limit) {
                this.rule_goods_limit = rule_goods_limit;
            }
        }
    }

    /**
     * Holds only a rule list, like the add-price holder.
     */
    public static class ManSongBean {
        private List<RuleBeanXXX> rule;

        public List<RuleBeanXXX> getRule() {
            return rule;
        }

        public void setRule(List<RuleBeanXXX> rule) {
            this.rule = rule;
        }

        /**
         * Same three fields as the cart's full-reduction info, kept as a separate nested type.
         */
        public static class RuleBeanXXX {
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
    }
}
