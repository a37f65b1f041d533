/*
 * Groups the data for one order confirmation: a list of BeanOrderSureAddress entries, an order
 * amount, ChainBean, ShopIntroduceBean and GoodsBaseBean objects, a Cart row, lists of
 * RedPacketBean and OrderSureVoucherBean items, and a BestOffer record. Every value is held
 * exactly as the caller set it. No method derives the amount, checks a discount, or ties
 * BestOffer's ids to entries in redPacketList or voucherList. Unlike RedPacketBean, neither this
 * class nor its two nested classes implements Serializable, so it cannot go through Java
 * serialization as written.
 */
package com.meldelix.seller.bean.order;

import com.meldelix.seller.bean.ChainBean;
import com.meldelix.seller.bean.GoodsBaseBean;

import java.util.List;

public class PSOrderSureBean {
    private List<BeanOrderSureAddress> address;
    /**
     * The amount is text, so any arithmetic on it needs parsing first, and an unset value stays
     * null.
     */
    private String orderAmount;
    private ChainBean chain;
    private String user_rate;
    /**
     * An int rather than a String like its neighbours, so a missing value reads as 0.
     */
    private int has_physical;
    private Cart cart;
    private BestOffer bestOffer;

    private GoodsBaseBean goods_base;
    /**
     * Both lists stay null until set and are stored by reference. Each RedPacketBean item carries
     * its own isSelect flag, so a selection change made on an item shows through this list as
     * well.
     */
    private List<RedPacketBean> redPacketList;
    private List<OrderSureVoucherBean> voucherList;

    public String getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public Cart getCart() {
        return cart;
    }

    public void setCart(Cart cart) {
        this.cart = cart;
    }

    public BestOffer getBestOffer() {
        return bestOffer;
    }

    public void setBestOffer(BestOffer bestOffer) {
        this.bestOffer = bestOffer;
    }

    public ChainBean getChain() {
        return chain;
    }

    public void setChain(ChainBean chain) {
        this.chain = chain;
    }

    public GoodsBaseBean getGoods_base() {
        return goods_base;
    }

    public void setGoods_base(GoodsBaseBean goods_base) {
        this.goods_base = goods_base;
    }

    /**
     * Declared after the first accessors; field order has no effect on behaviour here because no
     * field has an initializer.
     */
    private ShopIntroduceBean shop_base;

    public ShopIntroduceBean getShop_base() {
        return shop_base;
    }

    public void setShop_base(ShopIntroduceBean shop_base) {
        this.shop_base = shop_base;
    }

    public int getHas_physical() {
        return has_physical;
    }

    public void setHas_physical(int has_physical) {
        this.has_physical = has_physical;
    }

    public String getUser_rate() {
        return user_rate;
    }

    public void setUser_rate(String user_rate) {
        this.user_rate = user_rate;
    }

    public List<OrderSureVoucherBean> getVoucherList() {
        return voucherList;
    }

    public void setVoucherList(List<OrderSureVoucherBean> voucherList) {
        this.voucherList = voucherList;
    }

    public List<RedPacketBean> getRedPacketList() {
        return redPacketList;
    }

    public void setRedPacketList(List<RedPacketBean> redPacketList) {
        this.redPacketList = redPacketList;
    }


    /**
     * These four values are Strings, not booleans, so any on/off test must compare text. A null
     * from an unset field also has to be handled separately from every text value.
     */
    private String goodsPromotionStatus;
    private String enabledRedPacket;
    private String enabledVoucher;
    private String memberDiscount;

    /**
     * A static nested class, so it can be created without a PSOrderSureBean (new
     * PSOrderSureBean.BestOffer()) and holds no reference back to one.
     */
    public static class BestOffer {
       private String oldRedLimitePrice;
       private String oldVoucherLimitePrice;
       /**
        * The two choice states are ints that default to 0, while the ids and prices beside them
        * are Strings that default to null; an unset BestOffer therefore reads as 0 for the choices
        * and null for everything else.
        */
       private int statueRedChoose;
       private int statueVoucherChoose;
       private String redPackId;
       private String redPackPrice;
       private String voucherId;
       private String voucherPrice;

        public String getOldRedLimitePrice() {
            return oldRedLimitePrice;
        }

        public void setOldRedLimitePrice(String oldRedLimitePrice) {
            this.oldRedLimitePrice = oldRedLimitePrice;
        }

        public String getOldVoucherLimitePrice() {
            return oldVoucherLimitePrice;
        }

        public void setOldVoucherLimitePrice(String oldVoucherLimitePrice) {
            this.oldVoucherLimitePrice = oldVoucherLimitePrice;
        }

        public int getStatueRedChoose() {
            return statueRedChoose;
        }

        public void setStatueRedChoose(int statueRedChoose) {
            this.statueRedChoose = statueRedChoose;
        }

        public int getStatueVoucherChoose() {
            return statueVoucherChoose;
        }

        public void setStatueVoucherChoose(int statueVoucherChoose) {
            this.statueVoucherChoose = statueVoucherChoose;
        }

        public String getRedPackId() {
            return redPackId;
        }

        public void setRedPackId(String redPackId) {
            this.redPackId = redPackId;
        }

        public String getRedPackPrice() {
            return redPackPrice;
        }

        public void setRedPackPrice(String redPackPrice) {
            this.redPackPrice = redPackPrice;
        }

        public String getVoucherId() {
            return voucherId;
        }

        public void setVoucherId(String voucherId) {
            this.voucherId = voucherId;
        }

        public String getVoucherPrice() {
            return voucherPrice;
        }

        public void setVoucherPrice(String voucherPrice) {
            this.voucherPrice = voucherPrice;
        }
    }

    public String getGoodsPromotionStatus() {
        return goodsPromotionStatus;
    }

    public void setGoodsPromotionStatus(String goodsPromotionStatus) {
        this.goodsPromotionStatus = goodsPromotionStatus;
    }

    public String getEnabledRedPacket() {
        return enabledRedPacket;
    }

    public void setEnabledRedPacket(String enabledRedPacket) {
        this.enabledRedPacket = enabledRedPacket;
    }

    public String getEnabledVoucher() {
        return enabledVoucher;
    }

    public void setEnabledVoucher(String enabledVoucher) {
        this.enabledVoucher = enabledVoucher;
    }

    public String getMemberDiscount() {
        return memberDiscount;
    }

    public void setMemberDiscount(String memberDiscount) {
        this.memberDiscount = memberDiscount;
    }

    /**
     * Returns the stored list itself, so changes made through it change this bean's addresses; it
     * is null if setAddress was never called.
     */
    public List<BeanOrderSureAddress> getAddress() {
        return address;
    }

    public void setAddress(List<BeanOrderSureAddress> address) {
        this.address = address;
    }

    /**
     * Static nested like BestOffer. It holds a single cart row whose identifiers and goods_num are
     * all text, so any quantity check needs parsing, for example turning "3" into 3.
     */
    public static class Cart {

        private String cart_id;
        private String cart_status;
        private String goods_id;
        private String goods_num;
        private String id;
        private String shop_id;
        private String user_id;

        public String getCart_id() {
            return cart_id;
        }

        public void setCart_id(String cart_id) {
            this.cart_id = cart_id;
        }

        public String getCart_status() {
            return cart_status;
        }

        public void setCart_status(String cart_status) {
            this.cart_status = cart_status;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getGoods_num() {
            return goods_num;
        }

        public void setGoods_num(String goods_num) {
            this.goods_num = goods_num;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getShop_id() {
            return shop_id;
        }

        public void setShop_id(String shop_id) {
            this.shop_id = shop_id;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }
    }
}
