/*
 * Describes one goods line of an order: ids, name, price, quantity, image, shop and status codes,
 * all as strings, plus order_spec_info as a list of strings. The class only stores and returns
 * these values. It does no parsing, arithmetic or status checks, so a line total or a status test
 * must be worked out outside it. It implements Serializable, so each field must stay a
 * serializable type.
 */
package com.meldelix.seller.bean.order;

import java.io.Serializable;
import java.util.List;

/**
 * 订单列表——商品列表实体类
 */
public class GoodsListBean implements Serializable {

    /**
     订单编号:order_id
     商品编号:goods_id
     一般商品编号:common_id
     商品名称:goods_name
     商品单价:goods_price
     商品数量:order_goods_num
     商品图片:goods_image
     商家编号:shop_id
     接单状态:order_goods_status (0等待接单，1已经接单)
     商品不付款是否能退货(1代表可退货，2不可退货)::goods_return_status
     商品不付款可退货状态(1不可退货，2可退货)::goods_return_status_con
     商品已付款是否能退货(1代表可退货，2不可退货)::goods_refund_status
     商品已付款可退货状态(1不可退货，2可退货)::goods_refund_status_con
     */

    private String order_goods_amount;
    /**
     * evaluation_count, order_goods_amount, order_goods_id, id and pintuan_temp_order are not in
     * the field list above, and their values get no meaning in this class.
     */
    private String evaluation_count;
    private String order_id;
    private String goods_id;
    private String common_id;
    private String goods_name;
    /**
     * goods_price and order_goods_num are strings, so a line total needs parsing first: "12.50"
     * and "3" give 37.50. A blank or non-numeric value makes a standard number parse throw.
     */
    private String goods_price;
    private String order_goods_num;
    private String goods_image;
    private String shop_id;
    private String order_goods_id;
    /**
     * The waiting and accepted codes arrive as the strings "0" and "1", not ints, so checks use
     * equals.
     */
    private String order_goods_status;
    /**
     * Per the field list, the same digit means opposite things within each pair.
     * goods_return_status 1 means returnable, while goods_return_status_con 1 means not
     * returnable, and the refund pair works the same way. Reading a _con value with the other
     * field's table therefore flips the result.
     */
    private String goods_return_status;
    private String goods_return_status_con;
    private String goods_refund_status;
    /**
     * id, order_id and order_goods_id are independent fields; nothing here keeps them in step.
     */
    private String id;
    private String goods_refund_status_con;
    private String pintuan_temp_order;

    public String getOrder_goods_amount() {
        return order_goods_amount;
    }

    public void setOrder_goods_amount(String order_goods_amount) {
        this.order_goods_amount = order_goods_amount;
    }

    public String getEvaluation_count() {
        return evaluation_count;
    }

    public void setEvaluation_count(String evaluation_count) {
        this.evaluation_count = evaluation_count;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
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

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public String getOrder_goods_num() {
        return order_goods_num;
    }

    public void setOrder_goods_num(String order_goods_num) {
        this.order_goods_num = order_goods_num;
    }

    public String getGoods_image() {
        return goods_image;
    }

    public void setGoods_image(String goods_image) {
        this.goods_image = goods_image;
    }

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public String getOrder_goods_status() {
        return order_goods_status;
    }

    public void setOrder_goods_status(String order_goods_status) {
        this.order_goods_status = order_goods_status;
    }

    public String getGoods_return_status() {
        return goods_return_status;
    }

    public void setGoods_return_status(String goods_return_status) {
        this.goods_return_status = goods_return_status;
    }

    public String getGoods_return_status_con() {
        return goods_return_status_con;
    }

    public void setGoods_return_status_con(String goods_return_status_con) {
        this.goods_return_status_con = goods_return_status_con;
    }

    public String getGoods_refund_status() {
        return goods_refund_status;
    }

    public void setGoods_refund_status(String goods_refund_status) {
        this.goods_refund_status = goods_refund_status;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGoods_refund_status_con() {
        return goods_refund_status_con;
    }

    public void setGoods_refund_status_con(String goods_refund_status_con) {
        this.goods_refund_status_con = goods_refund_status_con;
    }

    //属性List集合
    private List<String> order_spec_info;

    /**
     * order_spec_info is declared after the other accessors but is an ordinary field. It is null
     * until setOrder_spec_info is called, and the setter keeps the caller's list.
     */
    public List<String> getOrder_spec_info() {
        return order_spec_info;
    }

    public void setOrder_spec_info(List<String> order_spec_info) {
        this.order_spec_info = order_spec_info;
    }

    public String getOrder_goods_id() {
        return order_goods_id;
    }

    public void setOrder_goods_id(String order_goods_id) {
        this.order_goods_id = order_goods_id;
    }

    /**
     * Stored as a string with no meaning assigned in this class.
     */
    public String getPintuan_temp_order() {
        return pintuan_temp_order;
    }

    public void setPintuan_temp_order(String pintuan_temp_order) {
        this.pintuan_temp_order = pintuan_temp_order;
    }
}
