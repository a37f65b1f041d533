/*
 * Holds one category's id, name and virtual flag, all as strings.
 */
package com.meldelix.seller.bean;

/**
 * One goods category as getGoodsCat lists it.
 */
public class GoodsTypeBean {
    private String cat_id;
    private String cat_name;
    /**
     * The virtual flag as text; this bean does not interpret it, so callers compare the raw value.
     */
    private String cat_is_virtual;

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

    public String getCat_is_virtual() {
        return cat_is_virtual;
    }

    public void setCat_is_virtual(String cat_is_virtual) {
        this.cat_is_virtual = cat_is_virtual;
    }
}
