/*
 * Describes one order: order and payment identifiers, buyer and shop names, amounts, status codes
 * with companion strings, seller and receiver details, and a list of ordered goods in
 * GoodsListBean. Values are stored exactly as set, with no parsing. Amounts, timestamps and
 * several ids stay strings, while status codes, the pintuan flag, order_from and district_id are
 * ints. The order and each goods row keep their own order_id and shop_id, and shop_id has a
 * different type in each. All accessors are plain field reads and writes, callable in any order.
 */
package com.meldelix.seller.bean;

import java.util.List;

public class SendGoodsBean {

    /**
     * id and order_id are separate strings; nothing here derives one from the other.
     */
    private String id;
    private String order_id;
    private String buyer_user_name;
    private String user_logo;
    /**
     * is_pintuan is an int while pintuan_type and pintuan_person_num are strings, so when none is
     * set the flag reads 0 but the other two read null.
     */
    private int is_pintuan;
    private String pintuan_type;
    private String pintuan_person_num;
    private String shop_id;
    private String shop_name;
    /**
     * Express id and shipping code are both strings and may be null independently of each other.
     */
    private String order_shipping_express_id;
    /**
     * order_nums is a String, so counting with it needs parsing. Nothing in this class ties it to
     * the size of goods_list.
     */
    private String order_nums;
    private String order_shipping_code;
    private String order_is_virtual;
    private String payment_number;
    /**
     * Payment amount and shipping fee are strings, so any total needs parsing by the caller. For
     * example, "10.50" and "5.00" must be converted before they can be added to 15.50.
     */
    private String order_payment_amount;
    private String order_shipping_fee;
    /**
     * The int status fields read 0 when never set, so a real status 0 and a missing one look the
     * same.
     */
    private int order_buyer_evaluation_status;
    /**
     * order_status and its companion string order_state_con are set independently. Changing the
     * code leaves the string as it was, so the two must be set together.
     */
    private int order_status;
    private String order_state_con;
    /**
     * Typed Object, so it holds whatever value was set (string, number, map or null). Callers must
     * check its runtime type before casting.
     */
    private Object is_return;
    private int order_refund_status;
    private String order_refund_status_con;
    /**
     * order_from and district_id are ints that read 0 when unset.
     */
    private int order_from;
    private int district_id;
    /**
     * goods_list is null until set, and the getter hands back the stored list itself, not a copy.
     */
    private List<GoodsListBean> goods_list;

    private String order_seller_address;//卖家地址
    private String order_seller_area_code;
    private String order_seller_contact;
    /**
     * Seller evaluation status and time are strings, unlike the buyer's evaluation status above,
     * which is an int.
     */
    private String order_seller_evaluation_status;
    private String order_seller_evaluation_time;
    private String order_seller_message;
    private String order_seller_name;

    private String order_create_time;//下单时间戳
    private String payment_time;//付款时间戳

    /**
     * Receiver fields, including the date, are strings and set independently of the seller fields
     * above.
     */
    private String order_receiver_address;
    private String order_receiver_contact;
    private String order_receiver_date;
    private String order_receiver_name;

    public int getIs_pintuan() {
        return is_pintuan;
    }

    public void setIs_pintuan(int is_pintuan) {
        this.is_pintuan = is_pintuan;
    }

    public String getOrder_seller_address() {
        return order_seller_address;
    }

    public void setOrder_seller_address(String order_seller_address) {
        this.order_seller_address = order_seller_address;
    }

    public String getOrder_seller_area_code() {
        return order_seller_area_code;
    }

    public void setOrder_seller_area_code(String order_seller_area_code) {
        this.order_seller_area_code = order_seller_area_code;
    }

    public String getOrder_seller_contact() {
        return order_seller_contact;
    }

