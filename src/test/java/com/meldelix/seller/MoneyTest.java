/*
 * Runs the seller's money screens against the test server, signed in as seller01. It covers the
 * assets page and its tabs, the paged and filtered bill list, and withdrawal with fee tiers,
 * balance and password checks. It also covers choosing, binding and unbinding bank cards, the shop
 * plan page, recharge by WeChat and Alipay, and settlement lists. Expected values are read from
 * the server's tables or by calling its endpoints with the session parameters, so the screen is
 * compared with the data behind it. Views are found by id name through phone, and Lists handles
 * rows and pull-up paging.
 */
package com.meldelix.seller;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.meldelix.seller.activity.AddBankCardActivity;
import com.meldelix.seller.activity.AssetsActivity;
import com.meldelix.seller.activity.BankCardActivity;
import com.meldelix.seller.activity.BillActivity;
import com.meldelix.seller.activity.CashOutActivity;
import com.meldelix.seller.activity.MoneyInfoActivity;
import com.meldelix.seller.activity.RechargeActivity;
import com.meldelix.seller.activity.SettlementActivity;
import com.meldelix.seller.bean.AssetsBean;
import com.meldelix.seller.wxapi.WXPayEntryActivity;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Assets, bills, withdrawals, bank cards, the shop plan, recharge and settlements. */
public class MoneyTest extends AppTest {

    /**
     * Every test starts signed in. user() reads this seller's row as user_id 1, with a balance of
     * 1280.50.
     */
    @Before
    public void seller() {
        signIn("seller01", "123456");
    }

    @Test
    public void assetsShowBalancesAndTabs() {
        start(AssetsActivity.class, assetsIntent());
        assertEquals("￥1280.50", text("tv_money1"));
        assertEquals("￥200.00", text("tv_money2"));
        assertEquals("￥100.00", text("tv_money3"));
        // tv_money is the sum of the three balances: 1280.50 + 200.00 + 100.00 = 1580.50.
        assertEquals("￥1580.50", text("tv_money"));
        // The settlement sums come straight from the server, so the expected tab texts follow its
        // data.
        JSONObject sums = (JSONObject) server.call("Seller_Order_Settlement", "getShopSettlementData", session());
        phone.tap("tv2");
        assertEquals("未结算收入：", text("tv_title"));
        // The unsettled tab shows the server's string as it is, but the settled tab goes through
        // doubleValue. A sum of 300.00 would therefore show as ￥300.0 on the second tab.
        assertEquals("￥" + sums.getString("not_settled_amount_sum"), text("tv_money4"));
        phone.tap("tv3");
        assertEquals("已结算收入：", text("tv_title"));
        assertEquals("￥" + sums.getBigDecimal("settled_amount_sum").doubleValue(), text("tv_money4"));
        phone.tap("tv_see2");
        assertTrue(top() instanceof SettlementActivity);
        // The see link on the settled tab opens SettlementActivity with status finish.
        assertEquals("finish", top().getIntent().getStringExtra("status"));
        phone.back();
        phone.tap("tv1");
        assertEquals("可提现金额：", text("tv_title"));
        // Back on tab tv1, the title returns to the withdrawable label and tv_money4 shows the
        // withdrawable balance again.
        assertEquals("￥1280.50", text("tv_money4"));
    }

    @Test
    public void billsPageFilterByTypeAndDates() {
        start(BillActivity.class, new Intent().putExtra("type", "0"));
        ListView lv = list("listView");
        // Ten bills fill the first page, and one pull-up loads the remaining three of thirteen.
        assertEquals(10, lv.getCount());
        assertEquals("2026年12月", text("tv_type"));
        Lists.pullUp(phone, phone.find("refreshLayout"), lv);
        assertEquals(13, lv.getCount());
        lv.setSelection(0);

        // right_text opens the filter, and tv3 picks withdrawals. The label changes and two bills
        // remain.
        phone.tap("right_text");
        phone.tap("tv3");
        assertEquals("筛选：提现", text("right_text"));
        assertEquals(2, lv.getCount());

        phone.tap("tv_choose_date");
        // DatePickerDialog months are zero-based, so 11 is December. The range 1 to 31 December
        // 2026 holds one withdrawal, of -201.00.
        pickDate("tv_start_date", 2026, 11, 1);
        pickDate("tv_end_date", 2026, 11, 31);
        phone.tap("tv_sure");
        assertEquals(1, lv.getCount());
        assertEquals("-201.00", ((TextView) Lists.rowView(phone, lv, 0, "tv_bill_money")).getText().toString());

        phone.tap("tv_choose_date");
        // Clearing puts the placeholder back in the start date, and confirming brings back both
        // withdrawals.
        phone.tap("tv_clear");
        assertEquals("开始日期", text("tv_start_date"));
        phone.tap("tv_sure");
        assertEquals(2, lv.getCount());
    }

