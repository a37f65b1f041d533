/* Part of the replacement server (see MallServer): the endpoints of one area of the app. */
package mallserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * The shop: the seller's identity check, the shop header, shop details and opening a shop.
 * <p>
 * State lives in "users" (identity fields), "shops" (one row per shop: name, logo, QQ, Wangwang, grade, class,
 * status, business "1" company / "0" personal), "shop_applications" (one row per shop: the application's
 * company, licence, bank and shop-base fields, the payment voucher and the bound categories), "shop_grades"
 * and "shop_classes".
 * <p>
 * Shop states as the app reads them: -1 none (no shop row), 0 closed, 1 data under review, 2 payment under
 * review (or due), 3 open, 4 company data rejected, 5 bank/licence data rejected, 6 shop data rejected,
 * 7 payment rejected, 8 application started (first step saved), 9 licence step saved. Filling the steps moves
 * 8 -> 9 -> 1 (editShopBase), the platform's review (back office "review") moves 1 -> 2 or 4/5/6, a voucher
 * keeps 2 (or 7 -> 2), and the payment review moves 2 -> 3 or 7. Identity: "" none, 1 under review,
 * 2 verified, 3 rejected.
 */
class ShopApi {
    private static final String[] COMPANY = {"shop_company_name", "company_phone", "company_employee_count",
            "company_registered_capital", "contacts_name", "contacts_phone", "contacts_email", "business_id",
            "business_licence_start", "business_licence_end", "legal_identity_type", "legal_person_electronic",
            "legal_person_electronic2"};
    private static final String[] LICENCE = {"business_id", "business_license_location", "business_licence_start",
            "business_licence_end", "business_license_electronic", "organization_code", "organization_code_electronic",
            "taxpayer_id", "tax_registration_certificate", "tax_registration_certificate_electronic"};
    private static final String[] BANK = {"bank_account_name", "bank_account_number", "bank_name", "bank_code",
            "bank_address", "bank_licence_electronic", "general_taxpayer"};
    private static final String[] IDENTITY = {"user_realname", "user_identity_type", "user_identity_card",
            "user_identity_start_time", "user_identity_end_time", "user_identity_face_logo", "user_identity_font_logo"};

