package com.meldelix.seller.bean;

/**
 * The shop's delivery areas. HashMapBean is one area template: its id, name, the region ids and
 * names it covers, and the shop it belongs to.
 */
public class AreaBean {

    public static class HashMapBean {
        private String area_ids;
        private String area_name;
        private String id;
        private String name;
        private String shop_id;

        public String getArea_ids() {
            return area_ids;
        }

        public void setArea_ids(String area_ids) {
            this.area_ids = area_ids;
        }

        public String getArea_name() {
            return area_name;
        }

        public void setArea_name(String area_name) {
            this.area_name = area_name;
        }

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

        public String getShop_id() {
            return shop_id;
        }

        public void setShop_id(String shop_id) {
            this.shop_id = shop_id;
        }
    }
}
