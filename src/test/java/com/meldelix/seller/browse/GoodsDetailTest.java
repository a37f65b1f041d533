/*
 * Drives the goods detail screen through what a buyer does on it and checks both the screen text
 * and the server rows it leaves behind. The screen shows goods 117's fields, description and
 * recommendations, and the favourite toggle is checked through the favorites table. The tests also
 * cover the full-screen picture, the review tabs and their counts, delivery areas deciding stock,
 * and the quantity dialog writing a cart row. They end with buy now handing a cart id on, and the
 * shop and chat links. Each test opens the screen through open, usually after signIn, and
 * reviewsByTab inserts its review rows before open so they are in place when the screen loads.
 */
package com.meldelix.seller.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.meldelix.seller.R;
import com.meldelix.seller.activity.CustomerServiceActivity;
import com.meldelix.seller.activity.GoEvaluateActivity;
import com.meldelix.seller.activity.GoodsDetailActivity;
import com.meldelix.seller.activity.RealOrderSureActivity;
import com.meldelix.seller.activity.store.StoreDetailsActivity;

import org.junit.Test;

/** The goods detail as the goods lists and shop pages open it (extra goods_id). */
public class GoodsDetailTest extends BrowseTest {

    /**
     * The goods id goes in as a String extra, so callers pass ids such as "117" rather than
     * numbers.
     */
    private GoodsDetailActivity open(String goodsId) {
        return start(GoodsDetailActivity.class, new Intent().putExtra("goods_id", goodsId));
    }

    /**
     * Scans the whole favorites table and returns the first row for this user and goods whose type
     * is "goods", or null when there is none; the favourite test relies on that null to prove the
     * second tap removed the row.
     */
    private JSONObject favorite(String userId, String goodsId) {
        for (Object o : server.table("favorites")) {
            JSONObject f = (JSONObject) o;
            if (f.getString("user_id").equals(userId) && f.getString("item_id").equals(goodsId) && f.getString("type").equals("goods")) {
                return f;
            }
        }
        return null;
    }

    /**
     * Appends a review row straight to the evaluations table, with images carried in image_row and
     * an empty string meaning no picture.
     */
    private void review(String goodsId, String userId, String scores, String content, String images) {
        JSONObject r = new JSONObject();
        r.put("goods_id", goodsId);
        r.put("user_id", userId);
        r.put("scores", scores);
        r.put("content", content);
        r.put("image_row", images);
        // The day digit is the table size plus one, so each added row gets a later time than the
        // one before: with 4 rows already present, the new row's day digit is 5.
        r.put("create_time", "2026-12-0" + (server.table("evaluations").size() + 1) + " 10:00:00");
        server.table("evaluations").add(r);
    }

    @Test
    public void showsGoodsAndTogglesFavourite() {
        // The favorites lookups below use user id "3", the id these tests expect buyer03 to have.
        signIn("buyer03", "123456");
        GoodsDetailActivity screen = open("117");
        assertEquals("红富士苹果", text(R.id.tv_goods_name));
        assertEquals("￥19.90", text(R.id.tv_goods_money));
        assertEquals("有货", text(R.id.tv_has_goods));
        assertEquals("阳光水果店", text(R.id.tv_shop_name));
        // the description page of tab 详情
        android.webkit.WebView web = screen.findViewById(R.id.goods_show_webview);
        // Robolectric does not render the WebView, so the shadow's last loadDataWithBaseURL call
        // is read to check that the description HTML mentions the goods name.
        assertTrue(org.robolectric.Shadows.shadowOf(web).getLastLoadDataWithBaseURL().data.contains("红富士苹果"));
        // recommendations: the shop's other goods, on the last tab
        ((android.support.v4.view.ViewPager) screen.findViewById(R.id.goods_detail_viewpager)).setCurrentItem(3);
        // Settling after the page change lets the recommendations page fill its grid before the
        // rows are counted; the expected 2 are the shop's other goods.
        settle();
        assertEquals(2, ((GridView) screen.findViewById(R.id.goods_like_grid)).getAdapter().getCount());

        // The same button both adds and removes: the first tap must write a favorites row and
        // switch the label, and the second must delete the row and restore the label.
        tap(R.id.ll_like_goods);
        assertEquals("已收藏", text(R.id.tv_focus_goods));
        assertNotNull(favorite("3", "117"));
        tap(R.id.ll_like_goods);
        assertEquals("收藏", text(R.id.tv_focus_goods));
        assertNull(favorite("3", "117"));
    }

