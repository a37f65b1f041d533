/* Part of the replacement server (see MallServer): the endpoints of one area of the app. */
package mallserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.meldelix.seller.utils.AESUtils;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Accounts: sign-in and sessions, registration and password reset by SMS code, the profile, the
 * shop header, the identity record, balances and the app's verify codes.
 */
class AccountApi {
    private static final SecureRandom RANDOM = new SecureRandom();

    private MallServer s;
    /** Mobiles whose SMS code was just checked, each allowing one password setting. */
    private final Set<String> verified = ConcurrentHashMap.newKeySet();
    /** Verify codes handed out by getAppVerifyCode, by code, with the verify_key they came for. */
    private final Map<String, String> verifyCodes = new ConcurrentHashMap<>();
    /** The second keys handed out by check, with the session key each belongs to. */
    private final Map<String, String> secondKeys = new ConcurrentHashMap<>();

    void register(MallServer s) {
        this.s = s;
        s.on("Login", "login", this::login);
        s.on("Login", "check", this::check);
        s.on("Login", "getMobileCodeNew", this::mobileCode);
        s.on("Login", "newReg", this::newReg);
        s.on("Login", "newCheckYzm", req -> {
            String mobile = req.need("mobile", "请输入手机号");
            if (byAccount(mobile) == null) {
                throw new MallServer.Fail("该手机号未注册");
            }
            checkSms(mobile, req.get("user_code"));
            verified.add(mobile);
            return null;
        });
        s.on("Login", "wxappresetPasswdNew", this::setPassword);
        s.on("Login", "resetPasswdNew", this::setPassword);
        s.on("Login", "getAppVerifyCode", this::appVerifyCode);
        s.on("App_Common", "getVerifyCode", req -> {
            req.login();
            String mobile = req.need("val", "请输入手机号");
            if (verifyCodes.remove(req.get("yzm")) == null) {
                throw new MallServer.Fail("验证码已失效，请重新获取");
            }
            sendSms(mobile);
            return null;
        });
        s.on("Login", "logout", req -> {
            JSONObject u = req.user();
            if (u != null) {
                String k = req.get("k");
                keys(u).remove(k);
                for (Map.Entry<String, String> e : secondKeys.entrySet()) {
                    if (e.getValue().equals(k)) {
                        keys(u).remove(e.getKey());
                        secondKeys.remove(e.getKey());
                    }
                }
            }
            return null;
        });
        s.on("Buyer_User", "getUserInfo", this::profile);
        s.on("App_Shop_Info", "getUserShopCompany", this::shopCompany);
        s.on("App_User_Info", "getUserInfo", req -> {
            JSONObject u = req.login();
            JSONObject out = new JSONObject();
            for (Map.Entry<String, Object> e : u.entrySet()) {
                if (!e.getKey().equals("keys") && !e.getKey().contains("password")) {
                    out.put(e.getKey(), e.getValue());
                }
            }
            out.put("user_nickname", u.getString("user_name"));
            out.put("user_mobile", u.getString("mobile"));
            out.put("user_avatar", u.getString("user_logo"));
            return out;
        });
        s.on("Info", "index", req -> {
            JSONObject u = req.login();
            JSONObject res = new JSONObject();
            res.put("user_id", u.getString("user_id"));
            for (String f : new String[]{"user_money", "user_money_frozen", "user_recharge_card",
                    "user_recharge_card_frozen", "user_money_pending_settlement", "user_points", "user_points_frozen"}) {
                res.put(f, u.containsKey(f) ? u.getString(f) : "0.00");
            }
            JSONObject out = new JSONObject();
            out.put("user_resource", res);
            return out;
        });
    }

    /** The user whose user name or mobile is this account, or null. */
    JSONObject byAccount(String account) {
        if (account.isEmpty()) {
            return null;
        }
        JSONObject u = s.find("users", "user_name", account);
        return u != null ? u : s.find("users", "mobile", account);
    }

    /** The shop's state as the app keeps it (shop_state): the user's shop row, else "-1". */
    String shopState(JSONObject u) {
        JSONObject shop = s.find("shops", "user_id", u.getString("user_id"));
        if (shop != null) {
            return shop.getString("shop_status");
        }
        String st = u.getString("user_state");
        return st == null || st.isEmpty() ? "-1" : st;
    }