    void register(MallServer s) {
        s.on("App_User_Info", "getUserInfo", req -> userInfo(req.login()));
        s.on("App_User_Info", "editCertification", req -> {
            JSONObject user = req.login();
            if ("2".equals(user.getString("user_identity_statu"))) {
                throw new MallServer.Fail("已实名认证，无需重复提交");
            }
            req.need("user_realname", "请输入真实姓名");
            req.need("user_identity_card", "请输入证件号码");
            req.need("user_identity_face_logo", "请上传证件正面照片");
            req.need("user_identity_font_logo", "请上传证件反面照片");
            copy(req, user, IDENTITY);
            user.put("user_identity_statu", "1");
            return null;
        });

        s.on("App_Shop_Info", "getUserShopCompany", req -> store(s, req.login()));
        s.on("App_Shop_Info", "getSellledInfo", req -> {
            req.login();
            JSONObject data = new JSONObject();
            data.put("shop_grade", s.table("shop_grades"));
            data.put("shop_class", s.table("shop_classes"));
            return data;
        });
        s.on("App_Shop_Info", "addShopCompany", req -> {
            JSONObject user = req.login();
            String apply = req.get("apply");
            if (!"1".equals(apply) && !"2".equals(apply)) {
                throw new MallServer.Fail("请选择开店类型");
            }
            if (!"2".equals(user.getString("user_identity_statu"))) {
                throw new MallServer.Fail("请先完成实名认证");
            }
            if ("2".equals(apply)) {
                req.need("shop_company_name", "请输入公司名称");
                req.need("company_phone", "请输入公司电话");
                req.need("contacts_name", "请输入联系人姓名");
                req.need("contacts_phone", "请输入联系人电话");
            } else {
                req.need("business_id", "请先完成实名认证");
            }
            JSONObject shop = s.find("shops", "user_id", user.getString("user_id"));
            if (shop == null) {
                shop = new JSONObject(true);
                shop.put("shop_id", s.nextId("shops", "shop_id"));
                shop.put("user_id", user.getString("user_id"));
                shop.put("shop_name", "");
                shop.put("shop_logo", "");
                shop.put("shop_qq", "");
                shop.put("shop_ww", "");
                shop.put("shop_grade_id", "");
                shop.put("shop_class_id", "");
                shop.put("shop_end_time", "");
                s.table("shops").add(shop);
            } else if (isOpen(shop)) {
                throw new MallServer.Fail("店铺已开通");
            }
            shop.put("shop_business", "2".equals(apply) ? "1" : "0");
            JSONObject app = application(s, shop);
            copy(req, app, COMPANY);
            app.put("user_name", req.get("user_name"));
            if ("1".equals(apply)) {
                // A personal shop's identity papers are the seller's verified ones.
                app.put("legal_person_electronic", req.get("user_identity_face_logo"));
                app.put("legal_person_electronic2", req.get("user_identity_font_logo"));
            }
            status(s, shop, "8");
            return null;
        });
        s.on("App_Shop_Info", "editShopCompany", req -> {
            JSONObject shop = ownShop(s, req);
            JSONObject app = application(s, shop);
            if (req.params.containsKey("business_license_electronic")) {
                req.need("business_id", "请输入正确的营业执照号");
                req.need("business_license_location", "请选择执照所在地");
                req.need("business_license_electronic", "请上传营业执照电子照");
                req.need("business_licence_start", "请选择营业执照有效期");
                req.need("business_licence_end", "请选择营业执照有效期");
                copy(req, app, LICENCE);
                status(s, shop, "9");
            } else {
                req.need("bank_account_name", "请输入正确的开户行名称");
                req.need("bank_account_number", "请输入银行账号");
                req.need("bank_name", "请输入正确的开户行支行名称");
                req.need("bank_address", "请输入正确的开户行所在地");
                copy(req, app, BANK);
            }
            return null;
        });
        s.on("App_Shop_Info", "editShopBase", req -> {
            JSONObject shop = ownShop(s, req);
            String name = req.need("shop_name", "请填写店铺名称");
            for (Object o : s.table("shops")) {
                JSONObject other = (JSONObject) o;
                if (other != shop && name.equals(other.getString("shop_name"))) {
                    throw new MallServer.Fail("店铺名称已存在");
                }
            }
            req.need("shop_company_address", "请选择地址");
            req.need("company_address_detail", "请填写详细地址");
            if (s.find("shop_grades", "shop_grade_id", req.get("shop_grade_id")) == null) {
                throw new MallServer.Fail("请选择店铺等级");
            }
            if (s.find("shop_classes", "shop_class_id", req.get("shop_class_id")) == null) {
                throw new MallServer.Fail("请选择店铺类型");
            }
            int years = req.getInt("joinin_year", 0);
            if (years < 1 || years > 10) {
                throw new MallServer.Fail("请选择开店时长");
            }
            JSONArray binds = new JSONArray();
            for (int i = 0; req.params.containsKey("product_class_id[" + i + "]"); i++) {
                JSONObject bind = new JSONObject(true);
                bind.put("cat_id", req.get("product_class_id[" + i + "]"));
                bind.put("commission_rate", req.get("commission_rate[" + i + "]"));
                binds.add(bind);
            }
            if (binds.isEmpty()) {
                throw new MallServer.Fail("请选择经营类目");
            }
            JSONObject app = application(s, shop);
            shop.put("shop_name", name);
            shop.put("shop_grade_id", req.get("shop_grade_id"));
            shop.put("shop_class_id", req.get("shop_class_id"));
            app.put("shop_company_address", req.get("shop_company_address"));
            app.put("company_address_detail", req.get("company_address_detail"));
            app.put("joinin_year", String.valueOf(years));
            app.put("classbind", binds);
            status(s, shop, "1");
            return null;
        });
        s.on("App_Shop_Info", "shopPaystatus", req -> {
            JSONObject shop = ownShop(s, req);
            String st = shop.getString("shop_status");
            if (!"2".equals(st) && !"7".equals(st)) {
                throw new MallServer.Fail("入驻资料审核通过后才能提交付款凭证");
            }
            JSONObject app = application(s, shop);
            app.put("payment_voucher", req.need("payment_voucher", "请上传付款凭证"));
            app.put("payment_voucher_explain", req.get("payment_voucher_explain"));
            status(s, shop, "2");
            return null;
        });
        s.on("App_Shop_Info", "editShopInfoByUserId", req -> {
            JSONObject shop = s.find("shops", "user_id", req.login().getString("user_id"));
            if (shop == null) {
                throw new MallServer.Fail("店铺不存在");
            }
            shop.put("shop_qq", req.get("shop_qq"));
            shop.put("shop_ww", req.get("shop_ww"));
            shop.put("shop_logo", req.get("shop_logo"));
            return null;
        });

        s.on("App_Goods_Cat", "getCatListByName", req -> {
            req.login();
            JSONArray out = new JSONArray();
            for (Object o : s.table("goods_cats")) {
                JSONObject cat = category((JSONObject) o);
                if (cat.getString("cat_name").contains(req.get("cat_name").trim())) {
                    out.add(cat);
                }
            }
            return out;
        });

        // The platform's review, which runs and tests call and the app never does:
        // /backoffice/review?user_id=N&step=identity|data|payment&result=approve|reject[&part=company|bank|shop]
        s.back("review", req -> {
            JSONObject user = s.find("users", "user_id", req.need("user_id", "user_id?"));
            if (user == null) {
                throw new MallServer.Fail("用户不存在");
            }
            boolean approve = "approve".equals(req.need("result", "result?"));
            String step = req.need("step", "step?");
            if ("identity".equals(step)) {
                if (!"1".equals(user.getString("user_identity_statu"))) {
                    throw new MallServer.Fail("实名认证不在审核中");
                }
                user.put("user_identity_statu", approve ? "2" : "3");
                return userInfo(user);
            }
            JSONObject shop = s.find("shops", "user_id", user.getString("user_id"));
            String st = shop == null ? "-1" : shop.getString("shop_status");
            if ("data".equals(step)) {
                if (!"1".equals(st)) {
                    throw new MallServer.Fail("入驻资料不在审核中");
                }
                String part = req.get("part");
                status(s, shop, approve ? "2" : "bank".equals(part) ? "5" : "shop".equals(part) ? "6" : "4");
            } else if ("payment".equals(step)) {
                if (!"2".equals(st) || isEmpty(application(s, shop).getString("payment_voucher"))) {
                    throw new MallServer.Fail("付款凭证不在审核中");
                }
                if (approve) {
                    Calendar end = Calendar.getInstance();
                    end.add(Calendar.YEAR, Math.max(1, application(s, shop).getIntValue("joinin_year")));
                    shop.put("shop_end_time", new SimpleDateFormat("yyyy-MM-dd").format(end.getTime()));
                }
                status(s, shop, approve ? "3" : "7");
            } else {
                throw new MallServer.Fail("step?");
            }
            return shop;
        });
    }

