/*
 * Groups three discount parts: a mansong_info object and two lists, voucher_base and jia_jia_gou.
 * The only constructor takes all three. After construction, each setter replaces one part without
 * touching the others.
 */
package com.meldelix.seller.bean.order;

import java.io.Serializable;
import java.util.List;

public class DiscountBean implements Serializable {

    private OrderSureManSongBean mansong_info;
    private List<OrderSureVoucherBean> voucher_base;
    private List<OrderSureJiaJiaGouBean> jia_jia_gou;

    /**
     * The parameter order is voucher_base, jia_jia_gou, mansong_info, which differs from the field
     * order. The two lists have different element types, so swapping them fails to compile. A null
     * for any part is stored as is.
     */
    public DiscountBean(List<OrderSureVoucherBean> voucher_base, List<OrderSureJiaJiaGouBean> jia_jia_gou, OrderSureManSongBean mansong_info) {
        this.voucher_base = voucher_base;
        this.jia_jia_gou = jia_jia_gou;
        this.mansong_info = mansong_info;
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

    public OrderSureManSongBean getMansong_info() {
        return mansong_info;
    }

    public void setMansong_info(OrderSureManSongBean mansong_info) {
        this.mansong_info = mansong_info;
    }
}
