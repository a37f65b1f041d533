/*
 * Carries one user's profile as flat String fields covering personal details, identity documents,
 * location ids, and company and tax registration data, with a getter and setter for each. It does
 * no validation or conversion: every setter stores the given reference and every getter returns
 * it, so null means not set or set to null. Implementing Serializable lets the whole object be
 * written with Java serialization, and because every field is a String, none of them blocks that.
 */
package com.meldelix.seller.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape; adding or
 * removing a field or a public accessor changes that value, and data written before such a change
 * then fails to read back with an InvalidClassException.
 */
public class UserInfoBean implements Serializable {

    /**
     * None of these fields is transient, so serialization writes all of them, identity card,
     * mobile and tax fields included; a transient field would be left out of the stream and come
     * back null.
     */
    private String user_id;
    private String user_realname;
    private String user_nickname;
    /**
     * Ids, type and level values are Strings, not numbers, so comparing them needs equals rather
     * than ==, and numeric ordering needs parsing first.
     */
    private String user_type_id;
    private String user_level_id;
    /**
     * Time values here and below are kept as unchecked text, in whatever format the setter was
     * given.
     */
    private String user_active_time;
    private String user_remark;
    /**
     * Province, city and area are three separate ids with nothing tying them together, so setting
     * one does not clear or check the others.
     */
    private String user_provinceid;
    private String user_cityid;
    private String user_areaid;
    private String user_address;
    private String user_email;
    private String user_mobile;
    private String user_qq;
    private String user_avatar;
    private String user_identity_card;
    /**
     * The field name is used as it stands in both accessors, so any mapping by name must match
     * user_identity_statu exactly.
     */
    private String user_identity_statu;
    private String user_identity_type;
    private String user_identity_font_logo;
    private String user_identity_face_logo;
    private String user_identity_start_time;
    private String user_identity_end_time;
    private String user_bt_status;
    private String user_btapply_time;
    private String user_btverify_time;
    private String area_code;
    /**
     * Company, licence, organization and tax fields sit beside the personal ones in the same
     * object; each is an independent String, so a partly filled record is allowed.
     */
    private String shop_company_name;
    private String address_area;
    private String company_address_detail;
    private String company_phone;
    private String contacts_name;
    private String contacts_phone;
    private String threeinone;
    private String business_id;
    private String business_license_location;
    /**
     * Licence start and end are stored separately, and nothing checks that start comes before end.
     */
    private String business_licence_start;
    private String business_licence_end;
    private String business_license_electronic;
    private String organization_code;
    private String organization_code_electronic;
    private String taxpayer_id;
    private String tax_registration_certificate;
    private String tax_registration_certificate_electronic;
    /**
     * Separate from user_id: the two are set by different setters, and nothing keeps them equal.
     */
    private String id;

    /**
     * Accessor names keep the underscore of each field, so JavaBeans introspection reports a
     * property named user_id, and the same holds for every pair in the class.
     */
    public String getUser_id() {
        return user_id;
    }

    /**
     * Stores the reference as given; a null argument is accepted and makes getUser_id return null.
     */
    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_realname() {
        return user_realname;
    }

