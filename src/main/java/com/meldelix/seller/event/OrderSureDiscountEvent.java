package com.meldelix.seller.event;

/**
 * The voucher (type 1) or red packet (type 2) picked for an order; position -1 means none.
 */
public class OrderSureDiscountEvent {
    private int type;
    private int position;

    public OrderSureDiscountEvent(int type, int position) {
        this.type = type;
        this.position = position;
    }

    public int getType() {
        return type;
    }

    public int getPosition() {
        return position;
    }
}
