/*
 * Holds one shop's details as plain fields, each with a getter and setter, plus three nested
 * holders. StoreCreditBean groups three CreditBean scores, and MbSlidersBean carries one banner
 * image address. Nothing is computed or checked here: every getter returns exactly what was last
 * set. Unset object fields stay null, while is_favorate starts false and store_collect starts 0.
 * The field names keep their underscores and the accessors mirror them, so any name-based mapping
 * sees property names that follow the fields exactly.
 */
package com.meldelix.seller.bean.store;

import java.util.List;

/**
 * A shop as the goods detail and the shop page show it: name, avatar, contact, chat switch, credit, collect state and banner.
 */
public class StoreInfoBean {
    private String member_id;
    private String member_name;
    private String user_name;
    /**
     * Kept as a String, not a boolean; the class never interprets its value, so callers decide
     * what counts as on.
     */
    private String is_open_im;
    private String store_logo;
    private String store_avatar;
    private String wap_store_avatar;
    private String mb_title_img;
    private String store_name;
    private String store_tel;
    /**
     * Primitive, so a bean never given this value reads false rather than null.
     */
    private boolean is_favorate;
    /**
     * Primitive count, so an unset value reads 0 and cannot be told apart from a real zero.
     */
    private int store_collect;
    /**
     * Null until set, so a caller reading a score must check both this object and each CreditBean
     * inside it.
     */
    private StoreCreditBean store_credit;
    /**
     * The list reference is stored and returned as is, with no copy, so a change made through
     * either side is seen by the other.
     */
    private List<MbSlidersBean> mb_sliders;

    public String getMember_id() {
        return member_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public String getMember_name() {
        return member_name;
    }

    public void setMember_name(String member_name) {
        this.member_name = member_name;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getIs_open_im() {
        return is_open_im;
    }

    public void setIs_open_im(String is_open_im) {
        this.is_open_im = is_open_im;
    }

    /** The goods detail reads the same chat switch under this spelling. */
    public String getIs_open_Im() {
        // Returns the same field as getIs_open_im. There is no matching setter, so setIs_open_im
        // changes what both getters report.
        return is_open_im;
    }

    public String getStore_logo() {
        return store_logo;
    }

    public void setStore_logo(String store_logo) {
        this.store_logo = store_logo;
    }

    public String getStore_avatar() {
        return store_avatar;
    }

    public void setStore_avatar(String store_avatar) {
        this.store_avatar = store_avatar;
    }

    public String getWap_store_avatar() {
        return wap_store_avatar;
    }

    public void setWap_store_avatar(String wap_store_avatar) {
        this.wap_store_avatar = wap_store_avatar;
    }

    public String getMb_title_img() {
        return mb_title_img;
    }

    public void setMb_title_img(String mb_title_img) {
        this.mb_title_img = mb_title_img;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getStore_tel() {
        return store_tel;
    }

    public void setStore_tel(String store_tel) {
        this.store_tel = store_tel;
    }

    public boolean isIs_favorate() {
        return is_favorate;
    }

    public void setIs_favorate(boolean is_favorate) {
        this.is_favorate = is_favorate;
    }

    public int getStore_collect() {
        return store_collect;
    }

    public void setStore_collect(int store_collect) {
        this.store_collect = store_collect;
    }

    public StoreCreditBean getStore_credit() {
        return store_credit;
    }

    public void setStore_credit(StoreCreditBean store_credit) {
        this.store_credit = store_credit;
    }

    public List<MbSlidersBean> getMb_sliders() {
        return mb_sliders;
    }

    public void setMb_sliders(List<MbSlidersBean> mb_sliders) {
        this.mb_sliders = mb_sliders;
    }

    public static class StoreCreditBean {
        private CreditBean store_desccredit;
        private CreditBean store_deliverycredit;
        private CreditBean store_servicecredit;

        public CreditBean getStore_desccredit() {
            return store_desccredit;
        }

        public void setStore_desccredit(CreditBean store_desccredit) {
            this.store_desccredit = store_desccredit;
        }

        public CreditBean getStore_deliverycredit() {
            return store_deliverycredit;
        }

        public void setStore_deliverycredit(CreditBean store_deliverycredit) {
            this.store_deliverycredit = store_deliverycredit;
        }

        public CreditBean getStore_servicecredit() {
            return store_servicecredit;
        }

        public void setStore_servicecredit(CreditBean store_servicecredit) {
            this.store_servicecredit = store_servicecredit;
        }
    }

    public static class CreditBean {
        /**
         * The score is kept as text, so any numeric use needs the caller to parse it and to handle
         * a null or non-numeric value.
         */
        private String credit;

        public String getCredit() {
            return credit;
        }

        public void setCredit(String credit) {
            this.credit = credit;
        }
    }

    public static class MbSlidersBean {
        private String imgUrl;

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }
    }
}
