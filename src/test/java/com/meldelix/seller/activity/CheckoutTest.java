/*
 * Robolectric tests of the buyer's checkout path: cart, order confirmation for real, virtual and
 * pick-up orders, payment choice, order lists, invoices and evaluations. Before each test fillCart
 * adds three cart rows for user 3 to the server, and each test signs in as a buyer and opens a
 * screen with start and intent extras. Each test then clicks through and checks both the screen
 * and the server's rows (carts, orders, evaluations, chains, favorites). The helpers find rows in
 * nested lists, move the main looper forward for delayed work, and poll for screens brought up
 * from another thread. They also answer picture requests by handing a result intent to the top
 * activity.
 */
package com.meldelix.seller.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.meldelix.seller.AppTest;
import com.meldelix.seller.R;
import com.meldelix.seller.wxapi.WXPayEntryActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/** The buyer's cart, order confirmations, pick-up, payment, order lists and evaluations. */
public class CheckoutTest extends AppTest {

    /** The buyer's cart as the goods pages fill it: two goods of shop 2 and one of shop 3. */
    @Before
    public void fillCart() {
        // Each row is cart_id, shop_id, goods_id, goods_num. Carts 1 and 2 belong to shop 2 and
        // cart 3 to shop 3, as the two shop rows in the cart screen show.
        String[][] lines = {{"1", "2", "117", "2"}, {"2", "2", "118", "1"}, {"3", "3", "120", "1"}};
        for (String[] l : lines) {
            // fastjson's ordered JSONObject keeps the fields in insertion order.
            JSONObject line = new JSONObject(true);
            line.put("cart_id", l[0]);
            line.put("user_id", "3");
            line.put("shop_id", l[1]);
            line.put("goods_id", l[2]);
            line.put("goods_num", l[3]);
            server.table("carts").add(line);
        }
    }

    private ListView shops() {
        return top().findViewById(R.id.listView);
    }

    /** The goods row n of shop row s in the cart. */
    private View goodsRow(int s, int n) {
        // getChildAt counts laid-out children, so s and n equal adapter positions only while the
        // lists are not scrolled.
        ListView goods = shops().getChildAt(s).findViewById(R.id.lv_goods);
        return goods.getChildAt(n);
    }

    /** Lets the main looper run for a while (the cart closes its loading dialog a second after loading). */
    private void later() {
        // idleFor moves the paused main looper's clock two seconds ahead, running posts delayed up
        // to then, such as the one-second dialog close.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        settle();
    }

    /** Waits for a screen that a background thread (the Alipay task) brings up. */
    private void waitFor(Class<?> screen) {
        // Sleeps in real time, up to 100 rounds of 50 ms (about five seconds), because the looper
        // does not control the background thread. Each round settles so results the thread posts
        // get run; the final assert message names the top activity.
        for (int i = 0; i < 100 && !screen.isInstance(top()); i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            settle();
        }
        assertTrue(String.valueOf(top()), screen.isInstance(top()));
    }

    private String text(int id) {
        return ((TextView) top().findViewById(id)).getText().toString();
    }

