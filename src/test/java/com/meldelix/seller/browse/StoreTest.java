/*
 * Checks the shop page for shop 2: its four tabs and their lists, collecting the shop, searching
 * within it, and its introduction screen. The second test lets the introduction screen be
 * destroyed while its request is held, then releases the request and checks that nothing fails.
 * page and rows read the lists inside each tab's fragment, whatever list type it uses.
 */
package com.meldelix.seller.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.meldelix.seller.R;
import com.meldelix.seller.activity.store.StoreDetailsActivity;
import com.meldelix.seller.activity.store.StoreIntroduceActivity;
import com.meldelix.seller.activity.store.StoreSearchActivity;

import java.util.Collections;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The shop page as the goods detail and the shop list open it (extra shop_id). */
public class StoreTest extends BrowseTest {

    private View page(int i) {
        ViewPager pager = top().findViewById(R.id.viewPager);
        // Reads the fragment the pager's adapter returns for tab i and its view, so that tab must
        // have been shown first.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView();
    }

    private int rows(View page, int listId) {
        View list = page.findViewById(listId);
        // RecyclerView counts through getItemCount; every other list is taken to be an
        // AdapterView.
        return list instanceof RecyclerView ? ((RecyclerView) list).getAdapter().getItemCount() : ((AdapterView<?>) list).getAdapter().getCount();
    }

    @Test
    public void tabsCollectSearchAndIntroduction() {
        signIn("buyer03", "123456");
        start(StoreDetailsActivity.class, new Intent().putExtra("shop_id", "2"));
        assertEquals("阳光水果店", text(R.id.tv_shop_name));
        // The count starts at 0 and must read 1人 after the collect below; the introduction screen
        // later shows the same 1 as fans.
        assertEquals("0人", text(R.id.tv_collect_number));
        assertEquals(3, rows(page(0), R.id.gv_collect));
        assertEquals(3, rows(page(0), R.id.lv_sell));
        tap(R.id.tv_all);
        assertEquals(3, rows(page(1), R.id.rv_goods));
        tap(R.id.tv_new);
        assertEquals(3, rows(page(2), R.id.gv_new_goods));
        tap(R.id.tv_action);
        // The activity tab has two lists, each with one row.
        assertEquals(1, rows(page(3), R.id.lv_send));
        assertEquals(1, rows(page(3), R.id.lv_discounts));

        tap(R.id.tv_collect);
        assertEquals("已收藏", text(R.id.tv_collect));
        assertEquals("1人", text(R.id.tv_collect_number));
        assertNotNull(server.find("favorites", "item_id", "2"));

        ((EditText) top().findViewById(R.id.edit_query)).setText("香蕉");
        tap(R.id.tv_search);
        Intent search = opened(StoreSearchActivity.class);
        assertEquals("2", search.getStringExtra("shop_id"));
        // Only one of the shop's goods matches 香蕉.
        assertEquals(1, ((RecyclerView) top().findViewById(R.id.rv_goods)).getAdapter().getItemCount());
        phone.back();

        tap(R.id.tv_shop_introduce);
        opened(StoreIntroduceActivity.class);
        assertEquals("上海市徐汇区漕溪北路8号", text(R.id.iv_shop_introduce_address));
        assertEquals("1 粉丝", text(R.id.iv_shop_introduce_collect_num));
    }

    @Test
    public void anIntroductionLeftBeforeItLoadsDoesNotCrash() {
        // Gives shop 2 a logo URL, so the introduction data carries an image address as well as
        // text.
        server.find("shops", "shop_id", "2").put("shop_logo", "http://img.mall.example/shop/2.png");
        // The normal response is captured first, and the handler is then replaced with one that
        // returns it only once the latch opens. The request therefore stays pending while the
        // screen goes through pause, stop and destroy.
        Object intro = server.call("Shop", "getStoreIntro", Collections.singletonMap("shop_id", "2"));
        CountDownLatch left = new CountDownLatch(1);
        server.on("Shop", "getStoreIntro", req -> {
            try {
                // If this request ran on the test thread, this await would block before countDown
                // could run, so the test also needs the request to run on another thread.
                left.await();
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            return intro;
        });
        StoreIntroduceActivity screen = Robolectric.buildActivity(StoreIntroduceActivity.class,
                new Intent().putExtra("shop_id", "2")).setup().pause().stop().destroy().get();
        left.countDown();
        phone.settle();
        // The late response must still be applied to the destroyed screen without an exception,
        // and it fills in the shop name.
        assertEquals("阳光水果店", ((TextView) screen.findViewById(R.id.iv_shop_introduce_name)).getText().toString());
    }
}
