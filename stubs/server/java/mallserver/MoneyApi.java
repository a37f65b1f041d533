/* Part of the replacement server (see MallServer): the endpoints of one area of the app. */
package mallserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

/**
 * Money: account records, withdrawals, bank cards, deposits (recharge) and their payment orders, settlements.
 * <p>
 * Balances live on the "users" rows (user_money, user_recharge_card, user_money_frozen ...; Info index, in
 * AccountApi, shows them). "bills": account records (trade_type_id 1 shopping, 3 recharge, 4 withdrawal,
 * 5 refund). "bank_cards": bound cards; a withdrawal stamps its card's last_withdrawal_time. "withdraw_fees":
 * the fee tiers (fee_rates percent of the amount, kept between fee_min and fee_max). "deposits": recharge
 * orders (pay_status "0" unpaid: WeChat pay and Alipay answer unpaid here, so none is ever paid).
 * "settlements": the shop's settlement periods (kind normal/virtual, dates, os_state 1..4, 4 = paid out);
 * a period's amounts are summed from the shop's finished orders (order_status 6) of that kind finished in it.
 */
class MoneyApi {
    private static final String[] STATE_TEXT = {"", "已出账", "商家已确认", "平台已审核", "结算完成"};

    void register(MallServer s) {
        s.on("Info", "recordlist", req -> {
            String userId = req.login().getString("user_id");
            String type = req.get("type");
            Date start = day(req.get("start_date"));
            Date end = day(req.get("end_date"));
            List<JSONObject> mine = new ArrayList<>();
            for (Object o : s.table("bills")) {
                JSONObject b = (JSONObject) o;
                Date d = day(b.getString("record_date"));
                if (userId.equals(b.getString("user_id")) && ("".equals(type) || "0".equals(type)
                        || type.equals(b.getString("trade_type_id"))) && (start == null || !d.before(start))
                        && (end == null || !d.after(end))) {
                    mine.add(b);
                }
            }
            mine.sort((a, b) -> b.getString("record_time").compareTo(a.getString("record_time")));
            int first = Math.max(0, req.getInt("firstRow", 0));
            JSONObject data = new JSONObject();
            data.put("items", new JSONArray(new ArrayList<Object>(mine.subList(Math.min(first, mine.size()),
                    Math.min(first + 10, mine.size())))));
            data.put("records", mine.size());
            return data;
        });
        s.on("Info", "getWithdrawalData", req -> {
            JSONObject user = req.login();
            JSONObject res = new JSONObject();
            res.put("user_money", money(user, "user_money").toPlainString());
            JSONObject data = new JSONObject();
            data.put("identification", "2".equals(user.getString("user_identity_statu")) ? 1 : 0);
            data.put("service_fee", s.table("withdraw_fees"));
            data.put("user_resource", res);
            return data;
        });
        s.on("Info", "sendVerificationCode", req -> {
            req.login();
            String mobile = req.get("val").trim();
            if (!"mobile".equals(req.get("type")) || !mobile.matches("1[3-9]\\d{9}")) {
                throw new MallServer.Fail("请输入正确的手机号码");
            }
            s.smsCodes.put(mobile, String.format("%06d", new Random().nextInt(1000000)));
            return null;
        });
        s.on("Info", "addDeposit", req -> {
            JSONObject user = req.login();
            BigDecimal amount = amount(req.get("deposit_amount"));
            if (amount == null || amount.signum() <= 0) {
                throw new MallServer.Fail("请输入正确的充值金额");
            }
            JSONObject d = new JSONObject(true);
            d.put("id", s.nextId("deposits", "id"));
            d.put("uorder", "U" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + d.getString("id"));
            d.put("user_id", user.getString("user_id"));
            d.put("deposit_amount", amount.toPlainString());
            d.put("pay_status", "0");
            d.put("create_time", now());
            s.table("deposits").add(d);
            JSONObject data = new JSONObject();
            data.put("uorder", d.getString("uorder"));
            return data;
        });

        // A payment order for a deposit, or for a buyer's orders paid together (payment_number). It is only
        // created here: the wallet apps are absent, so no payment ever comes back.
        s.on("Pay", "createWXOrder", req -> {
            String total = payable(s, req, "微信支付");
            // The reply has no sign, timestamp or package field, and its prepay_id is built here
            // from uorder_id instead of being returned by WeChat Pay's unified order call. WeChat
            // Pay's app request needs all of these, so the wallet cannot start a payment from this
            // reply.
            JSONObject prepay = new JSONObject(true);
            prepay.put("appid", "YOUR_WX_APP_ID");
            prepay.put("mch_id", "1000000001");
            prepay.put("prepay_id", "wx" + req.get("uorder_id"));
            prepay.put("nonce_str", Long.toHexString(new Random().nextLong()));
            prepay.put("total_fee", total);
            JSONObject data = new JSONObject();
            data.put("orderString", prepay.toJSONString());
            return data;
        });
        s.on("Pay", "createAliOrder", req -> {
            String total = payable(s, req, "支付宝");
            JSONObject data = new JSONObject();
            // The order string has no sign or sign_type field. Alipay's app payment accepts only
            // an order string signed with the merchant's key, so the wallet cannot start a payment
            // from this one.
            data.put("orderString", "app_id=YOUR_ALIPAY_APP_ID&method=alipay.trade.app.pay&out_trade_no="
                    + req.get("uorder_id") + "&total_amount=" + total + "&subject=" + req.get("uorder_id"));
            return data;
        });

        s.on("User_BankCard", "getUserBankCardList", req -> {
            List<Object> mine = cards(s, req.login());
            int first = Math.max(0, req.getInt("firstRow", 0));
            return new JSONArray(new ArrayList<>(mine.subList(Math.min(first, mine.size()),
                    Math.min(first + 10, mine.size()))));
        });
        s.on("User_BankCard", "addUserBankCard", req -> {
            JSONObject user = req.login();
            String number = req.get("bank_card_number").replace(" ", "");
            if (!luhn(number)) {
                throw new MallServer.Fail("请输入正确的银行卡号");
            }
            String bank = req.need("bank_name", "银行名称不能为空");
            String name = req.need("bank_user_name", "请填写持卡人姓名");
            String mobile = req.get("bank_mobile_number").trim();
            if (!mobile.matches("1[3-9]\\d{9}")) {
                throw new MallServer.Fail("请输入正确的手机号码");
            }
            String code = req.get("yzm");
            if (code.isEmpty() || !code.equals(s.smsCodes.get(mobile))) {
                throw new MallServer.Fail("验证码错误");
            }
            for (Object o : cards(s, user)) {
                if (number.equals(((JSONObject) o).getString("bank_card_number"))) {
                    throw new MallServer.Fail("该银行卡已绑定");
                }
            }
            JSONObject card = new JSONObject(true);
            card.put("card_id", s.nextId("bank_cards", "card_id"));
            card.put("user_id", user.getString("user_id"));
            card.put("bank_name", bank);
            card.put("bank_card_number", number);
            card.put("tail_number", number.substring(number.length() - 4));
            card.put("bank_user_name", name);
            card.put("bank_mobile_number", mobile);
            card.put("bind_time", now());
            card.put("last_withdrawal_time", "");
            s.table("bank_cards").add(card);
            s.smsCodes.remove(mobile);
            return null;
        });
        s.on("User_BankCard", "unbind", req -> {
            s.table("bank_cards").remove(card(s, req.login(), req.get("bank_card_id")));
            return null;
        });
        s.on("User_BankCard", "getUsedLastCardWithWithdrawal", req -> {
            JSONObject last = null;
            for (Object o : cards(s, req.login())) {
                JSONObject c = (JSONObject) o;
                if (last == null || c.getString("last_withdrawal_time").compareTo(last.getString("last_withdrawal_time")) > 0) {
                    last = c;
                }
            }
            return last == null ? new MallServer.Reply(200, "success", "") : last;
        });
        s.on("User_BankCard", "applyWithdrawal", req -> {
            JSONObject user = req.login();
            JSONObject card = card(s, user, req.get("bank_card_id"));
            if (user.getString("pay_password") == null || user.getString("pay_password").isEmpty()) {
                throw new MallServer.Fail("请先设置支付密码");
            }
            if (!user.getString("pay_password").equals(req.get("password"))) {
                throw new MallServer.Fail("支付密码错误");
            }
            JSONObject tier = s.find("withdraw_fees", "id", req.get("service_fee_id"));
            if (tier == null) {
                throw new MallServer.Fail("请选择到账方式");
            }
            BigDecimal amount = amount(req.get("amount"));
            if (amount == null || amount.signum() <= 0) {
                throw new MallServer.Fail("请输入正确提现金额");
            }
            BigDecimal fee = amount.multiply(new BigDecimal(tier.getString("fee_rates"))).divide(new BigDecimal(100))
                    .max(new BigDecimal(tier.getString("fee_min"))).min(new BigDecimal(tier.getString("fee_max")))
                    .setScale(2, RoundingMode.HALF_UP);
            BigDecimal total = amount.add(fee);
            BigDecimal balance = money(user, "user_money");
            if (total.compareTo(balance) > 0) {
                throw new MallServer.Fail("余额不足");
            }
            user.put("user_money", balance.subtract(total).toPlainString());
            card.put("last_withdrawal_time", now());
            JSONObject bill = bill(s, user, "4", "提现", "-" + total.toPlainString());
            bill.put("record_desc", "提现到" + card.getString("bank_name") + "(尾号" + card.getString("tail_number")
                    + ")，" + tier.getString("name") + "，服务费" + fee.toPlainString() + "元");
            return null;
        });

        s.on("Seller_Order_Settlement", "getShopSettlementData", req -> {
            BigDecimal unsettled = BigDecimal.ZERO;
            BigDecimal settled = BigDecimal.ZERO;
            for (JSONObject row : settlements(s, req, null, "")) {
                BigDecimal a = new BigDecimal(row.getString("os_amount"));
                if ("4".equals(row.getString("os_state"))) {
                    settled = settled.add(a);
                } else {
                    unsettled = unsettled.add(a);
                }
            }
            JSONObject data = new JSONObject();
            data.put("not_settled_amount_sum", unsettled.setScale(2).toPlainString());
            data.put("settled_amount_sum", settled.setScale(2));
            return data;
        });
        s.on("Seller_Order_Settlement", "normal", req -> settlementPage(settlements(s, req, "normal",
                req.get("settlement_status"))));
        s.on("Seller_Order_Settlement", "virtual", req -> settlementPage(settlements(s, req, "virtual",
                req.get("settlement_status"))));
    }

