/*
 * Stores a flat record of one order, covering buyer, seller and shop, receiver, payment, shipping,
 * return and status data plus its goods, with one getter and one setter per field. No method
 * validates, converts or derives anything, so each value read back is exactly what was last
 * stored, and unset fields read as null except the int order_refund_nums, which reads as 0.
 * Amounts, counts, times and status values are mostly kept as strings, so parsing and arithmetic
 * fall to callers. The only nested data is goods_list, a list of GoodsListBean held by reference,
 * and calls may come in any order.
 */
package com.meldelix.seller.bean.order;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable without declaring serialVersionUID, so the runtime computes one from the
 * class's shape; adding, removing or retyping a field changes it, and previously serialized
 * instances then fail to deserialize with InvalidClassException.
 */
public class OrderDetailBean implements Serializable {

    /**
     * Return data is spread over this field through return_type, and over return_state,
     * return_state_text, return_cash and return_goods_return below. These fields are independent,
     * so setting one never clears or updates another, and callers must keep them consistent.
     */
    private String order_return_id;
    private String return_shop_message;
    private String return_code;
    private String return_reason;
    /**
     * The field and both accessors share this exact spelling, so any lookup of the property by
     * name, through reflection or a key-based mapping, must use it as written.
     */
    private String return_commision_fee;
    private String return_type;
    /**
     * Independent of order_stauts_const, order_state_con, order_status, order_refund_status and
     * order_refund_status_con; no method links them, so each needs its own setter call.
     */
    private String order_stauts_con;
    private String order_from;
    /**
     * Held as a string, so numeric use needs parsing: Integer.parseInt("3") gives 3, while parsing
     * a null value throws NumberFormatException.
     */
    private String pintuan_person_num;
    private String pintuan_type;
    /**
     * Unlike order_refund_nums, this count is a String, so comparing the two needs one of them
     * parsed first.
     */
    private String order_nums;
    private String order_stauts_const;
    /**
     * Kept apart from user_logo; the two image fields are never copied into each other.
     */
    private String buyer_user_image;
    private String buyer_user_name;
    private String user_logo;
    private String buyer_user_account;
    /**
     * Typed Object, so it accepts a value of any type, such as a Boolean, a number or a String;
     * check it with instanceof before casting, or the cast may throw ClassCastException.
     */
    private Object is_return;
    private String return_state;
    private String return_state_text;
    private String return_cash;
    private String return_goods_return;
    private String order_shop_benefit;
    /**
     * The only primitive field: it starts at 0 and can never be null, so a count that was never
     * set cannot be told apart from a stored 0.
     */
    private int order_refund_nums;
    private String shop_logo;
    private String order_message;
    /**
     * Money values here, including voucher_price, order_user_discount, order_shop_benefit,
     * return_cash, order_payment_amount and order_shipping_fee, all arrive as strings and are
     * never summed in this class. Parsing them as BigDecimal keeps cents exact, since new
     * BigDecimal("0.10") stays 0.10 while the double 0.1 is only an approximation.
     */
    private String order_rpt_price;
    private String voucher_price;
    private String order_user_discount;
    private String order_buyer_evaluation_status;
    private String order_buyer_evaluation_time;
    /**
     * A string rather than a boolean, like order_is_virtual and shop_self_support; nothing here
     * interprets its value, so callers decide how to read it.
     */
    private String is_open_im;
    private String order_shipping_code;
    /**
     * Not tied to express_name or order_shipping_code; setting the id neither looks up nor changes
     * them.
     */
    private String order_shipping_express_id;
    private String express_name;
    private String shop_phone;
    /**
     * Seller and shop values, together with shop_id, shop_name, shop_phone and shop_logo, are
     * independent fields; changing one does not refresh the others.
     */
    private String seller_user_name;
    private String seller_user_id;
    /**
     * Separate from id; neither setter touches the other, so one object may hold two different
     * values and callers must pick the one they mean.
     */
    private String order_id;
    private String shop_id;
    private String shop_name;
    private String id;
    /**
     * Times such as this, payment_time, order_shipping_time, order_finished_time and cancel_time
     * are strings kept in whatever format they were set in. No ordering is checked, so a finish
     * time earlier than the create time is kept as given.
     */
    private String order_create_time;
    private String order_receiver_name;
    private String order_receiver_address;
    private String order_receiver_contact;
    private String order_receiver_date;
    private String payment_name;
    private String payment_time;
    /**
     * A string, so any leading zeros or long digit runs survive intact; parsing it as a number
     * could drop those zeros or overflow.
     */
    private String payment_number;
    private String order_shipping_time;
    private String order_finished_time;
    private String order_invoice;
    private String order_payment_amount;
    private String order_shipping_fee;
    private String order_status;
    private String order_refund_status;
    private String order_is_virtual;
    /**
     * Stored as given; nothing here checks it against the receiver address fields.
     */
    private String district_id;
    private String order_state_con;
    private String order_refund_status_con;
    private String cancel_time;
    private String shop_self_support;
    /**
     * Null until set, and null is a different state from an empty list; this class normalizes
     * neither, so code that iterates it must check for null first.
     */
    private List<GoodsListBean> goods_list;

