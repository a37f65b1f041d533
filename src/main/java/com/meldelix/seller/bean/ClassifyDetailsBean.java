/*
 * Maps the answer for one category's detail panel. It is a list of entries, each carrying brand
 * fields or category fields, with sub-categories nested in child. Which field set is filled
 * depends on the answer, and the other set stays null.
 */
package com.meldelix.seller.bean;

import java.util.List;

/**
 * The category browser's right side: brands (brand_*), or categories with their child categories.
 */
public class ClassifyDetailsBean {
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * One type serves brands, categories and their children. A reader must check which ids are
     * present: a brand entry is read through brand_id and brand_name, a category through cat_id
     * and cat_name.
     */
    public static class ItemsBean {
        private String cat_id;
        private String cat_name;
        private String cat_pic;
        private String brand_id;
        private String brand_name;
        private String brand_pic;
        /**
         * Of the same type as its parent, so categories can nest to any depth; null when the
         * answer has no child field.
         */
        private List<ItemsBean> child;

        public String getCat_id() {
            return cat_id;
        }

        public void setCat_id(String cat_id) {
            this.cat_id = cat_id;
        }

        public String getCat_name() {
            return cat_name;
        }

        public void setCat_name(String cat_name) {
            this.cat_name = cat_name;
        }

        public String getCat_pic() {
            return cat_pic;
        }

        public void setCat_pic(String cat_pic) {
            this.cat_pic = cat_pic;
        }

        public String getBrand_id() {
            return brand_id;
        }

        public void setBrand_id(String brand_id) {
            this.brand_id = brand_id;
        }

        public String getBrand_name() {
            return brand_name;
        }

        public void setBrand_name(String brand_name) {
            this.brand_name = brand_name;
        }

        public String getBrand_pic() {
            return brand_pic;
        }

        public void setBrand_pic(String brand_pic) {
            this.brand_pic = brand_pic;
        }

        public List<ItemsBean> getChild() {
            return child;
        }

        public void setChild(List<ItemsBean> child) {
            this.child = child;
        }
    }
}
