/*
 * Part of the replacement server (see MallServer): the endpoints of one area of the app.
 * Buyer-side browsing: categories, brands, hot words, goods lists and detail, reviews, delivery check,
 * shops (page, profile, goods, promotions, vouchers, list, nearby), favourites and the cart entry points.
 * Goods are the "goods" rows (on sale when common_state is "1"), categories "goods_cats", reviews
 * "evaluations", cart lines "carts"; this area keeps "favorites", "brands", "search_keywords",
 * "promotions", "vouchers", "shop_profiles" and "chains" (pick-up stores).
 */
package mallserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

class BuyerGoodsApi {
    private static final String TIME = "yyyy-MM-dd HH:mm:ss";

    void register(MallServer s) {
        // ---- categories, brands, hot words
        s.on("Goods_Cat", "cat", req -> {
            JSONArray items = new JSONArray();
            for (JSONObject c : rows(s, "goods_cats")) {
                if (c.getString("cat_parent_id").equals(or(req.get("cat_parent_id"), "0"))) {
                    JSONObject o = new JSONObject(true);
                    o.put("cat_id", c.getString("cat_id"));
                    o.put("name", c.getString("cat_name"));
                    items.add(o);
                }
            }
            return obj("items", items);
        });
        s.on("Goods_Cat", "tree", req -> {
            JSONArray items = new JSONArray();
            for (JSONObject c : children(s, req.need("cat_parent_id", "缺少分类"))) {
                JSONObject o = cat(c);
                JSONArray child = new JSONArray();
                for (JSONObject cc : children(s, c.getString("cat_id"))) {
                    child.add(cat(cc));
                }
                o.put("child", child);
                items.add(o);
            }
            return obj("items", items);
        });
        s.on("Goods_Brand", "lists", req -> {
            JSONArray items = new JSONArray();
            for (JSONObject b : rows(s, "brands")) {
                JSONObject o = new JSONObject(true);
                o.put("brand_id", b.getString("brand_id"));
                o.put("brand_name", b.getString("brand_name"));
                o.put("brand_pic", b.getString("brand_pic"));
                items.add(o);
            }
            return obj("items", items);
        });
        s.on("Index", "getSearchKeyList", req -> obj("list", s.table("search_keywords")));

        // ---- goods lists
        s.on("Goods_Goods", "goodslist", req -> {
            List<JSONObject> list = new ArrayList<>();
            String keyword = or(req.get("keywords"), req.get("keyword")).trim();
            JSONObject brand = req.get("brand_id").isEmpty() ? null : s.find("brands", "brand_id", req.get("brand_id"));
            for (JSONObject g : onSale(s)) {
                if (!keyword.isEmpty() && !g.getString("common_name").contains(keyword) && !g.getString("cat_name").contains(keyword)) {
                    continue;
                }
                if (!req.get("brand_id").isEmpty() && (brand == null || !brand.getJSONArray("common_ids").contains(g.getString("common_id")))) {
                    continue;
                }
                if (!req.get("cat_id").isEmpty() && !inCat(s, g.getString("cat_id"), req.get("cat_id"))) {
                    continue;
                }
                if ("1".equals(req.get("own_shop")) && !selfSupport(s, g.getString("shop_id"))) {
                    continue;
                }
                if ("1".equals(req.get("other_shop")) && selfSupport(s, g.getString("shop_id"))) {
                    continue;
                }
                if ("1".equals(req.get("actgoods")) && xianshi(s, g) == null) {
                    continue;
                }
                if ("1".equals(req.get("virtual")) && !"1".equals(g.getString("common_is_virtual"))) {
                    continue;
                }
                if (!inPrice(g, req.get("price_from"), req.get("price_to"))) {
                    continue;
                }
                list.add(g);
            }
            String act = req.get("act");
            String field = act.equals("sale") ? "common_salenum" : act.equals("price") ? "common_price" : act.equals("evaluate") ? "evaluate" : "";
            sort(s, list, field, req.get("actorder"));
            return page(s, list, req.getInt("curpage", 1), req.getInt("pagesize", 10));
        });
        s.on("Shop", "goodsList", req -> {
            String shopId = req.need("id", "缺少店铺");
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject g : onSale(s)) {
                if (g.getString("shop_id").equals(shopId) && g.getString("common_name").contains(req.get("search").trim())
                        && inPrice(g, req.get("price_from"), req.get("price_to"))) {
                    list.add(g);
                }
            }
            String order = req.get("order");
            String field = order.equals("common_collect") ? "collect" : order.equals("common_price") ? "common_price"
                    : order.equals("common_salenum") ? "common_salenum" : order.equals("common_sell_time") ? "common_id" : "";
            sort(s, list, field, req.get("sort"));
            return page(s, list, req.getInt("curpage", 1), req.getInt("pagesize", list.size()));
        });

