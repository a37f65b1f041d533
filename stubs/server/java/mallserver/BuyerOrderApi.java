/* Part of the replacement server (see MallServer): the endpoints of one area of the app. */
package mallserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The buyer's cart lines, order confirmation (cart, virtual and pick-up orders), order creation,
 * the buyer's order lists and their actions, invoices and evaluations. Cart lines are the "carts"
 * rows; a pick-up order keeps its own line in "chain_carts" (ids "C1", "C2", ...) so it never
 * shows in the cart. Pick-up stores are "chains" (stock per goods id), the buyer's red packets
 * "red_packets", the shops' vouchers "vouchers" (each usable once per buyer), invoice profiles
 * "invoices", member rates "buyer_levels". Orders are "orders" rows: 1 待付款, 2 已付款 (pick-up:
 * 待配货), 3 待发货 (pick-up: 待自提), 4 已发货 (virtual: 待使用), 6 已完成, 7 已取消.
 */
class BuyerOrderApi {
    /** Orders under this amount of goods pay this freight per shop. */
    private static final BigDecimal FREE_FREIGHT = new BigDecimal("99");
    private static final BigDecimal FREIGHT = new BigDecimal("10.00");

    void register(MallServer s) {
        // ---- cart (CartFragment)
        s.on("App_Goods_Cart", "editCartNum", req -> {
            JSONObject line = cartLine(s, "carts", req.login(), req.need("cart_id", "缺少购物车商品"));
            int num = req.getInt("num", 0);
            if (num < 1) {
                throw new MallServer.Fail("商品数量不可为0");
            }
            if (num > goods(s, line.getString("goods_id")).getIntValue("common_stock")) {
                throw new MallServer.Fail("库存不足");
            }
            line.put("goods_num", String.valueOf(num));
            return null;
        });
        s.on("App_Goods_Cart", "delCartByCid", req -> {
            JSONObject user = req.login();
            List<JSONObject> lines = new ArrayList<>();
            for (String id : req.need("id", "请选择商品").split(",")) {
                lines.add(cartLine(s, "carts", user, id.trim()));
            }
            s.table("carts").removeAll(lines);
            return null;
        });
        s.on("App_Goods_Cart", "newConfirm", req -> {
            JSONObject user = req.login();
            String[] ids = req.need("product_id", "您还没选择商品噢").split(",");
            String[] nums = req.get("nums").split(",");
            if (nums.length != ids.length) {
                throw new MallServer.Fail("商品数量有误");
            }
            for (int i = 0; i < ids.length; i++) {
                JSONObject line = cartLine(s, "carts", user, ids[i].trim());
                JSONObject g = goods(s, line.getString("goods_id"));
                int num = parseInt(nums[i]);
                if (num < 1) {
                    throw new MallServer.Fail("商品数量有误");
                }
                if (num > g.getIntValue("common_stock")) {
                    throw new MallServer.Fail(g.getString("common_name") + "库存不足");
                }
                line.put("goods_num", String.valueOf(num));
            }
            return null;
        });

        // ---- confirmation
        s.on("Buyer_Cart", "confirm", req -> {
            JSONObject user = req.login();
            Map<String, List<JSONObject>> byShop = cartByShop(s, user, split(req.need("product_id", "您还没选择商品噢")));
            JSONArray glist = new JSONArray();
            BigDecimal all = BigDecimal.ZERO;
            for (Map.Entry<String, List<JSONObject>> e : byShop.entrySet()) {
                JSONObject shop = s.find("shops", "shop_id", e.getKey());
                JSONArray goods = new JSONArray();
                BigDecimal sum = BigDecimal.ZERO;
                for (JSONObject line : e.getValue()) {
                    JSONObject g = goods(s, line.getString("goods_id"));
                    int num = line.getIntValue("goods_num");
                    sum = sum.add(price(g).multiply(new BigDecimal(num)));
                    goods.add(obj("cart_id", line.getString("cart_id"), "goods_id", g.getString("goods_id"),
                            "goods_num", String.valueOf(num), "now_price", money(price(g)),
                            "buy_able", num <= g.getIntValue("common_stock") ? "1" : "0", "goods_base", goodsBase(s, g)));
                }
                JSONObject best = bestVoucher(s, user, e.getKey(), sum);
                JSONObject voucher = best == null ? obj("id", "0", "price", "0", "status", "不使用店铺代金券")
                        : obj("id", best.getString("voucher_t_id"), "price", best.getString("voucher_price"), "status", "使用");
                BigDecimal freight = freight(sum);
                glist.add(obj("shop_id", e.getKey(), "shop_name", shop == null ? "" : shop.getString("shop_name"),
                        "ini_sprice", money(sum), "freight", money(freight), "promotion", "0",
                        "best_voucher", array(voucher), "voucher_base", shopVouchers(s, user, e.getKey(), sum),
                        "goods", goods, "jia_jia_gou", new JSONArray()));
                all = all.add(sum).add(freight);
            }
            JSONObject packet = bestRedPacket(s, user, all);
            JSONArray rpt = packet == null ? new JSONArray()
                    : array(obj("id", packet.getString("redpacket_id"), "limit", packet.getString("redpacket_t_orderlimit"),
                    "price", packet.getString("redpacket_price")));
            return obj("address", addresses(s, user), "user_rate", rate(s, user), "pomotion", "0",
                    "cash_on_delivery_status", "1", "rpt_info", rpt, "rpt_list", rpt, "order_price", money(all), "glist", glist);
        });
        s.on("Buyer_Cart", "confirmVirtual", req -> {
            req.login();
            JSONObject g = virtualGoods(s, req.need("goods_id", "缺少商品"), req.getInt("nums", 0));
            int num = req.getInt("nums", 0);
            JSONObject shop = s.find("shops", "shop_id", g.getString("shop_id"));
            JSONObject base = goodsBase(s, g);
            base.put("shop_name", shop == null ? "" : shop.getString("shop_name"));
            base.put("goods_num", String.valueOf(num));
            base.put("sumprice", money(price(g).multiply(new BigDecimal(num))));
            return obj("goods_base", base);
        });
        s.on("Goods_Goods", "chain", req -> {
            JSONObject g = goods(s, req.need("goods_id", "缺少商品"));
            String shopId = req.get("shop_id").isEmpty() ? g.getString("shop_id") : req.get("shop_id");
            JSONArray rows = new JSONArray();
            for (Object o : s.table("chains")) {
                JSONObject c = (JSONObject) o;
                if (shopId.equals(c.getString("shop_id"))) {
                    JSONObject row = (JSONObject) c.clone();
                    row.remove("stock");
                    row.put("goods_stock", String.valueOf(chainStock(c, g.getString("goods_id"))));
                    rows.add(row);
                }
            }
            return obj("current_province", "", "chain_rows", rows);
        });
        s.on("Buyer_Cart", "confirmChain", req -> {
            JSONObject user = req.login();
            JSONObject chain = chain(s, req.need("chain_id", "请选择门店"));
            JSONObject g = goods(s, req.need("goods_id", "缺少商品"));
            JSONObject line = null;
            for (Object o : s.table("chain_carts")) {
                JSONObject c = (JSONObject) o;
                if (c.getString("user_id").equals(user.getString("user_id")) && c.getString("goods_id").equals(g.getString("goods_id"))
                        && c.getString("chain_id").equals(chain.getString("chain_id"))) {
                    line = c;
                }
            }
            if (line == null) {
                line = obj("cart_id", "C" + (s.table("chain_carts").size() + 1), "user_id", user.getString("user_id"),
                        "shop_id", g.getString("shop_id"), "goods_id", g.getString("goods_id"),
                        "chain_id", chain.getString("chain_id"), "goods_num", "1", "cart_status", "0");
                s.table("chain_carts").add(line);
            }
            int stock = chainStock(chain, g.getString("goods_id"));
            if (line.getIntValue("goods_num") > stock) {
                throw new MallServer.Fail("商品库存不足，门店仅剩" + stock + "件");
            }
            BigDecimal amount = price(g).multiply(new BigDecimal(line.getIntValue("goods_num")));
            JSONArray packets = new JSONArray();
            for (JSONObject p : redPackets(s, user)) {
                boolean ok = amount.compareTo(new BigDecimal(p.getString("redpacket_t_orderlimit"))) >= 0;
                JSONObject row = (JSONObject) p.clone();
                row.put("id", p.getString("redpacket_id"));
                row.put("permission", ok ? "1" : "0");
                packets.add(row);
            }
            JSONArray vouchers = shopVouchers(s, user, g.getString("shop_id"), amount);
            JSONObject packet = bestRedPacket(s, user, amount);
            JSONObject voucher = bestVoucher(s, user, g.getString("shop_id"), amount);
            JSONObject shop = s.find("shops", "shop_id", g.getString("shop_id"));
            JSONObject base = goodsBase(s, g);
            base.put("goods_max_sale", String.valueOf(stock));
            BigDecimal rate = new BigDecimal(rate(s, user)).divide(new BigDecimal(100));
            return obj("address", addresses(s, user), "orderAmount", money(amount), "chain", chain,
                    "shop_base", obj("shop_name", shop == null ? "" : shop.getString("shop_name")),
                    "cart", line, "goods_base", base, "redPacketList", packets, "voucherList", vouchers,
                    "bestOffer", obj("redPackId", packet == null ? "0" : packet.getString("redpacket_id"),
                            "redPackPrice", packet == null ? "0" : packet.getString("redpacket_price"),
                            "voucherId", voucher == null ? "0" : voucher.getString("voucher_t_id"),
                            "voucherPrice", voucher == null ? "0" : voucher.getString("voucher_price")),
                    "goodsPromotionStatus", "0", "enabledRedPacket", packet == null ? "0" : "1",
                    "enabledVoucher", voucher == null ? "0" : "1",
                    "memberDiscount", money(amount.subtract(amount.multiply(rate))),
                    "user_rate", rate(s, user), "has_physical", 0);
        });
        s.on("Buyer_Cart", "editCartNum", req -> {
            JSONObject line = cartLine(s, "chain_carts", req.login(), req.need("cart_id", "缺少购物车商品"));
            int num = req.getInt("num", 0);
            if (num < 1) {
                throw new MallServer.Fail("商品数量不可为0");
            }
            int stock = chainStock(chain(s, line.getString("chain_id")), line.getString("goods_id"));
            if (num > stock) {
                throw new MallServer.Fail("库存不足，门店仅剩" + stock + "件");
            }
            line.put("goods_num", String.valueOf(num));
            return null;
        });

        // ---- orders
        s.on("Buyer_Order", "addOrder", req -> {
            JSONObject user = req.login();
            return req.get("chain_id").isEmpty() ? addCartOrder(s, req, user) : addChainOrder(s, req, user);
        });
        s.on("Buyer_Order", "addVirtualOrder", req -> {
            JSONObject user = req.login();
            String phone = req.get("buyer_phone").trim();
            if (!phone.matches("1[3-9]\\d{9}")) {
                throw new MallServer.Fail("请输入正确的手机号码");
            }
            int num = req.getInt("goods_num", 0);
            JSONObject g = virtualGoods(s, req.need("goods_id", "缺少商品"), num);
            String uorder = uorder(s);
            JSONObject order = newOrder(s, user, g.getString("shop_id"), uorder);
            order.put("order_is_virtual", "1");
            order.put("order_receiver_contact", phone);
            order.put("order_message", req.get("remarks"));
            order.put("goods_list", array(orderGoods(order, g, num)));
            total(order, BigDecimal.ZERO, BigDecimal.ZERO);
            take(g, num);
            s.table("orders").add(order);
            return obj("uorder", uorder);
        });
        s.on("Buyer_Order", "physical", req -> list(s, req, "physical"));
        s.on("Buyer_Order", "virtual", req -> list(s, req, "virtual"));
        s.on("Buyer_Order", "chain", req -> list(s, req, "chain"));
        s.on("Buyer_Order", "orderCancel", req -> {
            JSONObject o = myOrder(s, req);
            if (!"1".equals(o.getString("order_status"))) {
                throw new MallServer.Fail("只能取消待付款的订单");
            }
            state(o, "7", "已取消");
            o.put("order_cancel_time", now());
            return null;
        });
        s.on("Buyer_Order", "confirmOrder", req -> {
            JSONObject o = myOrder(s, req);
            if (!"4".equals(o.getString("order_status"))) {
                throw new MallServer.Fail("订单还未发货");
            }
            state(o, "6", "已完成");
            o.put("order_finished_time", now());
            return null;
        });
        s.on("Buyer_Order", "hideOrder", req -> {
            JSONObject o = myOrder(s, req);
            if (!"6".equals(o.getString("order_status")) && !"7".equals(o.getString("order_status"))) {
                throw new MallServer.Fail("只能删除已完成或已取消的订单");
            }
            o.put("order_buyer_hidden", "1");
            return null;
        });

        // ---- invoices
        s.on("Buyer_Invoice", "addInvoice", req -> {
            JSONObject user = req.login();
            String state = req.get("invoice_state");
            if (!state.matches("[123]")) {
                throw new MallServer.Fail("发票类型有误");
            }
            req.need("invoice_title", "请填写发票抬头");
            if ("2".equals(state) && !req.get("invoice_rec_phone").matches("1[3-9]\\d{9}")) {
                throw new MallServer.Fail("请输入正确的手机号码");
            }
            if ("3".equals(state)) {
                for (String f : new String[]{"invoice_code", "invoice_reg_addr", "invoice_reg_phone", "invoice_reg_bname",
                        "invoice_reg_baccount", "invoice_rec_name", "invoice_rec_phone", "invoice_goto_addr"}) {
                    req.need(f, "请完善增值税发票信息");
                }
            }
            JSONObject inv = new JSONObject(true);
            inv.put("invoice_id", s.nextId("invoices", "invoice_id"));
            inv.put("user_id", user.getString("user_id"));
            for (Map.Entry<String, String> e : req.params.entrySet()) {
                if (e.getKey().startsWith("invoice_")) {
                    inv.put(e.getKey(), e.getValue());
                }
            }
            s.table("invoices").add(inv);
            return obj("invoice_id", inv.getLongValue("invoice_id"));
        });

        // ---- evaluations
        s.on("Buyer_Order", "evaluation", req -> {
            JSONObject o = myOrder(s, req);
            if (!"6".equals(o.getString("order_status"))) {
                throw new MallServer.Fail("订单完成后才能评价");
            }
            JSONArray goods = new JSONArray();
            for (Object x : o.getJSONArray("goods_list")) {
                JSONObject og = (JSONObject) x;
                if (og.getIntValue("evaluation_count") == 0) {
                    goods.add(obj("id", og.getString("order_goods_id"), "goods_name", og.getString("goods_name"),
                            "goods_image", og.getString("goods_image")));
                }
            }
            if (goods.isEmpty()) {
                throw new MallServer.Fail("该订单已评价");
            }
            return obj("order_goods", goods);
        });
        s.on("Goods_Evaluation", "addGoodsEvaluation", req -> {
            JSONObject user = req.login();
            JSONArray items;
            try {
                items = JSON.parseArray(req.need("evaluation", "请填写评价"));
            } catch (RuntimeException e) {
                throw new MallServer.Fail("评价内容有误");
            }
            List<Object[]> found = new ArrayList<>();
            for (Object x : items) {
                JSONArray item = (JSONArray) x;
                Object[] hit = orderGoods(s, user, item.getString(0));
                if (hit == null) {
                    throw new MallServer.Fail("订单商品不存在");
                }
                JSONObject order = (JSONObject) hit[0];
                if (!"6".equals(order.getString("order_status")) || ((JSONObject) hit[1]).getIntValue("evaluation_count") > 0) {
                    throw new MallServer.Fail("该商品不能评价");
                }
                float score;
                try {
                    score = Float.parseFloat(item.getString(1));
                } catch (RuntimeException e) {
                    score = 0;
                }
                if (score < 1 || score > 5) {
                    throw new MallServer.Fail("请给商品评分~");
                }
                found.add(hit);
            }
            for (int i = 0; i < items.size(); i++) {
                JSONArray item = items.getJSONArray(i);
                JSONObject order = (JSONObject) found.get(i)[0];
                JSONObject og = (JSONObject) found.get(i)[1];
                JSONArray images = new JSONArray();
                for (String url : item.getString(4).split(",")) {
                    if (!url.trim().isEmpty()) {
                        images.add(url.trim());
                    }
                }
                s.table("evaluations").add(obj("evaluation_id", s.nextId("evaluations", "evaluation_id"),
                        "order_id", order.getString("order_id"), "order_goods_id", og.getString("order_goods_id"),
                        "goods_id", og.getString("goods_id"), "shop_id", order.getString("shop_id"),
                        "user_id", user.getString("user_id"), "user_name", user.getString("user_name"),
                        "scores", item.getString(1), "result", item.getString(2), "content", item.getString(3),
                        "image_row", images, "create_time", now()));
                og.put("evaluation_count", String.valueOf(og.getIntValue("evaluation_count") + 1));
                order.put("order_buyer_evaluation_status", "1");
                order.put("order_buyer_evaluation_time", now());
            }
            return null;
        });
        s.on("Buyer_Order", "getEvaluationByOrderId", req -> {
            JSONObject o = myOrder(s, req);
            JSONArray data = new JSONArray();
            for (Object x : o.getJSONArray("goods_list")) {
                JSONObject og = (JSONObject) x;
                JSONArray mine = new JSONArray();
                for (Object y : s.table("evaluations")) {
                    JSONObject ev = (JSONObject) y;
                    if (og.getString("order_goods_id").equals(ev.getString("order_goods_id"))) {
                        JSONArray spec = og.getJSONArray("order_spec_info");
                        mine.add(obj("goods_name", og.getString("goods_name"), "goods_price", og.getString("goods_price"),
                                "create_time", ev.getString("create_time"), "content", ev.getString("content"),
                                "order_spec_info", spec == null ? "" : String.join(" ", spec.toJavaList(String.class)),
                                "order_goods_num", og.getString("order_goods_num"), "goods_image", og.getString("goods_image"),
                                "scores", ev.getString("scores"), "image_row", ev.getJSONArray("image_row")));
                    }
                }
                if (!mine.isEmpty()) {
                    data.add(mine);
                }
            }
            return data;
        });
    }

