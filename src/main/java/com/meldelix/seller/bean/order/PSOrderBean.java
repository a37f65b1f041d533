/*
 * Holds one order as a mutable set of values: order-level fields on the outer class, plus a list
 * of per-item records in the nested static GoodsListBean. Each field has a plain getter and setter
 * with no validation, conversion or defaulting, so whatever a caller stores is returned unchanged.
 * Almost every value is kept as a String, including amounts, fees, times and status codes, so any
 * numeric or date handling happens in the code that reads them. The item list is held by
 * reference, and there is no required call order: an unset String, Object or list reads as null,
 * and an unset int reads as 0.
 */
package com.meldelix.seller.bean.order;

import java.util.List;

/**
 * The compiler supplies the only constructor, a public no-argument one, so a new instance starts
 * with every reference field null and every int field 0 until a setter runs. The class defines no
 * equals, hashCode or toString. Two instances holding identical values therefore compare unequal
 * with equals and print in the default Object form. Nothing is synchronized, so one instance
 * shared across threads while setters run needs outside coordination.
 */
public class PSOrderBean {
    /**
     * Stored exactly as given. Nothing compares it with the order_id carried by each
     * GoodsListBean, so an order and its items can disagree if they are filled separately.
     */
    private String order_id;
    /**
     * shop_id and buyer_user_id also appear on every GoodsListBean. The two copies live in
     * different objects and are never synchronised by this class, so updating one leaves the other
     * unchanged.
     */
    private String shop_id;
    private String shop_name;
    private String buyer_user_id;
    private String buyer_user_name;
    private String seller_user_id;
    private String seller_user_name;
    /**
     * order_date and order_create_time are two independent Strings with no enforced format. A
     * caller that sorts or compares them as text gets lexical order, which matches time order only
     * if every value uses the same fixed-width layout.
     */
    private String order_date;
    private String order_create_time;
    /**
     * The four receiver fields form a group that the class never validates together. Any of them
     * can be null while the others are set.
     */
    private String order_receiver_name;
    private String order_receiver_address;
    private String order_receiver_contact;
    private String order_receiver_date;
    /**
     * Payment values are plain Strings. payment_number and payment_other_number are separate
     * slots, and neither is derived from the other.
     */
    private String payment_id;
    private String payment_name;
    private String payment_time;
    private String payment_number;
    private String payment_other_number;
    /**
     * The seller name, address and contact mirror the receiver group in shape but are stored
     * independently of it. They are also separate from seller_user_name above, even though both
     * describe a seller.
     */
    private String order_seller_name;
    private String order_seller_address;
    private String order_seller_contact;
    /**
     * The shipping fields are independent Strings. Setting order_shipping_code does not fill
     * order_shipping_time or express_name, so a reader must handle any of them being null on its
     * own.
     */
    private String order_shipping_time;
    private String order_shipping_express_id;
    private String order_shipping_code;
    private String order_shipping_message;
    private String order_finished_time;
    private String order_invoice;
    private String order_invoice_id;
    /**
     * Monetary values are Strings, so a reader must parse them before doing arithmetic. Adding
     * them directly concatenates text: "12.50" + "3.00" yields "12.503.00", not 15.50. No field
     * here is computed from the others. order_payment_amount is whatever was last set, not goods
     * amount minus discount plus shipping.
     */
    private String order_goods_amount;
    private String order_payment_amount;
    private String order_discount_fee;
    private String order_point_fee;
    private String order_shipping_fee;
    /**
     * Each evaluation status is paired with its own time field, and the class does not keep a pair
     * consistent. A status can be set while its time stays null.
     */
    private String order_buyer_evaluation_status;
    private String order_buyer_evaluation_time;
    private String order_seller_evaluation_status;
    private String order_seller_evaluation_time;
    private String order_message;
    /**
     * order_status is the raw value and order_state_con is a separate field further down. The
     * class never derives one from the other, so both must be set for both to be present.
     */
    private String order_status;
    /**
     * Held as a String even though the name suggests a count, so a caller needs Integer.parseInt
     * or similar. A null or non-numeric value makes that parse throw.
     */
    private String order_points_add;
    /**
     * The voucher id, price and code are three independent Strings. A voucher_price can exist
     * without a voucher_id, because nothing here links them.
     */
    private String voucher_id;
    private String voucher_price;
    private String voucher_code;
    /**
     * The refund and return status Strings sit next to the refund amount and return count. None of
     * them is computed from the per-item goods_refund_status or goods_return_status values.
     */
    private String order_refund_status;
    private String order_return_status;
    private String order_refund_amount;
    private String order_return_num;
    private String order_from;
    private String order_commission_fee;
    private String order_commission_return_fee;
    /**
     * Flags such as this are Strings rather than booleans, so tests must use equals. In Java, ==
     * on two String references compares identity, and can be false for equal text that arrived
     * from different sources.
     */
    private String order_is_virtual;
    private String order_virtual_code;
    private String order_virtual_use;
    /**
     * The three hidden markers are separate String flags with no relation enforced between them.
     * Each one is null until it is set.
     */
    private String order_shop_hidden;
    private String order_buyer_hidden;
    private String order_subuser_hidden;
    /**
     * The cancel identity, reason and date form a group that is filled independently. An
     * uncancelled order simply leaves them null unless a caller sets otherwise.
     */
    private String order_cancel_identity;
    private String order_cancel_reason;
    private String order_cancel_date;
    private String order_shop_benefit;
    private String chain_id;
    private String order_seller_message;
    /**
     * The directseller_flag, directseller_id and directseller_is_settlement names recur on every
     * GoodsListBean. The order-level and item-level copies are separate fields that this class
     * never reconciles.
     */
    private String directseller_flag;
    private String directseller_p_id;
    /**
     * Redpacket and order_rpt values are Strings like the other money fields, so they need parsing
     * before any calculation.
     */
    private String redpacket_code;
    private String redpacket_price;
    private String order_rpt_price;
    private String order_rpt_return;
    /**
     * order_settlement_time and order_is_settlement are independent. A settled flag can be stored
     * without a time, and the reverse is also possible.
     */
    private String order_settlement_time;
    private String order_is_settlement;
    private String shop_distributor_id;
    private String order_distribution_seller_type;
    private String order_distribution_buyer_type;
    private String order_source_id;
    private String directseller_gp_id;
    private String directseller_id;
    private String directseller_is_settlement;
    private String district_id;
    private String order_sub_pay;
    private String order_sub_user;
    private String order_directseller_commission;
    private String directseller_discount;
    /**
     * A second identifier alongside order_id. The class neither copies one into the other nor
     * checks that they match.
     */
    private String id;
    private String express_name;
    /**
     * Because this is a primitive int, it can never be null. A value that was never set reads back
     * as 0, and the class cannot tell that apart from an explicit 0.
     */
    private int pintuan_temp_order;
    /**
     * This field and order_refund_status_con hold text kept apart from order_status and
     * order_refund_status. Setting the raw status leaves these unchanged.
     */
    private String order_state_con;
    private String order_refund_status_con;
    /**
     * complain_day is a String while complain_status is an int. The first reads null when unset,
     * but the second reads 0, so the two report absence differently.
     */
    private String complain_day;
    private int complain_status;
    /**
     * A stored count, not a derived one. It is not kept equal to goods_list.size(), so a caller
     * that sets three items and leaves this alone still reads 0.
     */
    private int order_nums;
    /**
     * Null until setGoods_list is called. Readers that iterate it must check for null first, or
     * they hit a NullPointerException on a fresh instance.
     */
    private List<GoodsListBean> goods_list;

