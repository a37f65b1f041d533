/*
 * Holds a list of goods records, each a plain holder of id, name, price, image and sales count
 * stored as Strings. Nothing is ordered, filtered or converted here. The list is returned by
 * reference and stays null until set.
 */
package com.meldelix.seller.bean.store;

import java.util.List;

/**
 * One shop's goods as its first page lists them (most collected, best selling).
 */
public class StoreNewGoodsBean {
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public static class ItemsBean {
        private String goods_id;
        private String common_name;
        private String common_price;
        private String common_image;
        /**
         * The sales count is text, so callers that rank or total it must parse it and handle a
         * null or non-numeric value.
         */
        private String common_salenum;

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

        public String getCommon_salenum() {
            return common_salenum;
        }

        public void setCommon_salenum(String common_salenum) {
            this.common_salenum = common_salenum;
        }
    }
}