    // ---------------------------------------------------------------- orders

    private static Object addCartOrder(MallServer s, Req req, JSONObject user) {
        JSONArray cartIds = jsonArray(req.need("cart_id", "请选择商品"));
        JSONArray shopIds = jsonArray(req.get("shop_id"));
        JSONArray remarks = jsonArray(req.get("remark"));
        JSONArray voucherIds = jsonArray(req.get("voucher_id"));
        JSONObject address = null;
        for (JSONObject a : addresses(s, user)) {
            if (a.getString("user_address_id").equals(req.get("address_id"))) {
                address = a;
            }
        }
        if (address == null) {
            throw new MallServer.Fail("请选择收货地址");
        }
        String payWay = req.get("pay_way_id");
        if (!"1".equals(payWay) && !"2".equals(payWay)) {
            throw new MallServer.Fail("请选择支付方式");
        }
        List<String> ids = new ArrayList<>();
        for (Object o : cartIds) {
            ids.add(String.valueOf(o));
        }
        Map<String, List<JSONObject>> byShop = cartByShop(s, user, ids);
        for (Map.Entry<String, List<JSONObject>> e : byShop.entrySet()) {
            for (JSONObject line : e.getValue()) {
                JSONObject g = goods(s, line.getString("goods_id"));
                if (line.getIntValue("goods_num") > g.getIntValue("common_stock")) {
                    throw new MallServer.Fail(g.getString("common_name") + "库存不足");
                }
            }
        }
        JSONObject packet = redPacket(s, user, req.get("redpacket_id"));
        boolean discount = "1".equals(req.get("is_discount"));
        String uorder = uorder(s);
        List<JSONObject> made = new ArrayList<>();
        for (Map.Entry<String, List<JSONObject>> e : byShop.entrySet()) {
            int k = shopIds.indexOf(e.getKey());
            JSONObject order = newOrder(s, user, e.getKey(), uorder);
            order.put("order_receiver_name", address.getString("user_address_contact"));
            order.put("order_receiver_contact", address.getString("user_address_phone"));
            order.put("order_receiver_address", address.getString("user_address_area") + " " + address.getString("user_address_address"));
            order.put("order_message", k >= 0 && k < remarks.size() ? remarks.getString(k) : "");
            order.put("order_invoice", "不开发票".equals(req.get("invoice")) ? "" : req.get("invoice"));
            order.put("invoice_id", req.get("invoice_id"));
            JSONArray goods = new JSONArray();
            BigDecimal sum = BigDecimal.ZERO;
            for (JSONObject line : e.getValue()) {
                JSONObject g = goods(s, line.getString("goods_id"));
                goods.add(orderGoods(order, g, line.getIntValue("goods_num")));
                sum = sum.add(price(g).multiply(new BigDecimal(line.getIntValue("goods_num"))));
            }
            order.put("goods_list", goods);
            BigDecimal off = BigDecimal.ZERO;
            String voucherId = k >= 0 && k < voucherIds.size() ? voucherIds.getString(k) : "";
            if (!voucherId.isEmpty() && !discount) {
                JSONObject v = usableVoucher(s, user, e.getKey(), voucherId, sum);
                order.put("voucher_id", voucherId);
                order.put("voucher_price", v.getString("voucher_price"));
                off = off.add(new BigDecimal(v.getString("voucher_price")));
            }
            if (discount) {
                BigDecimal rate = new BigDecimal(rate(s, user)).divide(new BigDecimal(100));
                BigDecimal cut = sum.subtract(sum.multiply(rate).setScale(2, RoundingMode.HALF_UP));
                order.put("order_user_discount", money(cut));
                off = off.add(cut);
            }
            total(order, freight(sum), off);
            if ("2".equals(payWay)) {
                state(order, "3", "待发货");
                order.put("payment_name", "货到付款");
            }
            made.add(order);
        }
        applyRedPacket(made, packet, discount);
        for (Map.Entry<String, List<JSONObject>> e : byShop.entrySet()) {
            for (JSONObject line : e.getValue()) {
                take(goods(s, line.getString("goods_id")), line.getIntValue("goods_num"));
                s.table("carts").remove(line);
            }
        }
        s.table("orders").addAll(made);
        return obj("uorder", uorder);
    }

