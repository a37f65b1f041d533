/* Part of the replacement server (see MallServer): the endpoints of one area of the app. */
package mallserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Seller goods (App_Seller_Goods: list, delete, on/off sale, categories, sales areas, freight
 * template, publish/edit, images) and the shop's sales figures (Seller_Analysis_General).
 * Tables: "goods" (one row per goods item, common_state "1" on sale / "0" off sale), "goods_cats"
 * (category tree by cat_parent_id), "goods_transport_areas" and "goods_transport_templates" (per
 * shop), and "orders" (read only, for the figures).
 */
class GoodsApi {
    private MallServer s;

    void register(MallServer s) {
        this.s = s;
        s.on("App_Seller_Goods", "getGoodsList", this::list);
        s.on("App_Seller_Goods", "deleteGoodsCommonRows", this::delete);
        s.on("App_Seller_Goods", "editGoodsCommon", this::upDown);
        s.on("App_Seller_Goods", "getGoodsCommonByCommonId", req -> own(shop(req), req.need("goods_common_id", "缺少商品")));
        s.on("App_Seller_Goods", "getGoodsCat", this::cats);
        s.on("App_Seller_Goods", "getGoodsTransportArea", this::areas);
        s.on("App_Seller_Goods", "getGoodsTemplate", this::template);
        s.on("App_Seller_Goods", "addOrEditShopGoods", this::save);
        s.on("App_Seller_Goods", "editGoodsImageManage", this::images);
        s.on("App_Seller_Goods", "saveGoodsImage", this::saveImages);
        s.on("Seller_Analysis_General", "getOrderStatistics", this::statistics);
    }

    /** The signed-in seller's shop id. */
    private String shop(Req req) {
        JSONObject shop = s.find("shops", "user_id", req.login().getString("user_id"));
        if (shop == null) {
            throw new MallServer.Fail("您还没有店铺");
        }
        return shop.getString("shop_id");
    }

    /** A goods row of this shop. */
    private JSONObject own(String shopId, String commonId) {
        JSONObject g = s.find("goods", "common_id", commonId);
        if (g == null || !shopId.equals(g.getString("shop_id"))) {
            throw new MallServer.Fail("商品不存在");
        }
        return g;
    }

    /** The values of the indexed parameters name[0], name[3], ... in any order. */
    private static List<String> indexed(Req req, String name) {
        List<String> ids = new ArrayList<>();
        for (Map.Entry<String, String> e : req.params.entrySet()) {
            if (e.getKey().startsWith(name + "[") && !e.getValue().trim().isEmpty()) {
                ids.add(e.getValue().trim());
            }
        }
        if (ids.isEmpty()) {
            throw new MallServer.Fail("请选择需要操作的商品！");
        }
        return ids;
    }

    /** One page of the shop's goods on sale (type 1) or off sale (type 0), newest first. */
    private Object list(Req req) {
        String shopId = shop(req);
        String state = "0".equals(req.get("type")) ? "0" : "1";
        int page = Math.max(1, req.getInt("page", 1));
        int rows = Math.max(1, req.getInt("rows", 10));
        List<JSONObject> all = new ArrayList<>();
        for (Object o : s.table("goods")) {
            JSONObject g = (JSONObject) o;
            if (shopId.equals(g.getString("shop_id")) && state.equals(g.getString("common_state"))) {
                all.add(g);
            }
        }
        all.sort((a, b) -> Long.compare(b.getLongValue("common_id"), a.getLongValue("common_id")));
        JSONArray items = new JSONArray();
        for (int i = (page - 1) * rows; i < Math.min(all.size(), page * rows); i++) {
            items.add(all.get(i));
        }
        JSONObject data = new JSONObject(true);
        data.put("page", page);
        data.put("total", (all.size() + rows - 1) / rows);
        data.put("totalsize", all.size());
        data.put("records", all.size());
        data.put("items", items);
        return data;
    }

    private Object delete(Req req) {
        String shopId = shop(req);
        List<JSONObject> rows = new ArrayList<>();
        for (String id : indexed(req, "id")) {
            rows.add(own(shopId, id));
        }
        s.table("goods").removeAll(rows);
        return null;
    }

    private Object upDown(Req req) {
        String shopId = shop(req);
        String act = req.get("act");
        if (!"up".equals(act) && !"down".equals(act)) {
            throw new MallServer.Fail("操作类型错误");
        }
        List<JSONObject> rows = new ArrayList<>();
        for (String id : indexed(req, "chk")) {
            rows.add(own(shopId, id));
        }
        for (JSONObject g : rows) {
            g.put("common_state", "up".equals(act) ? "1" : "0");
        }
        return null;
    }