    private static String newKey() {
        byte[] b = new byte[16];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    private static JSONArray keys(JSONObject u) {
        JSONArray keys = u.getJSONArray("keys");
        if (keys == null) {
            keys = new JSONArray();
            u.put("keys", keys);
        }
        return keys;
    }

    private Object login(Req req) {
        String account = req.params.containsKey("user_account") ? req.get("user_account") : req.get("user_name");
        if (account.trim().isEmpty() || req.get("user_password").isEmpty()) {
            throw new MallServer.Fail("请输入账号和密码");
        }
        JSONObject u = byAccount(account.trim());
        if (u == null || !req.get("user_password").equals(u.getString("password"))) {
            throw new MallServer.Fail("账号或密码错误");
        }
        String k = newKey();
        keys(u).add(k);
        JSONObject out = new JSONObject();
        out.put("k", k);
        out.put("user_id", u.getString("user_id"));
        out.put("user_state", shopState(u));
        out.put("user_name", u.getString("user_name"));
        out.put("password", u.getString("password"));
        out.put("mobile", u.getString("mobile"));
        return out;
    }

    /** Checks a session (us, ks) and hands out a second key of the same session. */
    private Object check(Req req) {
        JSONObject u = s.find("users", "user_id", req.get("us"));
        if (u == null || req.get("ks").isEmpty() || !keys(u).contains(req.get("ks"))) {
            throw new MallServer.Fail("登录已失效，请重新登录");
        }
        String key = newKey();
        keys(u).add(key);
        secondKeys.put(key, req.get("ks"));
        JSONObject out = new JSONObject();
        out.put("key", key);
        return out;
    }

    private void sendSms(String mobile) {
        if (!mobile.matches("1\\d{10}")) {
            throw new MallServer.Fail("请输入正确的手机号码");
        }
        s.smsCodes.put(mobile, String.format("%06d", RANDOM.nextInt(1000000)));
    }

    private void checkSms(String mobile, String code) {
        if (code.isEmpty() || !code.equals(s.smsCodes.get(mobile))) {
            throw new MallServer.Fail("验证码错误");
        }
        s.smsCodes.remove(mobile);
    }

    private Object mobileCode(Req req) {
        String mobile = req.need("mobile", "请输入手机号");
        String type = req.get("login_type");
        if ("reg".equals(type) && byAccount(mobile) != null) {
            throw new MallServer.Fail("该手机号已注册");
        }
        if ("reset".equals(type) && byAccount(mobile) == null) {
            throw new MallServer.Fail("该手机号未注册");
        }
        sendSms(mobile);
        return null;
    }

    private Object newReg(Req req) {
        String mobile = req.need("mobile", "请输入手机号");
        if (byAccount(mobile) != null) {
            throw new MallServer.Fail("该手机号已注册");
        }
        checkSms(mobile, req.get("user_code"));
        JSONObject u = new JSONObject(true);
        u.put("user_id", s.nextId("users", "user_id"));
        u.put("user_name", mobile);
        u.put("mobile", mobile);
        u.put("password", "");
        u.put("pay_password", "");
        u.put("keys", new JSONArray());
        u.put("user_realname", "");
        u.put("user_logo", "");
        u.put("user_state", "-1");
        u.put("user_identity_statu", "");
        u.put("app_notify_voice", "0");
        u.put("app_notify_vibrate", "0");
        s.table("users").add(u);
        verified.add(mobile);
        return null;
    }

    /** Sets the password of a mobile whose SMS code was checked just before (newReg or newCheckYzm). */
    private Object setPassword(Req req) {
        String mobile = req.need("mobile", "请输入手机号");
        String pass = req.get("user_password");
        if (pass.trim().length() < 6) {
            throw new MallServer.Fail("密码长度至少为6位");
        }
        JSONObject u = byAccount(mobile);
        if (u == null || !verified.remove(mobile)) {
            throw new MallServer.Fail("请先验证手机号");
        }
        u.put("password", pass);
        return null;
    }

    /** The latest app version and the cart count; with an app_token also a verify code for its verify_key. */
    private Object appVerifyCode(Req req) {
        JSONObject out = new JSONObject();
        JSONObject release = s.db.getJSONObject("app_release");
        out.put("app_version", release == null ? "" : release.getString("app_version"));
        out.put("app_download_url", release == null ? "" : release.getString("app_download_url"));
        int cart = 0;
        JSONObject u = req.user();
        if (u != null) {
            for (Object o : s.table("carts")) {
                if (u.getString("user_id").equals(((JSONObject) o).getString("user_id"))) {
                    cart++;
                }
            }
        }
        out.put("cart_count", cart);
        if (!req.get("app_token").isEmpty()) {
            String verifyKey;
            try {
                Cipher c = Cipher.getInstance(AESUtils.TRANSFORMATION);
                c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(AESUtils.KEY.getBytes(StandardCharsets.UTF_8), "AES"));
                String plain = new String(c.doFinal(Base64.getMimeDecoder().decode(req.get("app_token"))), StandardCharsets.UTF_8);
                verifyKey = JSON.parseObject(plain).getString("verify_key");
            } catch (Exception e) {
                throw new MallServer.Fail("app_token 无效");
            }
            if (verifyKey == null || verifyKey.isEmpty()) {
                throw new MallServer.Fail("app_token 无效");
            }
            String code = String.format("%04d", RANDOM.nextInt(10000));
            verifyCodes.put(code, verifyKey);
            out.put("verify_code", code);
        }
        return out;
    }