    private static Object addChainOrder(MallServer s, Req req, JSONObject user) {
        JSONObject chain = chain(s, req.get("chain_id"));
        JSONArray cartIds = jsonArray(req.need("cart_id", "请选择商品"));
        if (cartIds.size() != 1) {
            throw new MallServer.Fail("请选择商品");
        }
        JSONObject line = cartLine(s, "chain_carts", user, cartIds.getString(0));
        if (!chain.getString("chain_id").equals(line.getString("chain_id"))) {
            throw new MallServer.Fail("门店有误");
        }
        String payWay = req.get("pay_way_id");
        if (!"1".equals(payWay) && !"3".equals(payWay)) {
            throw new MallServer.Fail("请选择支付方式");
        }
        if (req.get("receiver_name").trim().isEmpty() || req.get("receiver_phone").trim().isEmpty()) {
            throw new MallServer.Fail("请添加收货人信息");
        }
        JSONObject g = goods(s, line.getString("goods_id"));
        int num = line.getIntValue("goods_num");
        if (num > chainStock(chain, g.getString("goods_id"))) {
            throw new MallServer.Fail("商品库存不足");
        }
        BigDecimal sum = price(g).multiply(new BigDecimal(num));
        boolean discount = "1".equals(req.get("is_discount"));
        JSONObject packet = discount ? null : redPacket(s, user, req.get("redpacket_id"));
        String uorder = uorder(s);
        JSONObject order = newOrder(s, user, g.getString("shop_id"), uorder);
        order.put("chain_id", chain.getString("chain_id"));
        order.put("chain_name", chain.getString("chain_name"));
        order.put("order_receiver_name", req.get("receiver_name"));
        order.put("order_receiver_contact", req.get("receiver_phone"));
        order.put("order_receiver_address", chain.getString("chain_province") + " " + chain.getString("chain_city") + " "
                + chain.getString("chain_address"));
        JSONArray remarks = jsonArray(req.get("remark"));
        order.put("order_message", remarks.isEmpty() ? "" : remarks.getString(0));
        order.put("goods_list", array(orderGoods(order, g, num)));
        BigDecimal off = BigDecimal.ZERO;
        JSONArray voucherIds = jsonArray(req.get("voucher_id"));
        if (!voucherIds.isEmpty() && !discount) {
            JSONObject v = usableVoucher(s, user, g.getString("shop_id"), voucherIds.getString(0), sum);
            order.put("voucher_id", voucherIds.getString(0));
            order.put("voucher_price", v.getString("voucher_price"));
            off = off.add(new BigDecimal(v.getString("voucher_price")));
        }
        if (discount) {
            BigDecimal rate = new BigDecimal(rate(s, user)).divide(new BigDecimal(100));
            BigDecimal cut = sum.subtract(sum.multiply(rate)).setScale(2, RoundingMode.HALF_UP);
            order.put("order_user_discount", money(cut));
            off = off.add(cut);
        }
        total(order, BigDecimal.ZERO, off);
        if ("3".equals(payWay)) {
            state(order, "2", "待配货");
            order.put("payment_name", "门店付款");
        }
        List<JSONObject> made = new ArrayList<>();
        made.add(order);
        applyRedPacket(made, packet, discount);
        JSONObject stock = chain.getJSONObject("stock");
        stock.put(g.getString("goods_id"), chainStock(chain, g.getString("goods_id")) - num);
        s.table("chain_carts").remove(line);
        s.table("orders").add(order);
        return obj("uorder", uorder);
    }

