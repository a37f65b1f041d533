/*
 * Holds one order summary: user_rate, order_price and pomotion as strings, two RedPacketBean
 * lists, saved addresses as OrderSureAddressBean, goods as OrderSureBean, and a cash-on-delivery
 * marker. It only stores and returns values. Unlike the other order beans shown, it does not
 * implement Serializable.
 */
package com.meldelix.seller.bean.order;

import java.util.List;

public class GoodsOrderBean {

    private String user_rate;
    /**
     * order_price is a string, so any arithmetic on it requires parsing first.
     */
    private String order_price;
    private String pomotion;
    /**
     * rpt_info and rpt_list share the element type RedPacketBean but are separate fields, so
     * setting one leaves the other unchanged.
     */
    private List<RedPacketBean> rpt_info;
    private List<RedPacketBean> rpt_list;//抵用金
    private List<OrderSureAddressBean> address;
    private List<OrderSureBean> glist;
    /**
     * Stored as a string, so checks compare against "1" or "2" as text.
     */
    private String cash_on_delivery_status;//货到付款 1代表可选 ，2代表不可选

    public String getPomotion() {
        return pomotion;
    }

    public void setPomotion(String pomotion) {
        this.pomotion = pomotion;
    }

    public String getOrder_price() {
        return order_price;
    }

    public void setOrder_price(String order_price) {
        this.order_price = order_price;
    }

    public List<RedPacketBean> getRpt_list() {
        return rpt_list;
    }

    public void setRpt_list(List<RedPacketBean> rpt_list) {
        this.rpt_list = rpt_list;
    }

    public List<RedPacketBean> getRpt_info() {
        return rpt_info;
    }

    public void setRpt_info(List<RedPacketBean> rpt_info) {
        this.rpt_info = rpt_info;
    }

    public String getUser_rate() {
        return user_rate;
    }

    public void setUser_rate(String user_rate) {
        this.user_rate = user_rate;
    }

    public List<OrderSureBean> getGlist() {
        return glist;
    }

    public void setGlist(List<OrderSureBean> glist) {
        this.glist = glist;
    }

    public List<OrderSureAddressBean> getAddress() {
        return address;
    }

    public void setAddress(List<OrderSureAddressBean> address) {
        this.address = address;
    }

    public String getCash_on_delivery_status() {
        return cash_on_delivery_status;
    }

    public void setCash_on_delivery_status(String cash_on_delivery_status) {
        this.cash_on_delivery_status = cash_on_delivery_status;
    }
}