    public void setUser_realname(String user_realname) {
        this.user_realname = user_realname;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public String getUser_type_id() {
        return user_type_id;
    }

    public void setUser_type_id(String user_type_id) {
        this.user_type_id = user_type_id;
    }

    public String getUser_level_id() {
        return user_level_id;
    }

    public void setUser_level_id(String user_level_id) {
        this.user_level_id = user_level_id;
    }

    public String getUser_active_time() {
        return user_active_time;
    }

    public void setUser_active_time(String user_active_time) {
        this.user_active_time = user_active_time;
    }

    public String getUser_remark() {
        return user_remark;
    }

    public void setUser_remark(String user_remark) {
        this.user_remark = user_remark;
    }

    public String getUser_provinceid() {
        return user_provinceid;
    }

    public void setUser_provinceid(String user_provinceid) {
        this.user_provinceid = user_provinceid;
    }

    public String getUser_cityid() {
        return user_cityid;
    }

    public void setUser_cityid(String user_cityid) {
        this.user_cityid = user_cityid;
    }

    public String getUser_areaid() {
        return user_areaid;
    }

    public void setUser_areaid(String user_areaid) {
        this.user_areaid = user_areaid;
    }

    public String getUser_address() {
        return user_address;
    }

    public void setUser_address(String user_address) {
        this.user_address = user_address;
    }

    public String getUser_email() {
        return user_email;
    }

    public void setUser_email(String user_email) {
        this.user_email = user_email;
    }

    public String getUser_mobile() {
        return user_mobile;
    }

    public void setUser_mobile(String user_mobile) {
        this.user_mobile = user_mobile;
    }

    public String getUser_qq() {
        return user_qq;
    }

    public void setUser_qq(String user_qq) {
        this.user_qq = user_qq;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public String getUser_identity_card() {
        return user_identity_card;
    }

    /**
     * Stored as given with no masking or format check, and returned the same way to every caller.
     */
    public void setUser_identity_card(String user_identity_card) {
        this.user_identity_card = user_identity_card;
    }

    public String getUser_identity_statu() {
        return user_identity_statu;
    }

    public void setUser_identity_statu(String user_identity_statu) {
        this.user_identity_statu = user_identity_statu;
    }

    public String getUser_identity_type() {
        return user_identity_type;
    }

    public void setUser_identity_type(String user_identity_type) {
        this.user_identity_type = user_identity_type;
    }

    public String getUser_identity_font_logo() {
        return user_identity_font_logo;
    }

    public void setUser_identity_font_logo(String user_identity_font_logo) {
        this.user_identity_font_logo = user_identity_font_logo;
    }

    public String getUser_identity_face_logo() {
        return user_identity_face_logo;
    }

    public void setUser_identity_face_logo(String user_identity_face_logo) {
        this.user_identity_face_logo = user_identity_face_logo;
    }

    public String getUser_identity_start_time() {
        return user_identity_start_time;
    }

    public void setUser_identity_start_time(String user_identity_start_time) {
        this.user_identity_start_time = user_identity_start_time;
    }

    public String getUser_identity_end_time() {
        return user_identity_end_time;
    }

    public void setUser_identity_end_time(String user_identity_end_time) {
        this.user_identity_end_time = user_identity_end_time;
    }

    /**
     * Status and the two time fields after it are independent Strings; setting the status does not
     * stamp either time.
     */
    public String getUser_bt_status() {
        return user_bt_status;
    }

    public void setUser_bt_status(String user_bt_status) {
        this.user_bt_status = user_bt_status;
    }

    public String getUser_btapply_time() {
        return user_btapply_time;
    }

    public void setUser_btapply_time(String user_btapply_time) {
        this.user_btapply_time = user_btapply_time;
    }

    public String getUser_btverify_time() {
        return user_btverify_time;
    }

    public void setUser_btverify_time(String user_btverify_time) {
        this.user_btverify_time = user_btverify_time;
    }

    public String getArea_code() {
        return area_code;
    }

    public void setArea_code(String area_code) {
        this.area_code = area_code;
    }

    public String getShop_company_name() {
        return shop_company_name;
    }

    public void setShop_company_name(String shop_company_name) {
        this.shop_company_name = shop_company_name;
    }

    public String getAddress_area() {
        return address_area;
    }

    public void setAddress_area(String address_area) {
        this.address_area = address_area;
    }

    public String getCompany_address_detail() {
        return company_address_detail;
    }

    public void setCompany_address_detail(String company_address_detail) {
        this.company_address_detail = company_address_detail;
    }

    public String getCompany_phone() {
        return company_phone;
    }

    public void setCompany_phone(String company_phone) {
        this.company_phone = company_phone;
    }

    public String getContacts_name() {
        return contacts_name;
    }

    public void setContacts_name(String contacts_name) {
        this.contacts_name = contacts_name;
    }

    public String getContacts_phone() {
        return contacts_phone;
    }

    public void setContacts_phone(String contacts_phone) {
        this.contacts_phone = contacts_phone;
    }

    public String getThreeinone() {
        return threeinone;
    }

    public void setThreeinone(String threeinone) {
        this.threeinone = threeinone;
    }

    public String getBusiness_id() {
        return business_id;
    }

    public void setBusiness_id(String business_id) {
        this.business_id = business_id;
    }

    public String getBusiness_license_location() {
        return business_license_location;
    }

    public void setBusiness_license_location(String business_license_location) {
        this.business_license_location = business_license_location;
    }

    public String getBusiness_licence_start() {
        return business_licence_start;
    }

    public void setBusiness_licence_start(String business_licence_start) {
        this.business_licence_start = business_licence_start;
    }

    public String getBusiness_licence_end() {
        return business_licence_end;
    }

    public void setBusiness_licence_end(String business_licence_end) {
        this.business_licence_end = business_licence_end;
    }

    /**
     * Paired by name with the licence fields but held as a separate String; nothing here links the
     * two.
     */
    public String getBusiness_license_electronic() {
        return business_license_electronic;
    }

    public void setBusiness_license_electronic(String business_license_electronic) {
        this.business_license_electronic = business_license_electronic;
    }

    public String getOrganization_code() {
        return organization_code;
    }

    public void setOrganization_code(String organization_code) {
        this.organization_code = organization_code;
    }

    /**
     * The code and its electronic copy are set independently, the same way as the licence and tax
     * certificate pairs.
     */
    public String getOrganization_code_electronic() {
        return organization_code_electronic;
    }

    public void setOrganization_code_electronic(String organization_code_electronic) {
        this.organization_code_electronic = organization_code_electronic;
    }

    public String getTaxpayer_id() {
        return taxpayer_id;
    }

    public void setTaxpayer_id(String taxpayer_id) {
        this.taxpayer_id = taxpayer_id;
    }

    public String getTax_registration_certificate() {
        return tax_registration_certificate;
    }

    public void setTax_registration_certificate(String tax_registration_certificate) {
        this.tax_registration_certificate = tax_registration_certificate;
    }

    public String getTax_registration_certificate_electronic() {
        return tax_registration_certificate_electronic;
    }

    public void setTax_registration_certificate_electronic(String tax_registration_certificate_electronic) {
        this.tax_registration_certificate_electronic = tax_registration_certificate_electronic;
    }

    /**
     * Last pair; like every accessor here, it returns or stores the reference with no copy, trim
     * or null check.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