    /** A new unpaid order of the signed-in buyer at a shop, with the same fields as the seeded orders. */
    private static JSONObject newOrder(MallServer s, JSONObject user, String shopId, String uorder) {
        JSONObject shop = s.find("shops", "shop_id", shopId);
        JSONObject seller = shop == null ? null : s.find("users", "user_id", shop.getString("user_id"));
        String day = new SimpleDateFormat("yyyyMMdd").format(new Date());
        int n = s.table("orders").size() + 1;
        while (s.find("orders", "order_id", day + String.format("%05d", n)) != null) {
            n++;
        }
        JSONObject o = new JSONObject(true);
        o.put("order_id", day + String.format("%05d", n));
        o.put("shop_id", shopId);
        o.put("shop_name", shop == null ? "" : shop.getString("shop_name"));
        o.put("seller_user_id", shop == null ? "" : shop.getString("user_id"));
        o.put("seller_user_name", seller == null ? "" : seller.getString("user_name"));
        o.put("buyer_user_id", user.getString("user_id"));
        o.put("buyer_user_name", user.getString("user_name"));
        o.put("buyer_user_account", user.getString("user_name"));
        o.put("user_logo", user.getString("user_logo") == null ? "" : user.getString("user_logo"));
        state(o, "1", "待付款");
        o.put("order_is_virtual", "0");
        o.put("chain_id", "0");
        o.put("order_create_time", now());
        for (String t : new String[]{"payment_time", "order_shipping_time", "order_finished_time", "order_buyer_evaluation_time"}) {
            o.put(t, "0000-00-00 00:00:00");
        }
        o.put("order_buyer_evaluation_status", "0");
        o.put("payment_name", "");
        o.put("payment_number", uorder);
        for (String t : new String[]{"order_receiver_name", "order_receiver_contact", "order_receiver_address", "order_message",
                "order_invoice", "order_shop_benefit", "pintuan_type", "order_shipping_express_id", "order_shipping_code",
                "express_name", "order_shipping_message", "order_seller_message", "order_seller_name", "order_seller_contact",
                "order_seller_address", "order_virtual_code"}) {
            o.put(t, "");
        }
        o.put("order_rpt_price", "0");
        o.put("voucher_price", "0");
        o.put("order_user_discount", "0");
        o.put("pintuan_person_num", "0");
        o.put("order_refund_nums", 0);
        o.put("order_virtual_use", "0");
        o.put("order_shop_hidden", "0");
        o.put("order_buyer_hidden", "0");
        return o;
    }