    /**
     * Depth-first search that returns the first ImageView with a click listener, or null when the
     * tree has none; the banner and the full-screen pager are searched by shape rather than by a
     * view id.
     */
    private static android.widget.ImageView clickableImage(android.view.View v) {
        if (v instanceof android.widget.ImageView && v.hasOnClickListeners()) {
            return (android.widget.ImageView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.widget.ImageView found = clickableImage(((android.view.ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void pictureOpensFullScreen() {
        GoodsDetailActivity screen = open("117");
        click(clickableImage(screen.findViewById(R.id.rl_banner)));
        // Goods 117 has one picture, so the full-screen screen receives an imgList of size 1.
        Intent big = opened(com.meldelix.seller.activity.ShowBigImgActivity.class);
        assertEquals(1, big.getStringArrayListExtra("imgList").size());
        // Tapping the big picture must close the full-screen screen and leave the detail screen on
        // top again.
        click(clickableImage(top().findViewById(R.id.viewPager)));
        assertEquals(screen, top());
    }

    @Test
    public void reviewsByTab() {
        // Goods 117 already has 4 reviews (the other test counts 2 good, 1 middle, 1 bad and 1
        // with a picture). Adding a score-5 review and a score-2 review with an image gives 全部 6,
        // 差评 2 and 带图评价 2.
        review("117", "4", "5", "很甜", "");
        review("117", "4", "2", "有点坏", "http://img.example/a.png");
        signIn("buyer03", "123456");
        GoodsDetailActivity screen = open("117");
        assertEquals("全部 6", text(R.id.tv_dis_all));
        assertEquals("差评 2", text(R.id.tv_dis_bad));
        assertEquals("带图评价 2", text(R.id.tv_dis_image));
        tap(R.id.tv_dis_bad);
        android.support.v4.view.ViewPager pager = screen.findViewById(R.id.viewpager);
        // Pages run 全部, good, middle, bad, with images, so the bad tab is page 3.
        assertEquals(3, pager.getCurrentItem());
        // The count is read from the list inside the page-3 fragment's view, not from the tab
        // label.
        ListView bad = (ListView) ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(3).getView().findViewById(R.id.listView);
        assertEquals(2, bad.getAdapter().getCount());
    }

    @Test
    public void reviewsOfSoldGoodsShowOnTheirDetail() {
        signIn("buyer03", "123456");
        GoodsDetailActivity screen = open("117");
        android.support.v4.view.ViewPager pager = screen.findViewById(R.id.viewpager);
        // Tab i maps to page i + 1, because page 0 is 全部; the counts are the reviews goods 117
        // already has.
        int[] tabs = {R.id.tv_dis_good, R.id.tv_dis_middle, R.id.tv_dis_bad, R.id.tv_dis_image};
        int[] counts = {2, 1, 1, 1};
        for (int i = 0; i < tabs.length; i++) {
            tap(tabs[i]);
            ListView rows = (ListView) ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(i + 1).getView().findViewById(R.id.listView);
            assertEquals(counts[i], rows.getAdapter().getCount());
        }
        // the buyer reviews the goods of a finished order, and the review shows on that goods' detail
        start(GoEvaluateActivity.class, new Intent().putExtra("order_id", "2026121000007").putExtra("from", "real"));
        ListView goods = top().findViewById(R.id.lv_evaluate_order);
        ((android.widget.TextView) goods.getChildAt(0).findViewById(R.id.et_evaluate_goods_content)).setText("版型很正");
        click(top().findViewById(R.id.tv_evaluate_confirm));
        open("107");
        assertEquals("全部 1", text(R.id.tv_dis_all));
    }

    @Test
    public void deliveryAreaDecidesWhetherTheGoodsCanBeHad() {
        signIn("buyer03", "123456");
        open("117");
        // The first province's second city is outside the delivery range, so the freight line
        // shows the refusal and stock reads 无货. The third province's city is in range and switches
        // stock back to 有货.
        pickArea(0);
        assertEquals("广东省<深圳市", text(R.id.tv_goods_area_local));
        assertEquals("该地区不在配送范围", text(R.id.tv_freight));
        assertEquals("无货", text(R.id.tv_has_goods));
        pickArea(2);
        assertTrue(text(R.id.tv_goods_area_local).startsWith("江苏省<"));
        assertEquals("有货", text(R.id.tv_has_goods));
    }

    /** The delivery-area dialog: a province, then its second city. */
    private void pickArea(int province) {
        tap(R.id.goods_sendAddress);
        ListView areas = phone.dialog().findViewById(R.id.lv_address);
        // The row view comes from the adapter for the clicked position, and the position doubles
        // as the id.
        areas.performItemClick(areas.getAdapter().getView(province, null, areas), province, province);
        // The same list then holds that province's cities, so this settle must run before position
        // 1 is clicked as the city.
        settle();
        areas.performItemClick(areas.getAdapter().getView(1, null, areas), 1, 1);
        settle();
    }

    @Test
    public void chooseQuantityAndAddToCart() {
        signIn("buyer04", "123456");
        open("117");
        tap(R.id.tv_join_shopping_cart);
        assertEquals("加入购物车", ((android.widget.TextView) phone.dialog().findViewById(R.id.tv_sure)).getText().toString());
        // The quantity starts at 1, so two taps on plus give 3, which must reach the cart row as
        // goods_num "3".
        click(phone.dialog().findViewById(R.id.tv_number_add));
        click(phone.dialog().findViewById(R.id.tv_number_add));
        assertEquals("3", ((android.widget.TextView) phone.dialog().findViewById(R.id.tv_number)).getText().toString());
        click(phone.dialog().findViewById(R.id.rel_sure));
        assertEquals("加入购物车成功", lastToast());
        JSONObject line = (JSONObject) server.table("carts").get(server.table("carts").size() - 1);
        assertEquals("4", line.getString("user_id"));
        assertEquals("117", line.getString("goods_id"));
        assertEquals("3", line.getString("goods_num"));
        // The badge counts cart lines for buyer04, so one new line shows 1.
        assertEquals("1", text(R.id.tv_shopping_cart_num));
    }

    @Test
    public void typedQuantityMayBeTheWholeStock() {
        signIn("buyer04", "123456");
        open("120");   // 30 in stock
        tap(R.id.tv_join_shopping_cart);
        // Tapping the number opens a separate input dialog whose yes button hands the typed value
        // back.
        click(phone.dialog().findViewById(R.id.tv_number));
        ((android.widget.TextView) phone.dialog().findViewById(R.id.et_number)).setText("30");
        click(phone.dialog().findViewById(R.id.yes));
        // If 30 were refused, the spec dialog would not be the one showing; the toast text is
        // passed as the failure message to show why.
        assertTrue(lastToast(), phone.dialog() instanceof com.meldelix.seller.dialog.GoodsSpecDialog);
        assertEquals("30", ((android.widget.TextView) phone.dialog().findViewById(R.id.tv_number)).getText().toString());
        click(phone.dialog().findViewById(R.id.rel_sure));
        assertEquals("加入购物车成功", lastToast());
        assertEquals("30", server.find("carts", "goods_id", "120").getString("goods_num"));
    }

    @Test
    public void buyNowOpensOrderConfirm() {
        signIn("buyer03", "123456");
        open("118");
        tap(R.id.tv_buy_now);
        // Buy now adds a cart row first, and the order confirm screen receives that row's cart_id
        // rather than the goods id.
        Intent sent = tapAndCatchStart(phone.dialog().findViewById(R.id.rel_sure));
        assertEquals(RealOrderSureActivity.class.getName(), sent.getComponent().getClassName());
        assertEquals(server.find("carts", "goods_id", "118").getString("cart_id"), sent.getStringExtra("cart_id"));
    }

    @Test
    public void opensStoreAndChat() {
        signIn("buyer03", "123456");
        open("101");
        tap(R.id.rel_shop);
        // Goods 101 belongs to shop 1; back returns to the detail screen before the chat button is
        // tapped.
        assertEquals("1", opened(StoreDetailsActivity.class).getStringExtra("shop_id"));
        phone.back();
        tap(R.id.ll_customer_message);
        Intent chat = opened(CustomerServiceActivity.class);
        assertEquals("detail", chat.getStringExtra("type"));
        assertEquals("奶油饼干", chat.getStringExtra("goods_name"));
        assertEquals("seller01_kf1", chat.getStringExtra("seller_name"));
    }
}
