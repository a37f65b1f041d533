/* Part of the replacement server (see MallServer): the endpoints of one area of the app. */
package mallserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The seller's orders (App_Seller_Trade_Order): list and search, cancel, hide, price change, shipping,
 * logistics companies, refunds and returns, redemption codes; and a parcel's tracking lines
 * (App_Logistics_Logistic). Orders live in "orders" (goods lines in goods_list, states: 1 unpaid,
 * 2 paid, 3 to ship, 4 shipped / virtual to use, 6 finished, 7 cancelled), refunds and returns in
 * "refunds" (return_type 1 refund, 2 goods; return_state 1 to check, 2 waiting for the goods,
 * 3 refused, 4 waiting for the platform, 5 done), the shops' companies in "logistics_companies".
 */
class OrderApi {
    static final String NOT_YET = "0000-00-00 00:00:00";

    private MallServer s;

    void register(MallServer s) {
        this.s = s;
        s.on("App_Seller_Trade_Order", "orderList", this::orderList);
        s.on("App_Seller_Trade_Order", "orderCancel", req -> {
            JSONObject o = sellerOrder(req);
            if (!"1".equals(o.getString("order_status"))) {
                throw new MallServer.Fail("只有待付款的订单可以取消");
            }
            o.put("order_cancel_identity", "seller");
            o.put("order_cancel_date", now());
            setStatus(o, "7", "已取消");
            return null;
        });
        s.on("App_Seller_Trade_Order", "hideOrder", req -> {
            JSONObject o = sellerOrder(req);
            String st = o.getString("order_status");
            if (!"del".equals(req.get("op")) || !("6".equals(st) || "7".equals(st))) {
                throw new MallServer.Fail("只有已完成或已取消的订单可以删除");
            }
            o.put("order_shop_hidden", "1");
            return null;
        });
        s.on("App_Seller_Trade_Order", "editCost", this::editCost);
        s.on("App_Seller_Trade_Order", "getOrSend", this::getOrSend);
        s.on("App_Seller_Trade_Order", "getLogList", req -> {
            sellerOrder(req);
            JSONArray out = new JSONArray();
            for (JSONObject c : companies(shopId(req))) {
                JSONObject row = new JSONObject(true);
                row.put("express_id", c.getString("express_id"));
                row.put("express_name", c.getString("express_name"));
                out.add(row);
            }
            return out;
        });
        s.on("App_Seller_Trade_Order", "addLogInfo", req -> {
            JSONObject o = shippable(sellerOrder(req));
            JSONObject c = company(shopId(req), req.need("express_id", "请选择物流公司"));
            o.put("order_shipping_express_id", c.getString("express_id"));
            o.put("express_name", c.getString("express_name"));
            o.put("order_shipping_code", req.need("ship_code", "请填写物流单号"));
            return null;
        });
        s.on("App_Seller_Trade_Order", "agreeReturn", req -> {
            JSONObject r = refund(req, "1");
            r.put("return_shop_message", req.need("return_msg", "处理结果不能为空"));
            if ("2".equals(r.getString("return_type"))) {
                setReturnState(r, "2", "卖家审核通过");
            } else {
                setReturnState(r, "4", "等待平台审核");
            }
            return null;
        });
        s.on("App_Seller_Trade_Order", "closeReturn", req -> {
            JSONObject r = refund(req, "1");
            r.put("return_shop_message", req.need("return_msg", "处理结果不能为空"));
            setReturnState(r, "3", "商家审核不通过");
            return null;
        });
        s.on("App_Seller_Trade_Order", "agreeGoods", req -> {
            JSONObject r = refund(req, "2");
            r.put("return_goods_time", now());
            setReturnState(r, "4", "等待平台审核");
            return null;
        });
        s.on("App_Seller_Trade_Order", "virtualExchange", req -> {
            String code = req.need("vr_code", "兑换码不能为空");
            String shop = shopId(req);
            for (Object x : s.table("orders")) {
                JSONObject o = (JSONObject) x;
                if (shop.equals(o.getString("shop_id")) && "1".equals(o.getString("order_is_virtual"))
                        && code.equals(o.getString("order_virtual_code"))) {
                    if ("1".equals(o.getString("order_virtual_use"))) {
                        throw new MallServer.Fail("该兑换码已使用");
                    }
                    if (!"4".equals(o.getString("order_status"))) {
                        throw new MallServer.Fail("该订单当前不能兑换");
                    }
                    o.put("order_virtual_use", "1");
                    o.put("order_finished_time", now());
                    setStatus(o, "6", "已完成");
                    return null;
                }
            }
            throw new MallServer.Fail("兑换码无效");
        });
        s.on("App_Logistics_Logistic", "index", req -> {
            JSONObject user = req.login();
            JSONObject o = s.find("orders", "order_id", req.get("order_id"));
            if (o == null || !(user.getString("user_id").equals(o.getString("buyer_user_id"))
                    || user.getString("user_id").equals(o.getString("seller_user_id")))) {
                throw new MallServer.Fail("订单不存在");
            }
            if (o.getString("order_shipping_code").isEmpty() || NOT_YET.equals(o.getString("order_shipping_time"))
                    || !o.getString("order_shipping_code").equals(req.get("shipping_code"))) {
                throw new MallServer.Fail("暂无物流信息");
            }
            JSONArray trace = o.getJSONArray("logistics_trace");
            return trace == null ? new JSONArray() : trace;
        });
    }