    private static JSONObject orderGoods(JSONObject order, JSONObject g, int num) {
        JSONObject og = new JSONObject(true);
        og.put("order_goods_id", order.getString("order_id") + "-" + g.getString("goods_id"));
        og.put("order_id", order.getString("order_id"));
        og.put("goods_id", g.getString("goods_id"));
        og.put("common_id", g.getString("common_id"));
        og.put("shop_id", g.getString("shop_id"));
        og.put("goods_name", g.getString("common_name"));
        og.put("goods_image", g.getString("common_image"));
        og.put("goods_price", money(price(g)));
        og.put("order_goods_amount", money(price(g)));
        og.put("order_goods_num", String.valueOf(num));
        og.put("order_spec_info", null);
        og.put("order_goods_status", "1");
        og.put("goods_return_status", "0");
        og.put("goods_refund_status", "0");
        og.put("goods_return_status_con", "无退货");
        og.put("goods_refund_status_con", "无退款");
        og.put("pintuan_temp_order", "0");
        og.put("evaluation_count", "0");
        return og;
    }

    /** Fills the order's amounts from its goods lines, the freight and the discounts taken off. */
    private static void total(JSONObject order, BigDecimal freight, BigDecimal off) {
        BigDecimal sum = BigDecimal.ZERO;
        int nums = 0;
        for (Object x : order.getJSONArray("goods_list")) {
            JSONObject og = (JSONObject) x;
            sum = sum.add(new BigDecimal(og.getString("order_goods_amount")).multiply(new BigDecimal(og.getString("order_goods_num"))));
            nums += og.getIntValue("order_goods_num");
        }
        order.put("order_goods_amount", money(sum));
        order.put("order_shipping_fee", money(freight));
        order.put("order_nums", String.valueOf(nums));
        order.put("order_payment_amount", money(sum.add(freight).subtract(off).max(BigDecimal.ZERO)));
    }

