/*
 * Models a paged listing response: page and total as ints, totalsize, records and transport_area
 * as strings, and a list of ItemsBean rows. Each row holds string fields such as name, image,
 * price and sale count, an int plus_status, and its own list of GoodBean entries, so the data
 * nests three levels deep. Every method is a plain getter or setter that stores or returns the
 * value as given. Unlike GoodsBean, none of these classes implements Serializable.
 */
package com.meldelix.seller.bean;

import java.util.List;

/**
 * Not Serializable, so handing an instance to Java object serialization throws
 * NotSerializableException.
 */
public class GoodsClassifyBean {

    private int page;
    private int total;
    /**
     * totalsize and records are strings while page and total are ints, as in GoodsBean; parse them
     * before comparing.
     */
    private String totalsize;
    private String records;
    /**
     * transport_area sits on the page, not on each row; rows carry no area field of their own.
     */
    private String transport_area;
    /**
     * Null until setItems runs; the setter keeps the caller's list, not a copy.
     */
    private List<ItemsBean> items;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getTotalsize() {
        return totalsize;
    }

    public void setTotalsize(String totalsize) {
        this.totalsize = totalsize;
    }

    public String getRecords() {
        return records;
    }

    public void setRecords(String records) {
        this.records = records;
    }

    public String getTransport_area() {
        return transport_area;
    }

    public void setTransport_area(String transport_area) {
        this.transport_area = transport_area;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * Each row has its own goods_id and also a good list whose GoodBean entries carry goods_id
     * too; nothing here links the row's id to any entry in that list.
     */
    public static class ItemsBean {

        private String common_name;
        private String common_salenum;
        private String common_image;
        private String common_price;
        private String common_evaluate;
        /**
         * common_is_xian, common_is_tuan and common_is_jia have flag-like names but string values;
         * interpreting them is left to callers, and an unset one stays null.
         */
        private String common_is_xian;
        private String common_is_tuan;
        private String common_is_jia;
        /**
         * Commission is a raw string; no numeric parsing or rounding happens here.
         */
        private String common_cps_commission;
        private String plus_price;
        /**
         * An int, so an absent status reads as 0, while plus_price beside it is a string that
         * stays null.
         */
        private int plus_status;
        private String goods_id;
        /**
         * Null when never set; getGood returns the stored list itself, so edits through it change
         * this row.
         */
        private List<GoodBean> good;

        public String getPlus_price() {
            return plus_price;
        }

        public void setPlus_price(String plus_price) {
            this.plus_price = plus_price;
        }

        public int getPlus_status() {
            return plus_status;
        }

        public void setPlus_status(int plus_status) {
            this.plus_status = plus_status;
        }

        public String getCommon_salenum() {
            return common_salenum;
        }

        public void setCommon_salenum(String common_salenum) {
            this.common_salenum = common_salenum;
        }

        public String getCommon_evaluate() {
            return common_evaluate;
        }

        public void setCommon_evaluate(String common_evaluate) {
            this.common_evaluate = common_evaluate;
        }

        public String getCommon_is_xian() {
            return common_is_xian;
        }

        public void setCommon_is_xian(String common_is_xian) {
            this.common_is_xian = common_is_xian;
        }

        public String getCommon_is_tuan() {
            return common_is_tuan;
        }

        public void setCommon_is_tuan(String common_is_tuan) {
            this.common_is_tuan = common_is_tuan;
        }

        public String getCommon_is_jia() {
            return common_is_jia;
        }

        public void setCommon_is_jia(String common_is_jia) {
            this.common_is_jia = common_is_jia;
        }

        public String getCommon_image() {
            return common_image;
        }

        public void setCommon_image(String common_image) {
            this.common_image = common_image;
        }

        public String getCommon_price() {
            return common_price;
        }

        public void setCommon_price(String common_price) {
            this.common_price = common_price;
        }

        public String getCommon_name() {
            return common_name;
        }

        public void setCommon_name(String common_name) {
            this.common_name = common_name;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getCommon_cps_commission() {
            return common_cps_commission;
        }

        public void setCommon_cps_commission(String common_cps_commission) {
            this.common_cps_commission = common_cps_commission;
        }

        public List<GoodBean> getGood() {
            return good;
        }

        public void setGood(List<GoodBean> good) {
            this.good = good;
        }

        /**
         * Mixes String fields with Object fields; the Object ones hold whatever value the filling
         * code supplies, so a reader must check the runtime type, for example with instanceof,
         * before casting.
         */
        public static class GoodBean {

            private String goods_id;
            private String goods_name;
            /**
             * store_name is Object while shop_id is String, so reading the store name as text
             * needs a type check or toString, and calling toString on a null value throws
             * NullPointerException.
             */
            private Object store_name;
            private String goods_price;
            private Object goods_jingle;
            private Object sole_flag;
            private String goods_image;
            /**
             * These flag fields are declared Object, so no boolean or number conversion happens on
             * assignment, and a getter may return any type or null.
             */
            private Object is_virtual;
            private Object is_presell;
            private Object is_fcode;
            private Object xianshi_flag;
            private Object have_gift;
            private Object is_own_shop;
            private String shop_id;

            public String getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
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

            public Object getGoods_jingle() {
                return goods_jingle;
            }

            public void setGoods_jingle(Object goods_jingle) {
                this.goods_jingle = goods_jingle;
            }

            public String getGoods_price() {
                return goods_price;
            }

            public void setGoods_price(String goods_price) {
                this.goods_price = goods_price;
            }

            public Object getSole_flag() {
                return sole_flag;
            }

            public void setSole_flag(Object sole_flag) {
                this.sole_flag = sole_flag;
            }

            public Object getIs_virtual() {
                return is_virtual;
            }

            public void setIs_virtual(Object is_virtual) {
                this.is_virtual = is_virtual;
            }

            public Object getIs_presell() {
                return is_presell;
            }

            public void setIs_presell(Object is_presell) {
                this.is_presell = is_presell;
            }

            public Object getIs_fcode() {
                return is_fcode;
            }

            public void setIs_fcode(Object is_fcode) {
                this.is_fcode = is_fcode;
            }

            public Object getXianshi_flag() {
                return xianshi_flag;
            }

            public void setXianshi_flag(Object xianshi_flag) {
                this.xianshi_flag = xianshi_flag;
            }

            public Object getHave_gift() {
                return have_gift;
            }

            public void setHave_gift(Object have_gift) {
                this.have_gift = have_gift;
            }

            public Object getIs_own_shop() {
                return is_own_shop;
            }

            public void setIs_own_shop(Object is_own_shop) {
                this.is_own_shop = is_own_shop;
            }

            public String getShop_id() {
                return shop_id;
            }

            public void setShop_id(String shop_id) {
                this.shop_id = shop_id;
            }

            public Object getStore_name() {
                return store_name;
            }

            public void setStore_name(Object store_name) {
                this.store_name = store_name;
            }
        }
    }
}