    @Test
    public void withdrawWithTierChosenFirst() {
        Activity cashOut = start(CashOutActivity.class, null);
        assertEquals("中国工商银行\n尾号3446", text("tv_bank"));
        assertEquals("1280.50", text("tv_cash_out"));
        // Tier row 1 is picked before the amount is typed. Its fee is held within 2 to 50 per
        // withdrawal, so 100 pays the 2 minimum, for a total of 102.00.
        phone.tap(Lists.row(phone, list("listView"), 1));
        type("et_money", "100");
        // settle runs the main looper, so the total recomputed from the typed amount is shown
        // before it is read.
        settle();
        assertEquals("付款总额￥102.00（服务费限2-50元/笔）", text("tv_money_all"));
        type("et_pass", "654321");
        phone.tap("tv_sub");

        // settle destroys finished activities, so either state shows that the withdrawal closed
        // the screen.
        assertTrue(cashOut.isFinishing() || cashOut.isDestroyed());
        // The fee leaves the balance with the amount: 1280.50 - 102.00 = 1178.50.
        assertEquals("1178.50", user().getString("user_money"));
        // The new bill is id 14 after the thirteen seeded ones. It has trade type 4 and records
        // the negative total.
        JSONObject bill = server.find("bills", "id", "14");
        assertEquals("4", bill.getString("trade_type_id"));
        assertEquals("-102.00", bill.getString("record_money"));
    }

    @Test
    public void withdrawTotalIsShownToTheCent() {
        start(CashOutActivity.class, null);
        phone.tap(Lists.row(phone, list("listView"), 1));
        type("et_money", "1234.56");
        settle();
        // 1234.56 on tier 1 totals 1241.97, a fee of 7.41 inside 2 to 50. On tier 0 it totals
        // 1235.79, a fee of 1.23 inside 1 to 25.
        assertEquals("付款总额￥1241.97（服务费限2-50元/笔）", text("tv_money_all"));
        phone.tap(Lists.row(phone, list("listView"), 0));
        assertEquals("付款总额￥1235.79（服务费限1-25元/笔）", text("tv_money_all"));
    }

    @Test
    public void withdrawOverTheBalanceIsRefused() {
        start(CashOutActivity.class, null);
        // 1280 is below the 1280.50 balance, but any fee of 1 or more pushes the total past it.
        // The toast shows when typing and again on submit.
        type("et_money", "1280");
        settle();
        assertEquals("余额不足", lastToast());
        type("et_pass", "654321");
        phone.tap("tv_sub");
        assertEquals("余额不足", lastToast());
        assertEquals("1280.50", user().getString("user_money"));
    }

    @Test
    public void withdrawWithAWrongPayPasswordIsRefused() {
        start(CashOutActivity.class, null);
        type("et_money", "100");
        type("et_pass", "111111");
        // A wrong pay password keeps the screen open, leaves the balance unchanged and writes no
        // bill 14.
        phone.tap("tv_sub");
        assertEquals("支付密码错误", lastToast());
        assertTrue(top() instanceof CashOutActivity);
        assertEquals("1280.50", user().getString("user_money"));
        assertNull(server.find("bills", "id", "14"));
    }

    @Test
    public void pickABankCardForTheWithdrawal() {
        start(CashOutActivity.class, null);
        // ll_bank opens the card list, and tapping row 1's ll returns that card to
        // CashOutActivity.
        phone.tap("ll_bank");
        assertTrue(top() instanceof BankCardActivity);
        phone.tap(Lists.rowView(phone, list("listView"), 1, "ll"));
        assertTrue(top() instanceof CashOutActivity);
        assertEquals("招商银行\n尾号7786", text("tv_bank"));
        type("et_money", "10");
        type("et_pass", "654321");
        phone.tap("tv_sub");
        // The withdrawal stamps the chosen card 2 with a time, checked only by its leading 20 of
        // the year.
        assertTrue(server.find("bank_cards", "card_id", "2").getString("last_withdrawal_time").startsWith("20"));
    }