    /** The platform red packet comes off the first order of the submission, and is used up. */
    private static void applyRedPacket(List<JSONObject> orders, JSONObject packet, boolean discount) {
        if (packet == null || discount || orders.isEmpty()) {
            return;
        }
        BigDecimal goodsTotal = BigDecimal.ZERO;
        for (JSONObject o : orders) {
            goodsTotal = goodsTotal.add(new BigDecimal(o.getString("order_goods_amount")));
        }
        if (goodsTotal.compareTo(new BigDecimal(packet.getString("redpacket_t_orderlimit"))) < 0) {
            throw new MallServer.Fail("未达到红包使用条件");
        }
        JSONObject first = orders.get(0);
        BigDecimal price = new BigDecimal(packet.getString("redpacket_price"));
        first.put("order_rpt_price", money(price));
        first.put("redpacket_id", packet.getString("redpacket_id"));
        first.put("order_payment_amount", money(new BigDecimal(first.getString("order_payment_amount")).subtract(price).max(BigDecimal.ZERO)));
        packet.put("redpacket_state", "2");
        packet.put("redpacket_order_id", first.getString("order_id"));
    }

    private static Object list(MallServer s, Req req, String kind) {
        JSONObject user = req.login();
        String status = req.get("status");
        List<JSONObject> mine = new ArrayList<>();
        for (Object x : s.table("orders")) {
            JSONObject o = (JSONObject) x;
            if (!user.getString("user_id").equals(o.getString("buyer_user_id")) || "1".equals(o.getString("order_buyer_hidden"))) {
                continue;
            }
            boolean chain = o.getString("chain_id") != null && !"0".equals(o.getString("chain_id")) && !o.getString("chain_id").isEmpty();
            boolean virtual = "1".equals(o.getString("order_is_virtual"));
            String k = chain ? "chain" : virtual ? "virtual" : "physical";
            if (k.equals(kind) && inTab(o, kind, status)) {
                mine.add(o);
            }
        }
        mine.sort((a, b) -> b.getString("order_create_time").compareTo(a.getString("order_create_time")));
        int first = Math.max(0, req.getInt("firstRow", 0));
        return obj("items", new JSONArray(new ArrayList<>(mine.subList(Math.min(first, mine.size()), Math.min(first + 10, mine.size())))));
    }

