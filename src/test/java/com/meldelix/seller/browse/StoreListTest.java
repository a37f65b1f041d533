/*
 * Checks the shop list reached from search: its tabs for default, collected, platform and nearby
 * shops, and collecting and opening a shop from a row. shops joins the names of the adapter's
 * items so one assertion checks both content and order.
 */
package com.meldelix.seller.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.ListView;

import com.meldelix.seller.R;
import com.meldelix.seller.activity.store.StoreDetailsActivity;
import com.meldelix.seller.activity.store.StoreListActivity;
import com.meldelix.seller.bean.store.StoreListBean;

import org.junit.Test;

/** The shop list as the search opens it (extra search_value). */
public class StoreListTest extends BrowseTest {

    private ListView list() {
        return top().findViewById(R.id.goods_listView);
    }

    private String shops() {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < list().getAdapter().getCount(); i++) {
            // Reads the adapter's data items rather than views, so rows need not be laid out.
            b.append(b.length() == 0 ? "" : ",").append(((StoreListBean.ShopBean) list().getAdapter().getItem(i)).getShop_name());
        }
        return b.toString();
    }

    @Test
    public void tabsCollectAndOpen() {
        signIn("buyer03", "123456");
        // An empty search_value lists all three shops.
        start(StoreListActivity.class, new Intent().putExtra("search_value", ""));
        assertEquals("小明的杂货铺,阳光水果店,城南书店", shops());
        tap(R.id.tv_collection);
        assertEquals("城南书店", shops());
        tap(R.id.tv_platform);
        assertEquals("城南书店", shops());

        LocationManager lm = (LocationManager) top().getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(31.19);
        here.setLongitude(121.44);
        // The GPS provider is enabled and a location fed through Robolectric's location manager
        // shadow before the nearby tab is tapped, so the screen has a position when it sorts; the
        // expected order differs from the default one.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).simulateLocation(here);
        tap(R.id.tv_nearby);
        assertEquals("阳光水果店,小明的杂货铺,城南书店", shops());

        tap(R.id.tv_default);
        // getView builds a fresh row for position 1 (shop 2), so the collect click works only
        // because the adapter sets its listeners in getView.
        click(list().getAdapter().getView(1, null, list()).findViewById(R.id.ll_collect));
        assertEquals("收藏成功", lastToast());
        assertNotNull(server.find("favorites", "item_id", "2"));
        click(list().getAdapter().getView(1, null, list()).findViewById(R.id.rl_shop));
        assertEquals("2", opened(StoreDetailsActivity.class).getStringExtra("shop_id"));
    }
}
