/*
 * Holds a list of saved address records. The outer class only wraps the list, and each nested
 * AddressListBean carries one address as plain strings plus a boolean selection flag. Code gets
 * the list through getAddress_list, then reads or marks each entry through that entry's own
 * accessors. Nothing here checks, parses or orders the values. Only the nested entry implements
 * Serializable, so single entries can go through Java serialization while the wrapper cannot.
 */
package com.meldelix.seller.bean.address;

import java.io.Serializable;
import java.util.List;

public class AddressReceiveBean {

    /**
     * Stays null until setAddress_list is called. The setter stores the caller's reference as is,
     * so later changes to that list show through getAddress_list.
     */
    private List<AddressListBean> address_list;

    public List<AddressListBean> getAddress_list() {
        return address_list;
    }

    public void setAddress_list(List<AddressListBean> address_list) {
        this.address_list = address_list;
    }

    /**
     * Static nested, so entries can be built without an outer AddressReceiveBean. Every field of
     * BeanOrderSureAddress appears here with the same name and type; this class adds address_info,
     * area_code and isChecked.
     */
    public static class AddressListBean implements Serializable {
        private String address_info;
        private String area_code;
        /**
         * id and user_address_id are separate fields with separate accessors; nothing links them,
         * so setting one leaves the other unchanged.
         */
        private String user_address_id;
        private String user_id;
        private String user_address_contact;
        /**
         * The province, city and area ids are strings, not numbers, so comparing them needs
         * equals, and a value such as "07" stays distinct from "7".
         */
        private String user_address_province_id;
        private String user_address_city_id;
        private String user_address_area_id;
        private String user_address_area;
        private String user_address_address;
        private String user_address_phone;
        private String user_address_company;
        /**
         * The default marker is a string rather than a boolean, and this class gives its values no
         * meaning, so any test of it compares text.
         */
        private String user_address_default;
        private String user_address_time;
        private String id;

        /**
         * Not part of the address data; it starts false in each new entry and changes only through
         * setChecked.
         */
        private boolean isChecked;

        public String getAddress_info() {
            return address_info;
        }

        public void setAddress_info(String address_info) {
            this.address_info = address_info;
        }

        public String getArea_code() {
            return area_code;
        }

        public void setArea_code(String area_code) {
            this.area_code = area_code;
        }

        public String getUser_address_id() {
            return user_address_id;
        }

        public void setUser_address_id(String user_address_id) {
            this.user_address_id = user_address_id;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getUser_address_contact() {
            return user_address_contact;
        }

        public void setUser_address_contact(String user_address_contact) {
            this.user_address_contact = user_address_contact;
        }

        public String getUser_address_province_id() {
            return user_address_province_id;
        }

        public void setUser_address_province_id(String user_address_province_id) {
            this.user_address_province_id = user_address_province_id;
        }

        public String getUser_address_city_id() {
            return user_address_city_id;
        }

        public void setUser_address_city_id(String user_address_city_id) {
            this.user_address_city_id = user_address_city_id;
        }

        public String getUser_address_area_id() {
            return user_address_area_id;
        }

        public void setUser_address_area_id(String user_address_area_id) {
            this.user_address_area_id = user_address_area_id;
        }

        public String getUser_address_area() {
            return user_address_area;
        }

        public void setUser_address_area(String user_address_area) {
            this.user_address_area = user_address_area;
        }

        public String getUser_address_address() {
            return user_address_address;
        }

        public void setUser_address_address(String user_address_address) {
            this.user_address_address = user_address_address;
        }

        public String getUser_address_phone() {
            return user_address_phone;
        }

        public void setUser_address_phone(String user_address_phone) {
            this.user_address_phone = user_address_phone;
        }

        public String getUser_address_company() {
            return user_address_company;
        }

        public void setUser_address_company(String user_address_company) {
            this.user_address_company = user_address_company;
        }

        public String getUser_address_default() {
            return user_address_default;
        }

        public void setUser_address_default(String user_address_default) {
            this.user_address_default = user_address_default;
        }

        public String getUser_address_time() {
            return user_address_time;
        }

        public void setUser_address_time(String user_address_time) {
            this.user_address_time = user_address_time;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * The getter is isChecked and the setter setChecked, so under JavaBeans naming the
         * property is called checked, not isChecked.
         */
        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }
    }
}
