/*
 * Holds the goods of an order under evaluation. For each goods it keeps the pictures the user
 * picks for its evaluation.
 */
package com.meldelix.seller.bean;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * The goods of an order that await evaluation; evaluatePic holds the pictures picked for each.
 */
public class EvaluateOrderBean {
    private List<OrderGoodsBean> order_goods;

    public List<OrderGoodsBean> getOrder_goods() {
        return order_goods;
    }

    public void setOrder_goods(List<OrderGoodsBean> order_goods) {
        this.order_goods = order_goods;
    }

    public static class OrderGoodsBean {
        private String id;
        private String goods_name;
        private String goods_image;
        /**
         * LocalMedia entries from the picture selector library. The field is null until
         * setEvaluatePic is called, so readers treat null as no pictures picked.
         */
        private List<LocalMedia> evaluatePic;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getGoods_image() {
            return goods_image;
        }

        public void setGoods_image(String goods_image) {
            this.goods_image = goods_image;
        }

        public List<LocalMedia> getEvaluatePic() {
            return evaluatePic;
        }

        public void setEvaluatePic(List<LocalMedia> evaluatePic) {
            this.evaluatePic = evaluatePic;
        }

    }
}