    public String getOrder_return_id() {
        return order_return_id;
    }

    public void setOrder_return_id(String order_return_id) {
        this.order_return_id = order_return_id;
    }

    public String getReturn_shop_message() {
        return return_shop_message;
    }

    public void setReturn_shop_message(String return_shop_message) {
        this.return_shop_message = return_shop_message;
    }

    public String getReturn_code() {
        return return_code;
    }

    public void setReturn_code(String return_code) {
        this.return_code = return_code;
    }

    public String getReturn_reason() {
        return return_reason;
    }

    public void setReturn_reason(String return_reason) {
        this.return_reason = return_reason;
    }

    public String getReturn_commision_fee() {
        return return_commision_fee;
    }

    public void setReturn_commision_fee(String return_commision_fee) {
        this.return_commision_fee = return_commision_fee;
    }

    public String getReturn_type() {
        return return_type;
    }

    public void setReturn_type(String return_type) {
        this.return_type = return_type;
    }

    public String getOrder_stauts_con() {
        return order_stauts_con;
    }

    public void setOrder_stauts_con(String order_stauts_con) {
        this.order_stauts_con = order_stauts_con;
    }

    public String getOrder_from() {
        return order_from;
    }

    public void setOrder_from(String order_from) {
        this.order_from = order_from;
    }

    public String getPintuan_person_num() {
        return pintuan_person_num;
    }

    public void setPintuan_person_num(String pintuan_person_num) {
        this.pintuan_person_num = pintuan_person_num;
    }

    public String getPintuan_type() {
        return pintuan_type;
    }

    public void setPintuan_type(String pintuan_type) {
        this.pintuan_type = pintuan_type;
    }

    public String getOrder_nums() {
        return order_nums;
    }

    public void setOrder_nums(String order_nums) {
        this.order_nums = order_nums;
    }

    public String getOrder_stauts_const() {
        return order_stauts_const;
    }

    public void setOrder_stauts_const(String order_stauts_const) {
        this.order_stauts_const = order_stauts_const;
    }

    public String getBuyer_user_image() {
        return buyer_user_image;
    }

    public void setBuyer_user_image(String buyer_user_image) {
        this.buyer_user_image = buyer_user_image;
    }

    public String getBuyer_user_name() {
        return buyer_user_name;
    }

    public void setBuyer_user_name(String buyer_user_name) {
        this.buyer_user_name = buyer_user_name;
    }

    public String getUser_logo() {
        return user_logo;
    }

    public void setUser_logo(String user_logo) {
        this.user_logo = user_logo;
    }

    public String getBuyer_user_account() {
        return buyer_user_account;
    }

    public void setBuyer_user_account(String buyer_user_account) {
        this.buyer_user_account = buyer_user_account;
    }

    /**
     * Hands back the stored reference unchanged, keeping whatever runtime type the setter was
     * given.
     */
    public Object getIs_return() {
        return is_return;
    }

