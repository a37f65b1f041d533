/*
 * Holds one page of listing data: page and total as ints, totalsize and records as raw strings, a
 * whole-selection flag, and a list of nested ItemsBean rows. Each row carries many string fields,
 * some selection flags, string and spec lists, and an FGInfoBean. Every method is a plain getter
 * or setter that returns or stores the value unchanged, with no validation, conversion or copying.
 * Both classes implement Serializable, so a whole GoodsBean, with its items and whatever those
 * items reference, can be written by Java object serialization. Unset references stay null,
 * booleans false and ints 0.
 */
package com.meldelix.seller.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing or
 * retyping a field changes it, and instances serialized before the change can no longer be read
 * back.
 */
public class GoodsBean implements Serializable {

    /**
     * The accessors are named isSelectAll and setSelectAll, so bean-style tools see a property
     * called selectAll while field-based tools see isSelectAll; renaming either side can change
     * which key maps here. Defaults to false.
     */
    private boolean isSelectAll;//该商铺下是否选择了全部商品
    /**
     * totalsize and records are kept as raw strings while page and total are ints, so a caller
     * comparing counts must parse these two first; nothing here checks that they hold numbers.
     */
    private String totalsize;
    private String records;
    /**
     * Zero when never set, which a reader cannot tell apart from an explicit zero.
     */
    private int page;
    private int total;
    /**
     * setItems keeps the caller's list instance rather than a copy, so later edits to that list,
     * or to the one returned by getItems, are seen through this bean.
     */
    private List<ItemsBean> items;

    public boolean isSelectAll() {
        return isSelectAll;
    }

    /**
     * Only stores the flag; it does not change the isSelect state of any item in items, so callers
     * keep the two in step themselves.
     */
    public void setSelectAll(boolean selectAll) {
        isSelectAll = selectAll;
    }

    public String getTotalsize() {
        return totalsize;
    }

    public void setTotalsize(String totalsize) {
        this.totalsize = totalsize;
    }

    public String getRecords() {
        return records;
    }

