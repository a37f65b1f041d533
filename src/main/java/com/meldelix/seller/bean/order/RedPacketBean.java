/*
 * Carries one red packet record in three groups of text properties that a caller fills
 * independently. One group uses short names such as price, limit and title, one uses the
 * redpacket_ prefix, and one uses the redpacket_t_ prefix. No accessor copies, derives or
 * reconciles values across these groups, so price, redpacket_price and redpacket_t_price can each
 * hold a different value or none. An isSelect flag and a permission string sit beside the data.
 * Because the class is Serializable, the whole record, including the current selection, travels
 * through Java serialization.
 */
package com.meldelix.seller.bean.order;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime computes one from the class structure. Adding or
 * removing any of the many fields below makes copies serialized earlier fail to deserialize.
 */
public class RedPacketBean implements Serializable {

    /**
     * Dates here are Strings with no enforced format, so comparing or sorting them needs parsing
     * in the caller.
     */
    private String active_date;
    private String desc;
    private String end_date;
    /**
     * isable is text, not a boolean. A caller testing it compares strings and must treat null, the
     * value when never set, as its own case.
     */
    private String isable;
    /**
     * limit and price are independent of redpacket_t_orderlimit and redpacket_price below; setting
     * one never fills the other.
     */
    private String limit;
    private String price;
    private String start_date;
    private String status;
    private String title;

    /**
     * Defaults to false and is not transient, so a selection made before serialization comes back
     * with the deserialized object.
     */
    private boolean isSelect;
    /**
     * Stored as given. Nothing in this class reads it or makes any other accessor depend on it.
     */
    private String permission;

    public String getPermission() {
        return permission;
    }

    public void setPermission(String permission) {
        this.permission = permission;
    }

    /**
     * This accessor pair gives the JavaBeans property name "select", not "isSelect". Tools that
     * map by accessor and tools that map by field therefore see different names for the same flag.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * The redpacket_ fields and the redpacket_t_ fields further down are set separately. A record
     * can hold either group without the other, and readers should not assume both are present.
     */
    private String redpacket_t_img;
    private String redpacket_id;
    private String redpacket_code;
    private String redpacket_t_id;
    private String redpacket_title;
    private String redpacket_desc;
    private String redpacket_start_date;
    private String redpacket_end_date;
    /**
     * Held as a String, so summing it with order amounts needs parsing. A null here means the
     * value was never set, not zero.
     */
    private String redpacket_price;
    private String redpacket_t_orderlimit;
    private String redpacket_state;
    private String redpacket_active_date;
    private String redpacket_owner_id;
    private String redpacket_owner_name;
    private String redpacket_order_id;
    /**
     * id is separate from redpacket_id and redpacket_t_id. Which of them identifies the record is
     * left to the caller, and none is checked for uniqueness here.
     */
    private String id;

    /**
     * Like every getter in this class, it returns the field as stored, which is null for anything
     * never set.
     */
    public String getActive_date() {
        return active_date;
    }