    public void setIs_return(Object is_return) {
        this.is_return = is_return;
    }

    public String getReturn_state() {
        return return_state;
    }

    public void setReturn_state(String return_state) {
        this.return_state = return_state;
    }

    public String getReturn_state_text() {
        return return_state_text;
    }

    public void setReturn_state_text(String return_state_text) {
        this.return_state_text = return_state_text;
    }

    public String getReturn_cash() {
        return return_cash;
    }

    public void setReturn_cash(String return_cash) {
        this.return_cash = return_cash;
    }

    public String getReturn_goods_return() {
        return return_goods_return;
    }

    public void setReturn_goods_return(String return_goods_return) {
        this.return_goods_return = return_goods_return;
    }

    public String getOrder_shop_benefit() {
        return order_shop_benefit;
    }

    public void setOrder_shop_benefit(String order_shop_benefit) {
        this.order_shop_benefit = order_shop_benefit;
    }

    public int getOrder_refund_nums() {
        return order_refund_nums;
    }

    /**
     * Accepts any int, including negatives; no range check is made.
     */
    public void setOrder_refund_nums(int order_refund_nums) {
        this.order_refund_nums = order_refund_nums;
    }

    public String getShop_logo() {
        return shop_logo;
    }

    public void setShop_logo(String shop_logo) {
        this.shop_logo = shop_logo;
    }

    public String getOrder_message() {
        return order_message;
    }

    public void setOrder_message(String order_message) {
        this.order_message = order_message;
    }

    public String getOrder_rpt_price() {
        return order_rpt_price;
    }

    public void setOrder_rpt_price(String order_rpt_price) {
        this.order_rpt_price = order_rpt_price;
    }

    public String getVoucher_price() {
        return voucher_price;
    }

    public void setVoucher_price(String voucher_price) {
        this.voucher_price = voucher_price;
    }

    public String getOrder_user_discount() {
        return order_user_discount;
    }

    public void setOrder_user_discount(String order_user_discount) {
        this.order_user_discount = order_user_discount;
    }

    public String getOrder_buyer_evaluation_status() {
        return order_buyer_evaluation_status;
    }

    public void setOrder_buyer_evaluation_status(String order_buyer_evaluation_status) {
        this.order_buyer_evaluation_status = order_buyer_evaluation_status;
    }

    public String getOrder_buyer_evaluation_time() {
        return order_buyer_evaluation_time;
    }

    public void setOrder_buyer_evaluation_time(String order_buyer_evaluation_time) {
        this.order_buyer_evaluation_time = order_buyer_evaluation_time;
    }

    public String getIs_open_im() {
        return is_open_im;
    }

    public void setIs_open_im(String is_open_im) {
        this.is_open_im = is_open_im;
    }

    public String getOrder_shipping_code() {
        return order_shipping_code;
    }

    public void setOrder_shipping_code(String order_shipping_code) {
        this.order_shipping_code = order_shipping_code;
    }

    public String getOrder_shipping_express_id() {
        return order_shipping_express_id;
    }

    public void setOrder_shipping_express_id(String order_shipping_express_id) {
        this.order_shipping_express_id = order_shipping_express_id;
    }

    public String getExpress_name() {
        return express_name;
    }

    public void setExpress_name(String express_name) {
        this.express_name = express_name;
    }

    public String getShop_phone() {
        return shop_phone;
    }

    public void setShop_phone(String shop_phone) {
        this.shop_phone = shop_phone;
    }

    public String getSeller_user_name() {
        return seller_user_name;
    }

    public void setSeller_user_name(String seller_user_name) {
        this.seller_user_name = seller_user_name;
    }

    public String getSeller_user_id() {
        return seller_user_id;
    }

