/*
 * Models a goods-detail response as plain mutable objects. An outer envelope with cmd_id, status
 * and msg wraps one DataBean, which groups the goods id, two image strings, the is_favorate flag,
 * the share string, a PromotionInfoBean, a StoreInfoBean, a GoodsHairInfoBean, the main
 * GoodsInfoBean and a list of GoodsCommendListBean entries. No method computes or validates
 * anything: every setter stores its argument as given and every getter returns that same
 * reference, so lists and maps are shared rather than copied. Prices, stocks and limits are
 * strings that readers must parse, while primitive fields read as 0 or false until set.
 */
package com.meldelix.seller.bean;

import com.meldelix.seller.bean.store.StoreInfoBean;

import java.util.HashMap;
import java.util.List;

/**
 * Outer envelope of the response. A new instance has data and msg null and cmd_id and status 0, so
 * code that reads getData() must check for null before walking into the nested beans.
 */
public class CommodityDetailsBean {

    private int cmd_id;
    private DataBean data;
    private String msg;
    /**
     * A plain int with no set of allowed values checked here. An envelope that was never filled
     * reports 0, which cannot be told apart from a real status of 0.
     */
    private int status;

    public int getCmd_id() {
        return cmd_id;
    }

    public void setCmd_id(int cmd_id) {
        this.cmd_id = cmd_id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns the stored DataBean itself, so changes made through it are visible to every other
     * holder of this envelope.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Payload of the envelope. None of its nested beans or its list is created automatically:
     * promotion_info, goods_info, store_info, goods_hair_info and goods_commend_list each stay
     * null until their setter runs.
     */
    public static class DataBean {

        /**
         * This is an int, while GoodsInfoBean and GoodsCommendListBean keep goods_id as a String,
         * so matching them needs a conversion. For example, the int 1024 and the string "1024" are
         * not equal until one is parsed or formatted.
         */
        private int goods_id;
        /**
         * goods_image and goods_one_image are separate strings. Nothing here derives one from the
         * other or from GoodsInfoBean's goods_image and common_image, so setting one leaves the
         * rest unchanged.
         */
        private String goods_image;
        /**
         * Reached through isFavorate and setFavorate, whose names differ from the field name; it
         * reads false until set.
         */
        private boolean is_favorate;
        private String share;
        private PromotionInfoBean promotion_info;
        private GoodsInfoBean goods_info;
        private StoreInfoBean store_info;
        private GoodsHairInfoBean goods_hair_info;
        private String goods_one_image;


        public String getShare() {
            return share;
        }

        public void setShare(String share) {
            this.share = share;
        }

        public String getGoods_one_image() {
            return goods_one_image;
        }

        public void setGoods_one_image(String goods_one_image) {
            this.goods_one_image = goods_one_image;
        }

        public boolean isFavorate() {
            return is_favorate;
        }

        public void setFavorate(boolean favorate) {
            is_favorate = favorate;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }

        public GoodsInfoBean getGoods_info() {
            return goods_info;
        }

        public void setGoods_info(GoodsInfoBean goods_info) {
            this.goods_info = goods_info;
        }

        public GoodsHairInfoBean getGoods_hair_info() {
            return goods_hair_info;
        }

        public void setGoods_hair_info(GoodsHairInfoBean goods_hair_info) {
            this.goods_hair_info = goods_hair_info;
        }

        public String getGoods_image() {
            return goods_image;
        }

        public void setGoods_image(String goods_image) {
            this.goods_image = goods_image;
        }

        public StoreInfoBean getStore_info() {
            return store_info;
        }

        public void setStore_info(StoreInfoBean store_info) {
            this.store_info = store_info;
        }

        public PromotionInfoBean getPromotion_info() {
            return promotion_info;
        }

        public void setPromotion_info(PromotionInfoBean promotion_info) {
            this.promotion_info = promotion_info;
        }


        /**
         * Returns the stored list itself. Adding or removing entries through it changes this bean,
         * and it is null if setGoods_commend_list was never called.
         */
        public List<GoodsCommendListBean> getGoods_commend_list() {
            return goods_commend_list;
        }

        public void setGoods_commend_list(List<GoodsCommendListBean> goods_commend_list) {
            this.goods_commend_list = goods_commend_list;
        }

        /**
         * Declared after its accessors; field position in a Java class has no effect on access, so
         * it behaves like the fields above.
         */
        private List<GoodsCommendListBean> goods_commend_list;


        /**
         * One entry of goods_commend_list. Every field, ids and prices included, is a String. For
         * example, common_price "12.50" must be parsed before arithmetic, and common_salenum must
         * be parsed before a numeric sort, since the text "9" sorts after "10".
         */
        public static class GoodsCommendListBean {

            private String common_evaluate;
            private String common_salenum;

            private String common_image;
            private String common_id;
            private String common_name;
            private String cat_id;
            private String cat_name;
            private String shop_id;
            private String shop_name;
            private String goods_id;
            private String shop_self_support;
            private String brand_id;
            private String common_price;
            private String district_id;
            /**
             * id, common_id and goods_id are three independent strings; nothing here links them or
             * requires any of them to be set.
             */
            private String id;


            public String getCommon_evaluate() {
                return common_evaluate;
            }

            public void setCommon_evaluate(String common_evaluate) {
                this.common_evaluate = common_evaluate;
            }

            public String getCommon_salenum() {
                return common_salenum;
            }

            public void setCommon_salenum(String common_salenum) {
                this.common_salenum = common_salenum;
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

            public String getCat_name() {
                return cat_name;
            }

            public void setCat_name(String cat_name) {
                this.cat_name = cat_name;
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

            public String getShop_self_support() {
                return shop_self_support;
            }

            public void setShop_self_support(String shop_self_support) {
                this.shop_self_support = shop_self_support;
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

            public String getCommon_price() {
                return common_price;
            }

            public void setCommon_price(String common_price) {
                this.common_price = common_price;
            }

            public String getDistrict_id() {
                return district_id;
            }

            public void setDistrict_id(String district_id) {
                this.district_id = district_id;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

        }

        /**
         * Groups content, area_name and district_id with a store flag held twice: if_store as a
         * boolean and if_store_cn as a string. Their setters are independent, so changing one form
         * leaves the other as it was.
         */
        public static class GoodsHairInfoBean {

            private String content;
            private String if_store_cn;
            private boolean if_store;
            private String area_name;
            /**
             * Separate from the district_id strings in GoodsInfoBean and GoodsCommendListBean;
             * none of the three is copied from another.
             */
            private String district_id;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getIf_store_cn() {
                return if_store_cn;
            }

            public void setIf_store_cn(String if_store_cn) {
                this.if_store_cn = if_store_cn;
            }

            /**
             * Reads false until setIf_store is called, whatever if_store_cn holds.
             */
            public boolean isIf_store() {
                return if_store;
            }

            public void setIf_store(boolean if_store) {
                this.if_store = if_store;
            }

            public String getArea_name() {
                return area_name;
            }

            public void setArea_name(String area_name) {
                this.area_name = area_name;
            }

            public String getDistrict_id() {
                return district_id;
            }

            public void setDistrict_id(String district_id) {
                this.district_id = district_id;
            }
        }

        /**
         * Main goods record. Apart from cart (boolean), plus_status and plus_user (int) and the
         * list and map fields, every value is a String, including prices, stocks, limits and the
         * groupbuy start and end times. Callers must parse them and cope with null or non-numeric
         * text themselves.
         */
        public static class GoodsInfoBean {

            private String brand_id;

            private String common_image;
            private String common_video;
            private String common_market_price;
            private String common_is_virtual;
            private String district_id;
            private String common_id;
            private String common_name;
            private String cat_id;
            private String shop_id;
            private String shop_name;
            private String goods_id;
            private String id;
            private String goods_name;
            /**
             * goods_price, goods_market_price, common_price, common_market_price, promotion_price
             * and plus_price are all separate strings. No method here picks the one to show or
             * computes one from another.
             */
            private String goods_price;
            private String goods_market_price;
            private String common_salenum;
            private String goods_image;
            private String plus_price;
            /**
             * Unlike plus_price, plus_status and plus_user are ints, so an unset value reads as 0
             * rather than null.
             */
            private int plus_status;
            private int plus_user;
            /**
             * goods_stock, common_stock and chain_stock are three separate stock strings; nothing
             * here derives one from another or picks which applies.
             */
            private String goods_stock;
            private String show_goods_spec_str;
            private String promotion_type;
            private String promotion_price;
            /**
             * The groupbuy start and end times are plain strings, so comparing them needs parsing
             * into a time value first.
             */
            private String groupbuy_endtime;
            private String groupbuy_virtual_quantity;
            /**
             * The four spec maps (image, goods id, price, stock) all use String keys, but nothing
             * here makes them hold the same keys. A key present in specToPriceMap can still give
             * null from specToStockMap.get.
             */
            private HashMap<String,String> specToImageMap;
            private HashMap<String,String> specToGoodsIdMap;
            /**
             * upper_limit, xianshi_lower_limit and common_limit are separate strings; nothing here
             * chooses among them or compares them.
             */
            private String upper_limit;
            private String xianshi_lower_limit;
            private String common_limit;
            private String promotion_is_start;
            private String common_price;
            /**
             * Reads false until setCart is called; it is not derived from any stock field.
             */
            private boolean cart;
            private List<String> style;
            private HashMap<String,String> specToPriceMap;
            private HashMap<String,String> specToStockMap;
            private String common_stock;
            private String groupbuy_starttime;

            /**
             * selectSpec and style are independent string lists. Nothing here checks that a
             * selected spec appears in style or among the spec maps' keys.
             */
            private List<String> selectSpec;
            //商品的规格
            private List<GoodsSpecBean> goodSpecBeanList;

            /**
             * Returns the live map. A value such as "5" must be parsed to count stock, and
             * HashMap.get returns null for a spec key that was never put.
             */
            public HashMap<String, String> getSpecToStockMap() {
                return specToStockMap;
            }

            public void setSpecToStockMap(HashMap<String, String> specToStockMap) {
                this.specToStockMap = specToStockMap;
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

            /**
             * Returns the stored map. Prices come back as strings such as "19.90", so comparing
             * two of them as text gives the wrong order, with "9.00" sorting after "19.90".
             */
            public HashMap<String, String> getSpecToPriceMap() {
                return specToPriceMap;
            }

            public void setSpecToPriceMap(HashMap<String, String> specToPriceMap) {
                this.specToPriceMap = specToPriceMap;
            }

            /**
             * Holds the FGInfoBean reference passed to setPintuan_info, so later changes to that
             * object show up here.
             */
            private FGInfoBean pintuan_info;
            private String chain_stock;
            /**
             * evalcount is a string like the other counts, so it must be parsed before any numeric
             * use.
             */
            private String evalcount;

            public String getEvalcount() {
                return evalcount;
            }

            public void setEvalcount(String evalcount) {
                this.evalcount = evalcount;
            }

            /**
             * Returns the live map; putting into it changes this bean's images for every holder of
             * the same map.
             */
            public HashMap<String, String> getSpecToImageMap() {
                return specToImageMap;
            }

            public void setSpecToImageMap(HashMap<String, String> specToImageMap) {
                this.specToImageMap = specToImageMap;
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

            /**
             * Returned as stored. It is null until set, so a for-each over the result without a
             * check throws NullPointerException.
             */
            public List<GoodsSpecBean> getGoodSpecBeanList() {
                return goodSpecBeanList;
            }

            public void setGoodSpecBeanList(List<GoodsSpecBean> goodSpecBeanList) {
                this.goodSpecBeanList = goodSpecBeanList;
            }

            /**
             * Values are goods ids as strings, the same type as goods_id in this class but not
             * DataBean's int goods_id.
             */
            public HashMap<String, String> getSpecToGoodsIdMap() {
                return specToGoodsIdMap;
            }

            public void setSpecToGoodsIdMap(HashMap<String, String> specToGoodsIdMap) {
                this.specToGoodsIdMap = specToGoodsIdMap;
            }

            /**
             * Kept as a string rather than a boolean, so callers compare its text instead of
             * testing a flag; it reads null until set.
             */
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

            public String getDistrict_id() {
                return district_id;
            }

            public void setDistrict_id(String district_id) {
                this.district_id = district_id;
            }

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

            /**
             * An int with no range checked here; any value set is returned unchanged.
             */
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
}