    private static boolean inTab(JSONObject o, String kind, String status) {
        String st = o.getString("order_status");
        switch (status) {
            case "":
                return true;
            case "wait_pay":
                return "1".equals(st);
            case "order_payed":
                return "2".equals(st) || "3".equals(st);
            case "order_chain":
                return "2".equals(st);
            case "received":
                return "3".equals(st);
            case "wait_confirm_goods":
                return "4".equals(st);
            case "finish":
                return "6".equals(st) && "0".equals(o.getString("order_buyer_evaluation_status"));
            case "chain_finish":
                return "6".equals(st);
            default:
                return false;
        }
    }

    private static JSONObject myOrder(MallServer s, Req req) {
        JSONObject user = req.login();
        JSONObject o = s.find("orders", "order_id", req.need("order_id", "订单不存在"));
        if (o == null || !user.getString("user_id").equals(o.getString("buyer_user_id"))) {
            throw new MallServer.Fail("订单不存在");
        }
        return o;
    }

    private static Object[] orderGoods(MallServer s, JSONObject user, String orderGoodsId) {
        for (Object x : s.table("orders")) {
            JSONObject o = (JSONObject) x;
            if (!user.getString("user_id").equals(o.getString("buyer_user_id")) || o.getJSONArray("goods_list") == null) {
                continue;
            }
            for (Object y : o.getJSONArray("goods_list")) {
                if (orderGoodsId.equals(((JSONObject) y).getString("order_goods_id"))) {
                    return new Object[]{o, y};
                }
            }
        }
        return null;
    }

    private static void state(JSONObject o, String status, String text) {
        o.put("order_status", status);
        o.put("order_state_con", text);
    }

    private static String uorder(MallServer s) {
        String u;
        do {
            u = "U" + System.currentTimeMillis() + (int) (Math.random() * 1000);
        } while (s.find("orders", "payment_number", u) != null);
        return u;
    }

    // ---------------------------------------------------------------- goods, carts, stores

    private static JSONObject goods(MallServer s, String goodsId) {
        JSONObject g = s.find("goods", "goods_id", goodsId);
        if (g == null || !"1".equals(g.getString("common_state"))) {
            throw new MallServer.Fail("商品不存在或已下架");
        }
        return g;
    }

    private static JSONObject virtualGoods(MallServer s, String goodsId, int num) {
        JSONObject g = goods(s, goodsId);
        if (!"1".equals(g.getString("common_is_virtual"))) {
            throw new MallServer.Fail("不是虚拟商品");
        }
        if (num < 1) {
            throw new MallServer.Fail("购买数量有误");
        }
        if (num > g.getIntValue("common_stock")) {
            throw new MallServer.Fail("库存不足");
        }
        return g;
    }

    private static void take(JSONObject g, int num) {
        g.put("common_stock", String.valueOf(g.getIntValue("common_stock") - num));
    }

    private static BigDecimal price(JSONObject g) {
        return new BigDecimal(g.getString("common_price"));
    }

    private static JSONObject goodsBase(MallServer s, JSONObject g) {
        JSONObject b = new JSONObject(true);
        b.put("goods_id", g.getString("goods_id"));
        b.put("goods_name", g.getString("common_name"));
        b.put("goods_image", g.getString("common_image"));
        b.put("goods_price", money(price(g)));
        b.put("spec_str", g.getString("spec_value") == null ? "" : g.getString("spec_value"));
        b.put("upper_limit", null);
        b.put("lower_limit", null);
        b.put("goods_max_sale", g.getString("common_stock"));
        b.put("promotion_type", "");
        return b;
    }

    private static JSONObject cartLine(MallServer s, String table, JSONObject user, String cartId) {
        JSONObject line = s.find(table, "cart_id", cartId);
        if (line == null || !user.getString("user_id").equals(line.getString("user_id"))) {
            throw new MallServer.Fail("购物车商品不存在");
        }
        return line;
    }

    private static Map<String, List<JSONObject>> cartByShop(MallServer s, JSONObject user, List<String> ids) {
        Map<String, List<JSONObject>> byShop = new LinkedHashMap<>();
        for (String id : ids) {
            JSONObject line = cartLine(s, "carts", user, id.trim());
            byShop.computeIfAbsent(line.getString("shop_id"), k -> new ArrayList<>()).add(line);
        }
        return byShop;
    }

    private static JSONObject chain(MallServer s, String chainId) {
        JSONObject c = s.find("chains", "chain_id", chainId);
        if (c == null) {
            throw new MallServer.Fail("门店不存在");
        }
        return c;
    }

    private static int chainStock(JSONObject chain, String goodsId) {
        JSONObject stock = chain.getJSONObject("stock");
        return stock == null ? 0 : stock.getIntValue(goodsId);
    }

    private static BigDecimal freight(BigDecimal goodsSum) {
        return goodsSum.compareTo(FREE_FREIGHT) >= 0 ? BigDecimal.ZERO : FREIGHT;
    }

    private static List<JSONObject> addresses(MallServer s, JSONObject user) {
        List<JSONObject> mine = new ArrayList<>();
        for (Object o : s.table("receive_addresses")) {
            if (user.getString("user_id").equals(((JSONObject) o).getString("user_id"))) {
                mine.add((JSONObject) o);
            }
        }
        return mine;
    }