    private boolean ofShop(JSONObject row, JSONObject u, String shopId) {
        return (shopId != null && shopId.equals(row.getString("shop_id")))
                || u.getString("user_id").equals(row.getString("seller_user_id"));
    }

    /** The My tab's profile, with the seller's order counts by state. */
    private Object profile(Req req) {
        JSONObject u = req.login();
        JSONObject shop = s.find("shops", "user_id", u.getString("user_id"));
        String shopId = shop == null ? null : shop.getString("shop_id");
        int wait = 0, payed = 0, confirm = 0, finish = 0, ret = 0;
        for (Object o : s.table("orders")) {
            JSONObject order = (JSONObject) o;
            if (!ofShop(order, u, shopId) || "1".equals(order.getString("order_shop_hidden"))) {
                continue;
            }
            String st = order.containsKey("order_status_id") ? order.getString("order_status_id") : order.getString("order_status");
            if ("1".equals(st)) {
                wait++;
            } else if ("2".equals(st) || "3".equals(st)) {
                payed++;
            } else if ("4".equals(st) || "5".equals(st)) {
                confirm++;
            } else if ("6".equals(st) && !"1".equals(order.getString("order_buyer_evaluation_status"))) {
                finish++;
            }
        }
        for (Object o : s.table("refunds")) {
            JSONObject r = (JSONObject) o;
            if (ofShop(r, u, shopId) && ("1".equals(r.getString("return_state")) || "2".equals(r.getString("return_state")))) {
                ret++;
            }
        }
        JSONObject count = new JSONObject();
        count.put("wait", String.valueOf(wait));
        count.put("payed", String.valueOf(payed));
        count.put("confirm", String.valueOf(confirm));
        count.put("finish", String.valueOf(finish));
        count.put("return", String.valueOf(ret));
        JSONObject money = new JSONObject();
        money.put("user_avatar", u.getString("user_logo"));
        money.put("user_realname", u.getString("user_realname"));
        money.put("user_mobile", u.getString("mobile"));
        JSONObject out = new JSONObject();
        out.put("user_id", u.getString("user_id"));
        out.put("user_name", u.getString("user_name"));
        out.put("user_realname", u.getString("user_realname"));
        out.put("user_mobile", u.getString("mobile"));
        out.put("user_logo", u.getString("user_logo"));
        out.put("shop_id", shopId);
        out.put("money", money);
        out.put("order_count", count);
        return out;
    }

    /** The user's shop for the Home header (shop_info), and its opening application if there is one. */
    private Object shopCompany(Req req) {
        JSONObject u = req.login();
        JSONObject out = new JSONObject();
        JSONObject shop = s.find("shops", "user_id", u.getString("user_id"));
        if (shop != null) {
            out.put("shop_info", shop);
            for (String f : new String[]{"shop_logo", "shop_name", "shop_qq", "shop_ww"}) {
                out.put(f, shop.getString(f));
            }
        }
        JSONObject company = null;
        for (Object o : s.table("shop_applications")) {
            if (u.getString("user_id").equals(((JSONObject) o).getString("user_id"))) {
                company = (JSONObject) o;
            }
        }
        if (company != null) {
            out.put("shop_company", company);
        }
        return out;
    }
}
