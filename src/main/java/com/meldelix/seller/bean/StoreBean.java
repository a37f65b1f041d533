/*
 * Holds a seller's store record as plain mutable data. The top-level StoreBean has a few flat
 * string fields, a static nested InfoBean, an inner CompanyBean, and lists of shop class and shop
 * grade entries. Nothing here computes or validates anything: every field starts null, each setter
 * stores the reference it is given, and each getter returns that same reference. Because
 * CompanyBean and most nested types are inner classes, they can only be created from an enclosing
 * instance, e.g. store.new CompanyBean(). Every type here implements Serializable, so a whole
 * store record can be written and read as one object graph.
 */
package com.meldelix.seller.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Root of the record. No serialVersionUID is declared, so Java computes the stream version from
 * the class shape. Adding, removing or retyping a field or non-private method changes that
 * version, and reading an older serialized form then fails with InvalidClassException.
 */
public class StoreBean implements Serializable {

    /**
     * InfoBean is a static nested type, so it can be built on its own and attached here. It keeps
     * its own shop_logo, shop_name, shop_qq and shop_ww, which are separate storage from the
     * same-named fields of this class.
     */
    private InfoBean shop_info;
    /**
     * CompanyBean is an inner class. Any instance held here carries a hidden reference to the
     * StoreBean that created it, which need not be this one. Serializing this field therefore also
     * writes that creating StoreBean.
     */
    private CompanyBean shop_company;
    /**
     * This is one of three separate shop_logo copies (here, InfoBean, CompanyBean), and setting
     * one never updates the others. The same holds for shop_name, shop_qq and shop_ww below, so a
     * reader must know which copy the caller filled.
     */
    private String shop_logo;
    private String shop_name;
    private String shop_qq;
    private String shop_ww;
    /**
     * Holds StoreBean.ShopClassBean entries. That is a different class from the
     * CompanyBean.ShopClassBean used by CompanyBean.shop_class_row, even though both have the same
     * field names. Neither type can be stored where the other is expected.
     */
    private List<ShopClassBean> shop_class;
    /**
     * Element type is StoreBean.ShopGradeBean, declared at the bottom of this file. It is not the
     * CompanyBean.ShopGradeBean held in CompanyBean.shop_grade_row, and objects of one cannot be
     * placed in the other's slot.
     */
    private List<ShopGradeBean> shop_grade;

    /**
     * Returns whatever InfoBean was last set, or null if setShop_info was never called. No empty
     * InfoBean is created on demand.
     */
    public InfoBean getShop_info() {
        return shop_info;
    }

    public void setShop_info(InfoBean shop_info) {
        this.shop_info = shop_info;
    }

    /**
     * Returns the stored CompanyBean or null. Its outer StoreBean is whichever instance was used
     * in new, not necessarily this one.
     */
    public CompanyBean getShop_company() {
        return shop_company;
    }

    public void setShop_company(CompanyBean shop_company) {
        this.shop_company = shop_company;
    }

    public String getShop_logo() {
        return shop_logo;
    }

