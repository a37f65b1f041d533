package com.meldelix.seller.bean;

/**
 * The shop voucher of the goods-detail promotion and the cart's voucher list: the same record as the
 * order-confirm voucher.
 */
public class OrderSureVoucherBean extends com.meldelix.seller.bean.order.OrderSureVoucherBean {
}
