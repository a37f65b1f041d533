/*
 * Carries one member profile record: flat string and int fields for login, contact, shop,
 * distribution and counter data, plus five nested holders for identity details, messaging app
 * credentials, voucher data, order counts per status and points. Every field, here and in the
 * nested classes, has a plain getter and setter that store and return the value as given, with no
 * conversion, validation or defaults beyond Java's own. Order_count binds the JSON key "return"
 * through fastjson's JSONField because return cannot be a Java identifier. The accessors call
 * nothing else, so fields may be set in any order.
 */
package com.meldelix.seller.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Money, IM and UserMore are inner (non-static) classes, so Java can only create them through an
 * existing MyDataBean instance. Order_count and PointsBean are static and can be built on their
 * own.
 */
public class MyDataBean {
    /**
     * Times and dates (login time, Plusday, birthday) stay as the raw strings that were set. Any
     * parsing or formatting is left to callers, and null means the value was never set.
     */
    private String user_logintime;//登录时间
    private String user_qq;//qq
    private String user_area;//地区
    private String user_realname;//真实姓名
    private String user_email;//e-mail
    private String user_mobile;//手机
    private String nickname;//会员名称(也许是昵称)
    private String distributor_type;//会员分销资格
    /**
     * Despite the type name, Money carries identity and profile strings, not an amount; see the
     * class below.
     */
    private Money money;
    /**
     * Capitalised field name whose accessors are getPlusday and setPlusday. The setter assigns it
     * without this because the parameter differs only in case.
     */
    private String Plusday;//plus会员结束日期
    private IM im;//IM相关信息
    private String qrCode;//自己个人二维码

    /**
     * The three int counters (this one, favorites_goods_num and footprint_goods_num) read 0 when
     * never set, so 0 cannot be told apart from an absent value. The String and object fields read
     * null instead.
     */
    private int explore_base_count;//同城基地瓜果蔬菜价格的总条数
    private String shop_type;//店铺类型

    /**
     * Kept as a String, not a boolean, so any flag test has to compare its text.
     */
    private String distribution_is_open;//会员是否拥有分销权益
    /**
     * user_id, id and shop_id are strings. PointsBean keeps its own user_id and id, and nothing
     * here keeps them in step with these.
     */
    private String user_id;//会员id
    private String user_name;//会员名称
    private String user_logo;//会员头像
    private String user_grade;//会员等级
    private String shop_id;//会员店主的店铺id
    private String id;
    /**
     * Unlike the goods and footprint counts below, this count is a String, so it can be null and
     * needs parsing before arithmetic.
     */
    private String favorites_shop_num;//收藏的店铺数量
    private int favorites_goods_num;//收藏的商品数量
    private int footprint_goods_num;//浏览历史数量
    /**
     * points, order_count, user_more, money and im stay null until set, so a caller reading a
     * nested value must check the holder first.
     */
    private PointsBean points;//积分、成长值等
    private Order_count order_count;
    private String user_sex; //性别
    private String user_birthday; //生日
    private UserMore user_more; //其他信息

    public String getUser_logintime() {
        return user_logintime;
    }
    public void setUser_logintime(String user_logintime) {
        this.user_logintime = user_logintime;
    }

    public String getUser_qq() {
        return user_qq;
    }

    public void setUser_qq(String user_qq) {
        this.user_qq = user_qq;
    }

    public String getUser_area() {
        return user_area;
    }

    public void setUser_area(String user_area) {
        this.user_area = user_area;
    }

    public String getUser_realname() {
        return user_realname;
    }

    public void setUser_realname(String user_realname) {
        this.user_realname = user_realname;
    }

    public String getUser_email() {
        return user_email;
    }

    public void setUser_email(String user_email) {
        this.user_email = user_email;
    }

    public String getUser_mobile() {
        return user_mobile;
    }

    public void setUser_mobile(String user_mobile) {
        this.user_mobile = user_mobile;
    }





    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getDistributor_type() {
        return distributor_type;
    }

    public void setDistributor_type(String distributor_type) {
        this.distributor_type = distributor_type;
    }

    public Money getMoney() {
        return money;
    }

    public void setMoney(Money money) {
        this.money = money;
    }
    public String getPlusday() {
        return Plusday;
    }