    /** What the deposit or buyer orders of uorder_id come to, or a refusal when nothing unpaid has that number. */
    private static String payable(MallServer s, Req req, String channel) {
        JSONObject user = req.login();
        String uorder = req.need("uorder_id", "订单不存在");
        JSONObject deposit = s.find("deposits", "uorder", uorder);
        if (deposit != null && user.getString("user_id").equals(deposit.getString("user_id"))) {
            if (!"0".equals(deposit.getString("pay_status"))) {
                throw new MallServer.Fail("订单已支付");
            }
            deposit.put("payment_channel", channel);
            return deposit.getString("deposit_amount");
        }
        BigDecimal total = BigDecimal.ZERO;
        boolean found = false;
        for (Object o : s.table("orders")) {
            JSONObject order = (JSONObject) o;
            if (uorder.equals(order.getString("payment_number")) && "1".equals(order.getString("order_status"))
                    && user.getString("user_id").equals(order.getString("buyer_user_id"))) {
                total = total.add(new BigDecimal(order.getString("order_payment_amount")));
                found = true;
            }
        }
        if (!found) {
            throw new MallServer.Fail("订单不存在");
        }
        return total.toPlainString();
    }

    private static List<Object> cards(MallServer s, JSONObject user) {
        List<Object> mine = new ArrayList<>();
        for (Object o : s.table("bank_cards")) {
            if (user.getString("user_id").equals(((JSONObject) o).getString("user_id"))) {
                mine.add(o);
            }
        }
        return mine;
    }