    public void setRecords(String records) {
        this.records = records;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Returns null rather than an empty list if items was never set, so loops over it need a null
     * check.
     */
    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * One row of the list. It implements Serializable itself because serializing a GoodsBean
     * writes each element of items; anything an item references, such as goodSpecBeanList and
     * pintuan_info, must also be serializable or writing fails with NotSerializableException.
     */
    public static class ItemsBean implements Serializable {

        /**
         * Stock, prices and limits in this class are strings, not numbers, so arithmetic or
         * comparison needs parsing by the caller, which must also handle null and non-numeric
         * text; compared as strings, "10" sorts before "9".
         */
        private String goods_stock;//购物车商品库存
        private String shop_id;
        private String goods_name;
        private String goods_market_price;
        private String goods_price;
        private String id;//cart_id
        private String goods_id;
        private String goods_image;
        private String common_image;
        private String promotion_type;
        private String promotion_price;
        /**
         * groupbuy_endtime and groupbuy_starttime are plain strings with no parsing here, so
         * ordering or expiry checks depend entirely on how the caller reads their format.
         */
        private String groupbuy_endtime;
        private String brand_id;
        private String groupbuy_virtual_quantity;
        private String shop_name;
        private String district_id;
        private String transport_area_name;
        private String transport_area_id;

        /**
         * This getter and its setter come before the common_is_return field declaration; Java
         * resolves field names across the whole class, so declaration order does not matter.
         */
        public String getCommon_is_return() {
            return common_is_return;
        }

        public void setCommon_is_return(String common_is_return) {
            this.common_is_return = common_is_return;
        }

        private String common_stock;
        private String common_price;
        private String common_market_price;
        private String common_is_virtual;
        private String common_is_recommend;
        private String common_salenum;
        private String common_video;
        private String common_id;
        private String cat_id;
        private String common_name;
        private String groupbuy_starttime;
        private String promotion_is_start;
        /**
         * xianshi_lower_limit, common_limit and upper_limit are three independent strings; no
         * check ties a lower bound to an upper one.
         */
        private String xianshi_lower_limit;
        private String common_limit;
        private String common_promotion_tips;
        private String common_is_return;
        private String common_virtual_refund;
        private String evalcount;
        private String spec_value;

        public String getTransport_area_name() {
            return transport_area_name;
        }

        public void setTransport_area_name(String transport_area_name) {
            this.transport_area_name = transport_area_name;
        }

        public String getTransport_area_id() {
            return transport_area_id;
        }

        public void setTransport_area_id(String transport_area_id) {
            this.transport_area_id = transport_area_id;
        }

        /**
         * Same arrangement as common_is_return: the field is declared after its accessors.
         */
        public String getCommon_virtual_date() {
            return common_virtual_date;
        }

        public void setCommon_virtual_date(String common_virtual_date) {
            this.common_virtual_date = common_virtual_date;
        }

        private String common_virtual_date;
        private String common_distributor_flag;

        public String getCommon_virtual_refund() {
            return common_virtual_refund;
        }

        public void setCommon_virtual_refund(String common_virtual_refund) {
            this.common_virtual_refund = common_virtual_refund;
        }

        private String cat_name;
        private String common_cubage;
        private String upper_limit;
        private String chain_stock;
        /**
         * style and selectSpec are string lists left null until set; their setters keep the passed
         * list, not a copy.
         */
        private List<String> style;
        private List<String> selectSpec;
        /**
         * Null until assigned; getGoodSpecBeanList hands back the stored list itself.
         */
        private List<GoodsSpecBean> goodSpecBeanList;//该 itemBean 下的所有规格
        private String show_goods_spec_str;
        /**
         * The accessors are isSelect and setSelect, so the bean property name is select while the
         * field is isSelect; as with isSelectAll, which name a mapper uses depends on whether it
         * reads fields or accessors.
         */
        private boolean isSelect;//购物车商品选中状态
        private boolean cart;//该商品是设为购物车可选状态
        /**
         * plus_price is a string, while plus_status and plus_user are ints that read 0 when never
         * set, so 0 cannot be told apart from a missing value.
         */
        private String plus_price;//plus会员价
        /**
         * Null unless setPintuan_info is called, so readers check for null before using it.
         */
        private FGInfoBean pintuan_info;//拼单活动信息

        private int plus_status;
        private int plus_user;

        public String getCommon_promotion_tips() {
            return common_promotion_tips;
        }

        public void setCommon_promotion_tips(String common_promotion_tips) {
            this.common_promotion_tips = common_promotion_tips;
        }

        public String getCommon_distributor_flag() {
            return common_distributor_flag;
        }

        public void setCommon_distributor_flag(String common_distributor_flag) {
            this.common_distributor_flag = common_distributor_flag;
        }

        public boolean isSelect() {
            return isSelect;
        }

        /**
         * Changes only this item; the owning GoodsBean's selectAll flag is not recomputed.
         */
        public void setSelect(boolean select) {
            isSelect = select;
        }

        public String getCommon_cubage() {
            return common_cubage;
        }

        public void setCommon_cubage(String common_cubage) {
            this.common_cubage = common_cubage;
        }

        public String getCat_name() {
            return cat_name;
        }

        public void setCat_name(String cat_name) {
            this.cat_name = cat_name;
        }

        public String getSpec_value() {
            return spec_value;
        }

        public void setSpec_value(String spec_value) {
            this.spec_value = spec_value;
        }

        public String getEvalcount() {
            return evalcount;
        }

        public void setEvalcount(String evalcount) {
            this.evalcount = evalcount;
        }

        public String getChain_stock() {
            return chain_stock;
        }

        public void setChain_stock(String chain_stock) {
            this.chain_stock = chain_stock;
        }

        public FGInfoBean getPintuan_info() {
            return pintuan_info;
        }

        public void setPintuan_info(FGInfoBean pintuan_info) {
            this.pintuan_info = pintuan_info;
        }

        public List<String> getSelectSpec() {
            return selectSpec;
        }

        public void setSelectSpec(List<String> selectSpec) {
            this.selectSpec = selectSpec;
        }

        public List<GoodsSpecBean> getGoodSpecBeanList() {
            return goodSpecBeanList;
        }

        public void setGoodSpecBeanList(List<GoodsSpecBean> goodSpecBeanList) {
            this.goodSpecBeanList = goodSpecBeanList;
        }

        public String getUpper_limit() {
            return upper_limit;
        }

        public void setUpper_limit(String upper_limit) {
            this.upper_limit = upper_limit;
        }

        public String getXianshi_lower_limit() {
            return xianshi_lower_limit;
        }

        public void setXianshi_lower_limit(String xianshi_lower_limit) {
            this.xianshi_lower_limit = xianshi_lower_limit;
        }

        public String getCommon_limit() {
            return common_limit;
        }

        public void setCommon_limit(String common_limit) {
            this.common_limit = common_limit;
        }

        public String getPromotion_is_start() {
            return promotion_is_start;
        }

        public void setPromotion_is_start(String promotion_is_start) {
            this.promotion_is_start = promotion_is_start;
        }

        public String getGroupbuy_starttime() {
            return groupbuy_starttime;
        }

        public void setGroupbuy_starttime(String groupbuy_starttime) {
            this.groupbuy_starttime = groupbuy_starttime;
        }

        public String getGoods_stock() {
            return goods_stock;
        }

        public void setGoods_stock(String goods_stock) {
            this.goods_stock = goods_stock;
        }

        /**
         * A separate string from spec_value and the spec lists; setting those lists does not
         * rebuild it.
         */
        public String getShow_goods_spec_str() {
            return show_goods_spec_str;
        }

        public void setShow_goods_spec_str(String show_goods_spec_str) {
            this.show_goods_spec_str = show_goods_spec_str;
        }

        public String getPromotion_type() {
            return promotion_type;
        }

        public void setPromotion_type(String promotion_type) {
            this.promotion_type = promotion_type;
        }

        public String getPromotion_price() {
            return promotion_price;
        }

        public void setPromotion_price(String promotion_price) {
            this.promotion_price = promotion_price;
        }

        public String getGroupbuy_endtime() {
            return groupbuy_endtime;
        }

        public void setGroupbuy_endtime(String groupbuy_endtime) {
            this.groupbuy_endtime = groupbuy_endtime;
        }

        public String getGroupbuy_virtual_quantity() {
            return groupbuy_virtual_quantity;
        }

        public void setGroupbuy_virtual_quantity(String groupbuy_virtual_quantity) {
            this.groupbuy_virtual_quantity = groupbuy_virtual_quantity;
        }

        public List<String> getStyle() {
            return style;
        }

        public void setStyle(List<String> style) {
            this.style = style;
        }

        public String getCommon_id() {
            return common_id;
        }

        public void setCommon_id(String common_id) {
            this.common_id = common_id;
        }

        public String getCommon_name() {
            return common_name;
        }

        public void setCommon_name(String common_name) {
            this.common_name = common_name;
        }

        public String getCat_id() {
            return cat_id;
        }

        public void setCat_id(String cat_id) {
            this.cat_id = cat_id;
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

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getBrand_id() {
            return brand_id;
        }

        public void setBrand_id(String brand_id) {
            this.brand_id = brand_id;
        }

        public String getCommon_image() {
            return common_image;
        }

        public void setCommon_image(String common_image) {
            this.common_image = common_image;
        }

        public String getCommon_video() {
            return common_video;
        }

        public void setCommon_video(String common_video) {
            this.common_video = common_video;
        }

        public String getCommon_price() {
            return common_price;
        }

        public void setCommon_price(String common_price) {
            this.common_price = common_price;
        }

        public String getCommon_market_price() {
            return common_market_price;
        }

        public void setCommon_market_price(String common_market_price) {
            this.common_market_price = common_market_price;
        }

        public String getCommon_stock() {
            return common_stock;
        }

        public void setCommon_stock(String common_stock) {
            this.common_stock = common_stock;
        }

        public String getCommon_is_virtual() {
            return common_is_virtual;
        }

        public void setCommon_is_virtual(String common_is_virtual) {
            this.common_is_virtual = common_is_virtual;
        }

        public String getCommon_is_recommend() {
            return common_is_recommend;
        }

        public void setCommon_is_recommend(String common_is_recommend) {
            this.common_is_recommend = common_is_recommend;
        }

        public String getDistrict_id() {
            return district_id;
        }

        public void setDistrict_id(String district_id) {
            this.district_id = district_id;
        }

        /**
         * id, goods_id and common_id are three separate strings; nothing here keeps them
         * consistent with one another.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public String getGoods_market_price() {
            return goods_market_price;
        }

        public void setGoods_market_price(String goods_market_price) {
            this.goods_market_price = goods_market_price;
        }

        public String getCommon_salenum() {
            return common_salenum;
        }

        public void setCommon_salenum(String common_salenum) {
            this.common_salenum = common_salenum;
        }

        public String getGoods_image() {
            return goods_image;
        }

        public void setGoods_image(String goods_image) {
            this.goods_image = goods_image;
        }

        /**
         * cart and isSelect are independent flags; setting one never changes the other.
         */
        public boolean isCart() {
            return cart;
        }

        public void setCart(boolean cart) {
            this.cart = cart;
        }

        public String getPlus_price() {
            return plus_price;
        }

        public void setPlus_price(String plus_price) {
            this.plus_price = plus_price;
        }

        public int getPlus_status() {
            return plus_status;
        }

        public void setPlus_status(int plus_status) {
            this.plus_status = plus_status;
        }

        public int getPlus_user() {
            return plus_user;
        }

        public void setPlus_user(int plus_user) {
            this.plus_user = plus_user;
        }
    }
}