        // ---- goods detail and its tabs
        s.on("Goods_Goods", "goods", req -> {
            JSONObject g = s.find("goods", "goods_id", req.get("goods_id"));
            if (g == null || !"1".equals(g.getString("common_state"))) {
                return new MallServer.Reply(404, "商品不存在或已下架", new JSONObject());
            }
            JSONObject user = req.user();
            JSONObject shop = s.find("shops", "shop_id", g.getString("shop_id"));
            JSONObject data = new JSONObject(true);
            data.put("goods_id", g.getIntValue("goods_id"));
            data.put("goods_image", String.join(";", images(g)));
            data.put("goods_one_image", g.getString("common_image"));
            data.put("share", "https://www.mall.example/goods/" + g.getString("goods_id"));
            data.put("is_favorate", user != null && favorite(s, user, "goods", g.getString("goods_id")) != null);
            data.put("promotion_info", promotionInfo(s, g));
            data.put("goods_info", goodsInfo(s, g));
            data.put("store_info", storeInfo(s, shop, user));
            data.put("goods_hair_info", hairInfo(s, g, province(req.get("lbs_geo")), areaName(req.get("lbs_geo"))));
            JSONArray commend = new JSONArray();
            for (JSONObject o : onSale(s)) {
                if (o.getString("shop_id").equals(g.getString("shop_id")) && !o.getString("goods_id").equals(g.getString("goods_id")) && commend.size() < 6) {
                    JSONObject c = listItem(s, o);
                    c.put("shop_name", shop.getString("shop_name"));
                    c.put("cat_id", o.getString("cat_id"));
                    commend.add(c);
                }
            }
            data.put("goods_commend_list", commend);
            data.put("spec_list", new JSONObject());
            data.put("stock_list", new JSONObject());
            data.put("price_list", new JSONObject());
            data.put("spec_image", new JSONObject());
            return data;
        });
        // Pick-up stores of the goods' shop with each store's stock of it ("chains" rows keep stock per goods id).
        s.on("Goods_Goods", "chain", req -> {
            JSONObject g = s.find("goods", "goods_id", req.need("goods_id", "缺少商品"));
            if (g == null) {
                throw new MallServer.Fail("商品不存在");
            }
            JSONArray list = new JSONArray();
            for (JSONObject c : rows(s, "chains")) {
                if (c.getString("shop_id").equals(g.getString("shop_id"))) {
                    JSONObject o = new JSONObject(true);
                    o.putAll(c);
                    o.remove("stock");
                    o.put("id", c.getString("chain_id"));
                    o.put("goods_stock", chainStock(c, g.getString("goods_id")));
                    list.add(o);
                }
            }
            return obj("current_province", list.isEmpty() ? "" : ((JSONObject) list.get(0)).getString("chain_province"), "chain_rows", list);
        });
        s.on("Goods_Goods", "getGoodsBody", req -> {
            JSONObject g = s.find("goods", "common_id", req.need("common_id", "缺少商品"));
            if (g == null) {
                throw new MallServer.Fail("商品不存在");
            }
            String body = g.getString("common_body");
            if (body == null || body.isEmpty()) {
                StringBuilder b = new StringBuilder("<p>" + g.getString("common_name") + "</p>");
                for (String img : images(g)) {
                    b.append("<img src=\"").append(img).append("\"/>");
                }
                body = b.toString();
            }
            return obj("common_body", body);
        });
        s.on("Goods_Goods", "getTramsport", req -> {
            JSONObject g = s.find("goods", "common_id", req.need("common_id", "缺少商品"));
            if (g == null) {
                throw new MallServer.Fail("商品不存在");
            }
            String province = null;
            JSONObject d = s.find("districts", "id", req.get("area_id"));
            while (d != null) {
                province = d.getString("district_name");
                d = "0".equals(d.getString("district_parent_id")) ? null : s.find("districts", "id", d.getString("district_parent_id"));
            }
            if (province == null) {
                return new MallServer.Reply(250, "配送地区不存在", obj("transport_str", "配送地区不存在", "result", false));
            }
            JSONObject hair = hairInfo(s, g, province, province);
            return obj("transport_str", hair.getString("content"), "result", hair.getBooleanValue("if_store"));
        });
        s.on("Goods_Goods", "getGoodsNewReview", req -> {
            List<JSONObject> reviews = reviews(s, req.need("goods_id", "缺少商品"), "all");
            Collections.sort(reviews, (a, b) -> Double.compare(score(b), score(a)));
            JSONArray rows = new JSONArray();
            for (JSONObject r : reviews.subList(0, Math.min(3, reviews.size()))) {
                rows.add(review(s, r));
            }
            return obj("goods_review_rows", rows);
        });
        s.on("Goods_Goods", "getGoodsEvaluationList", req -> {
            String goodsId = req.need("goods_id", "缺少商品");
            JSONObject count = new JSONObject(true);
            count.put("all_count", reviews(s, goodsId, "all").size());
            count.put("good_count", reviews(s, goodsId, "1").size());
            count.put("middle_count", reviews(s, goodsId, "2").size());
            count.put("bad_count", reviews(s, goodsId, "3").size());
            count.put("img_count", reviews(s, goodsId, "4").size());
            List<JSONObject> list = reviews(s, goodsId, or(req.get("type"), "all"));
            int size = Math.max(1, req.getInt("page", 10));
            int from = (Math.max(1, req.getInt("curpage", 1)) - 1) * size;
            JSONArray items = new JSONArray();
            for (JSONObject r : list.subList(Math.min(from, list.size()), Math.min(from + size, list.size()))) {
                JSONArray pair = new JSONArray();
                pair.add(review(s, r));
                JSONObject again = r.getJSONObject("again");
                if (again != null) {
                    JSONObject a = review(s, r);
                    a.put("content", again.getString("content"));
                    a.put("create_time", again.getString("create_time"));
                    a.put("image_row", strings(again.get("image_row")));
                    pair.add(a);
                }
                items.add(pair);
            }
            return obj("count", count, "items", items);
        });

