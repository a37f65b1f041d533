/*
 * Holds one shop's add-on purchase offer: a shop id and a list of rules, each rule a select flag
 * and the goods it lets the buyer redeem. Each redeemable goods gives its id, an int count and a
 * string price. All three levels implement Serializable, so the whole tree can be serialized
 * together.
 */
package com.meldelix.seller.bean.order;

import java.io.Serializable;
import java.util.List;

/**
 * 加价购: a shop's add-on purchase rules in the order confirmation.
 */
public class OrderSureJiaJiaGouBean implements Serializable {
    private String shop_id;
    private List<RuleBeanX> rule;

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public List<RuleBeanX> getRule() {
        return rule;
    }

    public void setRule(List<RuleBeanX> rule) {
        this.rule = rule;
    }

    public static class RuleBeanX implements Serializable {
        /**
         * Starts false; a rule counts as chosen only once set true.
         */
        private boolean select;
        private List<RedemptionGoodsBeanX> redemption_goods;

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public List<RedemptionGoodsBeanX> getRedemption_goods() {
            return redemption_goods;
        }

        public void setRedemption_goods(List<RedemptionGoodsBeanX> redemption_goods) {
            this.redemption_goods = redemption_goods;
        }

        public static class RedemptionGoodsBeanX implements Serializable {
            private String goods_id;
            /**
             * An int, unlike the other numbers here, so a missing key reads as 0 rather than null.
             */
            private int goods_number;
            /**
             * Redemption price kept as a string; a total such as 2 × 9.90 = 19.80 needs it parsed
             * first.
             */
            private String redemp_price;

            public String getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public int getGoods_number() {
                return goods_number;
            }

            public void setGoods_number(int goods_number) {
                this.goods_number = goods_number;
            }

            public String getRedemp_price() {
                return redemp_price;
            }

            public void setRedemp_price(String redemp_price) {
                this.redemp_price = redemp_price;
            }

        }
    }
}
