/*
 * Stores one shop's share of an order being confirmed: price strings, freight, commission,
 * vouchers, promotion data, goods, jia_jia_gou items and a leaveMsg field. Each field has a plain
 * getter and setter with no checks or calculation, so totals such as sprice or discountPrice hold
 * only what callers store, not sums over the goods list. Promotion detail lives in two nested
 * objects, the OrderSureManSongBean man_song and the inner ManSongInfo mansong_info, which are not
 * linked to each other. Unset references read as null, JJGPrice as 0.0 and store_goods_number as
 * 0.
 */
package com.meldelix.seller.bean.order;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing this object also writes every nested list element and both promotion objects; any of
 * them that is not serializable causes NotSerializableException.
 */
public class OrderSureBean implements Serializable {
    private String sprice;
    /**
     * The only price held as a double rather than a string. Binary floating point cannot hold most
     * decimal cents exactly, e.g. 0.1 + 0.2 gives 0.30000000000000004, so round before display or
     * comparison.
     */
    private double JJGPrice;
    /**
     * Same element type as voucher_base but a separate list; nothing here keeps one a subset of
     * the other.
     */
    private List<OrderSureVoucherBean> best_voucher;
    private String freight;
    private String JJGText;
    /**
     * Kept beside sprice with no link between them; setting sprice leaves ini_sprice unchanged.
     */
    private String ini_sprice;
    private String shop_self_support;
    private ManSongInfo mansong_info;
    private String promotion;
    private String discountPrice;
    private String district_id;
    private String commission;//佣金
    private OrderSureManSongBean man_song;
    private List<OrderSureGoodsBean> goods;

    private String shop_id;
    private String shop_name;
    private String shop_user_id;
    private String shop_user_name;
    private String leaveMsg;
    private List<OrderSureVoucherBean> voucher_base;
    private List<OrderSureJiaJiaGouBean> jia_jia_gou;
    /**
     * A primitive starting at 0, so an unset count reads the same as a stored 0; it is not derived
     * from goods.size().
     */
    private int store_goods_number;

    public int getStore_goods_number() {
        return store_goods_number;
    }

    public void setStore_goods_number(int store_goods_number) {
        this.store_goods_number = store_goods_number;
    }

    public double getJJGPrice() {
        return JJGPrice;
    }

    public void setJJGPrice(double JJGPrice) {
        this.JJGPrice = JJGPrice;
    }

    public String getPromotion() {
        return promotion;
    }

    public void setPromotion(String promotion) {
        this.promotion = promotion;
    }

    public String getJJGText() {
        return JJGText;
    }

    public void setJJGText(String JJGText) {
        this.JJGText = JJGText;
    }

    public String getIni_sprice() {
        return ini_sprice;
    }

    public void setIni_sprice(String ini_sprice) {
        this.ini_sprice = ini_sprice;
    }

    public List<OrderSureVoucherBean> getBest_voucher() {
        return best_voucher;
    }

    public void setBest_voucher(List<OrderSureVoucherBean> best_voucher) {
        this.best_voucher = best_voucher;
    }

    public ManSongInfo getMansong_info() {
        return mansong_info;
    }

    public void setMansong_info(ManSongInfo mansong_info) {
        this.mansong_info = mansong_info;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getShop_user_id() {
        return shop_user_id;
    }

    public void setShop_user_id(String shop_user_id) {
        this.shop_user_id = shop_user_id;
    }

    public String getShop_user_name() {
        return shop_user_name;
    }

    public void setShop_user_name(String shop_user_name) {
        this.shop_user_name = shop_user_name;
    }

    public String getLeaveMsg() {
        return leaveMsg;
    }

    public void setLeaveMsg(String leaveMsg) {
        this.leaveMsg = leaveMsg;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public String getDistrict_id() {
        return district_id;
    }

    public void setDistrict_id(String district_id) {
        this.district_id = district_id;
    }

    public String getShop_self_support() {
        return shop_self_support;
    }

    public void setShop_self_support(String shop_self_support) {
        this.shop_self_support = shop_self_support;
    }

    public String getSprice() {
        return sprice;
    }

    public void setSprice(String sprice) {
        this.sprice = sprice;
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public OrderSureManSongBean getMan_song() {
        return man_song;
    }

    public void setMan_song(OrderSureManSongBean man_song) {
        this.man_song = man_song;
    }

    public List<OrderSureGoodsBean> getGoods() {
        return goods;
    }

    /**
     * Stores the caller's list by reference; later edits to it show through getGoods.
     */
    public void setGoods(List<OrderSureGoodsBean> goods) {
        this.goods = goods;
    }

    public List<OrderSureVoucherBean> getVoucher_base() {
        return voucher_base;
    }

    public void setVoucher_base(List<OrderSureVoucherBean> voucher_base) {
        this.voucher_base = voucher_base;
    }

    public List<OrderSureJiaJiaGouBean> getJia_jia_gou() {
        return jia_jia_gou;
    }

    public void setJia_jia_gou(List<OrderSureJiaJiaGouBean> jia_jia_gou) {
        this.jia_jia_gou = jia_jia_gou;
    }

    /**
     * A non-static inner class: each instance holds a hidden reference to an enclosing
     * OrderSureBean. Outside the bean it must be created as bean.new ManSongInfo(), and
     * serializing it also serializes that enclosing bean.
     */
    public class ManSongInfo implements Serializable {

        /**
         * Fields are package-private, so code in this package can read or write them directly,
         * bypassing the accessors.
         */
        String rule_discount;

        public String getRule_discount() {
            return rule_discount;
        }

        public void setRule_discount(String rule_discount) {
            this.rule_discount = rule_discount;
        }

        public String getRule_price() {
            return rule_price;
        }

        public void setRule_price(String rule_price) {
            this.rule_price = rule_price;
        }

        public String getGift_goods_id() {
            return gift_goods_id;
        }

        public void setGift_goods_id(String gift_goods_id) {
            this.gift_goods_id = gift_goods_id;
        }

        /**
         * Returns this inner object's own shop_id, which shadows the enclosing bean's field of the
         * same name; the two are never synchronized.
         */
        public String getShop_id() {
            return shop_id;
        }

        public void setShop_id(String shop_id) {
            this.shop_id = shop_id;
        }

        public String getGoods_image() {
            return goods_image;
        }

        public void setGoods_image(String goods_image) {
            this.goods_image = goods_image;
        }

        public String getCommon_id() {
            return common_id;
        }

        public void setCommon_id(String common_id) {
            this.common_id = common_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        String rule_price;
        String gift_goods_id;
        String shop_id;
        String goods_image;
        String goods_name;
        String common_id;

    }
}
