/*
 * Holds one page of shipping address records. page, records, total and totalsize describe the
 * paging, and items holds ItemsBean entries, each storing one address as strings. Each value is
 * set or read through its own accessor. Nothing here derives one paging value from another or
 * checks that the size of items agrees with them. As in AddressReceiveBean, only the nested entry
 * implements Serializable.
 */
package com.meldelix.seller.bean.address;

import java.io.Serializable;
import java.util.List;

public class AddressSendBean {

    /**
     * page and total are ints that start at 0, while records and totalsize are strings that start
     * null. Code reading the paging must treat the two kinds differently; for example, records
     * must be parsed before it can be compared with total.
     */
    private int page;
    private String records;
    private int total;
    private String totalsize;
    /**
     * Null until setItems is called; the setter keeps the caller's list instance rather than a
     * copy.
     */
    private List<ItemsBean> items;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public String getRecords() {
        return records;
    }

    public void setRecords(String records) {
        this.records = records;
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

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * Mirrors AddressListBean field by field, with shipping_address_ in place of user_address_. It
     * adds shop_id and has no user_id, address_info or isChecked.
     */
    public static class ItemsBean implements Serializable {

        private String area_code;
        /**
         * id and shipping_address_id are independent fields; nothing keeps them equal.
         */
        private String id;
        private String shipping_address_address;
        private String shipping_address_area;
        private String shipping_address_area_id;
        private String shipping_address_city_id;
        private String shipping_address_company;
        private String shipping_address_contact;
        /**
         * Kept as a string like the other markers; this class attaches no meaning to its values,
         * so checks compare text.
         */
        private String shipping_address_default;
        private String shipping_address_id;
        private String shipping_address_phone;
        private String shipping_address_province_id;
        private String shipping_address_time;
        /**
         * shop_id is the only owner field in the entry; there is no user id, unlike the
         * receive-side entries.
         */
        private String shop_id;

        public String getArea_code() {
            return area_code;
        }

        public void setArea_code(String area_code) {
            this.area_code = area_code;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getShipping_address_address() {
            return shipping_address_address;
        }

        public void setShipping_address_address(String shipping_address_address) {
            this.shipping_address_address = shipping_address_address;
        }

        public String getShipping_address_area() {
            return shipping_address_area;
        }

        public void setShipping_address_area(String shipping_address_area) {
            this.shipping_address_area = shipping_address_area;
        }

        public String getShipping_address_area_id() {
            return shipping_address_area_id;
        }

        public void setShipping_address_area_id(String shipping_address_area_id) {
            this.shipping_address_area_id = shipping_address_area_id;
        }

        public String getShipping_address_city_id() {
            return shipping_address_city_id;
        }

        public void setShipping_address_city_id(String shipping_address_city_id) {
            this.shipping_address_city_id = shipping_address_city_id;
        }

        public String getShipping_address_company() {
            return shipping_address_company;
        }

        public void setShipping_address_company(String shipping_address_company) {
            this.shipping_address_company = shipping_address_company;
        }

        public String getShipping_address_contact() {
            return shipping_address_contact;
        }

        public void setShipping_address_contact(String shipping_address_contact) {
            this.shipping_address_contact = shipping_address_contact;
        }

        public String getShipping_address_default() {
            return shipping_address_default;
        }

        public void setShipping_address_default(String shipping_address_default) {
            this.shipping_address_default = shipping_address_default;
        }

        public String getShipping_address_id() {
            return shipping_address_id;
        }

        public void setShipping_address_id(String shipping_address_id) {
            this.shipping_address_id = shipping_address_id;
        }

        public String getShipping_address_phone() {
            return shipping_address_phone;
        }

        public void setShipping_address_phone(String shipping_address_phone) {
            this.shipping_address_phone = shipping_address_phone;
        }

        public String getShipping_address_province_id() {
            return shipping_address_province_id;
        }

        public void setShipping_address_province_id(String shipping_address_province_id) {
            this.shipping_address_province_id = shipping_address_province_id;
        }

        public String getShipping_address_time() {
            return shipping_address_time;
        }

        public void setShipping_address_time(String shipping_address_time) {
            this.shipping_address_time = shipping_address_time;
        }

        public String getShop_id() {
            return shop_id;
        }

        public void setShop_id(String shop_id) {
            this.shop_id = shop_id;
        }
    }
}