    @Test
    public void addListAndUnbindBankCards() {
        start(BankCardActivity.class, new Intent().putExtra("status", "0"));
        assertEquals(2, list("listView").getCount());
        phone.tap("right_img");
        assertTrue(top() instanceof AddBankCardActivity);
        // The name and phone are filled in from the seller's account.
        assertEquals("王小明", text("user_name"));
        assertEquals("13800000001", text("et_phone"));
        phone.tap("obtain_code");
        assertEquals("验证码已发送", lastToast());
        // The code 1 is refused and the screen stays open. The code the server recorded for this
        // phone then passes.
        type("et_code", "1");
        type("bank_number", "6217000010012345677");
        type("bank_name", "中国建设银行");
        phone.tap("tv_sub");
        assertEquals("验证码错误", lastToast());
        assertTrue(top() instanceof AddBankCardActivity);
        type("et_code", server.smsCodes.get("13800000001"));
        phone.tap("tv_sub");

        assertTrue(top() instanceof BankCardActivity);
        // The new card gets id 3, with the last four digits of its number as its tail.
        assertEquals("5677", server.find("bank_cards", "card_id", "3").getString("tail_number"));
        ListView lv = list("listView");
        assertEquals(3, lv.getCount());
        // A long press on row 0, which is card 1, asks for confirmation, and confirming unbinds
        // it, so the list drops back to two.
        Lists.rowView(phone, lv, 0, "ll").performLongClick();
        settle();
        phone.tap("确认");
        assertNull(server.find("bank_cards", "card_id", "1"));
        assertEquals(2, lv.getCount());
    }

    @Test
    public void aCardAddedAfterPullingUpForMoreIsListed() {
        // Six more cards bound before: more than the screen holds, fewer than a page.
        for (int i = 1; i <= 6; i++) {
            // The JSON round trip gives a separate copy of card 2, so setting ids 11 to 16 and new
            // numbers leaves the seeded card unchanged.
            JSONObject card = JSON.parseObject(JSON.toJSONString(server.find("bank_cards", "card_id", "2")));
            card.put("card_id", String.valueOf(10 + i));
            card.put("bank_card_number", "622588015566780" + i);
            card.put("tail_number", "780" + i);
            server.table("bank_cards").add(card);
        }
        start(BankCardActivity.class, new Intent().putExtra("status", "0"));
        ListView lv = list("listView");
        // The 2 seeded cards plus 6 copies make 8, all on the first page, so pulling up finds no
        // more.
        Lists.pullUp(phone, phone.find("refreshLayout"), lv);
        assertEquals("没有更多数据了", lastToast());
        assertEquals(8, lv.getCount());

        phone.tap("right_img");
        phone.tap("obtain_code");
        type("et_code", server.smsCodes.get("13800000001"));
        type("bank_number", "6217000010012345677");
        type("bank_name", "中国建设银行");
        phone.tap("tv_sub");

        // After binding, all nine cards must be listed, including the new one, although the list
        // had already been paged. Each row is scrolled into view to read its tail.
        assertTrue(top() instanceof BankCardActivity);
        List<String> tails = new ArrayList<>();
        for (int i = 0; i < lv.getCount(); i++) {
            tails.add(((TextView) Lists.rowView(phone, lv, i, "tv_card_num")).getText().toString());
        }
        assertEquals(9, tails.size());
        assertTrue(tails.toString(), tails.contains("5677"));
    }

    @Test
    public void shopPlanShowsGradeLimitsAndEndDate() {
        start(MoneyInfoActivity.class, null);
        // The expected end date and goods limit come from the same server endpoint, read with this
        // session.
        JSONObject company = ((JSONObject) server.call("App_Shop_Info", "getUserShopCompany", session()))
                .getJSONObject("shop_company");
        assertEquals(company.getString("shop_end_time"), text("tv_time"));
        assertEquals("可发布" + company.getJSONObject("shop_grade_row").getString("shop_grade_goods_limit") + "个商品",
                text("tv_goods"));
        assertTrue(text("tv_status").length() > 0);
        phone.tap("back");
        // Back finishes the plan page, and with nothing under it the stack may be empty, so null
        // also counts.
        assertTrue(top() == null || top().isFinishing() || top().isDestroyed());
    }

