/*
 * Checks the goods list the category browser opens: the order under default, sales and price
 * sorting, the filter popup's price range, the grid switch, opening a row, and a brand listing.
 * names joins the row titles so a single assertion checks both which goods show and their order.
 */
package com.meldelix.seller.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.meldelix.seller.R;
import com.meldelix.seller.activity.GoodsClassifyActivity;
import com.meldelix.seller.activity.GoodsDetailActivity;

import org.junit.Test;

/** The goods list as the category browser opens it (cat_id with state 1, or brand_id with state 0). */
public class GoodsListTest extends BrowseTest {

    private RecyclerView list() {
        // Looked up afresh on each call, so it always reads the screen currently on top.
        return top().findViewById(R.id.lv_goods_classify);
    }

    /** The goods names the rows show, top to bottom. */
    private String names() {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < list().getAdapter().getItemCount(); i++) {
            // findViewHolderForAdapterPosition gives null for rows not laid out, so every row must
            // be on screen for this to work.
            android.widget.TextView name = list().findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_classify_goods_name);
            b.append(b.length() == 0 ? "" : ",").append(name.getText());
        }
        return b.toString();
    }

    @Test
    public void categorySortFilterGridAndOpen() {
        start(GoodsClassifyActivity.class, new Intent().putExtra("cat_id", "5").putExtra("state", 1));
        assertEquals("红富士苹果,海南香蕉,赣南脐橙", names());
        tap(R.id.tv_sales_volume);
        assertEquals("赣南脐橙,海南香蕉,红富士苹果", names());
        tap(R.id.ll_price);
        assertEquals("海南香蕉,红富士苹果,赣南脐橙", names());

        tap(R.id.ll_selection);
        ((EditText) phone.popup().getContentView().findViewById(R.id.edit_low_price)).setText("10");
        ((EditText) phone.popup().getContentView().findViewById(R.id.edit_high_price)).setText("20");
        phone.tap("确定");
        assertEquals("红富士苹果", names());

        tap(R.id.iv_switch);
        assertTrue(list().getLayoutManager() instanceof GridLayoutManager);
        // The tap must still open the detail screen after the switch to the grid layout, passing
        // goods 117 as goods_id.
        click(list().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_goods_classify));
        assertEquals("117", opened(GoodsDetailActivity.class).getStringExtra("goods_id"));
    }

    @Test
    public void priceRangeAfterResetFilters() {
        start(GoodsClassifyActivity.class, new Intent().putExtra("cat_id", "5").putExtra("state", 1));
        tap(R.id.ll_selection);
        // Picking a goods type and then resetting must clear that choice, so the price range alone
        // decides the result, the same as in the first test.
        phone.tap("虚拟商品");
        phone.tap("重置");
        ((EditText) phone.popup().getContentView().findViewById(R.id.edit_low_price)).setText("10");
        ((EditText) phone.popup().getContentView().findViewById(R.id.edit_high_price)).setText("20");
        phone.tap("确定");
        assertEquals("红富士苹果", names());
    }

    @Test
    public void brandList() {
        // A brand is opened with state 0, while a category uses state 1 with cat_id.
        start(GoodsClassifyActivity.class, new Intent().putExtra("brand_id", "2").putExtra("state", 0));
        assertEquals("长篇小说精选,短篇故事集,散文随笔", names());
    }
}