    private static JSONObject userInfo(JSONObject user) {
        JSONObject info = new JSONObject(true);
        info.put("user_id", user.getString("user_id"));
        info.put("user_name", user.getString("user_name"));
        info.put("user_nickname", isEmpty(user.getString("user_nickname")) ? user.getString("user_name") : user.getString("user_nickname"));
        info.put("user_mobile", user.getString("mobile"));
        info.put("user_email", str(user, "user_email"));
        info.put("user_avatar", str(user, "user_logo"));
        info.put("user_identity_statu", str(user, "user_identity_statu"));
        for (String f : IDENTITY) {
            info.put(f, str(user, f));
        }
        return info;
    }

    /** What getUserShopCompany gives: always an object; shop_info and shop_company once the user has a shop. */
    private static JSONObject store(MallServer s, JSONObject user) {
        JSONObject data = new JSONObject(true);
        JSONObject shop = s.find("shops", "user_id", user.getString("user_id"));
        if (shop == null) {
            return data;
        }
        JSONObject grade = s.find("shop_grades", "shop_grade_id", shop.getString("shop_grade_id"));
        JSONObject clazz = s.find("shop_classes", "shop_class_id", shop.getString("shop_class_id"));
        JSONObject info = new JSONObject(true);
        info.put("shop_id", shop.getString("shop_id"));
        info.put("shop_status", shop.getString("shop_status"));
        info.put("shop_business", shop.getString("shop_business"));
        info.put("shop_name", shop.getString("shop_name"));
        info.put("shop_logo", shop.getString("shop_logo"));
        info.put("shop_grade", grade == null ? "" : grade.getString("shop_grade_name"));
        info.put("shop_qq", shop.getString("shop_qq"));
        info.put("shop_ww", shop.getString("shop_ww"));
        info.put("shop_type", clazz == null ? "" : clazz.getString("shop_class_name"));
        data.put("shop_info", info);
        JSONObject app = s.find("shop_applications", "shop_id", shop.getString("shop_id"));
        if (app != null) {
            JSONObject company = new JSONObject(true);
            company.putAll(app);
            company.remove("classbind");
            for (String f : new String[]{"shop_id", "user_id", "shop_name", "shop_logo", "shop_status", "shop_business",
                    "shop_grade_id", "shop_class_id", "shop_end_time", "shop_qq", "shop_ww"}) {
                company.put(f, shop.getString(f));
            }
            company.put("shop_grade_row", grade);
            company.put("shop_class_row", clazz);
            JSONArray binds = new JSONArray();
            JSONArray stored = app.getJSONArray("classbind");
            for (int i = 0; stored != null && i < stored.size(); i++) {
                JSONObject cat = s.find("goods_cats", "cat_id", stored.getJSONObject(i).getString("cat_id"));
                if (cat != null) {
                    cat = category(cat);
                    cat.put("cat_commission", stored.getJSONObject(i).getString("commission_rate"));
                    binds.add(cat);
                }
            }
            company.put("classbind_row", binds);
            data.put("shop_company", company);
        }
        return data;
    }

