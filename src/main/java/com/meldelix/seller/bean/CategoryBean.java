/*
 * Holds one product category record: strings for commission, display order, ids, parent id, level,
 * name, picture, templates and flags, plus a boolean choose field. It implements Serializable, and
 * the accessors copy values in and out with no parsing, so numeric and flag fields stay as text.
 */
package com.meldelix.seller.bean;

import java.io.Serializable;

public class CategoryBean implements Serializable {
    private String cat_commission; //商品分类_佣金
    /**
     * Display order is text, so sorting by it as a string would put "10" before "9"; parse it
     * before ordering.
     */
    private String cat_displayorder; //显示顺序
    /**
     * cat_id and the later id are separate fields, and nothing here ties them together; code that
     * looks up a category must decide which one to use.
     */
    private String cat_id;          //分类ID
    private String cat_is_virtual;   //是否虚拟分类
    private String cat_is_wholesale;   //是否批发
    private String cat_level;   //分类等级
    private String cat_name;    //分类名称
    private String cat_name_str;    //分类名称
    /**
     * The parent link is a string id; nothing here checks that it refers to an existing category
     * or avoids cycles, so building a tree is left to the caller.
     */
    private String cat_parent_id;  //父分类
    private String cat_pic;       //分类图片(地址)
    private String cat_show_type;  //在首页分类中显示类型
    private String cat_templates;      //版式
    private String id;          //id
    private String return_goods_limit;   //限制填写退货理由天数
    private String type_id;        //类型ID

    /**
     * Defaults to false and is the one non-string field; no other value in this class is derived
     * from it or sets it.
     */
    private boolean choose;


    public String getCat_commission() {
        return cat_commission;
    }

    public void setCat_commission(String cat_commission) {
        this.cat_commission = cat_commission;
    }

    public String getCat_displayorder() {
        return cat_displayorder;
    }

    public void setCat_displayorder(String cat_displayorder) {
        this.cat_displayorder = cat_displayorder;
    }

    public String getCat_id() {
        return cat_id;
    }

    public void setCat_id(String cat_id) {
        this.cat_id = cat_id;
    }

    public String getCat_is_virtual() {
        return cat_is_virtual;
    }

    public void setCat_is_virtual(String cat_is_virtual) {
        this.cat_is_virtual = cat_is_virtual;
    }

    public String getCat_is_wholesale() {
        return cat_is_wholesale;
    }

    public void setCat_is_wholesale(String cat_is_wholesale) {
        this.cat_is_wholesale = cat_is_wholesale;
    }

    public String getCat_level() {
        return cat_level;
    }

    public void setCat_level(String cat_level) {
        this.cat_level = cat_level;
    }

    public String getCat_name() {
        return cat_name;
    }

    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
    }

    public String getCat_name_str() {
        return cat_name_str;
    }

    public void setCat_name_str(String cat_name_str) {
        this.cat_name_str = cat_name_str;
    }

    public String getCat_parent_id() {
        return cat_parent_id;
    }

    public void setCat_parent_id(String cat_parent_id) {
        this.cat_parent_id = cat_parent_id;
    }

    public String getCat_pic() {
        return cat_pic;
    }

    public void setCat_pic(String cat_pic) {
        this.cat_pic = cat_pic;
    }

    public String getCat_show_type() {
        return cat_show_type;
    }

    public void setCat_show_type(String cat_show_type) {
        this.cat_show_type = cat_show_type;
    }

    public String getCat_templates() {
        return cat_templates;
    }

    public void setCat_templates(String cat_templates) {
        this.cat_templates = cat_templates;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getReturn_goods_limit() {
        return return_goods_limit;
    }

    public void setReturn_goods_limit(String return_goods_limit) {
        this.return_goods_limit = return_goods_limit;
    }

    public String getType_id() {
        return type_id;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }

    /**
     * Returns the stored flag directly; toggling it on a shared instance is seen by every holder
     * of that reference.
     */
    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