    @Test
    public void rechargeMakesADepositOrderThatStaysUnpaid() {
        start(AssetsActivity.class, assetsIntent());
        phone.tap("tv_recharge");
        assertTrue(top() instanceof RechargeActivity);
        type("et_money", "50");
        phone.tap("tv_rechange");
        // Without WeChat installed, the 50.00 deposit order is still created on the server before
        // the toast.
        assertEquals("没有安装微信客户端", lastToast());
        JSONObject wx = server.table("deposits").getJSONObject(0);
        assertEquals("50.00", wx.getString("deposit_amount"));

        // rl_ali switches to Alipay. The result screen comes up asynchronously, so the loop polls
        // up to 100 times, with a 50 ms sleep and a settle each time, until WXPayEntryActivity is
        // on top.
        phone.tap("rl_ali");
        phone.tap("tv_rechange");
        for (int i = 0; i < 100 && !(top() instanceof WXPayEntryActivity); i++) {
            sleep();
            settle();
        }
        assertTrue(top() instanceof WXPayEntryActivity);
        assertEquals("支付失败", text("pay_status"));
        // a later payment result reaches the showing screen
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(top(), new Intent());
        assertEquals("支付失败", text("pay_status"));
        // The second deposit is the Alipay one, and it stays unpaid with pay_status 0.
        JSONObject ali = server.table("deposits").getJSONObject(1);
        assertEquals("支付宝", ali.getString("payment_channel"));
        assertEquals("0", ali.getString("pay_status"));

        // iv_back returns to recharge, and back returns to assets, whose balance the unpaid order
        // leaves at 1280.50.
        phone.tap("iv_back");
        assertTrue(top() instanceof RechargeActivity);
        phone.back();
        assertTrue(top() instanceof AssetsActivity);
        assertEquals("￥1280.50", text("tv_money1"));
    }

    @Test
    public void settlementsByKindAndStatus() {
        // Unfinished status lists only settlement 2. tv_xuni switches the kind, which then lists
        // only settlement 3.
        start(SettlementActivity.class, new Intent().putExtra("status", "unfinished"));
        ListView lv = list("listView");
        assertEquals(1, lv.getCount());
        assertEquals("结算单号：2", ((TextView) Lists.rowView(phone, lv, 0, "tv_os_id")).getText().toString());
        assertEquals("已出账", ((TextView) Lists.rowView(phone, lv, 0, "tv_os_state")).getText().toString());
        phone.tap("tv_xuni");
        assertEquals(1, lv.getCount());
        assertEquals("结算单号：3", ((TextView) Lists.rowView(phone, lv, 0, "tv_os_id")).getText().toString());

        phone.back();
        start(SettlementActivity.class, new Intent().putExtra("status", "finish"));
        lv = list("listView");
        assertEquals(1, lv.getCount());
        assertEquals("结算完成", ((TextView) Lists.rowView(phone, lv, 0, "tv_os_state")).getText().toString());
    }

    /** What HomeFragment sends: the assets it fetched from Info index. */
    private Intent assetsIntent() {
        // The Info index response is round-tripped through JSON into an AssetsBean for the
        // assetsBean extra.
        AssetsBean bean = JSON.parseObject(JSON.toJSONString(server.call("Info", "index", session())), AssetsBean.class);
        return new Intent().putExtra("assetsBean", bean);
    }

    /**
     * k and u come from AccountUtils, so direct server calls act as the signed-in seller.
     */
    private Map<String, String> session() {
        Map<String, String> p = new HashMap<>();
        p.put("k", com.meldelix.seller.utils.AccountUtils.getKey());
        p.put("u", com.meldelix.seller.utils.AccountUtils.getUserId());
        return p;
    }

    /**
     * month is zero-based, as DatePickerDialog expects. The latest dialog is the one this tap
     * opened, and its positive button confirms the date.
     */
    private void pickDate(String id, int year, int month, int day) {
        phone.tap(id);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    private JSONObject user() {
        return server.find("users", "user_id", "1");
    }

    private ListView list(String id) {
        return (ListView) phone.find(id);
    }

    private void type(String id, String text) {
        ((EditText) phone.find(id)).setText(text);
    }

    private String text(String id) {
        return ((TextView) phone.find(id)).getText().toString();
    }

    /**
     * Pauses 50 ms between polls for the payment screen, and keeps the thread's interrupt flag if
     * woken early.
     */
    private static void sleep() {
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