    @Test
    public void cartTicksChangesDeletesAndSettles() {
        signIn("buyer03", "123456");
        start(ShoppingCartActivity.class, null);
        later();
        assertEquals(2, shops().getAdapter().getCount());
        assertTrue(phone.texts(), phone.texts().contains("阳光水果店"));

        click(goodsRow(0, 0).findViewById(R.id.rel_check));   // 红富士苹果 19.90 x2
        assertEquals("39.80", text(R.id.tv_money));
        assertEquals("去结算(2)", text(R.id.tv_pay));
        // Ticking a shop row ticks all its goods: 39.80 + 45.00 = 84.80.
        click(shops().getChildAt(1).findViewById(R.id.rel_check));  // the whole second shop: 45.00
        assertEquals("84.80", text(R.id.tv_money));

        click(top().findViewById(R.id.tv_edit));                // edit mode: the quantity stepper
        // The stepper writes through to the server: cart 1 becomes 3, and 3 × 19.90 + 45.00 =
        // 104.70.
        click(goodsRow(0, 0).findViewById(R.id.tv_add));
        assertEquals("3", server.find("carts", "cart_id", "1").getString("goods_num"));
        assertEquals("104.70", text(R.id.tv_money));
        // With the shop's second goods ticked too, every row is ticked, so the select-all box
        // turns on.
        click(goodsRow(0, 1).findViewById(R.id.rel_check));
        assertTrue(((CheckBox) top().findViewById(R.id.checkBox)).isChecked());

        // Unticking cart 2 leaves carts 1 and 3 for deletion, so one cart row and one shop remain.
        click(goodsRow(0, 1).findViewById(R.id.rel_check));   // untick 香蕉 and delete the rest
        click(top().findViewById(R.id.rl_delete).findViewById(R.id.tv_delete));
        click(phone.dialog().findViewById(R.id.yes));
        assertEquals("删除成功", lastToast());
        // Runs the delayed close of the loading dialog the reload opens.
        later();
        assertNull(phone.dialog());
        assertEquals(1, server.table("carts").size());
        assertEquals(1, shops().getAdapter().getCount());

        click(goodsRow(0, 0).findViewById(R.id.rel_check));
        // The ticked cart ids travel to the confirmation as the cart_id extra, here just "2".
        click(top().findViewById(R.id.tv_pay));
        assertTrue(top() instanceof RealOrderSureActivity);
        assertEquals("2", top().getIntent().getStringExtra("cart_id"));
    }

    /**
     * After a delete the cart must leave edit mode: steppers hidden, title back to 编辑, delete bar
     * hidden.
     */
    @Test
    public void cartLeavesEditModeWholeAfterADelete() {
        signIn("buyer03", "123456");
        start(ShoppingCartActivity.class, null);
        later();
        click(top().findViewById(R.id.tv_edit));
        click(goodsRow(0, 0).findViewById(R.id.rel_check));
        click(top().findViewById(R.id.rl_delete).findViewById(R.id.tv_delete));
        click(phone.dialog().findViewById(R.id.yes));
        later();
        assertEquals(View.GONE, goodsRow(0, 0).findViewById(R.id.ll_change_number).getVisibility());
        assertEquals("编辑", text(R.id.tv_edit));
        assertEquals(View.GONE, top().findViewById(R.id.rl_delete).getVisibility());
    }

    /** The buyer's new order of this union-order number, or null. */
    private JSONObject order(String uorder) {
        return server.find("orders", "payment_number", uorder);
    }

    @Test
    public void realOrderIsConfirmedCreatedAndLeftUnpaid() {
        signIn("buyer03", "123456");
        // A copy of address 3 under id 90, not the default, gives the address picker a second row.
        JSONObject office = (JSONObject) server.find("receive_addresses", "user_address_id", "3").clone();
        office.put("user_address_id", "90");
        office.put("user_address_contact", "李买家公司");
        office.put("user_address_default", "0");
        server.table("receive_addresses").add(office);
        // Comma-separated cart ids: carts 1 and 3, from two shops.
        start(RealOrderSureActivity.class, new Intent().putExtra("cart_id", "1,3"));
        assertEquals("李买家", text(R.id.tv_user_name));
        // 39.80 + 45.00 goods, 10.00 freight per shop under 99, the 5.00 red packet
        assertEquals("￥99.80", text(R.id.tv_order_money));

        click(top().findViewById(R.id.rel_address));
        ListView addresses = top().findViewById(R.id.list_address);
        // Row 1 of the address list is the copy added above; choosing it brings its contact back
        // to the confirmation.
        click(addresses.getChildAt(1).findViewById(R.id.al_address_select));
        assertEquals("李买家公司", text(R.id.tv_user_name));

        click(top().findViewById(R.id.rl_invoice));
        assertTrue(top() instanceof OrderInvoiceActivity);
        // Choosing 商品明细 and confirming returns an invoice text that ends in a space, as the stored
        // order field does too.
        click(top().findViewById(R.id.tv_inventory));
        click(top().findViewById(R.id.tv_sure));
        assertEquals("普通发票 个人 商品明细 ", text(R.id.tv_order_invoice));

        click(top().findViewById(R.id.tv_order_pay_method));
        click(phone.dialog().findViewById(R.id.tv_sure));
        assertEquals("在线支付", text(R.id.tv_order_pay_method));
        ListView shopsToConfirm = top().findViewById(R.id.list_order_sure);
        ((TextView) shopsToConfirm.getChildAt(0).findViewById(R.id.et_user_msg)).setText("请放门卫");
        // Commit creates the orders under one union number, passed on as u_order_id. Carts 1 and 3
        // are removed, leaving cart 2.
        click(top().findViewById(R.id.tv_order_commit));

        assertTrue(top() instanceof PayMethodActivity);
        assertNull(phone.dialog());
        assertEquals("￥99.80", text(R.id.tv_money));
        String uorder = top().getIntent().getStringExtra("u_order_id");
        JSONObject fruit = order(uorder);
        assertEquals("1", fruit.getString("order_status"));
        assertEquals("请放门卫", fruit.getString("order_message"));
        assertEquals("李买家公司", fruit.getString("order_receiver_name"));
        assertEquals("普通发票 个人 商品明细 ", fruit.getString("order_invoice"));
        assertTrue(server.table("carts").size() == 1);

        // The payment attempt ends on the result screen showing 支付失败, and after leaving it the
        // order is still status 1, unpaid.
        click(top().findViewById(R.id.rl_ali));
        waitFor(WXPayEntryActivity.class);
        assertEquals("支付失败", text(R.id.pay_status));
        phone.back();
        phone.back();
        assertEquals("1", order(uorder).getString("order_status"));

        // The order list on tab position 1 shows the unpaid order from the fruit shop with its 去支付
        // button.
        start(OrderActivity.class, new Intent().putExtra("order_type", "real").putExtra("position", 1));
        assertTrue(phone.texts(), phone.texts().contains("阳光水果店"));
        assertTrue(phone.texts(), phone.texts().contains("去支付"));
    }