    private static JSONObject card(MallServer s, JSONObject user, String cardId) {
        JSONObject card = s.find("bank_cards", "card_id", cardId);
        if (card == null || !user.getString("user_id").equals(card.getString("user_id"))) {
            throw new MallServer.Fail("请选择提现到账银行卡");
        }
        return card;
    }

    /** Adds an account record for the user. */
    private static JSONObject bill(MallServer s, JSONObject user, String type, String title, String money) {
        Date now = new Date();
        JSONObject b = new JSONObject(true);
        b.put("id", s.nextId("bills", "id"));
        b.put("consume_record_id", b.getString("id"));
        b.put("user_id", user.getString("user_id"));
        b.put("user_nickname", user.getString("user_name"));
        b.put("user_type", "2");
        b.put("trade_type_id", type);
        b.put("record_title", title);
        b.put("record_money", money);
        b.put("record_date", new SimpleDateFormat("yyyy-MM-dd").format(now));
        b.put("record_year", new SimpleDateFormat("yyyy").format(now));
        b.put("record_month", new SimpleDateFormat("M").format(now));
        b.put("record_day", new SimpleDateFormat("d").format(now));
        b.put("record_time", now());
        b.put("record_status", "1");
        b.put("record_status_con", "处理中");
        b.put("record_desc", "");
        b.put("record_delete", "0");
        b.put("order_id", "");
        b.put("uorder", "");
        s.table("bills").add(b);
        return b;
    }