    /** One page of the seller's orders, by kind (shiwu/xuni/ziti), status tab (type 1..7) and search. */
    private Object orderList(Req req) {
        String shop = shopId(req);
        String kind = req.get("kind");
        String type = req.get("type").isEmpty() ? "1" : req.get("type");
        String word = req.get("search_word").trim();
        List<JSONObject> rows = new ArrayList<>();
        for (Object x : s.table("orders")) {
            JSONObject o = (JSONObject) x;
            if (!shop.equals(o.getString("shop_id")) || "1".equals(o.getString("order_shop_hidden")) || !isKind(o, kind)) {
                continue;
            }
            if (!word.isEmpty() && !("buyer".equals(req.get("search_type"))
                    ? o.getString("buyer_user_name") : o.getString("order_id")).contains(word)) {
                continue;
            }
            if ("4".equals(type)) {
                for (Object y : s.table("refunds")) {
                    JSONObject r = (JSONObject) y;
                    if (o.getString("order_id").equals(r.getString("order_id"))) {
                        JSONObject row = view(o);
                        row.putAll(r);
                        rows.add(row);
                    }
                }
            } else if (inTab(o.getString("order_status"), type)) {
                rows.add(view(o));
            }
        }
        rows.sort((a, b) -> b.getString("4".equals(type) ? "return_add_time" : "order_create_time")
                .compareTo(a.getString("4".equals(type) ? "return_add_time" : "order_create_time")));
        int size = Math.max(1, req.getInt("rows", 10));
        int page = Math.max(1, req.getInt("page", 1));
        JSONObject data = new JSONObject(true);
        data.put("page", page);
        data.put("total", (rows.size() + size - 1) / size);
        data.put("records", rows.size());
        data.put("items", new ArrayList<>(rows.subList(Math.min(rows.size(), (page - 1) * size), Math.min(rows.size(), page * size))));
        return data;
    }

    private static boolean isKind(JSONObject o, String kind) {
        boolean virtual = "1".equals(o.getString("order_is_virtual"));
        boolean pickUp = !"0".equals(o.getString("chain_id")) && !o.getString("chain_id").isEmpty();
        switch (kind) {
            case "xuni":
                return virtual;
            case "ziti":
                return pickUp;
            default:
                return !virtual && !pickUp;
        }
    }

    private static boolean inTab(String status, String type) {
        switch (type) {
            case "2":
                return "1".equals(status);
            case "3":
                return "2".equals(status) || "3".equals(status);
            case "5":
                return "4".equals(status) || "5".equals(status);
            case "6":
                return "6".equals(status);
            case "7":
                return "7".equals(status);
            default:
                return true;
        }
    }

