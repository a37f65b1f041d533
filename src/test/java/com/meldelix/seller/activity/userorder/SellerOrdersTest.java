/*
 * Drives the seller's order screens against the test server, from the order list through
 * cancelling, deleting, repricing, shipping, refund and return review, and checking redemption
 * codes. Each test starts from a signed-in order list. It acts on rows through the adapter's own
 * views, then checks both the server rows and the refreshed list. The helpers read the adapter
 * afresh on every call, so they always see the latest load.
 */
package com.meldelix.seller.activity.userorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.meldelix.seller.AppTest;
import com.meldelix.seller.R;
import com.meldelix.seller.activity.LogisticsActivity;
import com.meldelix.seller.bean.address.AddressSendBean;
import com.meldelix.seller.bean.order.OrderDetailBean;
import com.meldelix.seller.utils.AccountUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import mallserver.MallServer;

import org.junit.Before;
import org.junit.Test;

/** The seller's order jobs, from the Home tab's order entry on. */
public class SellerOrdersTest extends AppTest {
    /**
     * Opened again before each test, so no test sees another's tab, filter or page state.
     */
    private OrderManageActivity list;

    @Before
    public void openOrders() {
        signIn("seller01", "123456");
        // HomeFragment's order tile sends a plain intent.
        list = start(OrderManageActivity.class, new Intent());
    }

    /**
     * Returns the adapter's current items in list order, cast to the bean the adapter holds.
     */
    private List<OrderDetailBean> rows() {
        List<OrderDetailBean> out = new ArrayList<>();
        for (int i = 0; i < list.listView.getAdapter().getCount(); i++) {
            out.add((OrderDetailBean) list.listView.getAdapter().getItem(i));
        }
        return out;
    }

    private List<String> ids() {
        List<String> out = new ArrayList<>();
        for (OrderDetailBean b : rows()) {
            out.add(b.getOrder_id());
        }
        return out;
    }

    /** The row of this order as the list draws it. */
    private View row(String orderId) {
        // indexOf gives -1 for an order that is not loaded yet, and the assertion then names the
        // missing id.
        int i = ids().indexOf(orderId);
        assertTrue(orderId + " listed", i >= 0);
        // Passing a null convert view builds a fresh row bound to this position. Clicks on its
        // children run the listeners the adapter attached.
        return list.listView.getAdapter().getView(i, null, list.listView);
    }

    /**
     * Reads the row the server stores, so a test can check the effect of an action beyond what the
     * screen shows.
     */
    private JSONObject order(String id) {
        return server.find("orders", "order_id", id);
    }

    /**
     * Refund rows are keyed by their own return id, not by the order id.
     */
    private JSONObject refund(String id) {
        return server.find("refunds", "order_return_id", id);
    }

    private void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private void yes() {
        click(phone.dialog().findViewById(R.id.yes));
    }