    @Test
    public void virtualOrderNeedsAGoodPhoneNumber() {
        signIn("buyer03", "123456");
        start(VirtualOrderSureActivity.class, new Intent().putExtra("goods_id", "110").putExtra("nums", "2"));
        assertEquals("话费充值卡50元", text(R.id.tv_virtual_order_sure_goods_name));
        ((TextView) top().findViewById(R.id.et_virtual_phone)).setText("12345");
        // A five-digit number is refused with a toast and the confirmation stays open.
        click(top().findViewById(R.id.tv_virtual_order_commit));
        assertEquals("请输入正确的手机号码", lastToast());
        assertTrue(top() instanceof VirtualOrderSureActivity);

        ((TextView) top().findViewById(R.id.et_virtual_phone)).setText("13912345678");
        click(top().findViewById(R.id.tv_virtual_order_commit));
        assertTrue(top() instanceof PayMethodActivity);
        JSONObject card = order(top().getIntent().getStringExtra("u_order_id"));
        assertEquals("1", card.getString("order_is_virtual"));
        assertEquals("13912345678", card.getString("order_receiver_contact"));
        assertEquals("99.00", card.getString("order_payment_amount"));
    }

    @Test
    public void pickUpChoosesAStoreByCityAndPaysInTheStore() {
        signIn("buyer03", "123456");
        // Goods 117 of shop 2 can be picked up at two stores before a city is chosen.
        start(PSSelectStoreActivity.class, new Intent().putExtra("shop_id", "2").putExtra("goods_id", "117"));
        ListView stores = top().findViewById(R.id.lv_store);
        assertEquals(2, stores.getAdapter().getCount());
        // The address picker is answered by setting its result and finishing it: city 301 leaves
        // one store, with 5 in stock.
        click(top().findViewById(R.id.ll_address));
        top().setResult(android.app.Activity.RESULT_OK, new Intent().putExtra("address_city_id", "301").putExtra("address_str", "江苏省 南京市"));
        top().finish();
        settle();
        assertEquals(1, stores.getAdapter().getCount());
        assertTrue(phone.texts(), phone.texts().contains("仅剩:5件"));

        stores.performItemClick(stores.getChildAt(0), 0, 0);
        settle();
        assertTrue(top() instanceof PSOrderSureActivity);
        assertEquals("¥ 19.90", text(R.id.tv_order_money));
        // Two adds make the quantity 3, so goods come to 59.70.
        click(top().findViewById(R.id.tv_number_add));
        click(top().findViewById(R.id.tv_number_add));
        // 3 x 19.90 reaches the shop's 5.00 voucher (from 50) and the 5.00 red packet (from 30)
        assertEquals("¥ 49.70", text(R.id.tv_order_money));
        click(top().findViewById(R.id.ll_red_packet));
        assertTrue(top() instanceof VoucherAndRedPacketActivity);
        click(top().findViewById(R.id.rel_select_no));
        // Without the red packet only the 5.00 voucher is taken: 59.70 − 5.00 = 54.70.
        assertEquals("¥ 54.70", text(R.id.tv_order_money));
        assertEquals("不使用平台红包", text(R.id.tv_red_packet));

        click(top().findViewById(R.id.rel_pay_way));
        // In-store payment makes the order status 2 at once and takes the stock at store 1 for
        // goods 117 from 5 to 2.
        click(phone.dialog().findViewById(R.id.ll_pay_store));
        click(phone.dialog().findViewById(R.id.tv_sure));
        click(top().findViewById(R.id.tv_order_commit));
        assertTrue(top() instanceof WXPayEntryActivity);
        // The newest order is the last row of the orders table.
        JSONObject picked = server.table("orders").getJSONObject(server.table("orders").size() - 1);
        assertEquals("2", picked.getString("order_status"));
        assertEquals("门店付款", picked.getString("payment_name"));
        assertEquals("54.70", picked.getString("order_payment_amount"));
        assertEquals(2, server.find("chains", "chain_id", "1").getJSONObject("stock").getIntValue("117"));
    }