    /** The children of cat_id, or the top level when no cat_id is sent. */
    private Object cats(Req req) {
        shop(req);
        String parent = req.get("cat_id").isEmpty() ? "0" : req.get("cat_id");
        JSONArray out = new JSONArray();
        for (Object o : s.table("goods_cats")) {
            JSONObject c = (JSONObject) o;
            if (parent.equals(c.getString("cat_parent_id"))) {
                JSONObject row = new JSONObject(true);
                row.put("cat_id", c.getString("cat_id"));
                row.put("cat_name", c.getString("cat_name"));
                row.put("cat_is_virtual", c.getString("cat_is_virtual"));
                out.add(row);
            }
        }
        return out;
    }

    private Object areas(Req req) {
        String shopId = shop(req);
        JSONObject out = new JSONObject(true);
        for (Object o : s.table("goods_transport_areas")) {
            JSONObject a = (JSONObject) o;
            if (shopId.equals(a.getString("shop_id"))) {
                out.put(a.getString("id"), a);
            }
        }
        if (out.isEmpty()) {
            throw new MallServer.Fail("还未设置售卖区域");
        }
        return out;
    }

    private Object template(Req req) {
        JSONObject t = s.find("goods_transport_templates", "shop_id", shop(req));
        if (t == null) {
            throw new MallServer.Fail("还未设置运费模板");
        }
        JSONObject out = new JSONObject();
        out.put("name", t.getString("name"));
        return out;
    }

    private static double number(Req req, String name, String msg) {
        try {
            double v = Double.parseDouble(req.need(name, msg));
            if (v < 0) {
                throw new MallServer.Fail(msg);
            }
            return v;
        } catch (NumberFormatException e) {
            throw new MallServer.Fail(msg);
        }
    }

    /** Publishes a new item (action "") or saves an edited one (action "edit"). */
    private Object save(Req req) {
        String shopId = shop(req);
        boolean edit = "edit".equals(req.get("action"));
        JSONObject g = edit ? own(shopId, req.need("common_id", "缺少商品")) : new JSONObject(true);
        JSONObject cat = s.find("goods_cats", "cat_id", req.need("cat_id", "请选择商品分类"));
        if (cat == null) {
            throw new MallServer.Fail("商品分类不存在");
        }
        String name = req.need("name", "请填写商品名称");
        double market = number(req, "market_price", "请填写商品市场价格");
        double price = number(req, "price", "请填写商品价格");
        if (price > market) {
            throw new MallServer.Fail("商品价格必须低于市场价格");
        }
        int stock;
        try {
            stock = Integer.parseInt(req.need("stock", "请填写商品库存"));
        } catch (NumberFormatException e) {
            throw new MallServer.Fail("请填写商品库存");
        }
        String image = req.need("imagePath", "请上传商品主图");
        JSONObject area = s.find("goods_transport_areas", "id", req.need("transport_area_id", "请选择售卖区域"));
        if (area == null || !shopId.equals(area.getString("shop_id"))) {
            throw new MallServer.Fail("售卖区域不存在");
        }
        if (!edit) {
            g.put("common_id", s.nextId("goods", "common_id"));
            g.put("goods_id", s.nextId("goods", "goods_id"));
            g.put("shop_id", shopId);
            g.put("common_state", "1");
            g.put("common_salenum", "0");
            g.put("common_distributor_flag", "0");
            g.put("goods_images", new JSONArray(Arrays.<Object>asList("", "", "", "")));
        }
        g.put("common_name", name);
        g.put("common_promotion_tips", req.get("promotion_tips"));
        g.put("common_market_price", req.get("market_price"));
        g.put("common_price", req.get("price"));
        g.put("common_stock", String.valueOf(stock));
        g.put("common_image", image);
        g.put("cat_id", cat.getString("cat_id"));
        g.put("cat_name", req.get("cat_name").isEmpty() ? cat.getString("cat_name") : req.get("cat_name"));
        g.put("spec_value", req.get("spec"));
        g.put("transport_area_id", area.getString("id"));
        g.put("transport_area_name", area.getString("name"));
        g.put("transport_template", req.get("transport_template"));
        g.put("common_cubage", req.get("cubage"));
        g.put("common_is_virtual", "1".equals(req.get("is_gv")) ? "1" : "0");
        g.put("common_virtual_date", req.get("common_virtual_date"));
        g.put("common_virtual_refund", "1".equals(req.get("common_virtual_refund")) ? "1" : "0");
        g.put("common_is_recommend", "1".equals(req.get("common_is_recommend")) ? "1" : "0");
        if (!edit) {
            s.table("goods").add(g);
        }
        JSONObject out = new JSONObject();
        out.put("common_id", g.getIntValue("common_id"));
        return out;
    }