    public void setPlusday(String plusday) {
        Plusday = plusday;
    }
    public IM getIm() {
        return im;
    }

    public void setIm(IM im) {
        this.im = im;
    }

    public int getExplore_base_count() {
        return explore_base_count;
    }

    public void setExplore_base_count(int explore_base_count) {
        this.explore_base_count = explore_base_count;
    }
    public String getShop_type() {
        return shop_type;
    }

    public void setShop_type(String shop_type) {
        this.shop_type = shop_type;
    }





    public String getDistribution_is_open() {
        return distribution_is_open;
    }

    public void setDistribution_is_open(String distribution_is_open) {
        this.distribution_is_open = distribution_is_open;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setUser_logo(String user_logo) {
        this.user_logo = user_logo;
    }

    public String getUser_logo() {
        return user_logo;
    }
    public String getUser_grade() {
        return user_grade;
    }

    public void setUser_grade(String user_grade) {
        this.user_grade = user_grade;
    }

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFavorites_shop_num() {
        return favorites_shop_num;
    }

    public void setFavorites_shop_num(String favorites_shop_num) {
        this.favorites_shop_num = favorites_shop_num;
    }

    public int getFavorites_goods_num() {
        return favorites_goods_num;
    }

    public void setFavorites_goods_num(int favorites_goods_num) {
        this.favorites_goods_num = favorites_goods_num;
    }

    public int getFootprint_goods_num() {
        return footprint_goods_num;
    }

    public void setFootprint_goods_num(int footprint_goods_num) {
        this.footprint_goods_num = footprint_goods_num;
    }

    public PointsBean getPoints() {
        return points;
    }

    public void setPoints(PointsBean points) {
        this.points = points;
    }

    public Order_count getOrder_count() {
        return order_count;
    }

    public void setOrder_count(Order_count order_count) {
        this.order_count = order_count;
    }

    public String getUser_sex() {
        return user_sex;
    }

    public void setUser_sex(String user_sex) {
        this.user_sex = user_sex;
    }

    public String getUser_birthday() {
        return user_birthday;
    }

    public void setUser_birthday(String user_birthday) {
        this.user_birthday = user_birthday;
    }

    public UserMore getUser_more() {
        return user_more;
    }

    public void setUser_more(UserMore user_more) {
        this.user_more = user_more;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    /**
     * Groups identity-document data (card number, its start and end times, two image strings,
     * status and type) with avatar, level id, real name, mobile and nickname, all as strings.
     */
    public class Money {
        private String user_avatar;
        private String user_identity_card;
        private String user_identity_end_time;
        private String user_identity_face_logo;
        private String user_identity_font_logo;
        private String user_identity_start_time;
        /**
         * fastjson matches JSON keys by field and accessor names, so renaming a field or its
         * getter and setter here changes the key it binds, unless a JSONField name pins it as on
         * returnX.
         */
        private String user_identity_statu;
        private String user_identity_type;
        private String user_level_id;
        /**
         * These two share names with the outer user_realname and user_mobile but are stored
         * separately, so setting one copy leaves the other unchanged.
         */
        private String user_realname;
        private String user_mobile;
        private String user_nickname;

        public String getUser_mobile() {
            return user_mobile;
        }

        public void setUser_mobile(String user_mobile) {
            this.user_mobile = user_mobile;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public void setUser_nickname(String user_nickname) {
            this.user_nickname = user_nickname;
        }

        public String getUser_avatar() {
            return user_avatar;
        }

        public void setUser_avatar(String user_avatar) {
            this.user_avatar = user_avatar;
        }

        public String getUser_identity_card() {
            return user_identity_card;
        }

        public void setUser_identity_card(String user_identity_card) {
            this.user_identity_card = user_identity_card;
        }

        public String getUser_identity_end_time() {
            return user_identity_end_time;
        }

        public void setUser_identity_end_time(String user_identity_end_time) {
            this.user_identity_end_time = user_identity_end_time;
        }

        public String getUser_identity_face_logo() {
            return user_identity_face_logo;
        }

        public void setUser_identity_face_logo(String user_identity_face_logo) {
            this.user_identity_face_logo = user_identity_face_logo;
        }

        public String getUser_identity_font_logo() {
            return user_identity_font_logo;
        }

        public void setUser_identity_font_logo(String user_identity_font_logo) {
            this.user_identity_font_logo = user_identity_font_logo;
        }

        public String getUser_identity_start_time() {
            return user_identity_start_time;
        }

        public void setUser_identity_start_time(String user_identity_start_time) {
            this.user_identity_start_time = user_identity_start_time;
        }

        public String getUser_identity_statu() {
            return user_identity_statu;
        }

        public void setUser_identity_statu(String user_identity_statu) {
            this.user_identity_statu = user_identity_statu;
        }

        public String getUser_identity_type() {
            return user_identity_type;
        }

        public void setUser_identity_type(String user_identity_type) {
            this.user_identity_type = user_identity_type;
        }

        public String getUser_level_id() {
            return user_level_id;
        }

        public void setUser_level_id(String user_level_id) {
            this.user_level_id = user_level_id;
        }
        public String getUser_realname() {
            return user_realname;
        }

        public void setUser_realname(String user_realname) {
            this.user_realname = user_realname;
        }

    }

    /**
     * Holds an app id and token pair as two strings. Either may be null on its own, so a caller
     * needing a complete pair should check both.
     */
    public class IM {
        private String app_id;
        private String app_token;

        public String getApp_id() {
            return app_id;
        }

        public void setApp_id(String app_id) {
            this.app_id = app_id;
        }

        public String getApp_token() {
            return app_token;
        }

        public void setApp_token(String app_token) {
            this.app_token = app_token;
        }
    }


    //代金券余额以及过期时间
    public class UserMore {
        /**
         * Both values are strings, so the balance is not parsed as a number and the expiry is not
         * parsed as a date here.
         */
        private String voucher;
        private String voucher_expired;

        public String getVoucher() {
            return voucher;
        }

        public void setVoucher(String voucher) {
            this.voucher = voucher;
        }

        public String getVoucher_expired() {
            return voucher_expired;
        }

        public void setVoucher_expired(String voucher_expired) {
            this.voucher_expired = voucher_expired;
        }
    }

    //各状态订单数量
    public static class Order_count {
        /**
         * Each per-status count is a String, so a missing status reads null rather than 0. The
         * fields match OrderNumBean's, which holds the same keys as a separate top-level class.
         */
        private String wait;
        private String payed;
        private String confirm;
        private String finish;
        /**
         * Binds the JSON key "return" to returnX, since return is a reserved word in Java. Without
         * the annotation, fastjson would use the key returnX taken from the accessors.
         */
        @JSONField(name = "return")
        private String returnX;

        public String getWait() {
            return wait;
        }

        public void setWait(String wait) {
            this.wait = wait;
        }

        public String getPayed() {
            return payed;
        }

        public void setPayed(String payed) {
            this.payed = payed;
        }

        public String getConfirm() {
            return confirm;
        }

        public void setConfirm(String confirm) {
            this.confirm = confirm;
        }

        public String getFinish() {
            return finish;
        }

        public void setFinish(String finish) {
            this.finish = finish;
        }

        public String getReturnX() {
            return returnX;
        }

        public void setReturnX(String returnX) {
            this.returnX = returnX;
        }
    }

    /**
     * Static nested class, so it can be created without a MyDataBean. Every field, including
     * counts such as points and growth, is a String.
     */
    public static class PointsBean {
        private String user_blog;
        private String user_id;
        private String user_friend;
        private String user_fan;
        private String user_growth;
        private String user_points;
        private String id;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getUser_blog() {
            return user_blog;
        }

        public void setUser_blog(String user_blog) {
            this.user_blog = user_blog;
        }

        public String getUser_friend() {
            return user_friend;
        }

        public void setUser_friend(String user_friend) {
            this.user_friend = user_friend;
        }

        public String getUser_fan() {
            return user_fan;
        }

        public void setUser_fan(String user_fan) {
            this.user_fan = user_fan;
        }

        public String getUser_growth() {
            return user_growth;
        }

        public void setUser_growth(String user_growth) {
            this.user_growth = user_growth;
        }

        public String getUser_points() {
            return user_points;
        }

        public void setUser_points(String user_points) {
            this.user_points = user_points;
        }

        public String getId() {
            return id;
        }

        /**
         * Plain assignment; no check ties this id to the enclosing profile's id or user_id.
         */
        public void setId(String id) {
            this.id = id;
        }

    }
}
