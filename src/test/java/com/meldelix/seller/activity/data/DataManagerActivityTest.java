/*
 * Seeds the test server's orders table with six orders for two shops, on today and two days ago,
 * then signs in as the seller. It checks the sales summary screen's totals for today and the two
 * seven-day detail lists opened from its money and order tiles. Each expected figure follows from
 * which seeded rows count.
 */
package com.meldelix.seller.activity.data;

import static org.junit.Assert.assertEquals;

import android.widget.ListAdapter;

import com.alibaba.fastjson.JSONObject;
import com.meldelix.seller.AppTest;
import com.meldelix.seller.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;

/** The shop's sales figures, reached from the Home tab's 数据 entry (no extras). */
public class DataManagerActivityTest extends AppTest {
    /**
     * The detail rows begin with a day in this pattern, so the expected strings are built with the
     * same format.
     */
    private final SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
    private String today;
    private String twoDaysAgo;

    /**
     * The amount is kept as a string, and the time is fixed at mid-morning so every row falls
     * inside the given day.
     */
    private void order(String id, String shop, String status, String amount, String date) {
        JSONObject o = new JSONObject();
        o.put("order_id", id);
        o.put("shop_id", shop);
        o.put("order_status", status);
        o.put("order_payment_amount", amount);
        o.put("order_create_time", date + " 10:30:00");
        server.table("orders").add(o);
    }

    @Before
    public void seedOrders() {
        // Both days are taken from the current clock on each run, so the seeded rows always fall
        // inside the last-week window.
        Calendar c = Calendar.getInstance();
        today = day.format(c.getTime());
        c.add(Calendar.DATE, -2);
        twoDaysAgo = day.format(c.getTime());
        // Clearing first leaves only these six rows, so the totals do not depend on any earlier
        // seed.
        server.table("orders").clear();
        order("T1", "1", "2", "100.50", today);
        order("T2", "1", "6", "20.00", today);
        order("T3", "1", "1", "999.00", today);   // unpaid
        order("T4", "1", "7", "888.00", today);   // cancelled
        order("T5", "2", "2", "777.00", today);   // another shop
        order("T6", "1", "4", "30.00", twoDaysAgo);
        signIn("seller01", "123456");
    }

    @Test
    public void showsTodaysSalesAndOrders() {
        DataManagerActivity screen = start(DataManagerActivity.class, null);
        // 100.50 (T1) + 20.00 (T2) = 120.50. T3 (status 1), T4 (status 7) and T5 (shop 2) are left
        // out, and T6 belongs to another day.
        assertEquals("￥120.50", screen.tvMoney.getText().toString());
        assertEquals("2单", screen.tvOrder.getText().toString());
    }

    @Test
    public void theDetailScreensShowEachDayOfTheLastWeek() {
        DataManagerActivity screen = start(DataManagerActivity.class, null);
        click(screen.findViewById(R.id.ll_money));
        DataMoreMoneyActivity money = (DataMoreMoneyActivity) top();
        ListAdapter rows = money.lvData.getAdapter();
        // There is one row per day, oldest first, so index 6 is today and index 4 is two days ago.
        assertEquals(7, rows.getCount());
        assertEquals(twoDaysAgo + "    ￥30.00", rows.getItem(4));
        assertEquals(today + "    ￥120.50", rows.getItem(6));
        // Going back returns to the summary screen, so its order tile can be clicked next.
        phone.back();

        click(screen.findViewById(R.id.ll_order));
        DataMoreOrderActivity orders = (DataMoreOrderActivity) top();
        rows = orders.lvData.getAdapter();
        assertEquals(7, rows.getCount());
        assertEquals(twoDaysAgo + "    1单", rows.getItem(4));
        assertEquals(today + "    2单", rows.getItem(6));
    }
}
