/*
 * Holds one common_image string and a list of image rows, each keeping ids, image value, display
 * order and default flag as strings. All methods just store or return values, and both levels are
 * Serializable.
 */
package com.meldelix.seller.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 编辑商品，列表条件商品主图和副图
 */

public class ImageBean implements Serializable {


    private String common_image;
    /**
     * Null until set; the setter keeps the caller's list, so rows stay in that list's order, with
     * no sorting by images_displayorder here.
     */
    private List<ItemsBean> goods_images;

    public String getCommon_image() {
        return common_image;
    }

    public void setCommon_image(String common_image) {
        this.common_image = common_image;
    }

    public List<ItemsBean> getGoods_images() {
        return goods_images;
    }

    public void setGoods_images(List<ItemsBean> goods_images) {
        this.goods_images = goods_images;
    }

    public static class ItemsBean implements Serializable {

        private String images_id;
        private String common_id;
        private String shop_id;
        private String images_color_id;
        private String images_image;
        /**
         * Display order is a string, so sorting rows needs numeric parsing first; compared as
         * strings, "10" sorts before "2".
         */
        private String images_displayorder;
        /**
         * The default flag is also a string, and nothing stops several rows in one list from
         * carrying the same value.
         */
        private String images_is_default;
        /**
         * id is a separate field from images_id; no code here links the two.
         */
        private String id;

        public String getImages_id() {
            return images_id;
        }

        public void setImages_id(String images_id) {
            this.images_id = images_id;
        }

        public String getCommon_id() {
            return common_id;
        }

        public void setCommon_id(String common_id) {
            this.common_id = common_id;
        }

        public String getShop_id() {
            return shop_id;
        }

        public void setShop_id(String shop_id) {
            this.shop_id = shop_id;
        }

        public String getImages_color_id() {
            return images_color_id;
        }

        public void setImages_color_id(String images_color_id) {
            this.images_color_id = images_color_id;
        }

        public String getImages_image() {
            return images_image;
        }

        public void setImages_image(String images_image) {
            this.images_image = images_image;
        }

        public String getImages_displayorder() {
            return images_displayorder;
        }

        public void setImages_displayorder(String images_displayorder) {
            this.images_displayorder = images_displayorder;
        }

        public String getImages_is_default() {
            return images_is_default;
        }

        public void setImages_is_default(String images_is_default) {
            this.images_is_default = images_is_default;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