    public void setShop_logo(String shop_logo) {
        this.shop_logo = shop_logo;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getShop_qq() {
        return shop_qq;
    }

    public void setShop_qq(String shop_qq) {
        this.shop_qq = shop_qq;
    }

    public String getShop_ww() {
        return shop_ww;
    }

    public void setShop_ww(String shop_ww) {
        this.shop_ww = shop_ww;
    }

    /**
     * Returns the stored list itself, not a copy. Adding or removing entries through the result
     * changes this bean's state, and the value is null until setShop_class is called.
     */
    public List<ShopClassBean> getShop_class() {
        return shop_class;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list also show
     * here. Passing null clears the field.
     */
    public void setShop_class(List<ShopClassBean> shop_class) {
        this.shop_class = shop_class;
    }

    /**
     * Returns the same list object that was set; changes through it are visible to every holder of
     * this StoreBean.
     */
    public List<ShopGradeBean> getShop_grade() {
        return shop_grade;
    }

    /**
     * Stores the reference as given. No copy, no null check, and no check that entries are
     * non-null or unique.
     */
    public void setShop_grade(List<ShopGradeBean> shop_grade) {
        this.shop_grade = shop_grade;
    }

    /**
     * Static nested class, so it needs no enclosing StoreBean and can be created with new
     * StoreBean.InfoBean(). Like every other field in this file, ids, grade, type and status are
     * Strings. Any numeric or status comparison must therefore parse or compare text, and null
     * means the value was never set.
     */
    public static class InfoBean implements Serializable {
        /**
         * shop_business : 经营大类
         * shop_type : 店铺类型
         * shop_id : 店铺ID
         * shop_grade : 店铺等级ID
         * shop_logo : 店铺LOGO
         * shop_name : 店铺名称
         * shop_qq : QQ
         * shop_ww : 旺旺
         * shop_status : 店铺状态
         */

        private String shop_business;
        /**
         * A grade id as text, not a ShopGradeBean object. Nothing links it to the entries in
         * StoreBean.shop_grade, so a caller that needs the matching grade must look it up by
         * comparing strings.
         */
        private String shop_grade;
        /**
         * Shop id as text. Equality between two beans' ids must use equals, not ==, since each
         * String may be a distinct object.
         */
        private String shop_id;
        private String shop_logo;
        private String shop_name;
        private String shop_qq;
        /**
         * Status held as a free String. This class neither limits it to a set of values nor maps
         * it to meaning.
         */
        private String shop_status;
        private String shop_type;
        private String shop_ww;

        public String getShop_business() {
            return shop_business;
        }

        public void setShop_business(String shop_business) {
            this.shop_business = shop_business;
        }

        public String getShop_type() {
            return shop_type;
        }

        public void setShop_type(String shop_type) {
            this.shop_type = shop_type;
        }

        public String getShop_id() {
            return shop_id;
        }

        public void setShop_id(String shop_id) {
            this.shop_id = shop_id;
        }

        /**
         * Returns the grade id string, not a grade object; pair it with getShop_grade on the outer
         * StoreBean to find the full entry.
         */
        public String getShop_grade() {
            return shop_grade;
        }

        public void setShop_grade(String shop_grade) {
            this.shop_grade = shop_grade;
        }

        public String getShop_logo() {
            return shop_logo;
        }

        public void setShop_logo(String shop_logo) {
            this.shop_logo = shop_logo;
        }

        public String getShop_name() {
            return shop_name;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public String getShop_qq() {
            return shop_qq;
        }

        public void setShop_qq(String shop_qq) {
            this.shop_qq = shop_qq;
        }

        public String getShop_ww() {
            return shop_ww;
        }

        public void setShop_ww(String shop_ww) {
            this.shop_ww = shop_ww;
        }

        public String getShop_status() {
            return shop_status;
        }

        public void setShop_status(String shop_status) {
            this.shop_status = shop_status;
        }
    }

    /**
     * Inner class, not static, so creation needs an enclosing StoreBean, as in store.new
     * CompanyBean(), and every instance keeps that StoreBean reachable. Because the enclosing
     * StoreBean is Serializable, writing a CompanyBean also writes the StoreBean it was made from
     * and everything that StoreBean holds.
     */
    public class CompanyBean implements Serializable {
        /**
         * This record's own id, kept separate from shop_id on the next line. Nothing here requires
         * either one to be set or ties them together.
         */
        private String id;              //表ID
        private String shop_id;         //店铺ID
        private String shop_company_name;    //公司名称
        private String company_address_detail;//公司所在详细地
        /**
         * An amount kept as text. No unit or number format is enforced here, so arithmetic needs a
         * parse first, and a value that fails to parse is only found at that point by the caller.
         */
        private String company_registered_capital;//公司注册资金
        private String company_phone;   //电话
        /**
         * A count stored as a String. "12" and "012" are both accepted and compare unequal as
         * strings, so parse before comparing.
         */
        private String company_employee_count;//员工数量
        private String contacts_name;   //联系人姓名
        private String contacts_phone;  //联系人电话
        private String contacts_email;  //联系人电子邮箱
        /**
         * The start and the end below are independent Strings. Nothing checks that start precedes
         * end or that either follows a date format; the caller decides both.
         */
        private String business_licence_start;//营业执照有效期开始
        private String business_licence_end;//营业执照有效期结束
        private String business_sphere; //营业范围
        private String company_apply_image;//申请材料
        private String taxpayer_id;     //纳税人识别码
        private String tax_registration_certificate;//税务登记证号
        private String general_taxpayer;//一般纳税人证明
        private String bank_account_name;//银行户名
        private String bank_account_number;//公司银行账号
        private String bank_name;       //开户银行支行名称
        private String bank_code;       //支行联行号
        private String bank_address;    //开户银行所在地
        private String bank_licence_electronic;//银行开户证件
        /**
         * Flag-like fields such as this one, is_renovation and is_index_left are Strings rather
         * than booleans. What marks true or false comes from the data that fills them, and null
         * means unset rather than false.
         */
        private String is_only_renovation;//是否非首次入驻

        /**
         * A year count as text. Parse it before adding it to a start date or comparing it with
         * another value.
         */
        private String joinin_year;     //入驻有限年
        private String payment_voucher; //支付账号凭证
        private String payment_voucher_explain;//支付账号凭证说明
        private String shop_company_address;//公司地址
        /**
         * An expiry value as text with no format fixed here. Comparing two such strings only
         * orders them correctly if both use the same zero-padded layout.
         */
        private String shop_end_time;   //到期时间
        /**
         * Grade id only. The full grade object, if any, lives in shop_grade_row, and the two are
         * set independently, so they can disagree unless the caller keeps them in step.
         */
        private String shop_grade_id;   //套餐ID(等级id)
        private String shop_stamp;      //公司印章
        private String shop_verify_reason;//审核意见

        /**
         * District id as text. It has no link to shop_region or the address fields, which are also
         * free strings.
         */
        private String district_id;     //会员所在县级行政区域id
        private String is_index_left;
        private String is_renovation;
        /**
         * This and the two credit fields after it are scores stored as Strings. Averaging them,
         * e.g. "4.5", "5" and "4" giving 4.5, requires parsing each one first.
         */
        private String shop_deliverycredit;//物流评分
        private String shop_desccredit; //描述评分
        private String shop_servicecredit;//服务评分
        private String organization_code;//组织机构代码
        private String organization_code_electronic;//组织机构代码证件
        private String organization_code_end;//组织机构代码有效期结束
        private String organization_code_start;//组织机构代码有效期开始
        private String business_license_location;
        private String tax_registration_certificate_electronic;
        /**
         * Typed as CompanyBean.ShopClassBean, the member class declared near the end of
         * CompanyBean, which shadows StoreBean.ShopClassBean inside this body. An instance must
         * come from a CompanyBean, as in company.new ShopClassBean().
         */
        private ShopClassBean shop_class_row;
        /**
         * Resolves to CompanyBean.ShopGradeBean for the same shadowing reason. Only its string
         * shop_grade_id relates it to the shop_grade_id field above, and nothing checks that they
         * match.
         */
        private ShopGradeBean shop_grade_row;
        private String legal_identity_type;//法人身份证件
        private String legal_person;//法人负责人
        private String legal_person_number;//法人负责人证件号
        private String legal_person_electronic;//法人身份证正面照电子版
        private String legal_person_electronic2;//法人身份证反面照电子版
        private String business_id;
        private String business_license_electronic;
        /**
         * Deposit and the fee field two lines down are money held as text. Scale and currency are
         * not fixed here, so callers must agree before summing, e.g. "100" plus "50.5" parses to
         * 150.5.
         */
        private String deposit;
        private String establish_date;
        private String fee;
        private String shop_account;
        private String shop_address;
        private String shop_all_class;
        private String shop_banner;
        private String shop_business;
        private String shop_class_commission;
        /**
         * The singular shop_class_id and the plural shop_class_ids and shop_class_names are three
         * separate strings. Any list encoding inside the plural ones (separator, order) is not
         * defined here, and nothing keeps their item counts equal.
         */
        private String shop_class_id;
        private String shop_class_ids;
        private String shop_class_names;
        private String shop_close_reason;
        private String shop_collect;
        private String shop_common_service;
        private String shop_create_time;
        private String shop_domain;
        private String shop_free_shipping;
        /**
         * Latitude and the longitude field below are text. They must be parsed to numbers before
         * any distance or range check, and an unset value is null, not zero.
         */
        private String shop_latitude;
        private String shop_logo;
        private String shop_longitude;
        private String shop_name;
        private String shop_parent_id;
        private String shop_payment;
        private String shop_points;
        private String shop_praise_rate;
        private String shop_print_desc;
        private String shop_qq;
        private String shop_region;
        private String shop_self_support;
        private String shop_settlement_cycle;
        private String shop_settlement_last_time;
        private String shop_slide;
        private String shop_slideurl;
        private String shop_status;
        private String shop_tel;
        private String shop_template;
        private String shop_type;
        private String shop_workingtime;
        private String shop_ww;
        private String user_id;
        private String user_name;
        private String wap_shop_logo;

        /**
         * Reads a field declared a few lines below. Java resolves field names across the whole
         * class body, so the order here does not matter. It returns the list itself, so edits
         * through it reach this bean.
         */
        public List<CategoryBean> getClassbind_row() {
            return classbind_row;
        }
        /**
         * Returns the CompanyBean.ShopClassBean row or null. The object's own shop_class_id may
         * differ from this bean's shop_class_id field.
         */
        public ShopClassBean getShop_class_row() {
            return shop_class_row;
        }

        public void setShop_class_row(ShopClassBean shop_class_row) {
            this.shop_class_row = shop_class_row;
        }
        /**
         * Element type is CategoryBean, not the ClassBindBean nested below. ClassBindBean values
         * cannot be stored in this list.
         */
        private List<CategoryBean> classbind_row;

        /**
         * Keeps the caller's list reference without copying, so the caller and this bean share one
         * list from then on.
         */
        public void setClassbind_row(List<CategoryBean> classbind_row) {
            this.classbind_row = classbind_row;
        }
        /**
         * Returns the stored grade row, which may be null even when shop_grade_id is set, since
         * the two are filled separately.
         */
        public ShopGradeBean getShop_grade_row() {
            return shop_grade_row;
        }

        public void setShop_grade_row(ShopGradeBean shop_grade_row) {
            this.shop_grade_row = shop_grade_row;
        }


        /**
         * Inner class of CompanyBean, so creating one needs a CompanyBean instance, as in
         * company.new ClassBindBean(). Serializing one also writes that CompanyBean and, through
         * it, the StoreBean it came from.
         */
        public class ClassBindBean implements  Serializable{

            private String cat_id;
            private String cat_name;//分类名称
            private String cat_parent_id;//父级分类ID
            private String cat_pic;//分类图片
            private String type_id;//类型ID
            /**
             * A ratio held as text. Whether it is a percent or a fraction is not fixed here, and
             * both "5" and "0.05" are accepted, so callers must agree on the scale before using
             * it.
             */
            private String cat_commission;//平台佣金比例
            private String cat_is_wholesale;
            private String cat_is_virtual;
            private String cat_templates;
            /**
             * A sort key as text. Sorting these Strings directly orders by characters, so "10"
             * comes before "9"; parse each to a number first for numeric order.
             */
            private String cat_displayorder;
            /**
             * The level is a String, so a depth check such as level 2 must compare against "2" or
             * parse the value.
             */
            private String cat_level;
            private String cat_show_type;
            /**
             * A limit kept as text with no range check. A negative or non-numeric value is stored
             * as given.
             */
            private String return_goods_limit;
            /**
             * A row id separate from cat_id. The two may differ, and lookups must pick the one the
             * data source uses as its key.
             */
            private String id;
            /**
             * A separate string from cat_name. Setting one leaves the other untouched, so a
             * display built from both can show mismatched text.
             */
            private String cat_name_str;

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

            public String getCat_parent_id() {
                return cat_parent_id;
            }

            public void setCat_parent_id(String cat_parent_id) {
                this.cat_parent_id = cat_parent_id;
            }

            public String getCat_pic() {
                return cat_pic;
            }

            public void setCat_pic(String cat_pic) {
                this.cat_pic = cat_pic;
            }

            public String getType_id() {
                return type_id;
            }

            public void setType_id(String type_id) {
                this.type_id = type_id;
            }

            public String getCat_commission() {
                return cat_commission;
            }

            public void setCat_commission(String cat_commission) {
                this.cat_commission = cat_commission;
            }

            public String getCat_is_wholesale() {
                return cat_is_wholesale;
            }

            public void setCat_is_wholesale(String cat_is_wholesale) {
                this.cat_is_wholesale = cat_is_wholesale;
            }

            public String getCat_is_virtual() {
                return cat_is_virtual;
            }

            public void setCat_is_virtual(String cat_is_virtual) {
                this.cat_is_virtual = cat_is_virtual;
            }

            public String getCat_templates() {
                return cat_templates;
            }

            public void setCat_templates(String cat_templates) {
                this.cat_templates = cat_templates;
            }

            public String getCat_displayorder() {
                return cat_displayorder;
            }

            public void setCat_displayorder(String cat_displayorder) {
                this.cat_displayorder = cat_displayorder;
            }

            public String getCat_level() {
                return cat_level;
            }

            public void setCat_level(String cat_level) {
                this.cat_level = cat_level;
            }

            public String getCat_show_type() {
                return cat_show_type;
            }

            public void setCat_show_type(String cat_show_type) {
                this.cat_show_type = cat_show_type;
            }

            public String getReturn_goods_limit() {
                return return_goods_limit;
            }

            public void setReturn_goods_limit(String return_goods_limit) {
                this.return_goods_limit = return_goods_limit;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCat_name_str() {
                return cat_name_str;
            }

            public void setCat_name_str(String cat_name_str) {
                this.cat_name_str = cat_name_str;
            }
        }


        /**
         * Plain getter and setter pairs from here to the end of CompanyBean. Each setter
         * overwrites without checks, and each getter returns null until its setter has run.
         */
        public String getBank_account_name() {
            return bank_account_name;
        }

        public void setBank_account_name(String bank_account_name) {
            this.bank_account_name = bank_account_name;
        }

        public String getBank_account_number() {
            return bank_account_number;
        }

        public void setBank_account_number(String bank_account_number) {
            this.bank_account_number = bank_account_number;
        }

        public String getBank_address() {
            return bank_address;
        }

        public void setBank_address(String bank_address) {
            this.bank_address = bank_address;
        }

        public String getBank_code() {
            return bank_code;
        }

        public void setBank_code(String bank_code) {
            this.bank_code = bank_code;
        }

        public String getBank_licence_electronic() {
            return bank_licence_electronic;
        }

        public void setBank_licence_electronic(String bank_licence_electronic) {
            this.bank_licence_electronic = bank_licence_electronic;
        }

        public String getBank_name() {
            return bank_name;
        }

        public void setBank_name(String bank_name) {
            this.bank_name = bank_name;
        }

        public String getBusiness_id() {
            return business_id;
        }

        public void setBusiness_id(String business_id) {
            this.business_id = business_id;
        }

        public String getBusiness_licence_end() {
            return business_licence_end;
        }

        public void setBusiness_licence_end(String business_licence_end) {
            this.business_licence_end = business_licence_end;
        }

        public String getBusiness_licence_start() {
            return business_licence_start;
        }

        public void setBusiness_licence_start(String business_licence_start) {
            this.business_licence_start = business_licence_start;
        }

        public String getBusiness_license_electronic() {
            return business_license_electronic;
        }

        public void setBusiness_license_electronic(String business_license_electronic) {
            this.business_license_electronic = business_license_electronic;
        }

        public String getBusiness_license_location() {
            return business_license_location;
        }

        public void setBusiness_license_location(String business_license_location) {
            this.business_license_location = business_license_location;
        }

        public String getBusiness_sphere() {
            return business_sphere;
        }

        public void setBusiness_sphere(String business_sphere) {
            this.business_sphere = business_sphere;
        }

        public String getCompany_address_detail() {
            return company_address_detail;
        }

        public void setCompany_address_detail(String company_address_detail) {
            this.company_address_detail = company_address_detail;
        }

        public String getCompany_apply_image() {
            return company_apply_image;
        }

        public void setCompany_apply_image(String company_apply_image) {
            this.company_apply_image = company_apply_image;
        }

        public String getCompany_employee_count() {
            return company_employee_count;
        }

        public void setCompany_employee_count(String company_employee_count) {
            this.company_employee_count = company_employee_count;
        }

        public String getCompany_phone() {
            return company_phone;
        }

        public void setCompany_phone(String company_phone) {
            this.company_phone = company_phone;
        }

        public String getCompany_registered_capital() {
            return company_registered_capital;
        }

        public void setCompany_registered_capital(String company_registered_capital) {
            this.company_registered_capital = company_registered_capital;
        }

        public String getContacts_email() {
            return contacts_email;
        }

        public void setContacts_email(String contacts_email) {
            this.contacts_email = contacts_email;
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

        /**
         * Returns the deposit text exactly as set, with no parsing or default, so callers must
         * handle null before converting.
         */
        public String getDeposit() {
            return deposit;
        }

        public void setDeposit(String deposit) {
            this.deposit = deposit;
        }

        public String getDistrict_id() {
            return district_id;
        }

        public void setDistrict_id(String district_id) {
            this.district_id = district_id;
        }

        public String getEstablish_date() {
            return establish_date;
        }

        public void setEstablish_date(String establish_date) {
            this.establish_date = establish_date;
        }

        public String getFee() {
            return fee;
        }

        public void setFee(String fee) {
            this.fee = fee;
        }

        public String getGeneral_taxpayer() {
            return general_taxpayer;
        }

        public void setGeneral_taxpayer(String general_taxpayer) {
            this.general_taxpayer = general_taxpayer;
        }

        /**
         * Returns this record's own id, not shop_id and not the id of either nested row object.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIs_index_left() {
            return is_index_left;
        }

        public void setIs_index_left(String is_index_left) {
            this.is_index_left = is_index_left;
        }

        /**
         * Returns the flag text as stored. Compare it with equals on the expected string, and
         * treat null as a separate unset case.
         */
        public String getIs_only_renovation() {
            return is_only_renovation;
        }

        public void setIs_only_renovation(String is_only_renovation) {
            this.is_only_renovation = is_only_renovation;
        }

        public String getIs_renovation() {
            return is_renovation;
        }

        public void setIs_renovation(String is_renovation) {
            this.is_renovation = is_renovation;
        }

        public String getJoinin_year() {
            return joinin_year;
        }

        public void setJoinin_year(String joinin_year) {
            this.joinin_year = joinin_year;
        }

        public String getLegal_identity_type() {
            return legal_identity_type;
        }

        public void setLegal_identity_type(String legal_identity_type) {
            this.legal_identity_type = legal_identity_type;
        }

        public String getLegal_person() {
            return legal_person;
        }

        public void setLegal_person(String legal_person) {
            this.legal_person = legal_person;
        }

        public String getLegal_person_electronic() {
            return legal_person_electronic;
        }

        public void setLegal_person_electronic(String legal_person_electronic) {
            this.legal_person_electronic = legal_person_electronic;
        }

        public String getLegal_person_electronic2() {
            return legal_person_electronic2;
        }

        public void setLegal_person_electronic2(String legal_person_electronic2) {
            this.legal_person_electronic2 = legal_person_electronic2;
        }

        public String getLegal_person_number() {
            return legal_person_number;
        }

        public void setLegal_person_number(String legal_person_number) {
            this.legal_person_number = legal_person_number;
        }

        public String getOrganization_code() {
            return organization_code;
        }

        public void setOrganization_code(String organization_code) {
            this.organization_code = organization_code;
        }

        public String getOrganization_code_electronic() {
            return organization_code_electronic;
        }

        public void setOrganization_code_electronic(String organization_code_electronic) {
            this.organization_code_electronic = organization_code_electronic;
        }

        public String getOrganization_code_end() {
            return organization_code_end;
        }

        public void setOrganization_code_end(String organization_code_end) {
            this.organization_code_end = organization_code_end;
        }

        public String getOrganization_code_start() {
            return organization_code_start;
        }

        public void setOrganization_code_start(String organization_code_start) {
            this.organization_code_start = organization_code_start;
        }

        public String getPayment_voucher() {
            return payment_voucher;
        }

        public void setPayment_voucher(String payment_voucher) {
            this.payment_voucher = payment_voucher;
        }

        public String getPayment_voucher_explain() {
            return payment_voucher_explain;
        }

        public void setPayment_voucher_explain(String payment_voucher_explain) {
            this.payment_voucher_explain = payment_voucher_explain;
        }

        public String getShop_account() {
            return shop_account;
        }

        public void setShop_account(String shop_account) {
            this.shop_account = shop_account;
        }

        public String getShop_address() {
            return shop_address;
        }

        public void setShop_address(String shop_address) {
            this.shop_address = shop_address;
        }

        public String getShop_all_class() {
            return shop_all_class;
        }

        public void setShop_all_class(String shop_all_class) {
            this.shop_all_class = shop_all_class;
        }

        public String getShop_banner() {
            return shop_banner;
        }

        public void setShop_banner(String shop_banner) {
            this.shop_banner = shop_banner;
        }

        public String getShop_business() {
            return shop_business;
        }

        public void setShop_business(String shop_business) {
            this.shop_business = shop_business;
        }

        public String getShop_class_commission() {
            return shop_class_commission;
        }

        public void setShop_class_commission(String shop_class_commission) {
            this.shop_class_commission = shop_class_commission;
        }

        public String getShop_class_id() {
            return shop_class_id;
        }

        public void setShop_class_id(String shop_class_id) {
            this.shop_class_id = shop_class_id;
        }

        public String getShop_class_ids() {
            return shop_class_ids;
        }

        public void setShop_class_ids(String shop_class_ids) {
            this.shop_class_ids = shop_class_ids;
        }

        public String getShop_class_names() {
            return shop_class_names;
        }

        public void setShop_class_names(String shop_class_names) {
            this.shop_class_names = shop_class_names;
        }

        public String getShop_close_reason() {
            return shop_close_reason;
        }

        public void setShop_close_reason(String shop_close_reason) {
            this.shop_close_reason = shop_close_reason;
        }

        public String getShop_collect() {
            return shop_collect;
        }

        public void setShop_collect(String shop_collect) {
            this.shop_collect = shop_collect;
        }

        public String getShop_common_service() {
            return shop_common_service;
        }

        public void setShop_common_service(String shop_common_service) {
            this.shop_common_service = shop_common_service;
        }

        public String getShop_company_address() {
            return shop_company_address;
        }

        public void setShop_company_address(String shop_company_address) {
            this.shop_company_address = shop_company_address;
        }

        /**
         * Returns the company name field. It is distinct from shop_name, which is yet another free
         * string on this bean.
         */
        public String getShop_company_name() {
            return shop_company_name;
        }

        public void setShop_company_name(String shop_company_name) {
            this.shop_company_name = shop_company_name;
        }

        public String getShop_create_time() {
            return shop_create_time;
        }

        public void setShop_create_time(String shop_create_time) {
            this.shop_create_time = shop_create_time;
        }

        public String getShop_deliverycredit() {
            return shop_deliverycredit;
        }

        public void setShop_deliverycredit(String shop_deliverycredit) {
            this.shop_deliverycredit = shop_deliverycredit;
        }

        public String getShop_desccredit() {
            return shop_desccredit;
        }

        public void setShop_desccredit(String shop_desccredit) {
            this.shop_desccredit = shop_desccredit;
        }

        public String getShop_domain() {
            return shop_domain;
        }

        public void setShop_domain(String shop_domain) {
            this.shop_domain = shop_domain;
        }

        public String getShop_end_time() {
            return shop_end_time;
        }

        public void setShop_end_time(String shop_end_time) {
            this.shop_end_time = shop_end_time;
        }

        public String getShop_free_shipping() {
            return shop_free_shipping;
        }

        public void setShop_free_shipping(String shop_free_shipping) {
            this.shop_free_shipping = shop_free_shipping;
        }

        /**
         * Returns only the id text. getShop_grade_row holds the object, and the two may not match.
         */
        public String getShop_grade_id() {
            return shop_grade_id;
        }

        public void setShop_grade_id(String shop_grade_id) {
            this.shop_grade_id = shop_grade_id;
        }

        /**
         * Returns the shop id stored on this company record. It may differ from InfoBean's shop_id
         * if the two were filled from different sources.
         */
        public String getShop_id() {
            return shop_id;
        }

        public void setShop_id(String shop_id) {
            this.shop_id = shop_id;
        }

        public String getShop_latitude() {
            return shop_latitude;
        }

        public void setShop_latitude(String shop_latitude) {
            this.shop_latitude = shop_latitude;
        }

        public String getShop_logo() {
            return shop_logo;
        }

        public void setShop_logo(String shop_logo) {
            this.shop_logo = shop_logo;
        }

        public String getShop_longitude() {
            return shop_longitude;
        }

        public void setShop_longitude(String shop_longitude) {
            this.shop_longitude = shop_longitude;
        }

        public String getShop_name() {
            return shop_name;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public String getShop_parent_id() {
            return shop_parent_id;
        }

        public void setShop_parent_id(String shop_parent_id) {
            this.shop_parent_id = shop_parent_id;
        }

        public String getShop_payment() {
            return shop_payment;
        }

        public void setShop_payment(String shop_payment) {
            this.shop_payment = shop_payment;
        }

        public String getShop_points() {
            return shop_points;
        }

        public void setShop_points(String shop_points) {
            this.shop_points = shop_points;
        }

        public String getShop_praise_rate() {
            return shop_praise_rate;
        }

        public void setShop_praise_rate(String shop_praise_rate) {
            this.shop_praise_rate = shop_praise_rate;
        }

        public String getShop_print_desc() {
            return shop_print_desc;
        }

        public void setShop_print_desc(String shop_print_desc) {
            this.shop_print_desc = shop_print_desc;
        }

        public String getShop_qq() {
            return shop_qq;
        }

        public void setShop_qq(String shop_qq) {
            this.shop_qq = shop_qq;
        }

        public String getShop_region() {
            return shop_region;
        }

        public void setShop_region(String shop_region) {
            this.shop_region = shop_region;
        }

        public String getShop_self_support() {
            return shop_self_support;
        }

        public void setShop_self_support(String shop_self_support) {
            this.shop_self_support = shop_self_support;
        }

        public String getShop_servicecredit() {
            return shop_servicecredit;
        }

        public void setShop_servicecredit(String shop_servicecredit) {
            this.shop_servicecredit = shop_servicecredit;
        }

        public String getShop_settlement_cycle() {
            return shop_settlement_cycle;
        }

        public void setShop_settlement_cycle(String shop_settlement_cycle) {
            this.shop_settlement_cycle = shop_settlement_cycle;
        }

        /**
         * Returns the settlement time text with no format guarantee. Compute a next settlement
         * from it only after parsing, and only if shop_settlement_cycle parses too.
         */
        public String getShop_settlement_last_time() {
            return shop_settlement_last_time;
        }

        public void setShop_settlement_last_time(String shop_settlement_last_time) {
            this.shop_settlement_last_time = shop_settlement_last_time;
        }

        public String getShop_slide() {
            return shop_slide;
        }

        public void setShop_slide(String shop_slide) {
            this.shop_slide = shop_slide;
        }

        public String getShop_slideurl() {
            return shop_slideurl;
        }

        public void setShop_slideurl(String shop_slideurl) {
            this.shop_slideurl = shop_slideurl;
        }

        public String getShop_stamp() {
            return shop_stamp;
        }

        public void setShop_stamp(String shop_stamp) {
            this.shop_stamp = shop_stamp;
        }

        public String getShop_status() {
            return shop_status;
        }

        public void setShop_status(String shop_status) {
            this.shop_status = shop_status;
        }

        public String getShop_tel() {
            return shop_tel;
        }

        public void setShop_tel(String shop_tel) {
            this.shop_tel = shop_tel;
        }

        public String getShop_template() {
            return shop_template;
        }

        public void setShop_template(String shop_template) {
            this.shop_template = shop_template;
        }

        public String getShop_type() {
            return shop_type;
        }

        public void setShop_type(String shop_type) {
            this.shop_type = shop_type;
        }

        public String getShop_verify_reason() {
            return shop_verify_reason;
        }

        public void setShop_verify_reason(String shop_verify_reason) {
            this.shop_verify_reason = shop_verify_reason;
        }

        public String getShop_workingtime() {
            return shop_workingtime;
        }

        public void setShop_workingtime(String shop_workingtime) {
            this.shop_workingtime = shop_workingtime;
        }

        public String getShop_ww() {
            return shop_ww;
        }

        public void setShop_ww(String shop_ww) {
            this.shop_ww = shop_ww;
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

        public String getTaxpayer_id() {
            return taxpayer_id;
        }

        public void setTaxpayer_id(String taxpayer_id) {
            this.taxpayer_id = taxpayer_id;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getWap_shop_logo() {
            return wap_shop_logo;
        }

        public void setWap_shop_logo(String wap_shop_logo) {
            this.wap_shop_logo = wap_shop_logo;
        }

        /**
         * Same fields as StoreBean.ShopGradeBean, but a separate inner class of CompanyBean.
         * Values cannot be assigned between the two types, so copying one into the other means
         * copying field by field.
         */
        public class ShopGradeBean implements Serializable {

            private String id;
            private String shop_grade_album_limit;//相册数
            private String shop_grade_desc;//说明
            /**
             * A fee as text. "0" and null are different states here, one an explicit value and one
             * never set.
             */
            private String shop_grade_fee;//收费标准
            private String shop_grade_function_id;//功能
            /**
             * An item limit as a String. Enforcing it means parsing first, e.g. "50" becomes 50
             * before comparing with a current count.
             */
            private String shop_grade_goods_limit;//可发布商品数
            private String shop_grade_id;//店铺等级id
            private String shop_grade_name;//店铺等级名称
            /**
             * A sort value as text. Ordering grades needs a numeric parse, since as Strings "2"
             * sorts after "10".
             */
            private String shop_grade_sort;//店铺等级排序
            private String shop_grade_template;//模板数

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getShop_grade_album_limit() {
                return shop_grade_album_limit;
            }

            public void setShop_grade_album_limit(String shop_grade_album_limit) {
                this.shop_grade_album_limit = shop_grade_album_limit;
            }

            public String getShop_grade_desc() {
                return shop_grade_desc;
            }

            public void setShop_grade_desc(String shop_grade_desc) {
                this.shop_grade_desc = shop_grade_desc;
            }

            public String getShop_grade_fee() {
                return shop_grade_fee;
            }

            public void setShop_grade_fee(String shop_grade_fee) {
                this.shop_grade_fee = shop_grade_fee;
            }

            public String getShop_grade_function_id() {
                return shop_grade_function_id;
            }

            public void setShop_grade_function_id(String shop_grade_function_id) {
                this.shop_grade_function_id = shop_grade_function_id;
            }

            public String getShop_grade_goods_limit() {
                return shop_grade_goods_limit;
            }

            public void setShop_grade_goods_limit(String shop_grade_goods_limit) {
                this.shop_grade_goods_limit = shop_grade_goods_limit;
            }

            public String getShop_grade_id() {
                return shop_grade_id;
            }

            public void setShop_grade_id(String shop_grade_id) {
                this.shop_grade_id = shop_grade_id;
            }

            public String getShop_grade_name() {
                return shop_grade_name;
            }

            public void setShop_grade_name(String shop_grade_name) {
                this.shop_grade_name = shop_grade_name;
            }

            public String getShop_grade_sort() {
                return shop_grade_sort;
            }

            public void setShop_grade_sort(String shop_grade_sort) {
                this.shop_grade_sort = shop_grade_sort;
            }

            public String getShop_grade_template() {
                return shop_grade_template;
            }

            public void setShop_grade_template(String shop_grade_template) {
                this.shop_grade_template = shop_grade_template;
            }
        }

        /**
         * A member of CompanyBean that shadows StoreBean.ShopClassBean within CompanyBean's body.
         * It is the type used by shop_class_row, and instances need a CompanyBean, as in
         * company.new ShopClassBean().
         */
        public class ShopClassBean implements Serializable {

            private String id;
            /**
             * A deposit amount as text. Parse it before totalling across classes; a null entry
             * must be skipped or treated explicitly.
             */
            private String shop_class_deposit;//保证金
            /**
             * A display order string. Numeric ordering requires parsing, otherwise "10" sorts
             * ahead of "2".
             */
            private String shop_class_displayorder;//排序
            private String shop_class_id;//类别id
            private String shop_class_name;//类别名称

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getShop_class_deposit() {
                return shop_class_deposit;
            }

            public void setShop_class_deposit(String shop_class_deposit) {
                this.shop_class_deposit = shop_class_deposit;
            }

            public String getShop_class_displayorder() {
                return shop_class_displayorder;
            }

            public void setShop_class_displayorder(String shop_class_displayorder) {
                this.shop_class_displayorder = shop_class_displayorder;
            }

            public String getShop_class_id() {
                return shop_class_id;
            }

            public void setShop_class_id(String shop_class_id) {
                this.shop_class_id = shop_class_id;
            }

            public String getShop_class_name() {
                return shop_class_name;
            }

            public void setShop_class_name(String shop_class_name) {
                this.shop_class_name = shop_class_name;
            }
        }
    }

    /**
     * Inner class of StoreBean with no static modifier, so entries for shop_class are built with
     * store.new ShopClassBean(). Each entry keeps its creating StoreBean reachable and is
     * serialized along with it.
     */
    public class ShopClassBean implements Serializable {

        private String id;
        /**
         * Deposit held as text, the same as the CompanyBean variant. Converting it is left to
         * callers.
         */
        private String shop_class_deposit;//保证金
        private String shop_class_displayorder;//排序
        /**
         * Class id as text. This value is what would be compared with CompanyBean.shop_class_id,
         * using equals.
         */
        private String shop_class_id;//类别id
        private String shop_class_name;//类别名称

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getShop_class_deposit() {
            return shop_class_deposit;
        }

        public void setShop_class_deposit(String shop_class_deposit) {
            this.shop_class_deposit = shop_class_deposit;
        }

        public String getShop_class_displayorder() {
            return shop_class_displayorder;
        }

        public void setShop_class_displayorder(String shop_class_displayorder) {
            this.shop_class_displayorder = shop_class_displayorder;
        }

        public String getShop_class_id() {
            return shop_class_id;
        }

        public void setShop_class_id(String shop_class_id) {
            this.shop_class_id = shop_class_id;
        }

        public String getShop_class_name() {
            return shop_class_name;
        }

        public void setShop_class_name(String shop_class_name) {
            this.shop_class_name = shop_class_name;
        }
    }

    /**
     * Inner class of StoreBean, used as the element type of shop_grade. Each instance needs an
     * enclosing StoreBean, as in store.new ShopGradeBean(), and carries it when serialized.
     */
    public class ShopGradeBean implements Serializable {

        private String id;
        private String shop_grade_album_limit;//相册数
        private String shop_grade_desc;//说明
        private String shop_grade_fee;//收费标准
        private String shop_grade_function_id;//功能
        private String shop_grade_goods_limit;//可发布商品数
        /**
         * The grade id used to match an entry against InfoBean.shop_grade or
         * CompanyBean.shop_grade_id. Compare with equals, since all three are Strings.
         */
        private String shop_grade_id;//店铺等级id
        private String shop_grade_name;//店铺等级名称
        /**
         * Sort order as text. Compare numerically after parsing, e.g. "3" before "12", not as
         * Strings.
         */
        private String shop_grade_sort;//店铺等级排序
        /**
         * A count stored as a String with no range check. Null means unset, not zero.
         */
        private String shop_grade_template;//模板数


        /**
         * Returns this grade row's own id, distinct from shop_grade_id two fields below it.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getShop_grade_album_limit() {
            return shop_grade_album_limit;
        }

        public void setShop_grade_album_limit(String shop_grade_album_limit) {
            this.shop_grade_album_limit = shop_grade_album_limit;
        }

        public String getShop_grade_desc() {
            return shop_grade_desc;
        }

        public void setShop_grade_desc(String shop_grade_desc) {
            this.shop_grade_desc = shop_grade_desc;
        }

        public String getShop_grade_fee() {
            return shop_grade_fee;
        }

        public void setShop_grade_fee(String shop_grade_fee) {
            this.shop_grade_fee = shop_grade_fee;
        }

        public String getShop_grade_function_id() {
            return shop_grade_function_id;
        }

        public void setShop_grade_function_id(String shop_grade_function_id) {
            this.shop_grade_function_id = shop_grade_function_id;
        }

        public String getShop_grade_goods_limit() {
            return shop_grade_goods_limit;
        }

        public void setShop_grade_goods_limit(String shop_grade_goods_limit) {
            this.shop_grade_goods_limit = shop_grade_goods_limit;
        }

        /**
         * Returns the grade id text. Callers find a store's grade by comparing this with the
         * store's grade id string.
         */
        public String getShop_grade_id() {
            return shop_grade_id;
        }

        public void setShop_grade_id(String shop_grade_id) {
            this.shop_grade_id = shop_grade_id;
        }

        public String getShop_grade_name() {
            return shop_grade_name;
        }

        public void setShop_grade_name(String shop_grade_name) {
            this.shop_grade_name = shop_grade_name;
        }

        public String getShop_grade_sort() {
            return shop_grade_sort;
        }

        public void setShop_grade_sort(String shop_grade_sort) {
            this.shop_grade_sort = shop_grade_sort;
        }

        public String getShop_grade_template() {
            return shop_grade_template;
        }

        public void setShop_grade_template(String shop_grade_template) {
            this.shop_grade_template = shop_grade_template;
        }
    }

}
