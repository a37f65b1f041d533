package com.meldelix.seller.bean;

/**
 * Sales areas of the shop (getGoodsTransportArea).
 */
public class AreaBean {

    public static class HashMapBean {
        private String id;
        private String name;
        private String area_ids;
        private String area_name;
        private String shop_id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setArea_ids(String area_ids) {
            this.area_ids = area_ids;
        }

        public void setArea_name(String area_name) {
            this.area_name = area_name;
        }

        public void setShop_id(String shop_id) {
            this.shop_id = shop_id;
        }
    }
}
