/* Part of the replacement server (see MallServer): the endpoints of one area of the app. */
package mallserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Addresses and regions.
 * <p>
 * "send_addresses": the shop's shipping (sender) addresses, one row per address with shop_id and the
 * shipping_address_* fields the app reads. "receive_addresses": each user's receiving addresses (user_id and
 * the user_address_* fields). Setting one default clears the owner's other defaults. "districts": the region
 * table, rows {id, district_name, district_parent_id} ("0" = province).
 */
class AddressApi {
    private static final String[] SEND = {"seller_name", "shipping_address_contact", "seller_phone",
            "shipping_address_phone", "seller_address", "shipping_address_area", "seller_detail",
            "shipping_address_address", "province_id", "shipping_address_province_id", "city_id",
            "shipping_address_city_id", "area_id", "shipping_address_area_id"};
    private static final String[] RECEIVE = {"user_address_contact", "user_address_contact", "user_address_phone",
            "user_address_phone", "user_address_area", "user_address_area", "user_address_address",
            "user_address_address", "province_id", "user_address_province_id", "city_id", "user_address_city_id",
            "area_id", "user_address_area_id"};

    void register(MallServer s) {
        s.on("Base_District", "district", req -> {
            String pid = req.get("pid").isEmpty() ? "0" : req.get("pid");
            JSONArray items = new JSONArray();
            for (Object o : s.table("districts")) {
                if (pid.equals(((JSONObject) o).getString("district_parent_id"))) {
                    items.add(o);
                }
            }
            JSONObject data = new JSONObject();
            data.put("items", items);
            return data;
        });

        s.on("App_Seller_Trade_Order", "getAddressList", req -> {
            String shopId = shopId(s, req);
            JSONArray mine = new JSONArray();
            for (Object o : s.table("send_addresses")) {
                if (shopId.equals(((JSONObject) o).getString("shop_id"))) {
                    mine.add(o);
                }
            }
            int page = Math.max(1, req.getInt("page", 1));
            int rows = Math.max(1, req.getInt("rows", 10));
            JSONObject data = new JSONObject();
            data.put("page", page);
            data.put("total", (mine.size() + rows - 1) / rows);
            data.put("records", String.valueOf(mine.size()));
            data.put("totalsize", String.valueOf(mine.size()));
            data.put("items", new JSONArray(mine.subList(Math.min(mine.size(), (page - 1) * rows),
                    Math.min(mine.size(), page * rows))));
            return data;
        });
        s.on("App_Seller_Trade_Order", "addAddress", req -> {
            String shopId = shopId(s, req);
            JSONObject row;
            if ("edit".equals(req.get("op"))) {
                row = s.find("send_addresses", "shipping_address_id", req.need("ship_id", "地址不存在"));
                if (row == null || !shopId.equals(row.getString("shop_id"))) {
                    throw new MallServer.Fail("地址不存在");
                }
            } else if ("save".equals(req.get("op"))) {
                row = new JSONObject(true);
                row.put("shipping_address_id", s.nextId("send_addresses", "shipping_address_id"));
                row.put("shop_id", shopId);
                row.put("shipping_address_company", "");
            } else {
                throw new MallServer.Fail("操作类型错误");
            }
            check(req, "seller_name", "seller_phone", "seller_address", "seller_detail");
            copy(req, row, SEND);
            row.put("shipping_address_default", "1".equals(req.get("seller_default")) ? "1" : "0");
            row.put("shipping_address_time", now());
            if (!s.table("send_addresses").contains(row)) {
                s.table("send_addresses").add(row);
            }
            clearOtherDefaults(s.table("send_addresses"), row, "shop_id", "shipping_address_default");
            return null;
        });
        s.on("App_Seller_Trade_Order", "delAddress", req -> {
            String shopId = shopId(s, req);
            JSONObject row = s.find("send_addresses", "shipping_address_id", req.get("shipping_address_id"));
            if (row == null || !shopId.equals(row.getString("shop_id"))) {
                throw new MallServer.Fail("地址不存在");
            }
            s.table("send_addresses").remove(row);
            return null;
        });

        s.on("App_User_Address", "address", req -> {
            String userId = req.login().getString("user_id");
            JSONArray mine = new JSONArray();
            for (Object o : s.table("receive_addresses")) {
                if (userId.equals(((JSONObject) o).getString("user_id"))) {
                    mine.add(o);
                }
            }
            JSONObject data = new JSONObject();
            data.put("address_list", mine);
            return data;
        });
        s.on("App_User_Address", "addAddressInfo", req -> {
            JSONObject row = new JSONObject(true);
            row.put("user_address_id", s.nextId("receive_addresses", "user_address_id"));
            row.put("user_id", req.login().getString("user_id"));
            row.put("user_address_company", "");
            saveReceive(s, req, row);
            s.table("receive_addresses").add(row);
            clearOtherDefaults(s.table("receive_addresses"), row, "user_id", "user_address_default");
            return null;
        });
        s.on("App_User_Address", "editAddressInfo", req -> {
            JSONObject row = receive(s, req, req.get("address_id"));
            saveReceive(s, req, row);
            clearOtherDefaults(s.table("receive_addresses"), row, "user_id", "user_address_default");
            return null;
        });
        s.on("App_User_Address", "delAddress", req -> {
            s.table("receive_addresses").remove(receive(s, req, req.get("id")));
            return null;
        });
    }

    /** The shop of the signed-in seller. */
    private static String shopId(MallServer s, Req req) {
        JSONObject shop = s.find("shops", "user_id", req.login().getString("user_id"));
        if (shop == null) {
            throw new MallServer.Fail("你还没有开店");
        }
        return shop.getString("shop_id");
    }

    /** The signed-in user's receiving address of this id. */
    private static JSONObject receive(MallServer s, Req req, String id) {
        JSONObject row = s.find("receive_addresses", "user_address_id", id);
        if (row == null || !req.login().getString("user_id").equals(row.getString("user_id"))) {
            throw new MallServer.Fail("地址不存在");
        }
        return row;
    }

    private static void saveReceive(MallServer s, Req req, JSONObject row) {
        check(req, "user_address_contact", "user_address_phone", "user_address_area", "user_address_address");
        copy(req, row, RECEIVE);
        row.put("user_address_default", "1".equals(req.get("user_address_default")) ? "1" : "0");
        row.put("user_address_time", now());
    }

    /** Name, phone, region and street must be there, and the phone a mainland mobile number. */
    private static void check(Req req, String name, String phone, String area, String detail) {
        req.need(name, "请填写联系人");
        if (!req.need(phone, "请填写手机号码").matches("1[3-9]\\d{9}")) {
            throw new MallServer.Fail("请输入正确的手机号码");
        }
        req.need(area, "请选择所在地区");
        req.need(detail, "请填写详细地址");
    }

    /** Copies request fields into row fields: pairs of (parameter, field). */
    private static void copy(Req req, JSONObject row, String[] pairs) {
        for (int i = 0; i < pairs.length; i += 2) {
            row.put(pairs[i + 1], req.get(pairs[i]).trim());
        }
    }

    private static void clearOtherDefaults(JSONArray table, JSONObject row, String owner, String flag) {
        if (!"1".equals(row.getString(flag))) {
            return;
        }
        for (Object o : table) {
            JSONObject other = (JSONObject) o;
            if (other != row && row.getString(owner).equals(other.getString(owner))) {
                other.put(flag, "0");
            }
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