    /** An order as the app reads it: is_return is false when it may ship, else the refund's label. */
    private JSONObject view(JSONObject o) {
        JSONObject v = (JSONObject) JSON.parse(o.toJSONString());
        v.remove("logistics_trace");
        JSONObject open = openRefund(o.getString("order_id"));
        v.put("is_return", open == null ? (Object) Boolean.FALSE : ("1".equals(open.getString("return_type")) ? "退款中" : "退货中"));
        return v;
    }

    private JSONObject openRefund(String orderId) {
        for (Object y : s.table("refunds")) {
            JSONObject r = (JSONObject) y;
            String st = r.getString("return_state");
            if (orderId.equals(r.getString("order_id")) && ("1".equals(st) || "2".equals(st) || "4".equals(st))) {
                return r;
            }
        }
        return null;
    }

    /** New unit prices (not above the goods' original price) and shipping fee of an unpaid order. */
    private Object editCost(Req req) {
        JSONObject o = sellerOrder(req);
        if (!"1".equals(o.getString("order_status"))) {
            throw new MallServer.Fail("只有待付款的订单可以修改价格");
        }
        String[] ids = req.need("product_id", "没有要修改的商品").split(",");
        String[] prices = req.need("product_price", "修改价格不能为空").split(",");
        BigDecimal shipping = money(req.need("shipping", "运费不能为空"), "运费格式不正确");
        JSONArray goods = o.getJSONArray("goods_list");
        if (ids.length != prices.length || ids.length != goods.size()) {
            throw new MallServer.Fail("商品与价格不对应");
        }
        BigDecimal[] newPrices = new BigDecimal[ids.length];
        for (int i = 0; i < ids.length; i++) {
            JSONObject g = goods.getJSONObject(i);
            if (!ids[i].trim().equals(g.getString("goods_id"))) {
                throw new MallServer.Fail("商品与价格不对应");
            }
            newPrices[i] = money(prices[i], "修改价格格式不正确");
            if (newPrices[i].compareTo(new BigDecimal(g.getString("goods_price"))) > 0) {
                throw new MallServer.Fail("修改价格必须低于原价格");
            }
        }
        BigDecimal total = BigDecimal.ZERO;
        for (int i = 0; i < ids.length; i++) {
            JSONObject g = goods.getJSONObject(i);
            g.put("order_goods_amount", newPrices[i].setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
            total = total.add(newPrices[i].multiply(new BigDecimal(g.getString("order_goods_num"))));
        }
        o.put("order_goods_amount", total.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        o.put("order_shipping_fee", shipping.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        o.put("order_payment_amount", total.add(shipping).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        return null;
    }

    private static BigDecimal money(String text, String msg) {
        try {
            BigDecimal v = new BigDecimal(text.trim());
            if (v.signum() < 0) {
                throw new MallServer.Fail(msg);
            }
            return v;
        } catch (NumberFormatException e) {
            throw new MallServer.Fail(msg);
        }
    }

    /** type get: the order to ship with its sender; type send: ship it with the company and waybill. */
    private Object getOrSend(Req req) {
        JSONObject o = shippable(sellerOrder(req));
        if ("send".equals(req.get("type"))) {
            JSONObject c = company(o.getString("shop_id"), req.need("order_shipping_express_id", "请选择物流公司"));
            String code = req.need("order_shipping_code", "请填写物流单号");
            fillSender(o);
            o.put("order_shipping_express_id", c.getString("express_id"));
            o.put("express_name", c.getString("express_name"));
            o.put("order_shipping_code", code);
            o.put("order_shipping_message", req.get("order_shipping_message"));
            o.put("order_seller_message", req.get("order_seller_message"));
            String time = now();
            o.put("order_shipping_time", time);
            JSONArray trace = new JSONArray();
            JSONObject line = new JSONObject(true);
            line.put("time", time);
            line.put("context", "卖家已发货，快件已交" + c.getString("express_name") + "，运单号" + code);
            trace.add(line);
            o.put("logistics_trace", trace);
            setStatus(o, "4", "已发货");
            return null;
        }
        JSONObject v = view(o);
        if (v.getString("order_seller_address").isEmpty()) {
            fillSender(v);
        }
        v.put("is_pintuan", 0);
        return v;
    }

    /** The shop's default sender address, when the order has none yet. */
    private void fillSender(JSONObject o) {
        if (!o.getString("order_seller_address").isEmpty()) {
            return;
        }
        for (Object x : s.table("send_addresses")) {
            JSONObject a = (JSONObject) x;
            if (o.getString("shop_id").equals(a.getString("shop_id")) && "1".equals(a.getString("shipping_address_default"))) {
                o.put("order_seller_name", a.getString("shipping_address_contact"));
                o.put("order_seller_contact", a.getString("shipping_address_phone"));
                o.put("order_seller_address", a.getString("shipping_address_area") + " " + a.getString("shipping_address_address"));
            }
        }
    }

    private JSONObject shippable(JSONObject o) {
        String st = o.getString("order_status");
        if ("1".equals(o.getString("order_is_virtual")) || !("2".equals(st) || "3".equals(st))) {
            throw new MallServer.Fail("该订单当前不能发货");
        }
        if (openRefund(o.getString("order_id")) != null) {
            throw new MallServer.Fail("该订单有退款申请，不能发货");
        }
        return o;
    }

    private List<JSONObject> companies(String shop) {
        List<JSONObject> out = new ArrayList<>();
        for (Object x : s.table("logistics_companies")) {
            if (shop.equals(((JSONObject) x).getString("shop_id"))) {
                out.add((JSONObject) x);
            }
        }
        return out;
    }

    private JSONObject company(String shop, String expressId) {
        for (JSONObject c : companies(shop)) {
            if (expressId.equals(c.getString("express_id"))) {
                return c;
            }
        }
        throw new MallServer.Fail("请选择物流公司");
    }

    /** The signed-in seller's refund or return, which must be in the given state. */
    private JSONObject refund(Req req, String state) {
        JSONObject r = s.find("refunds", "order_return_id", req.get("order_return_id"));
        if (r == null || !shopId(req).equals(r.getString("shop_id"))) {
            throw new MallServer.Fail("退款单不存在");
        }
        if (!state.equals(r.getString("return_state"))) {
            throw new MallServer.Fail("该退款单已处理");
        }
        return r;
    }

    /** Moves a refund and its goods line (goods_refund_status / goods_return_status and their texts). */
    private void setReturnState(JSONObject r, String state, String text) {
        r.put("return_state", state);
        r.put("return_state_text", text);
        r.put("return_handle_time", now());
        JSONObject o = s.find("orders", "order_id", r.getString("order_id"));
        if (o == null) {
            return;
        }
        String field = "1".equals(r.getString("return_type")) ? "goods_refund_status" : "goods_return_status";
        for (Object x : o.getJSONArray("goods_list")) {
            JSONObject g = (JSONObject) x;
            if (g.getString("order_goods_id").equals(r.getString("order_goods_id"))) {
                g.put(field, "3".equals(state) ? "3" : "2");
                g.put(field + "_con", text);
            }
        }
    }

    private static void setStatus(JSONObject o, String status, String text) {
        o.put("order_status", status);
        o.put("order_state_con", text);
        for (Object x : o.getJSONArray("goods_list")) {
            ((JSONObject) x).put("order_goods_status", status);
        }
    }

    /** The signed-in seller's shop id, or a refusal. */
    private String shopId(Req req) {
        JSONObject user = req.login();
        for (Object x : s.table("shops")) {
            JSONObject shop = (JSONObject) x;
            if (user.getString("user_id").equals(shop.getString("user_id"))) {
                return shop.getString("shop_id");
            }
        }
        throw new MallServer.Fail("您还没有店铺");
    }

    /** The order named by order_id, which must be of the signed-in seller's shop. */
    private JSONObject sellerOrder(Req req) {
        String shop = shopId(req);
        JSONObject o = s.find("orders", "order_id", req.need("order_id", "订单不存在"));
        if (o == null || !shop.equals(o.getString("shop_id"))) {
            throw new MallServer.Fail("订单不存在");
        }
        return o;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
