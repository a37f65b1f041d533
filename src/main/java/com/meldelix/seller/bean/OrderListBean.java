package com.meldelix.seller.bean;

import com.meldelix.seller.bean.order.OrderDetailBean;

import java.util.List;

/**
 * One page of an order list, as the order list endpoints send it in data.
 */
public class OrderListBean {

    private List<OrderDetailBean> items;

    public List<OrderDetailBean> getItems() {
        return items;
    }

    public void setItems(List<OrderDetailBean> items) {
        this.items = items;
    }
}