    /** The main image and the 4 extra images; entry 0 of goods_images is the main image. */
    private Object images(Req req) {
        JSONObject g = own(shop(req), req.need("common_id", "缺少商品"));
        JSONArray extra = g.getJSONArray("goods_images");
        JSONArray list = new JSONArray();
        for (int i = 0; i < 5; i++) {
            JSONObject img = new JSONObject(true);
            img.put("images_id", g.getString("common_id") + "_" + i);
            img.put("common_id", g.getString("common_id"));
            img.put("shop_id", g.getString("shop_id"));
            img.put("images_color_id", "0");
            img.put("images_image", i == 0 ? g.getString("common_image") : extra != null && extra.size() >= i ? extra.getString(i - 1) : "");
            img.put("images_displayorder", String.valueOf(i));
            img.put("images_is_default", i == 0 ? "1" : "0");
            img.put("id", img.getString("images_id"));
            list.add(img);
        }
        JSONObject out = new JSONObject(true);
        out.put("common_image", g.getString("common_image"));
        out.put("goods_images", list);
        return out;
    }

    private Object saveImages(Req req) {
        JSONObject g = own(shop(req), req.need("common_id", "缺少商品"));
        String main = req.need("image", "请上传商品主图");
        JSONArray extra = new JSONArray();
        for (int i = 1; i <= 4; i++) {
            extra.add(req.get("image" + i));
        }
        g.put("common_image", main);
        g.put("goods_images", extra);
        return null;
    }

    /**
     * The shop's paid orders (not unpaid "1", not cancelled "7") created between sdate and edate,
     * both days included: the total amount and count, and per day the amount and count.
     */
    private Object statistics(Req req) {
        String shopId = shop(req);
        if (!req.get("shop_id").isEmpty() && !shopId.equals(req.get("shop_id"))) {
            throw new MallServer.Fail("无权查看该店铺数据");
        }
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        day.setLenient(false);
        Calendar from = Calendar.getInstance();
        Calendar to = Calendar.getInstance();
        try {
            from.setTime(day.parse(req.need("sdate", "请选择开始日期")));
            to.setTime(day.parse(req.need("edate", "请选择结束日期")));
        } catch (ParseException e) {
            throw new MallServer.Fail("日期格式错误");
        }
        if (to.before(from)) {
            throw new MallServer.Fail("结束日期不能早于开始日期");
        }
        JSONArray dates = new JSONArray();
        for (Calendar c = (Calendar) from.clone(); !c.after(to) && dates.size() < 366; c.add(Calendar.DATE, 1)) {
            dates.add(day.format(c.getTime()));
        }
        double[] cost = new double[dates.size()];
        int[] num = new int[dates.size()];
        double cash = 0;
        int orders = 0;
        int goodsNum = 0;
        Set<String> buyers = new HashSet<>();
        for (Object o : s.table("orders")) {
            JSONObject order = (JSONObject) o;
            String status = order.getString("order_status");
            String time = order.getString("order_create_time");
            if (!shopId.equals(order.getString("shop_id")) || "1".equals(status) || "7".equals(status)
                    || time == null || time.length() < 10) {
                continue;
            }
            int i = dates.indexOf(time.substring(0, 10));
            if (i < 0) {
                continue;
            }
            double amount = order.getDoubleValue("order_payment_amount");
            cost[i] += amount;
            num[i]++;
            cash += amount;
            orders++;
            goodsNum += order.getIntValue("order_nums");
            if (order.getString("buyer_user_id") != null) {
                buyers.add(order.getString("buyer_user_id"));
            }
        }
        JSONArray costList = new JSONArray();
        JSONArray numList = new JSONArray();
        for (int i = 0; i < dates.size(); i++) {
            costList.add(Math.round(cost[i] * 100) / 100.0);
            numList.add(num[i]);
        }
        JSONObject out = new JSONObject(true);
        out.put("order_cash", String.format("%.2f", cash));
        out.put("order_goods_num", String.valueOf(goodsNum));
        out.put("order_num", String.valueOf(orders));
        out.put("order_user_num", String.valueOf(buyers.size()));
        out.put("date_list", dates);
        out.put("cost_list", costList);
        out.put("num_list", numList);
        return out;
    }
}
