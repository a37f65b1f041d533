/*
 * Maps the category list answer, where each entry pairs a category id with its display name.
 */
package com.meldelix.seller.bean;

import java.util.List;

/**
 * The top-level categories of the category browser's left list.
 */
public class ClassifyTableBean {
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public static class ItemsBean {
        /**
         * Kept as a String, like every id in these beans.
         */
        private String cat_id;
        private String name;

        public String getCat_id() {
            return cat_id;
        }

        public void setCat_id(String cat_id) {
            this.cat_id = cat_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
