/*
 * Plain event object that carries a type code with at most one extra value: a point count, an
 * order status, a cart-reload flag or a login state. Each constructor fills one of these; the
 * others keep their defaults.
 */
package com.meldelix.seller.event;

public class RefreshEvent {
    private int type;
    private int pointNumber;
    /**
     * Defaults to true, so every constructor except the (int, boolean) one leaves it true.
     */
    private boolean isGetCartData=true;
    private String orderStatue;
    private boolean isLogin;

    public RefreshEvent() {
    }

    public RefreshEvent(int type) {
        this.type = type;
    }

    public RefreshEvent(int type, int pointNumber) {
        this.type = type;
        this.pointNumber = pointNumber;
    }
    public RefreshEvent(int type,String orderStatue) {
        this.type = type;
        this.orderStatue = orderStatue;
    }

    public RefreshEvent(int type, boolean isGetCartData) {
        this.type = type;
        this.isGetCartData = isGetCartData;
    }

    /**
     * Leaves type at 0, so the login state travels without a type code.
     */
    public RefreshEvent(boolean isLogin) {
        this.isLogin = isLogin;
    }

    public boolean isGetCartData() {
        return isGetCartData;
    }

    public void setGetCartData(boolean getCartData) {
        isGetCartData = getCartData;
    }

    public String getOrderStatue() {
        return orderStatue;
    }

    public void setOrderStatue(String orderStatue) {
        this.orderStatue = orderStatue;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPointNumber() {
        return pointNumber;
    }

    public void setPointNumber(int pointNumber) {
        this.pointNumber = pointNumber;
    }

    public boolean isLogin() {
        return isLogin;
    }

    public void setLogin(boolean login) {
        isLogin = login;
    }
}