    public void setActive_date(String active_date) {
        this.active_date = active_date;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public String getIsable() {
        return isable;
    }

    public void setIsable(String isable) {
        this.isable = isable;
    }

    public String getLimit() {
        return limit;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRedpacket_t_img() {
        return redpacket_t_img;
    }

    public void setRedpacket_t_img(String redpacket_t_img) {
        this.redpacket_t_img = redpacket_t_img;
    }

    public String getRedpacket_id() {
        return redpacket_id;
    }

    public void setRedpacket_id(String redpacket_id) {
        this.redpacket_id = redpacket_id;
    }

    public String getRedpacket_code() {
        return redpacket_code;
    }

    public void setRedpacket_code(String redpacket_code) {
        this.redpacket_code = redpacket_code;
    }

    public String getRedpacket_t_id() {
        return redpacket_t_id;
    }

    public void setRedpacket_t_id(String redpacket_t_id) {
        this.redpacket_t_id = redpacket_t_id;
    }

    public String getRedpacket_title() {
        return redpacket_title;
    }

    public void setRedpacket_title(String redpacket_title) {
        this.redpacket_title = redpacket_title;
    }

    public String getRedpacket_desc() {
        return redpacket_desc;
    }

    public void setRedpacket_desc(String redpacket_desc) {
        this.redpacket_desc = redpacket_desc;
    }

    public String getRedpacket_start_date() {
        return redpacket_start_date;
    }

    public void setRedpacket_start_date(String redpacket_start_date) {
        this.redpacket_start_date = redpacket_start_date;
    }

    public String getRedpacket_end_date() {
        return redpacket_end_date;
    }

    public void setRedpacket_end_date(String redpacket_end_date) {
        this.redpacket_end_date = redpacket_end_date;
    }

    public String getRedpacket_price() {
        return redpacket_price;
    }

    public void setRedpacket_price(String redpacket_price) {
        this.redpacket_price = redpacket_price;
    }

    public String getRedpacket_t_orderlimit() {
        return redpacket_t_orderlimit;
    }

    public void setRedpacket_t_orderlimit(String redpacket_t_orderlimit) {
        this.redpacket_t_orderlimit = redpacket_t_orderlimit;
    }

    public String getRedpacket_state() {
        return redpacket_state;
    }

    public void setRedpacket_state(String redpacket_state) {
        this.redpacket_state = redpacket_state;
    }

    public String getRedpacket_active_date() {
        return redpacket_active_date;
    }

    public void setRedpacket_active_date(String redpacket_active_date) {
        this.redpacket_active_date = redpacket_active_date;
    }

    public String getRedpacket_owner_id() {
        return redpacket_owner_id;
    }

    public void setRedpacket_owner_id(String redpacket_owner_id) {
        this.redpacket_owner_id = redpacket_owner_id;
    }

    public String getRedpacket_owner_name() {
        return redpacket_owner_name;
    }

    public void setRedpacket_owner_name(String redpacket_owner_name) {
        this.redpacket_owner_name = redpacket_owner_name;
    }

    public String getRedpacket_order_id() {
        return redpacket_order_id;
    }

    public void setRedpacket_order_id(String redpacket_order_id) {
        this.redpacket_order_id = redpacket_order_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * start_data and end_data are distinct from start_date and end_date above. The two pairs are
     * never synchronized, so a value written to one pair is not visible through the other.
     */
    private String start_data;
    private String end_data;
    /**
     * Each _label field is stored text kept beside the value it accompanies. Changing
     * redpacket_state does not refresh redpacket_state_label, and the same holds for every other
     * label pair below.
     */
    private String redpacket_state_label;
    private String redpacket_t_type;
    private String redpacket_t_title;
    private String redpacket_t_desc;
    private String redpacket_t_start_date;
    private String redpacket_t_end_date;
    private String redpacket_t_price;
    private String redpacket_t_state;
    /**
     * Counts such as total, giveout and used are Strings, so arithmetic on them needs parsing
     * first. For example, "100" and "40" must become 100 and 40 before a difference of 60 can be
     * computed, and Integer.parseInt throws NumberFormatException on null or non-numeric text.
     */
    private String redpacket_t_total;
    private String redpacket_t_giveout;
    private String redpacket_t_used;
    private String redpacket_t_add_date;
    private String redpacket_t_update_date;
    private String redpacket_t_points;
    /**
     * The limit fields are also text, and nothing here checks them against the counts, the prices
     * or the user's grade.
     */
    private String redpacket_t_eachlimit;
    private String redpacket_t_user_grade_limit;
    private String redpacket_t_access_method;
    private String redpacket_t_recommend;
    private String redpacket_t_state_label;
    private String redpacket_t_access_method_label;
    private String redpacket_t_recommend_label;
    /**
     * Stored as given; no method computes it from redpacket_t_end_date.
     */
    private String redpacket_t_end_date_day;
    private String redpacket_t_user_grade_label;

    public String getStart_data() {
        return start_data;
    }

    public void setStart_data(String start_data) {
        this.start_data = start_data;
    }

    public String getEnd_data() {
        return end_data;
    }

    public void setEnd_data(String end_data) {
        this.end_data = end_data;
    }

    public String getRedpacket_state_label() {
        return redpacket_state_label;
    }

    public void setRedpacket_state_label(String redpacket_state_label) {
        this.redpacket_state_label = redpacket_state_label;
    }

    public String getRedpacket_t_type() {
        return redpacket_t_type;
    }

    public void setRedpacket_t_type(String redpacket_t_type) {
        this.redpacket_t_type = redpacket_t_type;
    }

    public String getRedpacket_t_title() {
        return redpacket_t_title;
    }

    public void setRedpacket_t_title(String redpacket_t_title) {
        this.redpacket_t_title = redpacket_t_title;
    }

    public String getRedpacket_t_desc() {
        return redpacket_t_desc;
    }

    public void setRedpacket_t_desc(String redpacket_t_desc) {
        this.redpacket_t_desc = redpacket_t_desc;
    }

    public String getRedpacket_t_start_date() {
        return redpacket_t_start_date;
    }

    public void setRedpacket_t_start_date(String redpacket_t_start_date) {
        this.redpacket_t_start_date = redpacket_t_start_date;
    }

    public String getRedpacket_t_end_date() {
        return redpacket_t_end_date;
    }

    public void setRedpacket_t_end_date(String redpacket_t_end_date) {
        this.redpacket_t_end_date = redpacket_t_end_date;
    }

    public String getRedpacket_t_price() {
        return redpacket_t_price;
    }

    public void setRedpacket_t_price(String redpacket_t_price) {
        this.redpacket_t_price = redpacket_t_price;
    }

    public String getRedpacket_t_state() {
        return redpacket_t_state;
    }

    public void setRedpacket_t_state(String redpacket_t_state) {
        this.redpacket_t_state = redpacket_t_state;
    }

    public String getRedpacket_t_total() {
        return redpacket_t_total;
    }

    public void setRedpacket_t_total(String redpacket_t_total) {
        this.redpacket_t_total = redpacket_t_total;
    }

    public String getRedpacket_t_giveout() {
        return redpacket_t_giveout;
    }

    public void setRedpacket_t_giveout(String redpacket_t_giveout) {
        this.redpacket_t_giveout = redpacket_t_giveout;
    }

    public String getRedpacket_t_used() {
        return redpacket_t_used;
    }

    public void setRedpacket_t_used(String redpacket_t_used) {
        this.redpacket_t_used = redpacket_t_used;
    }

    public String getRedpacket_t_add_date() {
        return redpacket_t_add_date;
    }

    public void setRedpacket_t_add_date(String redpacket_t_add_date) {
        this.redpacket_t_add_date = redpacket_t_add_date;
    }

    public String getRedpacket_t_update_date() {
        return redpacket_t_update_date;
    }

    public void setRedpacket_t_update_date(String redpacket_t_update_date) {
        this.redpacket_t_update_date = redpacket_t_update_date;
    }

    public String getRedpacket_t_points() {
        return redpacket_t_points;
    }

    public void setRedpacket_t_points(String redpacket_t_points) {
        this.redpacket_t_points = redpacket_t_points;
    }

    public String getRedpacket_t_eachlimit() {
        return redpacket_t_eachlimit;
    }

    public void setRedpacket_t_eachlimit(String redpacket_t_eachlimit) {
        this.redpacket_t_eachlimit = redpacket_t_eachlimit;
    }

    public String getRedpacket_t_user_grade_limit() {
        return redpacket_t_user_grade_limit;
    }

    public void setRedpacket_t_user_grade_limit(String redpacket_t_user_grade_limit) {
        this.redpacket_t_user_grade_limit = redpacket_t_user_grade_limit;
    }

    public String getRedpacket_t_access_method() {
        return redpacket_t_access_method;
    }

    public void setRedpacket_t_access_method(String redpacket_t_access_method) {
        this.redpacket_t_access_method = redpacket_t_access_method;
    }

    public String getRedpacket_t_recommend() {
        return redpacket_t_recommend;
    }

    public void setRedpacket_t_recommend(String redpacket_t_recommend) {
        this.redpacket_t_recommend = redpacket_t_recommend;
    }

    public String getRedpacket_t_state_label() {
        return redpacket_t_state_label;
    }

    public void setRedpacket_t_state_label(String redpacket_t_state_label) {
        this.redpacket_t_state_label = redpacket_t_state_label;
    }

    public String getRedpacket_t_access_method_label() {
        return redpacket_t_access_method_label;
    }

    public void setRedpacket_t_access_method_label(String redpacket_t_access_method_label) {
        this.redpacket_t_access_method_label = redpacket_t_access_method_label;
    }

    public String getRedpacket_t_recommend_label() {
        return redpacket_t_recommend_label;
    }

    public void setRedpacket_t_recommend_label(String redpacket_t_recommend_label) {
        this.redpacket_t_recommend_label = redpacket_t_recommend_label;
    }

    public String getRedpacket_t_end_date_day() {
        return redpacket_t_end_date_day;
    }

    public void setRedpacket_t_end_date_day(String redpacket_t_end_date_day) {
        this.redpacket_t_end_date_day = redpacket_t_end_date_day;
    }

    public String getRedpacket_t_user_grade_label() {
        return redpacket_t_user_grade_label;
    }

    /**
     * Like every setter here, it stores the reference unchanged, with no trimming, validation or
     * null check.
     */
    public void setRedpacket_t_user_grade_label(String redpacket_t_user_grade_label) {
        this.redpacket_t_user_grade_label = redpacket_t_user_grade_label;
    }
}
