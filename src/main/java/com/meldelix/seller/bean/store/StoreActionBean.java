/*
 * Reads a shop's promotions from a promotion object holding two lists: full-amount gift events and
 * limited-time discounts. Each gift event gives its state, name, start and end times and a list of
 * rules, and each rule a threshold price, a discount, and the gift goods' id, image and name. Each
 * discount event gives its state, name, start and end times, a lower limit and an explanation.
 * Every value is a string kept as sent, and any key the answer omits leaves its field null.
 */
package com.meldelix.seller.bean.store;

import java.util.List;

/**
 * A shop's promotions: full-amount gifts (mansong) and limited-time discounts (xianshi).
 */
public class StoreActionBean {
    /**
     * Null when the answer has no promotion key; the lists inside must also be checked, since
     * either may be absent.
     */
    private PromotionBean promotion;

    public PromotionBean getPromotion() {
        return promotion;
    }

    public void setPromotion(PromotionBean promotion) {
        this.promotion = promotion;
    }

    public static class PromotionBean {
        /**
         * Both lists are returned by reference, so changes through the getters show in this bean.
         */
        private List<MansongBean> mansong;
        private List<XianshiBean> xianshi;

        public List<MansongBean> getMansong() {
            return mansong;
        }

        public void setMansong(List<MansongBean> mansong) {
            this.mansong = mansong;
        }

        public List<XianshiBean> getXianshi() {
            return xianshi;
        }

        public void setXianshi(List<XianshiBean> xianshi) {
            this.xianshi = xianshi;
        }
    }

    /**
     * Declared directly in the outer class, not inside PromotionBean, though PromotionBean is the
     * only type here that refers to it.
     */
    public static class MansongBean {
        /**
         * State is a string, not a flag; callers compare its text.
         */
        private String mansong_state;
        private String mansong_name;
        /**
         * Start and end times stay strings; deciding whether an event is running needs them parsed
         * first.
         */
        private String mansong_start_time;
        private String mansong_end_time;
        /**
         * A gift event can carry many rules; the list is null when the key is absent.
         */
        private List<RuleBean> rule;

        public String getMansong_state() {
            return mansong_state;
        }

        public void setMansong_state(String mansong_state) {
            this.mansong_state = mansong_state;
        }

        public String getMansong_name() {
            return mansong_name;
        }

        public void setMansong_name(String mansong_name) {
            this.mansong_name = mansong_name;
        }

        public String getMansong_start_time() {
            return mansong_start_time;
        }

        public void setMansong_start_time(String mansong_start_time) {
            this.mansong_start_time = mansong_start_time;
        }

        public String getMansong_end_time() {
            return mansong_end_time;
        }

        public void setMansong_end_time(String mansong_end_time) {
            this.mansong_end_time = mansong_end_time;
        }

        public List<RuleBean> getRule() {
            return rule;
        }

        public void setRule(List<RuleBean> rule) {
            this.rule = rule;
        }

        public static class RuleBean {
            private String goods_id;
            /**
             * Threshold and discount are strings; applying a rule such as price 100 with discount
             * 10 to a total of 120 needs both parsed first.
             */
            private String rule_price;
            private String rule_discount;
            /**
             * Image kept as the sent text; nothing here loads or checks it.
             */
            private String goods_image;
            private String goods_name;

            public String getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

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

            public String getGoods_image() {
                return goods_image;
            }

            public void setGoods_image(String goods_image) {
                this.goods_image = goods_image;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }
        }
    }

    public static class XianshiBean {
        /**
         * Same layout as a gift event's state, name and times, under discount_ names.
         */
        private String discount_state;
        private String discount_name;
        private String discount_start_time;
        private String discount_end_time;
        /**
         * Lower limit is a string, so comparing it with a quantity or amount needs parsing first.
         */
        private String discount_lower_limit;
        private String discount_explain;

        public String getDiscount_state() {
            return discount_state;
        }

        public void setDiscount_state(String discount_state) {
            this.discount_state = discount_state;
        }

        public String getDiscount_name() {
            return discount_name;
        }

        public void setDiscount_name(String discount_name) {
            this.discount_name = discount_name;
        }

        public String getDiscount_start_time() {
            return discount_start_time;
        }

        public void setDiscount_start_time(String discount_start_time) {
            this.discount_start_time = discount_start_time;
        }

        public String getDiscount_end_time() {
            return discount_end_time;
        }

        public void setDiscount_end_time(String discount_end_time) {
            this.discount_end_time = discount_end_time;
        }

        public String getDiscount_lower_limit() {
            return discount_lower_limit;
        }

        public void setDiscount_lower_limit(String discount_lower_limit) {
            this.discount_lower_limit = discount_lower_limit;
        }

        public String getDiscount_explain() {
            return discount_explain;
        }

        public void setDiscount_explain(String discount_explain) {
            this.discount_explain = discount_explain;
        }
    }
}
