/*
 * Holds one branch location: address parts with their province, city and county ids, contact
 * person and phone numbers, name, picture, opening hours and traffic route, plus a goods_stock
 * value. Unlike most of the other beans it does not implement Serializable, so it cannot pass
 * through Java serialization as it stands; the accessors set and return fields unchanged.
 */
package com.meldelix.seller.bean;

public class ChainBean {

    private String chain_address; //地址
    /**
     * Each place name has a matching id field, and the setters update them separately, so code
     * changing the city should also change chain_city_id.
     */
    private String chain_city; //市
    private String chain_city_id; //市id
    private String chain_contacter; //联系人
    private String chain_county;  //县
    private String chain_county_id; //县id
    /**
     * chain_id and id are distinct fields with no link between them in this class.
     */
    private String chain_id;        //门店id
    private String chain_img;   //图片
    /**
     * Phone numbers are plain strings with no format check; a leading zero or plus sign is kept
     * because nothing converts them to numbers.
     */
    private String chain_mobile; //手机
    private String chain_name; //门店名称
    private String chain_opening_hours; //营业时间
    private String chain_province; //省
    private String chain_province_id; //省id
    private String chain_telephone; //电话
    private String chain_time; //时间
    private String chain_traffic_line; //交通路线
    private String id;      //id

    /**
     * Stock is stored as text with no note, beside the location fields; comparing quantities
     * requires parsing first, for example "5" to 5.
     */
    private String goods_stock;



    public String getChain_address() {
        return chain_address;
    }

    public void setChain_address(String chain_address) {
        this.chain_address = chain_address;
    }

    public String getChain_city() {
        return chain_city;
    }

    public void setChain_city(String chain_city) {
        this.chain_city = chain_city;
    }

    public String getChain_city_id() {
        return chain_city_id;
    }

    public void setChain_city_id(String chain_city_id) {
        this.chain_city_id = chain_city_id;
    }

    public String getChain_contacter() {
        return chain_contacter;
    }

    public void setChain_contacter(String chain_contacter) {
        this.chain_contacter = chain_contacter;
    }

    public String getChain_county() {
        return chain_county;
    }

    public void setChain_county(String chain_county) {
        this.chain_county = chain_county;
    }

    public String getChain_county_id() {
        return chain_county_id;
    }

    public void setChain_county_id(String chain_county_id) {
        this.chain_county_id = chain_county_id;
    }

    public String getChain_id() {
        return chain_id;
    }

    public void setChain_id(String chain_id) {
        this.chain_id = chain_id;
    }

    public String getChain_img() {
        return chain_img;
    }

    public void setChain_img(String chain_img) {
        this.chain_img = chain_img;
    }

    public String getChain_mobile() {
        return chain_mobile;
    }

    public void setChain_mobile(String chain_mobile) {
        this.chain_mobile = chain_mobile;
    }

    public String getChain_name() {
        return chain_name;
    }

    public void setChain_name(String chain_name) {
        this.chain_name = chain_name;
    }

    public String getChain_opening_hours() {
        return chain_opening_hours;
    }

    public void setChain_opening_hours(String chain_opening_hours) {
        this.chain_opening_hours = chain_opening_hours;
    }

    public String getChain_province() {
        return chain_province;
    }

    public void setChain_province(String chain_province) {
        this.chain_province = chain_province;
    }

    public String getChain_province_id() {
        return chain_province_id;
    }

    public void setChain_province_id(String chain_province_id) {
        this.chain_province_id = chain_province_id;
    }

    public String getChain_telephone() {
        return chain_telephone;
    }

    public void setChain_telephone(String chain_telephone) {
        this.chain_telephone = chain_telephone;
    }

    /**
     * Kept as unparsed text; any date handling happens outside this class.
     */
    public String getChain_time() {
        return chain_time;
    }

    public void setChain_time(String chain_time) {
        this.chain_time = chain_time;
    }

    public String getChain_traffic_line() {
        return chain_traffic_line;
    }

    public void setChain_traffic_line(String chain_traffic_line) {
        this.chain_traffic_line = chain_traffic_line;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns the raw text, which is null when never set, so check before parsing.
     */
    public String getGoods_stock() {
        return goods_stock;
    }

    /**
     * Last setter; accepts any string, including empty or non-numeric text.
     */
    public void setGoods_stock(String goods_stock) {
        this.goods_stock = goods_stock;
    }
}