    /**
     * Every getter in this class returns its field directly, with no fallback. An unset String
     * comes back as null, never as an empty string.
     */
    public String getOrder_id() {
        return order_id;
    }

    /**
     * Every setter stores its argument as given, null included, with no trimming, range check or
     * format check. A later setter call replaces the earlier value.
     */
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

    public String getBuyer_user_id() {
        return buyer_user_id;
    }

    public void setBuyer_user_id(String buyer_user_id) {
        this.buyer_user_id = buyer_user_id;
    }

    public String getBuyer_user_name() {
        return buyer_user_name;
    }

    public void setBuyer_user_name(String buyer_user_name) {
        this.buyer_user_name = buyer_user_name;
    }

    public String getSeller_user_id() {
        return seller_user_id;
    }

    public void setSeller_user_id(String seller_user_id) {
        this.seller_user_id = seller_user_id;
    }

    public String getSeller_user_name() {
        return seller_user_name;
    }

    public void setSeller_user_name(String seller_user_name) {
        this.seller_user_name = seller_user_name;
    }

    public String getOrder_date() {
        return order_date;
    }

    public void setOrder_date(String order_date) {
        this.order_date = order_date;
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

    public String getPayment_id() {
        return payment_id;
    }

    public void setPayment_id(String payment_id) {
        this.payment_id = payment_id;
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

    public String getPayment_other_number() {
        return payment_other_number;
    }

    public void setPayment_other_number(String payment_other_number) {
        this.payment_other_number = payment_other_number;
    }

    public String getOrder_seller_name() {
        return order_seller_name;
    }

    public void setOrder_seller_name(String order_seller_name) {
        this.order_seller_name = order_seller_name;
    }

    public String getOrder_seller_address() {
        return order_seller_address;
    }

    public void setOrder_seller_address(String order_seller_address) {
        this.order_seller_address = order_seller_address;
    }

    public String getOrder_seller_contact() {
        return order_seller_contact;
    }

    public void setOrder_seller_contact(String order_seller_contact) {
        this.order_seller_contact = order_seller_contact;
    }

    public String getOrder_shipping_time() {
        return order_shipping_time;
    }

    public void setOrder_shipping_time(String order_shipping_time) {
        this.order_shipping_time = order_shipping_time;
    }

    public String getOrder_shipping_express_id() {
        return order_shipping_express_id;
    }

    public void setOrder_shipping_express_id(String order_shipping_express_id) {
        this.order_shipping_express_id = order_shipping_express_id;
    }

    public String getOrder_shipping_code() {
        return order_shipping_code;
    }

    public void setOrder_shipping_code(String order_shipping_code) {
        this.order_shipping_code = order_shipping_code;
    }

    public String getOrder_shipping_message() {
        return order_shipping_message;
    }

    public void setOrder_shipping_message(String order_shipping_message) {
        this.order_shipping_message = order_shipping_message;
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

    public String getOrder_invoice_id() {
        return order_invoice_id;
    }

    public void setOrder_invoice_id(String order_invoice_id) {
        this.order_invoice_id = order_invoice_id;
    }

    public String getOrder_goods_amount() {
        return order_goods_amount;
    }

    public void setOrder_goods_amount(String order_goods_amount) {
        this.order_goods_amount = order_goods_amount;
    }

    public String getOrder_payment_amount() {
        return order_payment_amount;
    }

    public void setOrder_payment_amount(String order_payment_amount) {
        this.order_payment_amount = order_payment_amount;
    }

    public String getOrder_discount_fee() {
        return order_discount_fee;
    }

    public void setOrder_discount_fee(String order_discount_fee) {
        this.order_discount_fee = order_discount_fee;
    }

    public String getOrder_point_fee() {
        return order_point_fee;
    }

    public void setOrder_point_fee(String order_point_fee) {
        this.order_point_fee = order_point_fee;
    }

    public String getOrder_shipping_fee() {
        return order_shipping_fee;
    }

    public void setOrder_shipping_fee(String order_shipping_fee) {
        this.order_shipping_fee = order_shipping_fee;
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

    public String getOrder_seller_evaluation_status() {
        return order_seller_evaluation_status;
    }

    public void setOrder_seller_evaluation_status(String order_seller_evaluation_status) {
        this.order_seller_evaluation_status = order_seller_evaluation_status;
    }

    public String getOrder_seller_evaluation_time() {
        return order_seller_evaluation_time;
    }

    public void setOrder_seller_evaluation_time(String order_seller_evaluation_time) {
        this.order_seller_evaluation_time = order_seller_evaluation_time;
    }

    public String getOrder_message() {
        return order_message;
    }

    public void setOrder_message(String order_message) {
        this.order_message = order_message;
    }

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public String getOrder_points_add() {
        return order_points_add;
    }

    public void setOrder_points_add(String order_points_add) {
        this.order_points_add = order_points_add;
    }

    public String getVoucher_id() {
        return voucher_id;
    }

    public void setVoucher_id(String voucher_id) {
        this.voucher_id = voucher_id;
    }

    public String getVoucher_price() {
        return voucher_price;
    }

    public void setVoucher_price(String voucher_price) {
        this.voucher_price = voucher_price;
    }

    public String getVoucher_code() {
        return voucher_code;
    }

    public void setVoucher_code(String voucher_code) {
        this.voucher_code = voucher_code;
    }

    public String getOrder_refund_status() {
        return order_refund_status;
    }

    public void setOrder_refund_status(String order_refund_status) {
        this.order_refund_status = order_refund_status;
    }

    public String getOrder_return_status() {
        return order_return_status;
    }

    public void setOrder_return_status(String order_return_status) {
        this.order_return_status = order_return_status;
    }

    public String getOrder_refund_amount() {
        return order_refund_amount;
    }

    public void setOrder_refund_amount(String order_refund_amount) {
        this.order_refund_amount = order_refund_amount;
    }

    public String getOrder_return_num() {
        return order_return_num;
    }

    public void setOrder_return_num(String order_return_num) {
        this.order_return_num = order_return_num;
    }

    public String getOrder_from() {
        return order_from;
    }

    public void setOrder_from(String order_from) {
        this.order_from = order_from;
    }

    public String getOrder_commission_fee() {
        return order_commission_fee;
    }

    public void setOrder_commission_fee(String order_commission_fee) {
        this.order_commission_fee = order_commission_fee;
    }

    public String getOrder_commission_return_fee() {
        return order_commission_return_fee;
    }

    public void setOrder_commission_return_fee(String order_commission_return_fee) {
        this.order_commission_return_fee = order_commission_return_fee;
    }

    public String getOrder_is_virtual() {
        return order_is_virtual;
    }

    public void setOrder_is_virtual(String order_is_virtual) {
        this.order_is_virtual = order_is_virtual;
    }

    public String getOrder_virtual_code() {
        return order_virtual_code;
    }

    public void setOrder_virtual_code(String order_virtual_code) {
        this.order_virtual_code = order_virtual_code;
    }

    public String getOrder_virtual_use() {
        return order_virtual_use;
    }

    public void setOrder_virtual_use(String order_virtual_use) {
        this.order_virtual_use = order_virtual_use;
    }

    public String getOrder_shop_hidden() {
        return order_shop_hidden;
    }

    public void setOrder_shop_hidden(String order_shop_hidden) {
        this.order_shop_hidden = order_shop_hidden;
    }

    public String getOrder_buyer_hidden() {
        return order_buyer_hidden;
    }

    public void setOrder_buyer_hidden(String order_buyer_hidden) {
        this.order_buyer_hidden = order_buyer_hidden;
    }

    public String getOrder_subuser_hidden() {
        return order_subuser_hidden;
    }

    public void setOrder_subuser_hidden(String order_subuser_hidden) {
        this.order_subuser_hidden = order_subuser_hidden;
    }

    public String getOrder_cancel_identity() {
        return order_cancel_identity;
    }

    public void setOrder_cancel_identity(String order_cancel_identity) {
        this.order_cancel_identity = order_cancel_identity;
    }

    public String getOrder_cancel_reason() {
        return order_cancel_reason;
    }

    public void setOrder_cancel_reason(String order_cancel_reason) {
        this.order_cancel_reason = order_cancel_reason;
    }

    public String getOrder_cancel_date() {
        return order_cancel_date;
    }

    public void setOrder_cancel_date(String order_cancel_date) {
        this.order_cancel_date = order_cancel_date;
    }

    public String getOrder_shop_benefit() {
        return order_shop_benefit;
    }

    public void setOrder_shop_benefit(String order_shop_benefit) {
        this.order_shop_benefit = order_shop_benefit;
    }

    public String getChain_id() {
        return chain_id;
    }

    public void setChain_id(String chain_id) {
        this.chain_id = chain_id;
    }

    public String getOrder_seller_message() {
        return order_seller_message;
    }

    public void setOrder_seller_message(String order_seller_message) {
        this.order_seller_message = order_seller_message;
    }

    public String getDirectseller_flag() {
        return directseller_flag;
    }

    public void setDirectseller_flag(String directseller_flag) {
        this.directseller_flag = directseller_flag;
    }

    public String getDirectseller_p_id() {
        return directseller_p_id;
    }

    public void setDirectseller_p_id(String directseller_p_id) {
        this.directseller_p_id = directseller_p_id;
    }

    public String getRedpacket_code() {
        return redpacket_code;
    }

    public void setRedpacket_code(String redpacket_code) {
        this.redpacket_code = redpacket_code;
    }

    public String getRedpacket_price() {
        return redpacket_price;
    }

    public void setRedpacket_price(String redpacket_price) {
        this.redpacket_price = redpacket_price;
    }

    public String getOrder_rpt_price() {
        return order_rpt_price;
    }

    public void setOrder_rpt_price(String order_rpt_price) {
        this.order_rpt_price = order_rpt_price;
    }

    public String getOrder_rpt_return() {
        return order_rpt_return;
    }

    public void setOrder_rpt_return(String order_rpt_return) {
        this.order_rpt_return = order_rpt_return;
    }

    public String getOrder_settlement_time() {
        return order_settlement_time;
    }

    public void setOrder_settlement_time(String order_settlement_time) {
        this.order_settlement_time = order_settlement_time;
    }

    public String getOrder_is_settlement() {
        return order_is_settlement;
    }

    public void setOrder_is_settlement(String order_is_settlement) {
        this.order_is_settlement = order_is_settlement;
    }

    public String getShop_distributor_id() {
        return shop_distributor_id;
    }

    public void setShop_distributor_id(String shop_distributor_id) {
        this.shop_distributor_id = shop_distributor_id;
    }

    public String getOrder_distribution_seller_type() {
        return order_distribution_seller_type;
    }

    public void setOrder_distribution_seller_type(String order_distribution_seller_type) {
        this.order_distribution_seller_type = order_distribution_seller_type;
    }

    public String getOrder_distribution_buyer_type() {
        return order_distribution_buyer_type;
    }

    public void setOrder_distribution_buyer_type(String order_distribution_buyer_type) {
        this.order_distribution_buyer_type = order_distribution_buyer_type;
    }

    public String getOrder_source_id() {
        return order_source_id;
    }

    public void setOrder_source_id(String order_source_id) {
        this.order_source_id = order_source_id;
    }

    public String getDirectseller_gp_id() {
        return directseller_gp_id;
    }

    public void setDirectseller_gp_id(String directseller_gp_id) {
        this.directseller_gp_id = directseller_gp_id;
    }

    public String getDirectseller_id() {
        return directseller_id;
    }

    public void setDirectseller_id(String directseller_id) {
        this.directseller_id = directseller_id;
    }

    public String getDirectseller_is_settlement() {
        return directseller_is_settlement;
    }

    public void setDirectseller_is_settlement(String directseller_is_settlement) {
        this.directseller_is_settlement = directseller_is_settlement;
    }

    public String getDistrict_id() {
        return district_id;
    }

    public void setDistrict_id(String district_id) {
        this.district_id = district_id;
    }

    public String getOrder_sub_pay() {
        return order_sub_pay;
    }

    public void setOrder_sub_pay(String order_sub_pay) {
        this.order_sub_pay = order_sub_pay;
    }

    public String getOrder_sub_user() {
        return order_sub_user;
    }

    public void setOrder_sub_user(String order_sub_user) {
        this.order_sub_user = order_sub_user;
    }

    public String getOrder_directseller_commission() {
        return order_directseller_commission;
    }

    public void setOrder_directseller_commission(String order_directseller_commission) {
        this.order_directseller_commission = order_directseller_commission;
    }

    public String getDirectseller_discount() {
        return directseller_discount;
    }

    public void setDirectseller_discount(String directseller_discount) {
        this.directseller_discount = directseller_discount;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getExpress_name() {
        return express_name;
    }

    public void setExpress_name(String express_name) {
        this.express_name = express_name;
    }

    /**
     * Returns 0 both when the value was never set and when 0 was stored explicitly.
     */
    public int getPintuan_temp_order() {
        return pintuan_temp_order;
    }

    public void setPintuan_temp_order(int pintuan_temp_order) {
        this.pintuan_temp_order = pintuan_temp_order;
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

    public String getComplain_day() {
        return complain_day;
    }

    public void setComplain_day(String complain_day) {
        this.complain_day = complain_day;
    }

    public int getComplain_status() {
        return complain_status;
    }

    public void setComplain_status(int complain_status) {
        this.complain_status = complain_status;
    }

    /**
     * Reports only what setOrder_nums stored. For example, after setGoods_list with two items and
     * no setOrder_nums call, it still returns 0.
     */
    public int getOrder_nums() {
        return order_nums;
    }

    public void setOrder_nums(int order_nums) {
        this.order_nums = order_nums;
    }

    /**
     * Returns the same List object the setter received, not a copy. Adding or removing items
     * through the returned list changes what this bean holds. Changes the original caller makes to
     * its own list reference show up here too.
     */
    public List<GoodsListBean> getGoods_list() {
        return goods_list;
    }

    /**
     * Keeps the caller's list reference without copying it, so the bean and the caller share one
     * list afterwards. Passing null clears the items, and getGoods_list then returns null.
     */
    public void setGoods_list(List<GoodsListBean> goods_list) {
        this.goods_list = goods_list;
    }

    /**
     * Declared static, so an item can be created with new PSOrderBean.GoodsListBean() without any
     * outer order instance. An item holds no reference back to an order object, and its order_id
     * field is the only link, which is never checked. Like the outer class, it has only the
     * compiler's no-argument constructor, with no equals, hashCode or toString.
     */
    public static class GoodsListBean {
        private String order_goods_id;
        /**
         * This order_id is set separately from PSOrderBean.order_id. An item placed into an
         * order's list keeps whatever value it already had.
         */
        private String order_id;
        private String goods_id;
        private String common_id;
        private String buyer_user_id;
        private String goods_name;
        private String goods_class_id;
        private String spec_id;
        /**
         * goods_price and order_goods_num are both Strings, so a line total needs parsing. For
         * example, "19.90" and "2" become 19.90 × 2 = 39.80 only in caller code.
         * order_goods_amount is stored, not computed from them.
         */
        private String goods_price;
        private String order_goods_num;
        private String goods_image;
        /**
         * A String even though it reads as a quantity. It is not compared with order_goods_num, so
         * nothing stops it exceeding that value.
         */
        private String order_goods_returnnum;
        private String order_goods_amount;
        /**
         * The per-item discount, payment, adjust, point and commission values are independent
         * Strings. The class does not make them add up to order_goods_amount, and it does not roll
         * them up into the outer order's totals.
         */
        private String order_goods_discount_fee;
        private String order_goods_payment_amount;
        private String order_goods_adjust_fee;
        private String order_goods_point_fee;
        private String order_goods_commission;
        private String shop_id;
        /**
         * The item status fields are separate from the outer order_status. Changing an item's
         * status has no effect on the order-level status.
         */
        private String order_goods_status;
        private String order_goods_evaluation_status;
        private String order_goods_benefit;
        private String goods_return_status;
        private String goods_refund_status;
        private String order_goods_time;
        private String directseller_flag;
        private String directseller_id;
        private String directseller_is_settlement;
        /**
         * The three numbered commission fields are distinct slots, each null until set. No method
         * sums them or selects one by index.
         */
        private String directseller_commission_0;
        private String directseller_commission_1;
        private String directseller_commission_2;
        private String directseller_goods_discount;
        private String order_goods_source_id;
        private String order_goods_source_ship;
        private String order_goods_finish_time;
        /**
         * An item-level id kept apart from order_goods_id. Neither field is filled from the other.
         */
        private String id;
        /**
         * A primitive int, so an item with no evaluations set reads 0 rather than null.
         */
        private int evaluation_count;
        /**
         * These two fields are separate from goods_refund_status and goods_return_status above.
         * Setting the raw status does not fill them.
         */
        private String goods_refund_status_con;
        private String goods_return_status_con;
        /**
         * A String price that the class never compares with goods_price. A caller comparing the
         * two must parse both first.
         */
        private String old_price;
        /**
         * Typed Object, so these two fields can hold any value, such as a String or a Number. A
         * reader must check the runtime type before casting. A cast to the wrong type throws
         * ClassCastException.
         */
        private Object order_refund_id;
        private Object order_return_id;
        /**
         * This String is stored independently of order_spec_info. Changing the list does not
         * update it.
         */
        private String title_order_spec_info;
        /**
         * The element type is left as a wildcard, so the setter accepts a list of any element
         * type. Elements read from it come back as Object.
         */
        private List<?> order_spec_info;

        public String getOrder_goods_id() {
            return order_goods_id;
        }

        public void setOrder_goods_id(String order_goods_id) {
            this.order_goods_id = order_goods_id;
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

        public String getBuyer_user_id() {
            return buyer_user_id;
        }

        public void setBuyer_user_id(String buyer_user_id) {
            this.buyer_user_id = buyer_user_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getGoods_class_id() {
            return goods_class_id;
        }

        public void setGoods_class_id(String goods_class_id) {
            this.goods_class_id = goods_class_id;
        }

        public String getSpec_id() {
            return spec_id;
        }

        public void setSpec_id(String spec_id) {
            this.spec_id = spec_id;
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

        public String getOrder_goods_returnnum() {
            return order_goods_returnnum;
        }

        public void setOrder_goods_returnnum(String order_goods_returnnum) {
            this.order_goods_returnnum = order_goods_returnnum;
        }

        public String getOrder_goods_amount() {
            return order_goods_amount;
        }

        public void setOrder_goods_amount(String order_goods_amount) {
            this.order_goods_amount = order_goods_amount;
        }

        public String getOrder_goods_discount_fee() {
            return order_goods_discount_fee;
        }

        public void setOrder_goods_discount_fee(String order_goods_discount_fee) {
            this.order_goods_discount_fee = order_goods_discount_fee;
        }

        public String getOrder_goods_payment_amount() {
            return order_goods_payment_amount;
        }

        public void setOrder_goods_payment_amount(String order_goods_payment_amount) {
            this.order_goods_payment_amount = order_goods_payment_amount;
        }

        public String getOrder_goods_adjust_fee() {
            return order_goods_adjust_fee;
        }

        public void setOrder_goods_adjust_fee(String order_goods_adjust_fee) {
            this.order_goods_adjust_fee = order_goods_adjust_fee;
        }

        public String getOrder_goods_point_fee() {
            return order_goods_point_fee;
        }

        public void setOrder_goods_point_fee(String order_goods_point_fee) {
            this.order_goods_point_fee = order_goods_point_fee;
        }

        public String getOrder_goods_commission() {
            return order_goods_commission;
        }

        public void setOrder_goods_commission(String order_goods_commission) {
            this.order_goods_commission = order_goods_commission;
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

        public String getOrder_goods_evaluation_status() {
            return order_goods_evaluation_status;
        }

        public void setOrder_goods_evaluation_status(String order_goods_evaluation_status) {
            this.order_goods_evaluation_status = order_goods_evaluation_status;
        }

        public String getOrder_goods_benefit() {
            return order_goods_benefit;
        }

        public void setOrder_goods_benefit(String order_goods_benefit) {
            this.order_goods_benefit = order_goods_benefit;
        }

        public String getGoods_return_status() {
            return goods_return_status;
        }

        public void setGoods_return_status(String goods_return_status) {
            this.goods_return_status = goods_return_status;
        }

        public String getGoods_refund_status() {
            return goods_refund_status;
        }

        public void setGoods_refund_status(String goods_refund_status) {
            this.goods_refund_status = goods_refund_status;
        }

        public String getOrder_goods_time() {
            return order_goods_time;
        }

        public void setOrder_goods_time(String order_goods_time) {
            this.order_goods_time = order_goods_time;
        }

        public String getDirectseller_flag() {
            return directseller_flag;
        }

        public void setDirectseller_flag(String directseller_flag) {
            this.directseller_flag = directseller_flag;
        }

        public String getDirectseller_id() {
            return directseller_id;
        }

        public void setDirectseller_id(String directseller_id) {
            this.directseller_id = directseller_id;
        }

        public String getDirectseller_is_settlement() {
            return directseller_is_settlement;
        }

        public void setDirectseller_is_settlement(String directseller_is_settlement) {
            this.directseller_is_settlement = directseller_is_settlement;
        }

        public String getDirectseller_commission_0() {
            return directseller_commission_0;
        }

        public void setDirectseller_commission_0(String directseller_commission_0) {
            this.directseller_commission_0 = directseller_commission_0;
        }

        public String getDirectseller_commission_1() {
            return directseller_commission_1;
        }

        public void setDirectseller_commission_1(String directseller_commission_1) {
            this.directseller_commission_1 = directseller_commission_1;
        }

        public String getDirectseller_commission_2() {
            return directseller_commission_2;
        }

        public void setDirectseller_commission_2(String directseller_commission_2) {
            this.directseller_commission_2 = directseller_commission_2;
        }

        public String getDirectseller_goods_discount() {
            return directseller_goods_discount;
        }

        public void setDirectseller_goods_discount(String directseller_goods_discount) {
            this.directseller_goods_discount = directseller_goods_discount;
        }

        public String getOrder_goods_source_id() {
            return order_goods_source_id;
        }

        public void setOrder_goods_source_id(String order_goods_source_id) {
            this.order_goods_source_id = order_goods_source_id;
        }

        public String getOrder_goods_source_ship() {
            return order_goods_source_ship;
        }

        public void setOrder_goods_source_ship(String order_goods_source_ship) {
            this.order_goods_source_ship = order_goods_source_ship;
        }

        public String getOrder_goods_finish_time() {
            return order_goods_finish_time;
        }

        public void setOrder_goods_finish_time(String order_goods_finish_time) {
            this.order_goods_finish_time = order_goods_finish_time;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getEvaluation_count() {
            return evaluation_count;
        }

        public void setEvaluation_count(int evaluation_count) {
            this.evaluation_count = evaluation_count;
        }

        public String getGoods_refund_status_con() {
            return goods_refund_status_con;
        }

        public void setGoods_refund_status_con(String goods_refund_status_con) {
            this.goods_refund_status_con = goods_refund_status_con;
        }

        public String getGoods_return_status_con() {
            return goods_return_status_con;
        }

        public void setGoods_return_status_con(String goods_return_status_con) {
            this.goods_return_status_con = goods_return_status_con;
        }

        public String getOld_price() {
            return old_price;
        }

        public void setOld_price(String old_price) {
            this.old_price = old_price;
        }

        /**
         * Returns whatever Object was stored, or null if nothing was. Callers needing a specific
         * type must test with instanceof before casting.
         */
        public Object getOrder_refund_id() {
            return order_refund_id;
        }

        public void setOrder_refund_id(Object order_refund_id) {
            this.order_refund_id = order_refund_id;
        }

        public Object getOrder_return_id() {
            return order_return_id;
        }

        public void setOrder_return_id(Object order_return_id) {
            this.order_return_id = order_return_id;
        }

        public String getTitle_order_spec_info() {
            return title_order_spec_info;
        }

        public void setTitle_order_spec_info(String title_order_spec_info) {
            this.title_order_spec_info = title_order_spec_info;
        }

        /**
         * Because the return type is List<?>, callers can read elements only as Object. They
         * cannot add anything except null without an unchecked cast. The returned list is the
         * stored reference, not a copy.
         */
        public List<?> getOrder_spec_info() {
            return order_spec_info;
        }

        /**
         * Accepts a List of any element type and keeps that reference as is. The caller and the
         * bean then share one list, and passing null clears the field.
         */
        public void setOrder_spec_info(List<?> order_spec_info) {
            this.order_spec_info = order_spec_info;
        }
    }
}
