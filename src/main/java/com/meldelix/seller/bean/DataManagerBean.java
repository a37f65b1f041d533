/*
 * Carries order figures: four totals held as strings and three lists of Double, String and Integer
 * values, with no method computing or checking anything.
 */
package com.meldelix.seller.bean;

import java.util.List;

public class DataManagerBean {

    private String order_cash;
    private String order_goods_num;
    private String order_num;
    private String order_user_num;
    /**
     * Nothing keeps cost_list, date_list and num_list the same length. A caller pairing them by
     * index, e.g. date_list.get(2) with cost_list.get(2), must check each size first or risk
     * IndexOutOfBoundsException.
     */
    private List<Double> cost_list;
    private List<String> date_list;
    private List<Integer> num_list;

    public String getOrder_cash() {
        return order_cash;
    }

    public void setOrder_cash(String order_cash) {
        this.order_cash = order_cash;
    }

    public String getOrder_goods_num() {
        return order_goods_num;
    }

    public void setOrder_goods_num(String order_goods_num) {
        this.order_goods_num = order_goods_num;
    }

    public String getOrder_num() {
        return order_num;
    }

    public void setOrder_num(String order_num) {
        this.order_num = order_num;
    }

    public String getOrder_user_num() {
        return order_user_num;
    }

    public void setOrder_user_num(String order_user_num) {
        this.order_user_num = order_user_num;
    }

    public List<Double> getCost_list() {
        return cost_list;
    }

    public void setCost_list(List<Double> cost_list) {
        this.cost_list = cost_list;
    }

    public List<String> getDate_list() {
        return date_list;
    }

    public void setDate_list(List<String> date_list) {
        this.date_list = date_list;
    }

    public List<Integer> getNum_list() {
        return num_list;
    }

    public void setNum_list(List<Integer> num_list) {
        this.num_list = num_list;
    }
}