        // ---- favourites
        s.on("Goods_Goods", "collectGoods", req -> {
            JSONObject user = req.login();
            JSONObject g = s.find("goods", "goods_id", req.need("goods_id", "缺少商品"));
            if (g == null) {
                throw new MallServer.Fail("商品不存在");
            }
            addFavorite(s, user, "goods", g.getString("goods_id"));
            return null;
        });
        s.on("Buyer_Favorites", "delFavoritesGoods", req -> {
            delFavorite(s, req.login(), "goods", req.need("id", "缺少商品"));
            return null;
        });
        s.on("Shop", "addCollectShop", req -> {
            JSONObject user = req.login();
            JSONObject shop = s.find("shops", "shop_id", req.need("shop_id", "缺少店铺"));
            if (shop == null) {
                throw new MallServer.Fail("店铺不存在");
            }
            if (shop.getString("user_id").equals(user.getString("user_id"))) {
                throw new MallServer.Fail("不能收藏自己的店铺");
            }
            addFavorite(s, user, "shop", shop.getString("shop_id"));
            return null;
        });
        s.on("Buyer_Favorites", "delFavoritesShop", req -> {
            delFavorite(s, req.login(), "shop", req.need("id", "缺少店铺"));
            return null;
        });

        // ---- shops
        s.on("Shop", "getStoreInfo", req -> {
            JSONObject shop = s.find("shops", "shop_id", req.need("shop_id", "缺少店铺"));
            if (shop == null) {
                throw new MallServer.Fail("店铺不存在");
            }
            JSONArray rec = new JSONArray();
            for (JSONObject g : onSale(s)) {
                if (g.getString("shop_id").equals(shop.getString("shop_id")) && "1".equals(g.getString("common_is_recommend"))) {
                    rec.add(listItem(s, g));
                }
            }
            return obj("store_info", storeInfo(s, shop, req.user()), "rec_goods_list", rec);
        });
        s.on("Shop", "getStoreIntro", req -> {
            JSONObject shop = s.find("shops", "shop_id", req.need("shop_id", "缺少店铺"));
            if (shop == null) {
                throw new MallServer.Fail("店铺不存在");
            }
            JSONObject p = profile(s, shop.getString("shop_id"));
            JSONObject info = new JSONObject(true);
            info.put("shop_logo", shop.getString("shop_logo"));
            info.put("shop_name", shop.getString("shop_name"));
            info.put("shop_company_address", p.getString("company_address"));
            info.put("shop_create_time", p.getString("create_time"));
            info.put("shop_tel", p.getString("tel"));
            info.put("shop_workingtime", p.getString("workingtime"));
            info.put("shop_collect", String.valueOf(collectors(s, "shop", shop.getString("shop_id"))));
            info.put("shop_qq", shop.getString("shop_qq"));
            info.put("shop_grade", p.getString("grade_name"));
            return obj("store_info", info);
        });
        s.on("Shop", "getShopPromotion", req -> {
            String shopId = req.need("shop_id", "缺少店铺");
            JSONArray mansong = new JSONArray();
            JSONArray xianshi = new JSONArray();
            for (JSONObject p : rows(s, "promotions")) {
                if (!p.getString("shop_id").equals(shopId)) {
                    continue;
                }
                if ("mansong".equals(p.getString("type"))) {
                    JSONObject m = new JSONObject(true);
                    m.put("mansong_state", p.getString("state"));
                    m.put("mansong_name", p.getString("name"));
                    m.put("mansong_start_time", p.getString("start_time"));
                    m.put("mansong_end_time", p.getString("end_time"));
                    m.put("rule", p.getJSONArray("rule"));
                    mansong.add(m);
                } else if ("xianshi".equals(p.getString("type"))) {
                    JSONObject x = new JSONObject(true);
                    x.put("discount_state", p.getString("state"));
                    x.put("discount_name", p.getString("name"));
                    x.put("discount_start_time", p.getString("start_time"));
                    x.put("discount_end_time", p.getString("end_time"));
                    x.put("discount_lower_limit", p.getString("lower_limit"));
                    x.put("discount_explain", p.getString("explain"));
                    xianshi.add(x);
                }
            }
            return obj("promotion", obj("mansong", mansong, "xianshi", xianshi));
        });
        s.on("Shop", "getShopVoucher", req -> obj("items", vouchers(s, req.need("shop_id", "缺少店铺"))));
        s.on("Shop_Index", "index", req -> {
            JSONObject user = req.user();
            if ("collect".equals(req.get("or")) && user == null) {
                throw new MallServer.Fail("请先登录");
            }
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject shop : rows(s, "shops")) {
                if (!"3".equals(shop.getString("shop_status")) || !shop.getString("shop_name").contains(req.get("keywords").trim())) {
                    continue;
                }
                if ("collect".equals(req.get("or")) && favorite(s, user, "shop", shop.getString("shop_id")) == null) {
                    continue;
                }
                if ("1".equals(req.get("plat")) && !selfSupport(s, shop.getString("shop_id"))) {
                    continue;
                }
                list.add(shopItem(s, shop, user));
            }
            return obj("items", pageOf(list, req.getInt("page", 1), req.getInt("rows", 10)));
        });
        s.on("Shop_Index", "near", req -> {
            double lat;
            double lng;
            try {
                lat = Double.parseDouble(req.get("coordinate[lat]"));
                lng = Double.parseDouble(req.get("coordinate[lng]"));
            } catch (NumberFormatException e) {
                throw new MallServer.Fail("无法获取您的位置");
            }
            JSONObject user = req.user();
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject shop : rows(s, "shops")) {
                JSONObject p = profile(s, shop.getString("shop_id"));
                if (!"3".equals(shop.getString("shop_status")) || p.getString("lat") == null) {
                    continue;
                }
                JSONObject item = shopItem(s, shop, user);
                item.put("distance", String.valueOf(Math.round(metres(lat, lng, p.getDoubleValue("lat"), p.getDoubleValue("lng")))));
                item.put("entity_xxaddr", p.getString("company_address"));
                list.add(item);
            }
            Collections.sort(list, Comparator.comparingLong(o -> Long.parseLong(o.getString("distance"))));
            return obj("items", pageOf(list, req.getInt("page", 1), req.getInt("rows", 10)));
        });

        // ---- cart entry points of the goods pages
        s.on("Buyer_Cart", "addCart", req -> {
            JSONObject user = req.login();
            JSONObject g = buyable(s, user, req.need("goods_id", "缺少商品"));
            if ("1".equals(g.getString("common_is_virtual"))) {
                throw new MallServer.Fail("虚拟商品不能加入购物车");
            }
            int num = req.getInt("goods_num", 0);
            if (num < 1) {
                throw new MallServer.Fail("购买数量有误");
            }
            JSONObject line = null;
            for (JSONObject c : rows(s, "carts")) {
                if (c.getString("user_id").equals(user.getString("user_id")) && c.getString("goods_id").equals(g.getString("goods_id"))) {
                    line = c;
                }
            }
            int total = num + (line == null ? 0 : line.getIntValue("goods_num"));
            if (total > g.getIntValue("common_stock")) {
                throw new MallServer.Fail("库存不足");
            }
            if (line == null) {
                line = new JSONObject(true);
                line.put("cart_id", s.nextId("carts", "cart_id"));
                line.put("user_id", user.getString("user_id"));
                line.put("shop_id", g.getString("shop_id"));
                line.put("goods_id", g.getString("goods_id"));
                s.table("carts").add(line);
            }
            line.put("goods_num", String.valueOf(total));
            return obj("cart_id", line.getString("cart_id"));
        });
        s.on("Buyer_Cart", "buyVirtual", req -> {
            JSONObject g = buyable(s, req.login(), req.need("goods_id", "缺少商品"));
            if (!"1".equals(g.getString("common_is_virtual"))) {
                throw new MallServer.Fail("不是虚拟商品");
            }
            int num = req.getInt("goods_num", 0);
            if (num < 1 || num > g.getIntValue("common_stock")) {
                throw new MallServer.Fail(num < 1 ? "购买数量有误" : "库存不足");
            }
            return obj("goods_base", obj("cart_num", String.valueOf(num), "goods_id", g.getString("goods_id")));
        });
        s.on("App_Goods_Cart", "getCartGoodsNum", req -> {
            JSONObject user = req.login();
            int count = 0;
            for (JSONObject c : rows(s, "carts")) {
                if (c.getString("user_id").equals(user.getString("user_id"))) {
                    count++;
                }
            }
            return obj("cart_count", count);
        });
        s.on("App_Goods_Cart", "getCart", req -> {
            JSONObject user = req.login();
            JSONArray shops = new JSONArray();
            int count = 0;
            int number = 0;
            for (JSONObject shop : rows(s, "shops")) {
                JSONArray goods = new JSONArray();
                for (JSONObject c : rows(s, "carts")) {
                    JSONObject g = s.find("goods", "goods_id", c.getString("goods_id"));
                    if (!c.getString("user_id").equals(user.getString("user_id")) || !c.getString("shop_id").equals(shop.getString("shop_id")) || g == null) {
                        continue;
                    }
                    JSONObject line = new JSONObject(true);
                    line.put("cart_id", c.getString("cart_id"));
                    line.put("goods_id", c.getString("goods_id"));
                    line.put("goods_num", c.getString("goods_num"));
                    line.put("now_price", price(s, g));
                    line.put("buy_limit", "0");
                    line.put("goods_base", obj("goods_name", g.getString("common_name"), "spec_str", "", "goods_image", g.getString("common_image"),
                            "upper_limit", "0", "lower_limit", "0"));
                    goods.add(line);
                    count++;
                    number += c.getIntValue("goods_num");
                }
                if (!goods.isEmpty()) {
                    shops.add(obj("shop_id", shop.getString("shop_id"), "shop_name", shop.getString("shop_name"), "voucher_base",
                            vouchers(s, shop.getString("shop_id")), "goods", goods));
                }
            }
            return obj("count", count, "number", number, "cart_list", shops);
        });
    }

    // ---------------------------------------------------------------- helpers

    private static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) {
            o.put((String) kv[i], kv[i + 1]);
        }
        return o;
    }

    private static String or(String a, String b) {
        return a == null || a.isEmpty() ? b : a;
    }

    private static List<JSONObject> rows(MallServer s, String table) {
        List<JSONObject> list = new ArrayList<>();
        for (Object o : s.table(table)) {
            list.add((JSONObject) o);
        }
        return list;
    }

    private static List<JSONObject> onSale(MallServer s) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject g : rows(s, "goods")) {
            if ("1".equals(g.getString("common_state"))) {
                list.add(g);
            }
        }
        return list;
    }

    private static List<JSONObject> children(MallServer s, String parent) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject c : rows(s, "goods_cats")) {
            if (c.getString("cat_parent_id").equals(parent)) {
                list.add(c);
            }
        }
        return list;
    }

    private static JSONObject cat(JSONObject c) {
        return obj("cat_id", c.getString("cat_id"), "cat_name", c.getString("cat_name"), "cat_pic", "");
    }

    /** Whether category catId is cat or lies under it. */
    private static boolean inCat(MallServer s, String catId, String cat) {
        JSONObject c = s.find("goods_cats", "cat_id", catId);
        while (c != null) {
            if (c.getString("cat_id").equals(cat)) {
                return true;
            }
            c = s.find("goods_cats", "cat_id", c.getString("cat_parent_id"));
        }
        return false;
    }

    private static boolean inPrice(JSONObject g, String from, String to) {
        BigDecimal price = g.getBigDecimal("common_price");
        try {
            return (from.trim().isEmpty() || price.compareTo(new BigDecimal(from.trim())) >= 0)
                    && (to.trim().isEmpty() || price.compareTo(new BigDecimal(to.trim())) <= 0);
        } catch (NumberFormatException e) {
            throw new MallServer.Fail("价格区间有误");
        }
    }

    private static JSONObject profile(MallServer s, String shopId) {
        JSONObject p = s.find("shop_profiles", "shop_id", shopId);
        return p == null ? new JSONObject() : p;
    }

    private static boolean selfSupport(MallServer s, String shopId) {
        return "1".equals(profile(s, shopId).getString("self_support"));
    }

    private static void sort(MallServer s, List<JSONObject> list, String field, String order) {
        if (field.isEmpty()) {
            return;
        }
        Comparator<JSONObject> c = Comparator.comparing(g -> field.equals("evaluate") ? new BigDecimal(reviews(s, g.getString("goods_id"), "all").size())
                : field.equals("collect") ? new BigDecimal(collectors(s, "goods", g.getString("goods_id"))) : g.getBigDecimal(field));
        Collections.sort(list, "ASC".equalsIgnoreCase(order) ? c : c.reversed());
    }

    private static JSONObject page(MallServer s, List<JSONObject> list, int curpage, int size) {
        JSONArray items = new JSONArray();
        for (JSONObject g : pageOf(list, curpage, size)) {
            items.add(listItem(s, g));
        }
        int pages = size <= 0 ? 1 : (list.size() + size - 1) / size;
        return obj("page", curpage, "total", pages, "totalsize", String.valueOf(pages), "records", String.valueOf(list.size()),
                "transport_area", "", "items", items);
    }

    private static List<JSONObject> pageOf(List<JSONObject> list, int page, int size) {
        if (size <= 0) {
            return list;
        }
        int from = Math.min((Math.max(page, 1) - 1) * size, list.size());
        return list.subList(from, Math.min(from + size, list.size()));
    }

    private static List<String> images(JSONObject g) {
        List<String> list = new ArrayList<>();
        list.add(g.getString("common_image"));
        for (String img : strings(g.get("goods_images"))) {
            if (!img.isEmpty()) {
                list.add(img);
            }
        }
        return list;
    }

    private static List<String> strings(Object v) {
        List<String> list = new ArrayList<>();
        if (v instanceof JSONArray) {
            for (Object o : (JSONArray) v) {
                list.add(String.valueOf(o));
            }
        } else if (v instanceof String && !((String) v).isEmpty()) {
            Collections.addAll(list, ((String) v).split(","));
        }
        return list;
    }

    /** The goods' running limited-time discount (its promotion row and the goods' entry), or null. */
    private static JSONObject[] xianshi(MallServer s, JSONObject g) {
        for (JSONObject p : rows(s, "promotions")) {
            if ("xianshi".equals(p.getString("type")) && p.getString("shop_id").equals(g.getString("shop_id")) && running(p)) {
                for (Object o : p.getJSONArray("goods")) {
                    if (((JSONObject) o).getString("goods_id").equals(g.getString("goods_id"))) {
                        return new JSONObject[]{p, (JSONObject) o};
                    }
                }
            }
        }
        return null;
    }

    private static JSONObject runningPromotion(MallServer s, String shopId, String type) {
        for (JSONObject p : rows(s, "promotions")) {
            if (type.equals(p.getString("type")) && p.getString("shop_id").equals(shopId) && running(p)) {
                return p;
            }
        }
        return null;
    }

    private static boolean running(JSONObject p) {
        String now = new SimpleDateFormat(TIME).format(new Date());
        return "1".equals(p.getString("state")) && p.getString("start_time").compareTo(now) <= 0 && p.getString("end_time").compareTo(now) >= 0;
    }

    /** The price a buyer pays now: the discount price while one runs, else the goods' price. */
    private static String price(MallServer s, JSONObject g) {
        JSONObject[] x = xianshi(s, g);
        return x == null ? g.getString("common_price") : x[1].getString("price");
    }

    private static JSONObject listItem(MallServer s, JSONObject g) {
        JSONObject o = new JSONObject(true);
        o.put("common_id", g.getString("common_id"));
        o.put("goods_id", g.getString("goods_id"));
        o.put("shop_id", g.getString("shop_id"));
        o.put("common_name", g.getString("common_name"));
        o.put("common_image", g.getString("common_image"));
        o.put("common_price", price(s, g));
        o.put("common_salenum", g.getString("common_salenum"));
        o.put("common_evaluate", String.valueOf(reviews(s, g.getString("goods_id"), "all").size()));
        o.put("common_is_xian", xianshi(s, g) == null ? "0" : "1");
        o.put("common_is_tuan", "0");
        o.put("common_is_jia", runningPromotion(s, g.getString("shop_id"), "jiajiagou") == null ? "0" : "1");
        o.put("common_cps_commission", "0");
        o.put("plus_price", "");
        o.put("plus_status", 0);
        JSONObject good = obj("goods_id", g.getString("goods_id"), "goods_name", g.getString("common_name"),
                "goods_price", price(s, g), "goods_image", g.getString("common_image"), "shop_id", g.getString("shop_id"));
        JSONArray goodList = new JSONArray();
        goodList.add(good);
        o.put("good", goodList);
        return o;
    }

    private static JSONObject goodsInfo(MallServer s, JSONObject g) {
        JSONObject shop = s.find("shops", "shop_id", g.getString("shop_id"));
        JSONObject i = new JSONObject(true);
        i.put("goods_id", g.getString("goods_id"));
        i.put("common_id", g.getString("common_id"));
        i.put("shop_id", g.getString("shop_id"));
        i.put("shop_name", shop.getString("shop_name"));
        i.put("cat_id", g.getString("cat_id"));
        i.put("common_name", g.getString("common_name"));
        i.put("goods_name", g.getString("common_name"));
        i.put("common_image", g.getString("common_image"));
        i.put("goods_image", g.getString("common_image"));
        i.put("common_video", "");
        i.put("common_price", g.getString("common_price"));
        i.put("goods_price", g.getString("common_price"));
        i.put("common_market_price", g.getString("common_market_price"));
        i.put("goods_market_price", g.getString("common_market_price"));
        i.put("common_salenum", g.getString("common_salenum"));
        i.put("common_stock", g.getString("common_stock"));
        i.put("goods_stock", g.getString("common_stock"));
        i.put("common_is_virtual", g.getString("common_is_virtual"));
        i.put("common_limit", "0");
        i.put("cart", !"1".equals(g.getString("common_is_virtual")));
        i.put("plus_price", "");
        i.put("plus_status", 0);
        i.put("plus_user", 0);
        i.put("show_goods_spec_str", "");
        i.put("evalcount", String.valueOf(reviews(s, g.getString("goods_id"), "all").size()));
        String chainStock = "0";
        for (JSONObject c : rows(s, "chains")) {
            if (c.getString("shop_id").equals(g.getString("shop_id")) && Integer.parseInt(chainStock(c, g.getString("goods_id"))) > 0) {
                chainStock = "1";
            }
        }
        i.put("chain_stock", chainStock);
        JSONObject[] x = xianshi(s, g);
        if (x != null) {
            i.put("promotion_type", "xianshi");
            i.put("promotion_is_start", "1");
            i.put("promotion_price", x[1].getString("price"));
            i.put("groupbuy_starttime", x[0].getString("start_time"));
            i.put("groupbuy_endtime", x[0].getString("end_time"));
            i.put("xianshi_lower_limit", x[0].getString("lower_limit"));
            i.put("upper_limit", x[1].getString("upper_limit"));
        }
        i.put("goods_spec", new JSONObject());
        i.put("common_spec_name", new JSONObject());
        i.put("common_spec_value_c", new JSONObject());
        return i;
    }

    private static String chainStock(JSONObject chain, String goodsId) {
        JSONObject stock = chain.getJSONObject("stock");
        return stock == null || stock.getString(goodsId) == null ? "0" : stock.getString(goodsId);
    }

    private static JSONObject promotionInfo(MallServer s, JSONObject g) {
        JSONObject jia = runningPromotion(s, g.getString("shop_id"), "jiajiagou");
        JSONObject man = runningPromotion(s, g.getString("shop_id"), "mansong");
        JSONArray vouchers = vouchers(s, g.getString("shop_id"));
        if (jia == null && man == null && vouchers.isEmpty()) {
            return null;
        }
        return obj("jia_jia_gou", jia == null ? null : obj("rule", jia.getJSONArray("rule")),
                "man_song", man == null ? null : obj("rule", man.getJSONArray("rule")), "voucher_list", vouchers);
    }

    private static JSONArray vouchers(MallServer s, String shopId) {
        JSONArray list = new JSONArray();
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        for (JSONObject v : rows(s, "vouchers")) {
            if (v.getString("shop_id").equals(shopId) && v.getString("voucher_end_date").compareTo(today) >= 0) {
                JSONObject o = new JSONObject(true);
                o.putAll(v);
                o.put("id", v.getString("voucher_t_id"));
                list.add(o);
            }
        }
        return list;
    }

    private static JSONObject storeInfo(MallServer s, JSONObject shop, JSONObject user) {
        JSONObject seller = s.find("users", "user_id", shop.getString("user_id"));
        JSONObject kf = s.find("kefu_accounts", "shop_id", shop.getString("shop_id"));
        JSONObject p = profile(s, shop.getString("shop_id"));
        // The IM peer of "chat with the shop" is the shop's first service account.
        String imName = kf != null ? kf.getString("account") : seller == null ? "" : seller.getString("user_name");
        JSONObject i = new JSONObject(true);
        i.put("member_id", shop.getString("user_id"));
        i.put("member_name", imName);
        i.put("user_name", imName);
        i.put("is_open_im", kf != null ? "1" : "0");
        i.put("store_logo", shop.getString("shop_logo"));
        i.put("store_avatar", shop.getString("shop_logo"));
        i.put("wap_store_avatar", shop.getString("shop_logo"));
        i.put("mb_title_img", "");
        i.put("store_name", shop.getString("shop_name"));
        i.put("store_tel", p.getString("tel"));
        i.put("is_favorate", user != null && favorite(s, user, "shop", shop.getString("shop_id")) != null);
        i.put("store_collect", collectors(s, "shop", shop.getString("shop_id")));
        String credit = credit(s, shop.getString("shop_id"));
        i.put("store_credit", obj("store_desccredit", obj("credit", credit), "store_deliverycredit", obj("credit", credit),
                "store_servicecredit", obj("credit", credit)));
        JSONArray sliders = new JSONArray();
        for (String img : strings(p.get("sliders"))) {
            sliders.add(obj("imgUrl", img));
        }
        i.put("mb_sliders", sliders);
        return i;
    }

    /** The shop's mean review score over its goods, one decimal; 5.0 while it has none. */
    private static String credit(MallServer s, String shopId) {
        double sum = 0;
        int n = 0;
        for (JSONObject r : rows(s, "evaluations")) {
            JSONObject g = s.find("goods", "goods_id", r.getString("goods_id"));
            if (g != null && g.getString("shop_id").equals(shopId)) {
                sum += score(r);
                n++;
            }
        }
        return String.format("%.1f", n == 0 ? 5.0 : sum / n);
    }

    private static JSONObject shopItem(MallServer s, JSONObject shop, JSONObject user) {
        JSONObject p = profile(s, shop.getString("shop_id"));
        JSONArray goods = new JSONArray();
        int num = 0;
        for (JSONObject g : onSale(s)) {
            if (g.getString("shop_id").equals(shop.getString("shop_id"))) {
                num++;
                if (goods.size() < 3) {
                    goods.add(listItem(s, g));
                }
            }
        }
        JSONObject o = new JSONObject(true);
        o.put("shop_id", shop.getString("shop_id"));
        o.put("shop_name", shop.getString("shop_name"));
        o.put("wap_shop_logo", shop.getString("shop_logo"));
        o.put("goods_num", String.valueOf(num));
        o.put("shop_company_address", p.getString("company_address"));
        o.put("is_collect", user != null && favorite(s, user, "shop", shop.getString("shop_id")) != null ? "1" : "0");
        o.put("shop_collect", String.valueOf(collectors(s, "shop", shop.getString("shop_id"))));
        o.put("goods_recommended", obj("items", goods));
        return o;
    }

    /** Where goods can be delivered (its sales area is nationwide or names the province) and how. */
    private static JSONObject hairInfo(MallServer s, JSONObject g, String province, String areaName) {
        JSONObject area = s.find("goods_transport_areas", "id", g.getString("transport_area_id"));
        String names = area == null ? "全国" : area.getString("area_name");
        boolean covered = names.equals("全国") || (province != null && names.contains(province));
        boolean inStock = g.getIntValue("common_stock") > 0;
        JSONObject template = s.find("goods_transport_templates", "shop_id", g.getString("shop_id"));
        JSONObject h = new JSONObject(true);
        h.put("content", covered ? (template == null ? "快递 免运费" : "快递 " + template.getString("name")) : "该地区不在配送范围");
        h.put("if_store", covered && inStock);
        h.put("if_store_cn", covered && inStock ? "有货" : "无货");
        h.put("area_name", areaName == null ? "" : areaName);
        h.put("district_id", "");
        return h;
    }

    private static String province(String lbsGeo) {
        for (String part : lbsGeo.split(",")) {
            if (part.startsWith("province:")) {
                return part.substring("province:".length());
            }
        }
        return null;
    }

    /** "province city district" of the goods request's lbs_geo. */
    private static String areaName(String lbsGeo) {
        StringBuilder b = new StringBuilder();
        for (String part : lbsGeo.split(",")) {
            String[] kv = part.split(":", 2);
            if (kv.length == 2 && !kv[1].isEmpty() && (kv[0].equals("province") || kv[0].equals("city") || kv[0].equals("district"))) {
                b.append(b.length() == 0 ? "" : " ").append(kv[1]);
            }
        }
        return b.toString();
    }

    private static double metres(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371000;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }

    // ---- reviews ("evaluations" rows with goods_id, user_id, scores, content, image_row, create_time)

    private static double score(JSONObject r) {
        Double d = r.getDouble("scores");
        return d == null ? 5 : d;
    }

    /** The goods' reviews of one filter: all, 1 good (4-5), 2 middle (3), 3 bad (below 3), 4 with pictures. */
    private static List<JSONObject> reviews(MallServer s, String goodsId, String type) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject r : rows(s, "evaluations")) {
            if (!goodsId.equals(r.getString("goods_id"))) {
                continue;
            }
            double sc = score(r);
            boolean keep = type.equals("1") ? sc >= 4 : type.equals("2") ? sc >= 3 && sc < 4 : type.equals("3") ? sc < 3
                    : type.equals("4") ? !strings(r.get("image_row")).isEmpty() : true;
            if (keep) {
                list.add(r);
            }
        }
        Collections.sort(list, (a, b) -> String.valueOf(b.getString("create_time")).compareTo(String.valueOf(a.getString("create_time"))));
        return list;
    }

    private static JSONObject review(MallServer s, JSONObject r) {
        JSONObject user = s.find("users", "user_id", r.getString("user_id"));
        JSONObject o = new JSONObject(true);
        o.put("user_name", user == null ? "匿名用户" : user.getString("user_name"));
        o.put("user_logo", user == null ? "" : user.getString("user_logo"));
        o.put("create_time", r.getString("create_time"));
        o.put("scores", String.valueOf(score(r)));
        o.put("goods_spec_str", or(r.getString("order_spec_info"), ""));
        o.put("content", r.getString("content"));
        o.put("image_row", strings(r.get("image_row")));
        return o;
    }

    // ---- favourites ("favorites" rows: user_id, type goods|shop, item_id)

    private static JSONObject favorite(MallServer s, JSONObject user, String type, String id) {
        for (JSONObject f : rows(s, "favorites")) {
            if (f.getString("user_id").equals(user.getString("user_id")) && f.getString("type").equals(type) && f.getString("item_id").equals(id)) {
                return f;
            }
        }
        return null;
    }

    private static int collectors(MallServer s, String type, String id) {
        int n = 0;
        for (JSONObject f : rows(s, "favorites")) {
            if (f.getString("type").equals(type) && f.getString("item_id").equals(id)) {
                n++;
            }
        }
        return n;
    }

    private static void addFavorite(MallServer s, JSONObject user, String type, String id) {
        if (favorite(s, user, type, id) != null) {
            throw new MallServer.Fail("已收藏");
        }
        s.table("favorites").add(obj("user_id", user.getString("user_id"), "type", type, "item_id", id));
    }

    private static void delFavorite(MallServer s, JSONObject user, String type, String id) {
        JSONObject f = favorite(s, user, type, id);
        if (f == null) {
            throw new MallServer.Fail("尚未收藏");
        }
        s.table("favorites").remove(f);
    }

    /** Goods a signed-in user may buy: on sale, in stock, not of the user's own shop. */
    private static JSONObject buyable(MallServer s, JSONObject user, String goodsId) {
        JSONObject g = s.find("goods", "goods_id", goodsId);
        if (g == null || !"1".equals(g.getString("common_state"))) {
            throw new MallServer.Fail("商品不存在或已下架");
        }
        JSONObject shop = s.find("shops", "shop_id", g.getString("shop_id"));
        if (shop != null && shop.getString("user_id").equals(user.getString("user_id"))) {
            throw new MallServer.Fail("不能购买自己店铺的商品");
        }
        return g;
    }
}