    private static JSONObject category(JSONObject row) {
        JSONObject cat = new JSONObject(true);
        cat.putAll(row);
        cat.put("cat_name", str(row, "cat_name"));
        if (isEmpty(row.getString("cat_name_str"))) {
            cat.put("cat_name_str", str(row, "cat_name"));
        }
        if (isEmpty(row.getString("cat_commission"))) {
            cat.put("cat_commission", "0");
        }
        return cat;
    }

    /** The signed-in user's shop named by shop_id, still being applied for. */
    private static JSONObject ownShop(MallServer s, Req req) {
        JSONObject user = req.login();
        JSONObject shop = s.find("shops", "shop_id", req.need("shop_id", "请先填写开店申请"));
        if (shop == null || !user.getString("user_id").equals(shop.getString("user_id"))) {
            throw new MallServer.Fail("店铺不存在");
        }
        if (isOpen(shop)) {
            throw new MallServer.Fail("店铺已开通");
        }
        return shop;
    }

    private static boolean isOpen(JSONObject shop) {
        return "3".equals(shop.getString("shop_status"));
    }

    private static JSONObject application(MallServer s, JSONObject shop) {
        JSONObject app = s.find("shop_applications", "shop_id", shop.getString("shop_id"));
        if (app == null) {
            app = new JSONObject(true);
            app.put("shop_id", shop.getString("shop_id"));
            app.put("joinin_year", "0");
            app.put("payment_voucher", "");
            app.put("payment_voucher_explain", "");
            s.table("shop_applications").add(app);
        }
        return app;
    }

    /** Sets the shop's state, and the owner's user_state that sign-in hands to the app. */
    private static void status(MallServer s, JSONObject shop, String status) {
        shop.put("shop_status", status);
        JSONObject user = s.find("users", "user_id", shop.getString("user_id"));
        if (user != null) {
            user.put("user_state", status);
        }
    }

    private static void copy(Req req, JSONObject into, String... fields) {
        for (String f : fields) {
            if (req.params.containsKey(f)) {
                into.put(f, req.get(f).trim());
            }
        }
    }

    private static String str(JSONObject row, String field) {
        String v = row.getString(field);
        return v == null ? "" : v;
    }

    private static boolean isEmpty(String v) {
        return v == null || v.trim().isEmpty();
    }
}
