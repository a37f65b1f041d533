/*
 * Checks the search screen: its hot labels, a goods search opening the goods list with
 * search_value, a switch to shop search opening the shop list, and the history those two searches
 * leave, which is then cleared. search types the words and taps the search button.
 */
package com.meldelix.seller.browse;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.meldelix.seller.R;
import com.meldelix.seller.activity.GoodsClassifyActivity;
import com.meldelix.seller.activity.SearchActivity;
import com.meldelix.seller.activity.store.StoreListActivity;
import com.donkingliang.labels.LabelsView;

import org.junit.Test;

/** Search, as the category browser and the goods list open it (no extras). */
public class SearchTest extends BrowseTest {

    private void search(String words) {
        ((EditText) top().findViewById(R.id.edit_query)).setText(words);
        tap(R.id.tv_search);
    }

    @Test
    public void searchGoodsAndShopsThenClearHistory() {
        signIn("buyer03", "123456");
        start(SearchActivity.class, null);
        // The hot words arrive as four labels, each one child of the label view.
        assertEquals(4, ((LabelsView) top().findViewById(R.id.hot_labels)).getChildCount());

        search("苹果");
        assertEquals("苹果", opened(GoodsClassifyActivity.class).getStringExtra("search_value"));
        assertEquals(1, ((RecyclerView) top().findViewById(R.id.lv_goods_classify)).getAdapter().getItemCount());
        phone.back();

        tap(R.id.ll_switch);
        // The type switch is a menu whose 店铺 item changes the label and sends the next search to
        // the shop list.
        phone.tap("店铺");
        assertEquals("店铺", text(R.id.tv_type));
        search("水果");
        assertEquals("水果", opened(StoreListActivity.class).getStringExtra("search_value"));
        assertEquals(1, ((ListView) top().findViewById(R.id.goods_listView)).getAdapter().getCount());
        phone.back();

        ListView history = top().findViewById(R.id.listView);
        // Both searches are kept, newest first, so the shop search 水果 is row 0.
        assertEquals(2, history.getAdapter().getCount());
        assertEquals("水果", history.getAdapter().getItem(0));
        tap(R.id.ll_clear);
        phone.tap("确定");
        // After the confirm, the whole history section is hidden rather than left showing an empty
        // list.
        assertEquals(View.GONE, top().findViewById(R.id.ll_history).getVisibility());
    }
}