    public void setSeller_user_id(String seller_user_id) {
        this.seller_user_id = seller_user_id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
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

    public String getOrder_create_time() {
        return order_create_time;
    }

    public void setOrder_create_time(String order_create_time) {
        this.order_create_time = order_create_time;
    }

    public String getOrder_receiver_name() {
        return order_receiver_name;
    }

    public void setOrder_receiver_name(String order_receiver_name) {
        this.order_receiver_name = order_receiver_name;
    }

    public String getOrder_receiver_address() {
        return order_receiver_address;
    }

    public void setOrder_receiver_address(String order_receiver_address) {
        this.order_receiver_address = order_receiver_address;
    }

    public String getOrder_receiver_contact() {
        return order_receiver_contact;
    }

    public void setOrder_receiver_contact(String order_receiver_contact) {
        this.order_receiver_contact = order_receiver_contact;
    }

    public String getOrder_receiver_date() {
        return order_receiver_date;
    }

    public void setOrder_receiver_date(String order_receiver_date) {
        this.order_receiver_date = order_receiver_date;
    }

    public String getPayment_name() {
        return payment_name;
    }

    public void setPayment_name(String payment_name) {
        this.payment_name = payment_name;
    }

    public String getPayment_time() {
        return payment_time;
    }

    public void setPayment_time(String payment_time) {
        this.payment_time = payment_time;
    }

    public String getPayment_number() {
        return payment_number;
    }

    public void setPayment_number(String payment_number) {
        this.payment_number = payment_number;
    }

    public String getOrder_shipping_time() {
        return order_shipping_time;
    }

    public void setOrder_shipping_time(String order_shipping_time) {
        this.order_shipping_time = order_shipping_time;
    }

    public String getOrder_finished_time() {
        return order_finished_time;
    }

    public void setOrder_finished_time(String order_finished_time) {
        this.order_finished_time = order_finished_time;
    }

    public String getOrder_invoice() {
        return order_invoice;
    }

    public void setOrder_invoice(String order_invoice) {
        this.order_invoice = order_invoice;
    }

    public String getOrder_payment_amount() {
        return order_payment_amount;
    }

    public void setOrder_payment_amount(String order_payment_amount) {
        this.order_payment_amount = order_payment_amount;
    }

    public String getOrder_shipping_fee() {
        return order_shipping_fee;
    }

    public void setOrder_shipping_fee(String order_shipping_fee) {
        this.order_shipping_fee = order_shipping_fee;
    }

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public String getOrder_refund_status() {
        return order_refund_status;
    }

    public void setOrder_refund_status(String order_refund_status) {
        this.order_refund_status = order_refund_status;
    }

    public String getOrder_is_virtual() {
        return order_is_virtual;
    }

    public void setOrder_is_virtual(String order_is_virtual) {
        this.order_is_virtual = order_is_virtual;
    }

    public String getDistrict_id() {
        return district_id;
    }

    public void setDistrict_id(String district_id) {
        this.district_id = district_id;
    }

    /**
     * Returns id, the field declared beside shop_name, not order_id.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrder_state_con() {
        return order_state_con;
    }

    public void setOrder_state_con(String order_state_con) {
        this.order_state_con = order_state_con;
    }

    public String getOrder_refund_status_con() {
        return order_refund_status_con;
    }

    public void setOrder_refund_status_con(String order_refund_status_con) {
        this.order_refund_status_con = order_refund_status_con;
    }

    public String getCancel_time() {
        return cancel_time;
    }

    public void setCancel_time(String cancel_time) {
        this.cancel_time = cancel_time;
    }

    public String getShop_self_support() {
        return shop_self_support;
    }

    public void setShop_self_support(String shop_self_support) {
        this.shop_self_support = shop_self_support;
    }

    /**
     * Returns the stored list itself rather than a copy, so adding or removing items through it
     * changes this object.
     */
    public List<GoodsListBean> getGoods_list() {
        return goods_list;
    }

    /**
     * Keeps the caller's list by reference, so later edits to it show through getGoods_list. When
     * this object is serialized, the list and every GoodsListBean in it are written too, and any
     * element that is not serializable makes writing fail with NotSerializableException.
     */
    public void setGoods_list(List<GoodsListBean> goods_list) {
        this.goods_list = goods_list;
    }
}
