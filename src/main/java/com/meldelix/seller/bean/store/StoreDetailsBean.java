/*
 * Holds the shop page answer: a shop info record and a list of recommended goods, each goods
 * giving an id, a name, a price and an image as strings. Both top-level fields are null when their
 * keys are absent, and no value is checked or converted.
 */
package com.meldelix.seller.bean.store;

import java.util.List;

/**
 * The shop page: the shop and its recommended goods.
 */
public class StoreDetailsBean {
    private StoreInfoBean store_info;
    /**
     * Returned by reference; null, not empty, when the answer has no list.
     */
    private List<RecGoodsListBean> rec_goods_list;

    public StoreInfoBean getStore_info() {
        return store_info;
    }

    public void setStore_info(StoreInfoBean store_info) {
        this.store_info = store_info;
    }

    public List<RecGoodsListBean> getRec_goods_list() {
        return rec_goods_list;
    }

    public void setRec_goods_list(List<RecGoodsListBean> rec_goods_list) {
        this.rec_goods_list = rec_goods_list;
    }

    public static class RecGoodsListBean {
        private String goods_id;
        /**
         * The names use common_* keys, unlike goods_id, so each field is filled only from its own
         * key in the answer.
         */
        private String common_name;
        /**
         * Price kept as the sent text, so its display format is whatever the answer gave.
         */
        private String common_price;
        private String common_image;

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getCommon_name() {
            return common_name;
        }

        public void setCommon_name(String common_name) {
            this.common_name = common_name;
        }

        public String getCommon_price() {
            return common_price;
        }

        public void setCommon_price(String common_price) {
            this.common_price = common_price;
        }

        public String getCommon_image() {
            return common_image;
        }

        public void setCommon_image(String common_image) {
            this.common_image = common_image;
        }
    }
}
