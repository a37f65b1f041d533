/*
 * Reads the cart answer from its top level, so data wraps the list of shop groups; each group
 * gives a shop id and its goods lines, and each line only a goods id and a cart id. Fields are
 * strings with no checks, and an absent key leaves its field null.
 */
package com.meldelix.seller.bean;

import java.util.List;

/**
 * The cart answer read whole: the cart lines grouped by shop, with each line's goods and cart ids.
 */
public class ShopCartBean {
    /**
     * This bean keeps the data wrapper, so callers go through getData() before reaching cart_list,
     * and must check that data itself is not null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<CartListBean> cart_list;

        public List<CartListBean> getCart_list() {
            return cart_list;
        }

        public void setCart_list(List<CartListBean> cart_list) {
            this.cart_list = cart_list;
        }

        public static class CartListBean {
            private String shop_id;
            private List<GoodsBean> goods;

            public String getShop_id() {
                return shop_id;
            }

            public void setShop_id(String shop_id) {
                this.shop_id = shop_id;
            }

            public List<GoodsBean> getGoods() {
                return goods;
            }

            public void setGoods(List<GoodsBean> goods) {
                this.goods = goods;
            }

            /**
             * Only the ids are read here; quantities and prices are held by the goods lines of
             * ShoppingCartBean.
             */
            public static class GoodsBean {
                private String goods_id;
                private String cart_id;

                public String getGoods_id() {
                    return goods_id;
                }

                public void setGoods_id(String goods_id) {
                    this.goods_id = goods_id;
                }

                public String getCart_id() {
                    return cart_id;
                }

                public void setCart_id(String cart_id) {
                    this.cart_id = cart_id;
                }
            }
        }
    }
}