    /** The list page the visible order type shows now. */
    private ListView page() {
        // Takes the last visible child of fl_container, then its pager, then the current page
        // fragment's listView. If no child is visible, pager stays null and this throws.
        android.view.ViewGroup types = top().findViewById(R.id.fl_container);
        android.support.v4.view.ViewPager pager = null;
        for (int i = 0; i < types.getChildCount(); i++) {
            if (types.getChildAt(i).getVisibility() == View.VISIBLE) {
                pager = types.getChildAt(i).findViewById(R.id.viewpager);
            }
        }
        return ((com.meldelix.seller.base.FragmentAdapter) pager.getAdapter()).getItem(pager.getCurrentItem())
                .getView().findViewById(R.id.listView);
    }

    /**
     * Clicks a button in a row, then confirms the dialog it opens with yes.
     */
    private void tapInRow(ListView list, int row, int id) {
        click(list.getChildAt(row).findViewById(id));
        click(phone.dialog().findViewById(R.id.yes));
    }

    @Test
    public void buyerOrderListsCancelConfirmDeleteAndTrack() {
        signIn("buyer04", "123456");
        start(OrderActivity.class, new Intent().putExtra("order_type", "real").putExtra("position", 0));
        // buyer04 has six real orders on the all tab and one waiting for payment.
        assertEquals(6, page().getAdapter().getCount());
        click(top().findViewById(R.id.rl_wait_payment));
        assertEquals(1, page().getAdapter().getCount());
        tapInRow(page(), 0, R.id.tv_cancel_order_form);
        // Cancelling sets status 7, and the waiting-payment tab empties.
        assertEquals("7", server.find("orders", "order_id", "2026121700002").getString("order_status"));
        assertEquals(0, page().getAdapter().getCount());

        click(top().findViewById(R.id.rl_wait_receive));
        // Opens the logistics screen for the first order awaiting receipt and comes back;
        // confirming receipt then sets status 6.
        click(page().getChildAt(0).findViewById(R.id.tv_my_order_look_logistics));
        assertTrue(top() instanceof com.meldelix.seller.activity.userorder.LogisticInfoActivity);
        phone.back();
        tapInRow(page(), 0, R.id.tv_my_order_sure_receive_goods);
        assertEquals("6", server.find("orders", "order_id", "2026121500006").getString("order_status"));

        click(top().findViewById(R.id.rl_all));
        int before = page().getAdapter().getCount();
        tapInRow(page(), 0, R.id.tv_my_order_delete);   // the order cancelled above
        assertEquals(before - 1, page().getAdapter().getCount());
        // Deleting hides the order from the buyer with order_buyer_hidden = 1 and keeps the row on
        // the server.
        assertEquals("1", server.find("orders", "order_id", "2026121700002").getString("order_buyer_hidden"));

        // The title opens a popup that switches the order type: virtual shows two orders, pick-up
        // shows two, marked 待自提.
        click(top().findViewById(R.id.tv_title));
        click(phone.popup().getContentView().findViewById(R.id.tv_virtual));
        assertEquals("虚拟订单", text(R.id.tv_title));
        assertEquals(2, page().getAdapter().getCount());
        click(top().findViewById(R.id.tv_title));
        click(phone.popup().getContentView().findViewById(R.id.tv_pick_site));
        assertEquals(2, page().getAdapter().getCount());
        assertTrue(phone.texts(), phone.texts().contains("待自提"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void evaluationWithStarsTextAndPictureIsStoredAndShown() throws Exception {
        signIn("buyer03", "123456");
        // Granting these makes the app's permission checks pass when it asks for a picture.
        shadowOf(phone.app()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);
        start(GoEvaluateActivity.class, new Intent().putExtra("order_id", "2026121000007").putExtra("from", "real"));
        ListView goods = top().findViewById(R.id.lv_evaluate_order);
        assertEquals(1, goods.getAdapter().getCount());
        ((TextView) goods.getChildAt(0).findViewById(R.id.et_evaluate_goods_content)).setText("很好吃");
        // The picture area makes the app start a request for a result, which answerPicture answers
        // with one picture.
        click(goods.getChildAt(0).findViewById(R.id.ll_showImg));
        answerPicture();
        click(top().findViewById(R.id.tv_evaluate_confirm));
        assertEquals("评价成功", lastToast());
        JSONObject ev = server.table("evaluations").getJSONObject(server.table("evaluations").size() - 1);
        assertEquals("很好吃", ev.getString("content"));
        // No star was touched, so the stored score of 5 is the form's default.
        assertEquals("5", ev.getString("scores"));
        assertEquals(1, ev.getJSONArray("image_row").size());

        start(EvaluateDetailsActivity.class, new Intent().putExtra("order_id", "2026121000007"));
        assertTrue(phone.texts(), phone.texts().contains("很好吃"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void evaluationWithAPictureRefusedOnceIsStoredOnTheNextSubmit() throws Exception {
        signIn("buyer03", "123456");
        shadowOf(phone.app()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);
        start(GoEvaluateActivity.class, new Intent().putExtra("order_id", "2026121000007").putExtra("from", "real"));
        ListView goods = top().findViewById(R.id.lv_evaluate_order);
        ((TextView) goods.getChildAt(0).findViewById(R.id.et_evaluate_goods_content)).setText("很好吃");
        click(goods.getChildAt(0).findViewById(R.id.ll_showImg));
        answerPicture();
        // the buyer signed out on another phone, so the server refuses this submit
        java.util.Map<String, String> out = new java.util.HashMap<>();
        // Signs out on the server with the app's current key, so the key the app still holds is no
        // longer accepted.
        out.put("k", com.meldelix.seller.utils.AccountUtils.getKey());
        server.call("Login", "logout", out);
        int before = server.table("evaluations").size();
        click(top().findViewById(R.id.tv_evaluate_confirm));
        // The refused submit leaves no dialog open, keeps the form, and stores no evaluation.
        assertEquals("请先登录", lastToast());
        assertNull(phone.dialog());
        assertTrue(top() instanceof GoEvaluateActivity);
        assertEquals(before, server.table("evaluations").size());

        // After signing in again, the same form submits with the picture picked before the
        // refusal.
        signIn("buyer03", "123456");
        click(top().findViewById(R.id.tv_evaluate_confirm));
        assertEquals("评价成功", lastToast());
        assertFalse(top() instanceof GoEvaluateActivity);
        JSONObject ev = server.table("evaluations").getJSONObject(server.table("evaluations").size() - 1);
        assertEquals("很好吃", ev.getString("content"));
        assertEquals(1, ev.getJSONArray("image_row").size());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void evaluationFormShowsTheFiveStarsItSubmits() {
        signIn("buyer03", "123456");
        start(GoEvaluateActivity.class, new Intent().putExtra("order_id", "2026121000007").putExtra("from", "real"));
        View stars = ((ListView) top().findViewById(R.id.lv_evaluate_order)).getChildAt(0).findViewById(R.id.starBar);
        Bitmap shown = Bitmap.createBitmap(stars.getWidth(), stars.getHeight(), Bitmap.Config.ARGB_8888);
        stars.draw(new Canvas(shown));
        // Stars are 18 dp with a gap of a quarter star, so the fifth star's centre is at 4 × (size
        // + size / 4) + size / 2. At density 1, size 18 gives x = 4 × 22 + 9 = 97 and y = 9.
        int size = (int) (18 * stars.getResources().getDisplayMetrics().density);
        // the middle of the fifth star is filled
        assertEquals(Color.parseColor("#FFB300"), shown.getPixel(4 * (size + size / 4) + size / 2, size / 2));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aRecycledEvaluationRowShowsItsOwnGoodsStars() {
        signIn("buyer03", "123456");
        com.alibaba.fastjson.JSONArray goods = server.find("orders", "order_id", "2026121000007").getJSONArray("goods_list");
        // A copy of the first goods line with order_goods_id "0072" gives the form a second row.
        goods.add(com.alibaba.fastjson.JSON.parseObject(goods.getJSONObject(0).toJSONString()).fluentPut("order_goods_id", "0072"));
        start(GoEvaluateActivity.class, new Intent().putExtra("order_id", "2026121000007").putExtra("from", "real"));
        ListView rows = top().findViewById(R.id.lv_evaluate_order);
        View row = rows.getChildAt(0);
        View stars = row.findViewById(R.id.starBar);
        int size = (int) (18 * stars.getResources().getDisplayMetrics().density);
        // A touch at the centre of the first star rates row 0 with one star.
        stars.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, size / 2, size / 2, 0));
        // scrolled, the first row's view is reused for the second goods item, still unrated
        rows.getAdapter().getView(1, row, rows);
        Bitmap shown = Bitmap.createBitmap(stars.getWidth(), stars.getHeight(), Bitmap.Config.ARGB_8888);
        stars.draw(new Canvas(shown));
        // The reused view must show the second goods' own default of five stars, not row 0's
        // single star.
        assertEquals(Color.parseColor("#FFB300"), shown.getPixel(4 * (size + size / 4) + size / 2, size / 2));
    }

    private void answerPicture() throws Exception {
        answerPictures(1);
    }

    /** Answers the waiting gallery request with this many small pictures. */
    private void answerPictures(int count) throws Exception {
        // Writes count 8×8 PNG files to the cache dir and puts their file URIs in one ClipData;
        // the first item creates it and later ones are added. The newest waiting request is
        // removed and answered with only that clip data, and with none waiting, remove(-1) throws.
        android.content.ClipData clip = null;
        for (int i = 0; i < count; i++) {
            java.io.File picture = new java.io.File(phone.app().getCacheDir(), "eat" + i + ".png");
            try (java.io.OutputStream os = new java.io.FileOutputStream(picture)) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)
                        .compress(Bitmap.CompressFormat.PNG, 100, os);
            }
            android.content.ClipData.Item item = new android.content.ClipData.Item(android.net.Uri.fromFile(picture));
            if (clip == null) {
                clip = new android.content.ClipData("pictures", new String[]{"image/png"}, item);
            } else {
                clip.addItem(item);
            }
        }
        org.robolectric.shadows.ShadowActivity.IntentForResult req = phone.external.remove(phone.external.size() - 1);
        Intent data = new Intent();
        data.setClipData(clip);
        shadowOf(top()).receiveResult(req.intent, android.app.Activity.RESULT_OK, data);
        settle();
    }

    @Test
    public void cartRowCollectsAndShopShowsItsVouchers() {
        signIn("buyer03", "123456");
        start(ShoppingCartActivity.class, null);
        later();
        ListView goods = shops().getChildAt(0).findViewById(R.id.lv_goods);
        // The long press on the first goods row goes straight to the list's listener; the row's
        // collect button is then clicked.
        goods.getOnItemLongClickListener().onItemLongClick(goods, goods.getChildAt(0), 0, 0);
        click(goods.getChildAt(0).findViewById(R.id.tv_collect));
        assertEquals("收藏成功", lastToast());
        assertTrue(server.table("favorites").toJSONString().contains("117"));

        // The shop row's voucher link opens a GoodsDiscountDialog.
        click(shops().getChildAt(0).findViewById(R.id.tv_go_voucher));
        assertTrue(phone.dialog() instanceof com.meldelix.seller.dialog.GoodsDiscountDialog);
    }

    @Test
    public void cartRefusesQuantitiesOverTheStock() {
        signIn("buyer03", "123456");
        // Stock 2 equals the cart quantity, so one more is refused and the cart stays at 2.
        server.find("goods", "goods_id", "117").put("common_stock", "2");
        start(ShoppingCartActivity.class, null);
        later();
        click(top().findViewById(R.id.tv_edit));
        click(goodsRow(0, 0).findViewById(R.id.tv_add));
        assertEquals("库存不足", lastToast());
        assertEquals("2", server.find("carts", "cart_id", "1").getString("goods_num"));

        // With stock 1 below the quantity 2, settling is refused with the goods name in the toast
        // and the cart stays open. The second tv_edit click leaves edit mode first.
        server.find("goods", "goods_id", "117").put("common_stock", "1");
        click(top().findViewById(R.id.tv_edit));
        click(goodsRow(0, 0).findViewById(R.id.rel_check));
        click(top().findViewById(R.id.tv_pay));
        assertEquals("红富士苹果库存不足", lastToast());
        assertTrue(top() instanceof ShoppingCartActivity);
    }

    @Test
    public void cashOnDeliveryGoesToTheOrdersToShip() {
        signIn("buyer03", "123456");
        // Cart 3 only, one shop. The ll_pay_store choice shows here as 货到付款, stores status 3 and
        // opens the order list.
        start(RealOrderSureActivity.class, new Intent().putExtra("cart_id", "3"));
        click(top().findViewById(R.id.tv_order_pay_method));
        click(phone.dialog().findViewById(R.id.ll_pay_store));
        click(phone.dialog().findViewById(R.id.tv_sure));
        assertEquals("货到付款", text(R.id.tv_order_pay_method));
        click(top().findViewById(R.id.tv_order_commit));
        assertTrue(top() instanceof OrderActivity);
        JSONObject book = server.table("orders").getJSONObject(server.table("orders").size() - 1);
        assertEquals("3", book.getString("order_status"));
        assertEquals("50.00", book.getString("order_payment_amount"));   // 45.00 + 10.00 freight - the 5.00 red packet
        assertTrue(phone.texts(), phone.texts().contains("城南书店"));
    }

    @Test
    public void memberDiscountTogglesAndIsCharged() {
        signIn("buyer03", "123456");
        // Three apples make 59.70 of goods. The member discount 59.70 × 5% = 2.985 is shown as
        // 2.99, and the shop total 69.70 is goods plus freight before any discount.
        server.find("carts", "cart_id", "1").put("goods_num", "3");
        start(RealOrderSureActivity.class, new Intent().putExtra("cart_id", "1"));
        click(top().findViewById(R.id.ll_VIP_discounts));
        // 59.70 at the member rate of 95%, without the red packet or the shop voucher, and 10.00 freight
        assertEquals("￥66.72", text(R.id.tv_order_money));
        assertEquals("减￥2.99", text(R.id.tv_VIP_discounts));
        assertEquals("会员折扣不与平台红包共用", text(R.id.tv_red_packet));
        assertEquals("￥69.70", ((TextView) ((ListView) top().findViewById(R.id.list_order_sure)).getChildAt(0).findViewById(R.id.tv_shop_total_money)).getText().toString());
        // Turning the discount off brings back the red packet: 59.70 + 10.00 − 5.00 voucher − 5.00
        // red packet = 59.70. A third click turns it on again, and 66.72 is charged.
        click(top().findViewById(R.id.ll_VIP_discounts));
        assertEquals("满30.00减5.00", text(R.id.tv_red_packet));
        assertEquals("￥59.70", text(R.id.tv_order_money));
        click(top().findViewById(R.id.ll_VIP_discounts));
        click(top().findViewById(R.id.tv_order_commit));
        assertEquals("66.72", order(top().getIntent().getStringExtra("u_order_id")).getString("order_payment_amount"));
    }

    @Test
    public void payMethodShowsTheAmountAndRefusesTheWaysItCannotUse() {
        signIn("buyer03", "123456");
        // The amount is passed in as display text and shown unchanged.
        start(PayMethodActivity.class, new Intent().putExtra("order_cost", "￥143.00").putExtra("u_order_id", "U2026121700001"));
        assertNull(phone.dialog());
        assertEquals("￥143.00", text(R.id.tv_money));
        click(top().findViewById(R.id.rl_wechat));
        // No WeChat client is installed under Robolectric, and balance payment is refused; neither
        // opens a dialog.
        assertEquals("没有安装微信客户端", lastToast());
        click(top().findViewById(R.id.rl_account));
        assertEquals("暂不支持余额支付", lastToast());
        assertNull(phone.dialog());
    }

    @Test
    public void pickUpStoreOutOfStockClosesTheConfirmation() {
        signIn("buyer03", "123456");
        // With store 2 out of goods 117, the confirmation shows 商品库存不足 in a dialog, and yes closes
        // the screen.
        server.find("chains", "chain_id", "2").getJSONObject("stock").put("117", 0);
        start(PSOrderSureActivity.class, new Intent().putExtra("goods_id", "117").putExtra("chain_id", "2"));
        assertTrue(phone.texts(), phone.texts().contains("商品库存不足"));
        click(phone.dialog().findViewById(R.id.yes));
        assertFalse(top() instanceof PSOrderSureActivity);
    }

    @Test
    public void invoiceTabsIncludeTheVatInvoice() {
        signIn("buyer03", "123456");
        start(OrderInvoiceActivity.class, null);
        // Tab pages are plain 0, electronic 1 and VAT 2.
        click(top().findViewById(R.id.tv_vat_invoice));
        assertEquals(2, ((android.support.v4.view.ViewPager) top().findViewById(R.id.view_pager)).getCurrentItem());
        click(top().findViewById(R.id.tv_plain_invoice));
        assertEquals(0, ((android.support.v4.view.ViewPager) top().findViewById(R.id.view_pager)).getCurrentItem());
    }

    @Test
    public void invoiceTabsStillWorkAfterTheScreenIsRecreated() {
        signIn("buyer03", "123456");
        start(OrderInvoiceActivity.class, null);
        // After recreate, the fragment manager restores the fragments, so the plain-invoice
        // fragment is looked up there to reach its view. invoice is kept so its result can be read
        // once it finishes.
        top().recreate();   // the phone is turned
        settle();
        click(top().findViewById(R.id.tv_Electronic_invoice));
        assertEquals(1, ((android.support.v4.view.ViewPager) top().findViewById(R.id.view_pager)).getCurrentItem());
        click(top().findViewById(R.id.tv_plain_invoice));
        assertEquals(0, ((android.support.v4.view.ViewPager) top().findViewById(R.id.view_pager)).getCurrentItem());
        android.app.Activity invoice = top();
        View plain = null;
        for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) invoice).getSupportFragmentManager().getFragments()) {
            if (f instanceof com.meldelix.seller.fragment.invoice.PlainInvoiceFragment) {
                plain = f.getView();
            }
        }
        click(plain.findViewById(R.id.tv_inventory));
        click(plain.findViewById(R.id.tv_sure));
        assertTrue(invoice.isFinishing());
        assertEquals("普通发票 个人 商品明细 ", shadowOf(invoice).getResultIntent().getStringExtra("con"));
    }

    @Test
    public void evaluationKeepsEachGoodsOwnPictures() throws Exception {
        signIn("buyer03", "123456");
        shadowOf(phone.app()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);
        // Status 6 is what confirming receipt set above, so this order is evaluated here.
        server.find("orders", "order_id", "2026121700001").put("order_status", "6");
        start(GoEvaluateActivity.class, new Intent().putExtra("order_id", "2026121700001").putExtra("from", "real"));
        ListView goods = top().findViewById(R.id.lv_evaluate_order);
        // Row 0 gets two pictures and row 1 only text. The evaluations come out in goods order:
        // the second-to-last has two images, the last none.
        click(goods.getChildAt(0).findViewById(R.id.ll_showImg));
        answerPictures(2);
        ((TextView) goods.getChildAt(1).findViewById(R.id.et_evaluate_goods_content)).setText("红糖不错");
        click(top().findViewById(R.id.tv_evaluate_confirm));
        assertEquals("评价成功", lastToast());
        com.alibaba.fastjson.JSONArray evs = server.table("evaluations");
        assertEquals(2, evs.getJSONObject(evs.size() - 2).getJSONArray("image_row").size());
        assertEquals(0, evs.getJSONObject(evs.size() - 1).getJSONArray("image_row").size());
        assertEquals("红糖不错", evs.getJSONObject(evs.size() - 1).getString("content"));
    }
}