    private static String rate(MallServer s, JSONObject user) {
        JSONObject level = s.find("buyer_levels", "user_id", user.getString("user_id"));
        return level == null ? "100" : level.getString("user_rate");
    }

    // ---------------------------------------------------------------- vouchers and red packets

    /** Whether the buyer already used this shop voucher on an order that was not cancelled. */
    private static boolean voucherUsed(MallServer s, JSONObject user, String voucherId) {
        for (Object x : s.table("orders")) {
            JSONObject o = (JSONObject) x;
            if (voucherId.equals(o.getString("voucher_id")) && user.getString("user_id").equals(o.getString("buyer_user_id"))
                    && !"7".equals(o.getString("order_status"))) {
                return true;
            }
        }
        return false;
    }

    /** The shop's vouchers the buyer has not used, each marked usable ("permission" 1) for this amount. */
    private static JSONArray shopVouchers(MallServer s, JSONObject user, String shopId, BigDecimal amount) {
        JSONArray list = new JSONArray();
        for (Object x : s.table("vouchers")) {
            JSONObject v = (JSONObject) x;
            if (shopId.equals(v.getString("shop_id")) && !voucherUsed(s, user, v.getString("voucher_t_id"))) {
                boolean ok = amount.compareTo(new BigDecimal(v.getString("voucher_limit"))) >= 0;
                list.add(obj("id", v.getString("voucher_t_id"), "voucher_id", v.getString("voucher_t_id"),
                        "voucher_title", v.getString("voucher_title"), "voucher_price", v.getString("voucher_price"),
                        "voucher_limit", v.getString("voucher_limit"), "voucher_end_date", v.getString("voucher_end_date"),
                        "price", v.getString("voucher_price"), "limit", v.getString("voucher_limit"),
                        "permission", ok ? "1" : "0", "isable", ok ? "1" : "0"));
            }
        }
        return list;
    }

    private static JSONObject bestVoucher(MallServer s, JSONObject user, String shopId, BigDecimal amount) {
        JSONObject best = null;
        for (Object x : s.table("vouchers")) {
            JSONObject v = (JSONObject) x;
            if (shopId.equals(v.getString("shop_id")) && !voucherUsed(s, user, v.getString("voucher_t_id"))
                    && amount.compareTo(new BigDecimal(v.getString("voucher_limit"))) >= 0
                    && (best == null || new BigDecimal(v.getString("voucher_price")).compareTo(new BigDecimal(best.getString("voucher_price"))) > 0)) {
                best = v;
            }
        }
        return best;
    }

    private static JSONObject usableVoucher(MallServer s, JSONObject user, String shopId, String voucherId, BigDecimal amount) {
        JSONObject v = s.find("vouchers", "voucher_t_id", voucherId);
        if (v == null || !shopId.equals(v.getString("shop_id")) || voucherUsed(s, user, voucherId)) {
            throw new MallServer.Fail("代金券不可用");
        }
        if (amount.compareTo(new BigDecimal(v.getString("voucher_limit"))) < 0) {
            throw new MallServer.Fail("未达到代金券使用条件");
        }
        return v;
    }

    private static List<JSONObject> redPackets(MallServer s, JSONObject user) {
        List<JSONObject> mine = new ArrayList<>();
        for (Object x : s.table("red_packets")) {
            JSONObject p = (JSONObject) x;
            if (user.getString("user_id").equals(p.getString("redpacket_owner_id")) && "1".equals(p.getString("redpacket_state"))) {
                mine.add(p);
            }
        }
        return mine;
    }

    private static JSONObject bestRedPacket(MallServer s, JSONObject user, BigDecimal amount) {
        JSONObject best = null;
        for (JSONObject p : redPackets(s, user)) {
            if (amount.compareTo(new BigDecimal(p.getString("redpacket_t_orderlimit"))) >= 0
                    && (best == null || new BigDecimal(p.getString("redpacket_price")).compareTo(new BigDecimal(best.getString("redpacket_price"))) > 0)) {
                best = p;
            }
        }
        return best;
    }

    /** The buyer's unused red packet of this id, null for none asked, or a refusal. */
    private static JSONObject redPacket(MallServer s, JSONObject user, String id) {
        if (id == null || id.isEmpty() || "0".equals(id)) {
            return null;
        }
        for (JSONObject p : redPackets(s, user)) {
            if (id.equals(p.getString("redpacket_id"))) {
                return p;
            }
        }
        throw new MallServer.Fail("红包不可用");
    }

    // ---------------------------------------------------------------- helpers

    private static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) {
            o.put((String) kv[i], kv[i + 1]);
        }
        return o;
    }

    private static JSONArray array(Object... items) {
        JSONArray a = new JSONArray();
        for (Object i : items) {
            a.add(i);
        }
        return a;
    }

    private static JSONArray jsonArray(String text) {
        if (text == null || text.trim().isEmpty()) {
            return new JSONArray();
        }
        try {
            return JSON.parseArray(text);
        } catch (RuntimeException e) {
            throw new MallServer.Fail("参数有误");
        }
    }

    private static List<String> split(String csv) {
        List<String> list = new ArrayList<>();
        for (String p : csv.split(",")) {
            if (!p.trim().isEmpty()) {
                list.add(p.trim());
            }
        }
        return list;
    }

    private static int parseInt(String v) {
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