    /**
     * The signed-in seller's settlement periods of one kind (null = both) and status ("unfinished", "finish",
     * "" = all), newest first, with amounts summed from the finished orders in each period.
     */
    private static List<JSONObject> settlements(MallServer s, Req req, String kind, String status) {
        JSONObject shop = s.find("shops", "user_id", req.login().getString("user_id"));
        if (shop == null) {
            throw new MallServer.Fail("你还没有开店");
        }
        List<JSONObject> out = new ArrayList<>();
        for (Object o : s.table("settlements")) {
            JSONObject p = (JSONObject) o;
            boolean paid = "4".equals(p.getString("os_state"));
            if (!shop.getString("shop_id").equals(p.getString("shop_id")) || kind != null && !kind.equals(p.getString("os_order_type"))
                    || "unfinished".equals(status) && paid || "finish".equals(status) && !paid) {
                continue;
            }
            BigDecimal amount = BigDecimal.ZERO;
            BigDecimal shipping = BigDecimal.ZERO;
            String virtual = "virtual".equals(p.getString("os_order_type")) ? "1" : "0";
            for (Object x : s.table("orders")) {
                JSONObject order = (JSONObject) x;
                String finished = order.getString("order_finished_time");
                if (shop.getString("shop_id").equals(order.getString("shop_id")) && "6".equals(order.getString("order_status"))
                        && virtual.equals(order.getString("order_is_virtual")) && finished != null && finished.length() >= 10
                        && finished.substring(0, 10).compareTo(p.getString("os_start_date")) >= 0
                        && finished.substring(0, 10).compareTo(p.getString("os_end_date")) <= 0) {
                    amount = amount.add(new BigDecimal(order.getString("order_payment_amount")));
                    shipping = shipping.add(new BigDecimal(order.getString("order_shipping_fee")));
                }
            }
            BigDecimal commis = amount.multiply(new BigDecimal(p.getString("os_commis_rate"))).divide(new BigDecimal(100))
                    .setScale(2, RoundingMode.HALF_UP);
            JSONObject row = new JSONObject(true);
            row.putAll(p);
            row.put("id", p.getString("os_id"));
            row.put("shop_name", shop.getString("shop_name"));
            row.put("os_state_text", STATE_TEXT[Integer.parseInt(p.getString("os_state"))]);
            row.put("os_order_amount", amount.setScale(2).toPlainString());
            row.put("os_shipping_amount", shipping.setScale(2).toPlainString());
            row.put("os_commis_amount", commis.toPlainString());
            row.put("os_amount", amount.subtract(commis).setScale(2).toPlainString());
            row.put("os_date", p.getString("os_end_date"));
            out.add(row);
        }
        out.sort((a, b) -> b.getString("os_start_date").compareTo(a.getString("os_start_date")));
        return out;
    }

    private static JSONObject settlementPage(List<JSONObject> rows) {
        JSONObject data = new JSONObject();
        data.put("page", 1);
        data.put("total", 1);
        data.put("records", String.valueOf(rows.size()));
        data.put("totalsize", String.valueOf(rows.size()));
        data.put("items", rows);
        return data;
    }

    private static BigDecimal money(JSONObject user, String field) {
        String v = user.getString(field);
        return v == null || v.isEmpty() ? new BigDecimal("0.00") : new BigDecimal(v).setScale(2, RoundingMode.HALF_UP);
    }

    /** 13 to 19 digits whose Luhn check sum is a multiple of 10, as card numbers are. */
    private static boolean luhn(String number) {
        if (!number.matches("\\d{13,19}")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int n = number.charAt(number.length() - 1 - i) - '0';
            sum += i % 2 == 1 ? (n * 2 > 9 ? n * 2 - 9 : n * 2) : n;
        }
        return sum % 10 == 0;
    }

    /** A money amount of at most two decimals, or null. */
    private static BigDecimal amount(String text) {
        try {
            BigDecimal a = new BigDecimal(text.trim());
            return a.scale() > 2 ? null : a.setScale(2);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** A date as the app sends it ("yyyy-M-d") or stores it ("yyyy-MM-dd"), or null when empty or unreadable. */
    private static Date day(String text) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-M-d");
            f.setLenient(false);
            return text == null || text.isEmpty() ? null : f.parse(text.length() > 10 ? text.substring(0, 10) : text);
        } catch (ParseException e) {
            return null;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
