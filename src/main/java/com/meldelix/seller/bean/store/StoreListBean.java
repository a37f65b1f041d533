/*
 * Describes a page of shops as nested plain holders: the outer list of ShopBean, each shop's
 * GoodsRecommendedBean, and that holder's list of ItemsBean goods. Every value, including counts,
 * distance and the collect flag, is a String that the class stores and returns unchanged, so
 * formatting and comparison are left to callers. Lists are kept by reference and start null, so a
 * page with no shops and a shop with no recommended goods both need a null check before iterating.
 */
package com.meldelix.seller.bean.store;

import java.util.List;

/**
 * A page of shops for the shop list, each with a few of its goods.
 */
public class StoreListBean {
    /**
     * Null until setItems is called. The class never turns null into an empty list, so callers
     * must handle both.
     */
    private List<ShopBean> items;

    public List<ShopBean> getItems() {
        return items;
    }

    public void setItems(List<ShopBean> items) {
        this.items = items;
    }

    public static class ShopBean {
        private String shop_id;
        private String shop_name;
        private String wap_shop_logo;
        /**
         * Text, not a number, so sorting shops by it compares strings unless the caller parses it
         * first; for example "10" sorts before "9" as text.
         */
        private String goods_num;
        /**
         * Stored exactly as given; no unit or rounding is applied here.
         */
        private String distance;
        private String entity_xxaddr;
        private String shop_company_address;
        /**
         * A String flag rather than a boolean; this class neither checks nor converts its value.
         */
        private String is_collect;
        private String shop_collect;
        /**
         * Wraps the goods list in its own object, so reaching a goods item takes two null checks:
         * this field and its items list.
         */
        private GoodsRecommendedBean goods_recommended;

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

        public String getWap_shop_logo() {
            return wap_shop_logo;
        }

        public void setWap_shop_logo(String wap_shop_logo) {
            this.wap_shop_logo = wap_shop_logo;
        }

        public String getGoods_num() {
            return goods_num;
        }

        public void setGoods_num(String goods_num) {
            this.goods_num = goods_num;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getEntity_xxaddr() {
            return entity_xxaddr;
        }

        public void setEntity_xxaddr(String entity_xxaddr) {
            this.entity_xxaddr = entity_xxaddr;
        }

        public String getShop_company_address() {
            return shop_company_address;
        }

        public void setShop_company_address(String shop_company_address) {
            this.shop_company_address = shop_company_address;
        }

        public String getIs_collect() {
            return is_collect;
        }

        public void setIs_collect(String is_collect) {
            this.is_collect = is_collect;
        }

        public String getShop_collect() {
            return shop_collect;
        }

        public void setShop_collect(String shop_collect) {
            this.shop_collect = shop_collect;
        }

        public GoodsRecommendedBean getGoods_recommended() {
            return goods_recommended;
        }

        public void setGoods_recommended(GoodsRecommendedBean goods_recommended) {
            this.goods_recommended = goods_recommended;
        }

        public static class GoodsRecommendedBean {
            private List<ItemsBean> items;

            public List<ItemsBean> getItems() {
                return items;
            }

            public void setItems(List<ItemsBean> items) {
                this.items = items;
            }

            /**
             * Has the same first four fields as StoreNewGoodsBean.ItemsBean but lacks the sales
             * count. It is a separate type, so the two are not interchangeable.
             */
            public static class ItemsBean {
                private String goods_id;
                private String common_name;
                /**
                 * The price is kept as text, so it is shown exactly as received, with no rounding
                 * or currency handling here.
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
    }
}