    /** A finger pulling the list up from its end. */
    private void pullUp() {
        ListView lv = list.listView;
        // Scrolls one list height at a time until the end is reached. The cap of 50 keeps the loop
        // finite if scrolling never reports an end.
        for (int i = 0; i < 50 && lv.canScrollVertically(1); i++) {
            lv.scrollListBy(lv.getHeight());
            settle();
        }
        View v = list.refreshLayout;
        long t = SystemClock.uptimeMillis();
        // The drag starts 10 px above the bottom edge and moves 300 px up over 150 ms in two
        // steps, which is enough for the refresh layout to take it as a load-more pull.
        float x = v.getWidth() / 2f, y = v.getHeight() - 10;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, y - 150, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x, y - 300, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, x, y - 300, 0));
        // Lets the page request finish and the list take the new rows before the caller reads it.
        settle();
    }

    @Test
    public void listsByTabAndKindPagesOnAndSearches() {
        // The first page holds 10 rows, and pulling up appends the second page's single row,
        // giving 11.
        assertEquals(10, rows().size());
        assertEquals("2026121700002", ids().get(0));
        pullUp();
        assertEquals(11, rows().size());
        assertEquals("2026120100011", ids().get(10));

        click(list.tvWaitSend);
        assertEquals(Arrays.asList("2026121700003", "2026121600005", "2026121600004"), ids());
        // Picks the first entry of the status dialog. The label and the filter change together,
        // which narrows the list to one order.
        click(list.findViewById(R.id.ll_more));
        click(phone.dialog().findViewById(R.id.tv1));
        assertEquals("已发货", list.tvMore.getText().toString());
        assertEquals(Arrays.asList("2026121500006"), ids());

        click(list.tvAll);
        // Switching to the virtual kind turns the title's right text into the code-check action.
        click(list.tvXuni);
        assertEquals("校验兑换码", ((TextView) list.findViewById(R.id.right_text)).getText().toString());
        assertEquals(Arrays.asList("2026121700014", "2026121700012", "2026121300013"), ids());
        click(list.tvZiti);
        assertEquals(3, rows().size());

        click(list.tvShiwu);
        // The query is read when search is tapped, and here it is matched against the order
        // number.
        list.edit_query.setText("2026121500006");
        click(list.findViewById(R.id.btn_search));
        assertEquals(Arrays.asList("2026121500006"), ids());

        // The switch changes which field the same query box searches, and the label shows the
        // choice.
        click(list.ll_switch);
        click(phone.find("买家昵称"));
        assertEquals("买家昵称", list.tv_type.getText().toString());
        list.edit_query.setText("buyer04");
        click(list.findViewById(R.id.btn_search));
        assertEquals(6, rows().size());
        for (OrderDetailBean b : rows()) {
            assertEquals("buyer04", b.getBuyer_user_name());
        }
    }

    @Test
    public void cancelsAnUnpaidOrderAndDeletesACancelledOne() {
        // Loads page two first. This lets the cancel check show that the refresh drops back to a
        // single page (11 rows become 10) instead of appending page 1 again.
        pullUp();
        click(row("2026121700001").findViewById(R.id.tv_cancel_order));
        yes();
        assertEquals("订单取消成功", lastToast());
        // The server writes status "7", the code the sales test seeds as cancelled.
        assertEquals("7", order("2026121700001").getString("order_status"));
        // The refresh starts again from page 1: no row twice.
        assertEquals(10, rows().size());
        // A set of the ids as large as the list proves that no order appears twice.
        assertEquals(10, new HashSet<>(ids()).size());
        assertEquals("已取消", rows().get(ids().indexOf("2026121700001")).getOrder_state_con());

        // The same button id carries whichever action suits the row's state: repricing here before
        // the cancel, delete now, and elsewhere shipping, tracking or review.
        click(row("2026121700001").findViewById(R.id.tv_my_order_delete));
        yes();
        assertEquals("订单删除成功", lastToast());
        assertFalse(ids().contains("2026121700001"));
        // Deleting only hides the order from the shop, since the server row is still found with
        // its hidden flag set.
        assertEquals("1", order("2026121700001").getString("order_shop_hidden"));
        // Reloading another tab keeps the order hidden, so the flag is applied on the server side,
        // not only in the list.
        click(list.tvAll);
        assertFalse(ids().contains("2026121700001"));
    }

    @Test
    public void opensAnOrderFromItsRow() {
        ListView goods = (ListView) row("2026121500006").findViewById(R.id.lv_order_goods_list);
        // Taps the first goods line inside the row's nested list, which is how an order opens its
        // detail screen.
        goods.performItemClick(goods.getAdapter().getView(0, null, goods), 0, 0);
        settle();
        Activity detail = top();
        assertTrue(detail instanceof OrderDetailsActivity);
        assertEquals("订单编号: 2026121500006", ((TextView) detail.findViewById(R.id.tv_order_num)).getText().toString());
        // For a shipped order, the detail screen's action button offers the tracking view.
        assertEquals("查看物流", ((TextView) detail.findViewById(R.id.tv_my_order_delete)).getText().toString());
    }

    @Test
    public void changesPricesAndShippingOfAnUnpaidOrder() {
        // On an unpaid order the row's action button opens the price change screen.
        click(row("2026121700001").findViewById(R.id.tv_my_order_delete));
        ChangeOrderPriceActivity change = (ChangeOrderPriceActivity) top();
        ((EditText) change.ll_data.getChildAt(0).findViewById(R.id.et_price)).setText("50");
        // This is the shipping cost field, separate from the per-goods price fields.
        change.et_price2.setText("5");
        click(change.findViewById(R.id.tv_sub));
        assertEquals("修改成功", lastToast());
        assertEquals("50.00", order("2026121700001").getJSONArray("goods_list").getJSONObject(0).getString("order_goods_amount"));
        // The server computes the new payment total from the changed goods price and shipping. The
        // list row must show the same total after its refresh.
        assertEquals("120.00", order("2026121700001").getString("order_payment_amount"));
        assertEquals("120.00", rows().get(ids().indexOf("2026121700001")).getOrder_payment_amount());
    }

    @Test
    public void refusesAPriceAboveTheOriginal() {
        click(row("2026121700001").findViewById(R.id.tv_my_order_delete));
        ChangeOrderPriceActivity change = (ChangeOrderPriceActivity) top();
        ((EditText) change.ll_data.getChildAt(1).findViewById(R.id.et_price)).setText("25.5");
        click(change.findViewById(R.id.tv_sub));
        assertEquals("修改价格必须低于原价格", lastToast());
        // The client refuses before sending, so the stored total stays at its seeded 143.00.
        assertEquals("143.00", order("2026121700001").getString("order_payment_amount"));
        // The server keeps the same rule for a request that skips the screen.
        Map<String, String> p = new HashMap<>();
        p.put("k", AccountUtils.getKey());
        p.put("order_id", "2026121700001");
        // Product ids and prices are comma-separated lists paired by position.
        p.put("product_id", "107,104");
        p.put("product_price", "70,25");
        p.put("shipping", "10");
        try {
            server.call("App_Seller_Trade_Order", "editCost", p);
            // Thrown only when the call returns normally. An AssertionError is not a
            // MallServer.Fail, so the catch below does not swallow it.
            throw new AssertionError("a price above the original was taken");
        } catch (MallServer.Fail f) {
            assertEquals("修改价格必须低于原价格", f.getMessage());
        }
    }

    @Test
    public void shipsAnOrderAndShowsItsTracking() {
        click(row("2026121700003").findViewById(R.id.tv_my_order_delete));
        SendGoodsActivity send = (SendGoodsActivity) top();
        assertEquals("订单编号：2026121700003", send.tvOrderNum.getText().toString());

        // The courier and tracking number are chosen on a separate screen. Confirming there must
        // finish it and return to the send screen with the courier shown.
        click(send.findViewById(R.id.ll_wuliu));
        LogisticsActivity logistics = (LogisticsActivity) top();
        click(logistics.findViewById(R.id.ll_wuliu));
        pickItem("圆通速递");
        type(logistics, R.id.et_num, "YT2026121799");
        click(logistics.findViewById(R.id.tv_sure));
        assertEquals(send, top());
        assertEquals("圆通速递", send.tvCompany.getText().toString());

        click(send.findViewById(R.id.ll_send_address));
        AddressSendBean.ItemsBean pick = new AddressSendBean.ItemsBean();
        pick.setShipping_address_contact("王小明");
        pick.setShipping_address_phone("13800000001");
        pick.setShipping_address_area("北京市 海淀区");
        pick.setShipping_address_address("中关村大街1号");
        // The address comes back as a result extra under "address_info", just as the picker would
        // return it.
        answerAddressPick(send, new Intent().putExtra("address_info", pick));
        assertEquals("发货人：王小明", send.tvName.getText().toString());

        click(send.findViewById(R.id.tv_sure));
        assertEquals("发货成功", lastToast());
        JSONObject o = order("2026121700003");
        // Shipping moves the order to status "4" and stores the tracking number and the courier id
        // the server chose for the picked company.
        assertEquals("4", o.getString("order_status"));
        assertEquals("YT2026121799", o.getString("order_shipping_code"));
        assertEquals("2", o.getString("order_shipping_express_id"));
        assertEquals("已发货", rows().get(ids().indexOf("2026121700003")).getOrder_state_con());

        // After shipping, the same row button opens the tracking screen for that number.
        click(row("2026121700003").findViewById(R.id.tv_my_order_delete));
        LogisticInfoActivity info = (LogisticInfoActivity) top();
        assertEquals("运单号：YT2026121799(圆通速递)", info.tv_num.getText().toString());
        assertEquals(1, info.list.getAdapter().getCount());
    }

    /** Taps the row showing this text in the showing dialog's list. */
    private void pickItem(String text) {
        View item = phone.find(text);
        // On failure the message lists every text on screen, to show what was there instead.
        assertNotNull(text + "\n" + phone.texts(), item);
        // Assumes the text view is a direct child of the dialog's list, so its position can be
        // found and clicked like a real tap.
        ListView lv = (ListView) item.getParent();
        int i = lv.getPositionForView(item);
        lv.performItemClick(item, i, i);
        settle();
    }

    /** AddressSendActivity in pick mode answers with the tapped address (or is not hosted here). */
    private void answerAddressPick(SendGoodsActivity send, Intent data) {
        // If the picker was built, it answers itself through setResult and finish.
        Activity picker = top();
        if (picker != send) {
            picker.setResult(Activity.RESULT_OK, data);
            picker.finish();
        } else {
            // Otherwise the start was only recorded. The last record is removed so it is not built
            // later, its pick-mode extra is checked, and the result goes straight to the send
            // screen.
            Intent asked = phone.external.remove(phone.external.size() - 1).intent;
            assertEquals("1", asked.getStringExtra("address"));
            shadowOf(send).receiveResult(asked, Activity.RESULT_OK, data);
        }
        // Lets the send screen's result handling update its views before the caller reads them.
        settle();
    }

    @Test
    public void handlesARefundAndAReturn() {
        click(list.tvBack);
        // The refund and return tab lists five orders.
        assertEquals(5, rows().size());
        // refund: agree
        click(row("2026121600005").findViewById(R.id.tv_my_order_delete));
        ReturnOrderDetailsActivity refund = (ReturnOrderDetailsActivity) top();
        assertEquals("退款管理", refund.getTvTitle().getText().toString());
        refund.et.setText("同意退款");
        click(refund.findViewById(R.id.tv_ok));
        // Agreeing to a refund moves it to state "4" and stores the seller's message. The screen's
        // status text updates without reopening.
        assertEquals("4", refund("1").getString("return_state"));
        assertEquals("同意退款", refund("1").getString("return_shop_message"));
        assertEquals("等待平台审核", refund.tv_status.getText().toString());
        phone.back();

        // refund: refuse with a message
        click(row("2026121600004").findViewById(R.id.tv_my_order_delete));
        refund = (ReturnOrderDetailsActivity) top();
        refund.et.setText("规格无误，不予退款");
        click(refund.findViewById(R.id.tv_no));
        // Refusing moves the refund to state "3".
        assertEquals("3", refund("5").getString("return_state"));
        assertEquals("商家审核不通过", refund.tv_status.getText().toString());
        phone.back();

        // return: agree, then confirm the goods came back
        click(row("2026121000007").findViewById(R.id.tv_my_order_delete));
        ReturnOrderDetailsActivity ret = (ReturnOrderDetailsActivity) top();
        assertEquals("退货管理", ret.getTvTitle().getText().toString());
        ret.et.setText("同意退货，请寄回");
        click(ret.findViewById(R.id.tv_ok));
        // Agreeing to a return moves it only to state "2" and reveals the receipt button.
        // Confirming the goods then moves it to "4" and hides the button.
        assertEquals("2", refund("2").getString("return_state"));
        assertTrue(ret.tv_sure.isShown());
        click(ret.tv_sure);
        assertEquals("4", refund("2").getString("return_state"));
        assertFalse(ret.tv_sure.isShown());
        phone.back();
        // Going back refreshes the list, so the row shows the new state text.
        assertEquals("等待平台审核", rows().get(ids().indexOf("2026121000007")).getReturn_state_text());
    }

    @Test
    public void aRefundRowDrawnInAVirtualOrdersViewStillOffersItsReview() {
        click(list.tvXuni);
        int unpaid = ids().indexOf("2026121700014");
        View recycled = list.listView.getAdapter().getView(unpaid, null, list.listView);
        // The unpaid virtual order's row hides its action button. This view is then reused below.
        assertEquals(View.GONE, recycled.findViewById(R.id.tv_my_order_delete).getVisibility());

        click(list.tvShiwu);
        click(list.tvBack);
        // The list hands the view of a row gone from sight to the row coming in.
        int awaiting = ids().indexOf("2026121600004");
        // Passing the hidden-button view as the convert view imitates list recycling. The adapter
        // must reset visibility and text for the new row, or the hidden button would carry over.
        View row = list.listView.getAdapter().getView(awaiting, recycled, list.listView);
        TextView action = (TextView) row.findViewById(R.id.tv_my_order_delete);
        assertEquals(View.VISIBLE, row.findViewById(R.id.ll_bottom).getVisibility());
        assertEquals(View.VISIBLE, action.getVisibility());
        assertEquals("审核", action.getText().toString());
        click(action);
        ReturnOrderDetailsActivity refund = (ReturnOrderDetailsActivity) top();
        assertEquals("退款管理", refund.getTvTitle().getText().toString());
    }

    @Test
    public void aReturnsButtonOnlyOpensTheReturn() {
        click(list.tvBack);
        // On the returns tab the row button opens the return screen directly, with no dialog
        // first.
        click(row("2026121000007").findViewById(R.id.tv_my_order_delete));
        assertTrue(top() instanceof ReturnOrderDetailsActivity);
        assertNull(phone.dialog());
    }

    @Test
    public void refusesToHandleARefundTwiceAndToShipWhileARefundIsOpen() {
        Map<String, String> p = new HashMap<>();
        p.put("k", AccountUtils.getKey());
        p.put("order_return_id", "3");
        p.put("return_msg", "同意");
        try {
            // Return 3 is already waiting for its goods, so agreeing again is refused with the
            // server's message.
            server.call("App_Seller_Trade_Order", "agreeReturn", p);
            throw new AssertionError("a return waiting for its goods was agreed again");
        } catch (MallServer.Fail f) {
            assertEquals("该退款单已处理", f.getMessage());
        }
        // The row of an order with an open refund shows the refund and opens no shipping.
        View row = row("2026121600005");
        assertEquals("退款中", ((TextView) row.findViewById(R.id.tv_my_order_delete)).getText().toString());
        click(row.findViewById(R.id.tv_my_order_delete));
        // Tapping the refunding label leaves the list on top, so no shipping screen opened.
        assertEquals(list, top());
    }

    @Test
    public void checksARedemptionCodeOnce() {
        click(list.tvXuni);
        // In the virtual kind, the title's right text opens the code check screen.
        click(list.findViewById(R.id.right_text));
        CheckCodeActivity check = (CheckCodeActivity) top();
        check.et_code.setText("837261504912");
        click(check.findViewById(R.id.tv_sub));
        assertEquals("校验成功", lastToast());
        assertEquals(list, top());
        // A valid code marks the order as used, sets status "6" and closes the screen.
        assertEquals("1", order("2026121700012").getString("order_virtual_use"));
        assertEquals("6", order("2026121700012").getString("order_status"));

        click(list.findViewById(R.id.right_text));
        check = (CheckCodeActivity) top();
        check.et_code.setText("837261504912");
        click(check.findViewById(R.id.tv_sub));
        // The same code is refused the second time, an unmatched code is refused too, and the
        // check screen stays open after both failures.
        assertEquals("该兑换码已使用", lastToast());
        check.et_code.setText("000000000000");
        click(check.findViewById(R.id.tv_sub));
        assertEquals("兑换码无效", lastToast());
        assertEquals(check, top());
    }
}
