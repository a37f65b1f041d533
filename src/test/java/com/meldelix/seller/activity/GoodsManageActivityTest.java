/*
 * Tests the seller's goods list: paging by pull-up, switching between on-sale and off-sale goods,
 * reloading after an edit, the tick-all box, deleting, and taking goods off sale or back on sale.
 * Small helpers read rows from the list's adapter, build row views with their real listeners, and
 * read the sale state of a goods row from the server. pullUp scrolls to the last row and replays a
 * drag gesture on the refresh layout. Most actions that change data raise a dialog, and confirm
 * taps its yes button before the test checks the toast, the server rows and the list.
 */
package com.meldelix.seller.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.meldelix.seller.AppTest;
import com.meldelix.seller.R;
import com.meldelix.seller.bean.GoodsBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;

/** The seller's goods list, reached from the Home tab's 商品 entry (no extras). */
public class GoodsManageActivityTest extends AppTest {
    private GoodsManageActivity screen;

    @Before
    public void open() {
        signIn("seller01", "123456");
        screen = start(GoodsManageActivity.class, null);
    }

    private int rows() {
        // The count covers every loaded page, not only the rows on screen.
        return screen.listView.getAdapter().getCount();
    }

    private GoodsBean.ItemsBean item(int i) {
        return (GoodsBean.ItemsBean) screen.listView.getAdapter().getItem(i);
    }

    /** The row view the list shows for position i (the adapter's own view and listeners). */
    private View row(int i) {
        return screen.listView.getAdapter().getView(i, null, screen.listView);
    }

    private String state(String commonId) {
        // The tests show that "0" means off sale and "1" means on sale.
        return server.find("goods", "common_id", commonId).getString("common_state");
    }

    /** Scrolls to the end of the list and pulls up, as a finger loads the next page. */
    private void pullUp() {
        ListView list = screen.listView;
        // The list must sit at its last row, or the drag would scroll the list instead of
        // triggering a load.
        list.setSelection(rows() - 1);
        settle();
        SmartRefreshLayout layout = screen.refreshLayout;
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        // The touch starts 10 px above the bottom edge and moves up 40 px in each of ten steps
        // spaced 10 ms apart. It is released 400 px higher at 120 ms, and settle then lets the
        // page load finish.
        float y = layout.getHeight() - 10;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y - i * 40, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y - 400, 0));
        settle();
    }

    private void confirm() {
        click(phone.dialog().findViewById(R.id.yes));
    }

    @Test
    public void listsOnSaleAndOffSaleGoodsPageByPage() {
        // Pages hold 10 rows, and the 13 on-sale goods fill a second page with 3. A third pull
        // finds nothing, shows a toast and leaves the count at 13.
        assertEquals(10, rows());
        assertEquals("酸梅汤", item(0).getCommon_name());
        pullUp();
        assertEquals(13, rows());
        pullUp();
        assertEquals("没有更多数据了", lastToast());
        assertEquals(13, rows());

        // The off-sale tab holds 3 goods, and there the batch button offers to put goods back on
        // sale.
        click(screen.tvGoodsNo);
        assertEquals(3, rows());
        assertEquals("绿茶", item(0).getCommon_name());
        assertEquals("上架", screen.tvUpdown.getText().toString());
    }

    @Test
    public void savingAnEditAfterLoadingPageTwoReloadsPageOne() {
        // Loading page two first makes the reload visible: 13 rows drop back to 10 distinct ids,
        // so page one replaces the loaded rows instead of being added to them.
        pullUp();
        assertEquals(13, rows());
        click(row(0).findViewById(R.id.ll_edit));
        click(top().findViewById(R.id.tv_next));
        assertTrue(top() instanceof GoodsImageActivity);
        click(top().findViewById(R.id.tv_next));

        assertTrue(top() == screen);
        assertEquals(10, rows());
        Set<String> ids = new HashSet<>();
        for (int i = 0; i < rows(); i++) {
            ids.add(item(i).getCommon_id());
        }
        assertEquals(10, ids.size());
        assertEquals("酸梅汤", item(0).getCommon_name());
    }

    @Test
    public void tickAllFollowsTheRowsOfEveryLoadedPage() {
        // Ticking only the page-two rows leaves tick-all clear, and it turns on only once all 13
        // rows on both pages are ticked.
        pullUp();
        for (int i = 10; i < 13; i++) {
            click(row(i).findViewById(R.id.rel_check));
        }
        assertFalse(screen.checkBox.isChecked());
        for (int i = 0; i < 10; i++) {
            click(row(i).findViewById(R.id.rel_check));
        }
        assertTrue(screen.checkBox.isChecked());
        // Unticking any single row clears tick-all again.
        click(row(5).findViewById(R.id.rel_check));
        assertFalse(screen.checkBox.isChecked());

        click(screen.checkBox);
        for (int i = 0; i < 13; i++) {
            assertTrue(item(i).isSelect());
        }
    }

    @Test
    public void deletesOneRowAndTheTickedRowsAfterConfirming() {
        click(row(0).findViewById(R.id.ll_delete));
        confirm();
        assertEquals("删除成功", lastToast());
        assertNull(server.find("goods", "common_id", "13"));
        assertEquals("夹心饼干", item(0).getCommon_name());

        // After the first delete, rows 0 and 2 are ids 12 and 10, while id 11 between them is
        // kept. The count of 10 − 1 − 2 = 7 shows that deleted rows are dropped from the loaded
        // list.
        click(row(0).findViewById(R.id.rel_check));
        click(row(2).findViewById(R.id.rel_check));
        click(screen.findViewById(R.id.tv_delete));
        confirm();
        assertNull(server.find("goods", "common_id", "12"));
        assertNull(server.find("goods", "common_id", "10"));
        assertNotNull(server.find("goods", "common_id", "11"));
        assertEquals(7, rows());
        assertEquals("巧克力饼干", item(0).getCommon_name());
    }

    @Test
    public void takesTickedGoodsOffSaleAndPutsThemBack() {
        click(row(0).findViewById(R.id.rel_check));
        click(row(1).findViewById(R.id.rel_check));
        // Rows 0 and 1 are ids 13 and 12, and both leave the on-sale list once the change is
        // confirmed.
        click(screen.tvUpdown);
        confirm();
        assertEquals("下架成功", lastToast());
        assertEquals("0", state("13"));
        assertEquals("0", state("12"));
        assertEquals("巧克力饼干", item(0).getCommon_name());

        click(screen.tvGoodsNo);
        // The off-sale tab now shows 5 goods: the 3 it already had plus the 2 just taken off sale.
        assertEquals(5, rows());
        click(row(0).findViewById(R.id.rel_check));
        click(screen.tvUpdown);
        confirm();
        assertEquals("上架成功", lastToast());
        assertEquals("1", state("16"));
        assertEquals(4, rows());
    }

    @Test
    public void nothingTickedSendsNothing() {
        // With no ticked rows, a toast appears and no dialog opens, so nothing is sent.
        click(screen.findViewById(R.id.tv_delete));
        assertEquals("请选择需要操作的商品！", lastToast());
        assertNull(phone.dialog());
    }

    @Test
    public void cancellingTheQuestionKeepsTheGoods() {
        click(row(0).findViewById(R.id.ll_delete));
        // The no button closes the question without deleting anything, so the row and all 10 rows
        // remain.
        click(phone.dialog().findViewById(R.id.no));
        assertNotNull(server.find("goods", "common_id", "13"));
        assertEquals(10, rows());
    }
}