    public void setOrder_seller_contact(String order_seller_contact) {
        this.order_seller_contact = order_seller_contact;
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

    public String getOrder_seller_message() {
        return order_seller_message;
    }

    public void setOrder_seller_message(String order_seller_message) {
        this.order_seller_message = order_seller_message;
    }

    public String getOrder_seller_name() {
        return order_seller_name;
    }

    public void setOrder_seller_name(String order_seller_name) {
        this.order_seller_name = order_seller_name;
    }

    public String getOrder_create_time() {
        return order_create_time;
    }

    public void setOrder_create_time(String order_create_time) {
        this.order_create_time = order_create_time;
    }

    public String getPayment_time() {
        return payment_time;
    }

    public void setPayment_time(String payment_time) {
        this.payment_time = payment_time;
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

    public String getOrder_receiver_name() {
        return order_receiver_name;
    }

    public void setOrder_receiver_name(String order_receiver_name) {
        this.order_receiver_name = order_receiver_name;
    }

    public Object getIs_return() {
        return is_return;
    }

    public void setIs_return(Object is_return) {
        // Accepts any object, so type checks fall on whoever reads it back.
        this.is_return = is_return;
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

    public String getOrder_nums() {
        return order_nums;
    }

    public void setOrder_nums(String order_nums) {
        this.order_nums = order_nums;
    }

    public String getPintuan_type() {
        return pintuan_type;
    }

    public void setPintuan_type(String pintuan_type) {
        this.pintuan_type = pintuan_type;
    }

    public String getPintuan_person_num() {
        return pintuan_person_num;
    }

    public void setPintuan_person_num(String pintuan_person_num) {
        this.pintuan_person_num = pintuan_person_num;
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

    public String getOrder_is_virtual() {
        return order_is_virtual;
    }

    public void setOrder_is_virtual(String order_is_virtual) {
        this.order_is_virtual = order_is_virtual;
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

    public String getPayment_number() {
        return payment_number;
    }

    public void setPayment_number(String payment_number) {
        this.payment_number = payment_number;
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

    public int getOrder_buyer_evaluation_status() {
        return order_buyer_evaluation_status;
    }

    public void setOrder_buyer_evaluation_status(int order_buyer_evaluation_status) {
        this.order_buyer_evaluation_status = order_buyer_evaluation_status;
    }

    public int getOrder_status() {
        return order_status;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    /**
     * Sets only the int code; order_refund_status_con keeps its previous value.
     */
    public void setOrder_refund_status(int order_refund_status) {
        this.order_refund_status = order_refund_status;
    }

    public int getOrder_refund_status() {
        return order_refund_status;
    }

    public int getOrder_from() {
        return order_from;
    }

    public void setOrder_from(int order_from) {
        this.order_from = order_from;
    }

    public int getDistrict_id() {
        return district_id;
    }

    public void setDistrict_id(int district_id) {
        this.district_id = district_id;
    }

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

    public List<GoodsListBean> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<GoodsListBean> goods_list) {
        this.goods_list = goods_list;
    }

    /**
     * One ordered line inside goods_list. Its id, common_id and shop_id are ints, while the outer
     * SendGoodsBean holds id and shop_id as strings. Matching a row to its order by shop therefore
     * needs a conversion, for example "12" against 12.
     */
    public static class GoodsListBean {

        private int id;
        private int common_id;
        /**
         * goods_id is a String, while id and common_id beside it are ints.
         */
        private String goods_id;
        private String goods_name;
        private String goods_price;
        /**
         * Line amount, unit price and quantity are not linked here. goods_price "3.00" with
         * order_goods_num 2 does not fill order_goods_amount with "6.00"; whatever was set is what
         * is read.
         */
        private String order_goods_amount;
        private int order_goods_num;
        private String goods_image;
        private int shop_id;
        private String order_id;
        /**
         * Each status string here has a companion _con string. Each is set on its own, so updating
         * a status leaves its companion unchanged.
         */
        private String order_goods_status;
        private String evaluation_count;
        private String goods_return_status;
        private String goods_return_status_con;
        private String goods_refund_status;
        private String goods_refund_status_con;
        /**
         * order_spec_info is null until set. It holds one String per entry, and no format is
         * enforced here.
         */
        private List<String> order_spec_info;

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

        public int getCommon_id() {
            return common_id;
        }

        public void setCommon_id(int common_id) {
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

        public int getOrder_goods_num() {
            return order_goods_num;
        }

        public void setOrder_goods_num(int order_goods_num) {
            this.order_goods_num = order_goods_num;
        }

        public String getGoods_image() {
            return goods_image;
        }

        public void setGoods_image(String goods_image) {
            this.goods_image = goods_image;
        }

        public int getShop_id() {
            return shop_id;
        }

        public void setShop_id(int shop_id) {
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

        public int getId() {
            return id;
        }

        /**
         * Takes an int here, while the outer setId takes a String.
         */
        public void setId(int id) {
            this.id = id;
        }

        public String getGoods_refund_status_con() {
            return goods_refund_status_con;
        }

        public void setGoods_refund_status_con(String goods_refund_status_con) {
            this.goods_refund_status_con = goods_refund_status_con;
        }

        public List<String> getOrder_spec_info() {
            return order_spec_info;
        }

        public void setOrder_spec_info(List<String> order_spec_info) {
            // Stores the given list reference, so later changes to that list show through
            // getOrder_spec_info.
            this.order_spec_info = order_spec_info;
        }
    }
}
