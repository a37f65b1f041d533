/*
 * Holds the object that GoodsInfoBean keeps as pintuan_info, built from Serializable classes. The
 * outer bean keeps ids, name, person_num, the start, end and creation times, status, is_recommend
 * and promotion_type as strings, plus one Detail, a list of Mark entries and the int mark_list.
 * Detail is an inner class bound to an enclosing FGInfoBean, while Mark is static and stands on
 * its own. The accessors only store and return values, so numbers and times stay text and the list
 * is shared rather than copied. Serializing an FGInfoBean reaches its Detail and Marks, provided
 * the list object itself is serializable.
 */
package com.meldelix.seller.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime computes one from the class structure. Adding,
 * removing or retyping a field changes it, and bytes written before the change then fail to
 * deserialize with InvalidClassException.
 */
public class FGInfoBean implements Serializable {

    private String promotion_type;
    private String id;
    private String shop_id;
    private String user_id;
    private String name;
    /**
     * person_num is a string, so counting against it needs parsing. Mark keeps its own person_num,
     * which is never synced with this one.
     */
    private String person_num;
    /**
     * start_time, end_time and created_time are strings; nothing here parses them or checks their
     * order.
     */
    private String start_time;
    private String end_time;
    private String created_time;
    private String status;
    private String is_recommend;
    private Detail detail;
    private List<Mark> mark;
    /**
     * mark_list is an int kept apart from the mark list. setMark does not update it and
     * setMark_list does not resize the list, so the two can disagree, e.g. mark_list 3 with an
     * empty mark.
     */
    private int mark_list;

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public String getShop_id() {
        return shop_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setPerson_num(String person_num) {
        this.person_num = person_num;
    }

    public String getPerson_num() {
        return person_num;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setCreated_time(String created_time) {
        this.created_time = created_time;
    }

    public String getCreated_time() {
        return created_time;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public void setIs_recommend(String is_recommend) {
        this.is_recommend = is_recommend;
    }

    public String getIs_recommend() {
        return is_recommend;
    }

    public void setDetail(Detail detail) {
        this.detail = detail;
    }

    public Detail getDetail() {
        return detail;
    }

    public void setMark(List<Mark> mark) {
        this.mark = mark;
    }

    /**
     * Returns the stored list itself, which is null until setMark is called; changes made through
     * it change this bean.
     */
    public List<Mark> getMark() {
        return mark;
    }

    public void setMark_list(int mark_list) {
        this.mark_list = mark_list;
    }

    public int getMark_list() {
        return mark_list;
    }

    /**
     * Like status, promotion_type is plain text with no allowed values checked here.
     */
    public String getPromotion_type() {
        return promotion_type;
    }

    public void setPromotion_type(String promotion_type) {
        this.promotion_type = promotion_type;
    }

    /**
     * Non-static inner class: each instance holds a hidden reference to the FGInfoBean that
     * created it. It must therefore be built as outer.new Detail(), and serializing a Detail also
     * writes that enclosing FGInfoBean.
     */
    public class Detail implements Serializable {

        private String id;
        /**
         * pintuan_id is not checked against the enclosing FGInfoBean's id; both are set
         * independently.
         */
        private String pintuan_id;
        private String goods_id;
        /**
         * price_ori, price and price_one are three separate strings; nothing here relates them or
         * parses them.
         */
        private String price_ori;
        private String price;
        private String price_one;
        private String recommend_pic;
        private String cid;
        private String buyer_num;

        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public void setPintuan_id(String pintuan_id) {
            this.pintuan_id = pintuan_id;
        }

        public String getPintuan_id() {
            return pintuan_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setPrice_ori(String price_ori) {
            this.price_ori = price_ori;
        }

        public String getPrice_ori() {
            return price_ori;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice_one(String price_one) {
            this.price_one = price_one;
        }

        public String getPrice_one() {
            return price_one;
        }

        public void setRecommend_pic(String recommend_pic) {
            this.recommend_pic = recommend_pic;
        }

        public String getRecommend_pic() {
            return recommend_pic;
        }

        public void setCid(String cid) {
            this.cid = cid;
        }

        public String getCid() {
            return cid;
        }

        public void setBuyer_num(String buyer_num) {
            this.buyer_num = buyer_num;
        }

        public String getBuyer_num() {
            return buyer_num;
        }
    }

    /**
     * Static, so a Mark can be created and serialized on its own without an FGInfoBean. It repeats
     * person_num, end_time, created_time, status and user_id from the outer bean as separate
     * fields that are never synced.
     */
    public static class Mark implements Serializable {

        private String id;
        private String detail_id;
        private String user_id;
        private String user_name;
        private String user_logo;
        private String person_num;
        private String end_time;
        private String created_time;
        private String num;
        private String status;
        private String buyer_count;
        private String logs;
        private String shop_user_id;
        /**
         * hour, min, second and lack are separate strings filled only through their setters.
         * Nothing here derives them from end_time or created_time, so they keep whatever was last
         * set.
         */
        private String hour;
        private String min;
        private String second;

        private String lack;

        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setDetail_id(String detail_id) {
            this.detail_id = detail_id;
        }

        public String getDetail_id() {
            return detail_id;
        }

        public void setCreated_time(String created_time) {
            this.created_time = created_time;
        }

        public String getCreated_time() {
            return created_time;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getNum() {
            return num;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatus() {
            return status;
        }

        public void setLogs(String logs) {
            this.logs = logs;
        }

        public String getLogs() {
            return logs;
        }

        public void setBuyer_count(String buyer_count) {
            this.buyer_count = buyer_count;
        }

        public String getBuyer_count() {
            return buyer_count;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_logo(String user_logo) {
            this.user_logo = user_logo;
        }

        public String getUser_logo() {
            return user_logo;
        }

        public void setPerson_num(String person_num) {
            this.person_num = person_num;
        }

        public String getPerson_num() {
            return person_num;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setShop_user_id(String shop_user_id) {
            this.shop_user_id = shop_user_id;
        }

        public String getShop_user_id() {
            return shop_user_id;
        }

        public String getHour() {
            return hour;
        }

        public void setHour(String hour) {
            this.hour = hour;
        }

        public String getMin() {
            return min;
        }

        public void setMin(String min) {
            this.min = min;
        }

        public String getSecond() {
            return second;
        }

        public void setSecond(String second) {
            this.second = second;
        }

        public String getLack() {
            return lack;
        }

        public void setLack(String lack) {
            this.lack = lack;
        }
    }
}
