/*
 * Checks the buyer-side goods and shop screens against the test server's rules and failure paths:
 * purchase quantity limits, promotion and voucher text, off-sale goods, sign-in and own-shop
 * guards, store search sorting and the nearby list without a location. Each test opens a screen
 * directly, acts through the BrowseTest helpers and reads either the top screen, the showing
 * dialog or the server's tables.
 */
package com.meldelix.seller.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.meldelix.seller.R;
import com.meldelix.seller.activity.GoodsDetailActivity;
import com.meldelix.seller.activity.LoginActivity;
import com.meldelix.seller.activity.store.StoreListActivity;
import com.meldelix.seller.activity.store.StoreSearchActivity;
import com.meldelix.seller.fragment.goods.GoodsDetailsFragment;

import org.junit.Test;

/** Rules and error paths of the browsing screens. */
public class BrowseRulesTest extends BrowseTest {

    /**
     * Builds the goods page for this id and returns the built activity.
     */
    private GoodsDetailActivity detail(String goodsId) {
        return start(GoodsDetailActivity.class, new Intent().putExtra("goods_id", goodsId));
    }

    /**
     * Reads the text of a view inside the dialog that is showing now.
     */
    private String dialogText(int id) {
        return ((TextView) phone.dialog().findViewById(id)).getText().toString();
    }

    @Test
    public void discountLimitsApplyInTheSpecDialog() {
        signIn("buyer03", "123456");
        detail("119");
        assertEquals("￥25.00", text(R.id.tv_activities_money));
        tap(R.id.relativeLayout_right_display);
        // The spec dialog starts at 2, the minimum, so reducing is refused with the minimum toast.
        assertEquals("2", dialogText(R.id.tv_number));
        click(phone.dialog().findViewById(R.id.tv_number_reduce));
        assertEquals("此商品最少需购买2件", lastToast());
        // From 2 the first three taps reach 5. The fourth is refused with the maximum toast and
        // the count stays at 5.
        for (int i = 0; i < 4; i++) {
            click(phone.dialog().findViewById(R.id.tv_number_add));
        }
        assertEquals("5", dialogText(R.id.tv_number));
        assertEquals("此商品最多可购买5件", lastToast());
    }

    @Test
    public void secondRefreshKeepsThePicture() {
        signIn("buyer03", "123456");
        GoodsDetailActivity screen = detail("117");
        GoodsDetailsFragment details = (GoodsDetailsFragment) screen.getSupportFragmentManager().getFragments().get(0);
        // Feeding the same details twice must not append the picture again: the pager keeps one
        // page, not two.
        details.setDate(screen.getBeanCommodityDetails());
        details.setDate(screen.getBeanCommodityDetails());
        settle();
        assertEquals(1, ((ViewPager) details.getView().findViewById(R.id.viewPager)).getAdapter().getCount());
    }

    @Test
    public void promotionAndVoucherListsShowTheirRules() {
        signIn("buyer03", "123456");
        detail("118");
        tap(R.id.linear_promotional_info);
        // Two full-reduction rules and one add-on rule. Item 1 shows how amounts and the gift are
        // formatted into one line.
        assertEquals(2, ((ListView) phone.dialog().findViewById(R.id.lv_manjisong)).getAdapter().getCount());
        assertEquals("单笔订单满￥200.00，立减￥20.00，送海南香蕉",
                ((ListView) phone.dialog().findViewById(R.id.lv_manjisong)).getAdapter().getItem(1));
        assertEquals(1, ((ListView) phone.dialog().findViewById(R.id.lv_jijiagou)).getAdapter().getCount());
        // Closes the promotion dialog so the voucher tap opens its own dialog.
        phone.back();
        tap(R.id.linear_voucher_info);
        assertEquals("阳光水果店代金券：满50.00减5.00，2027-06-30到期",
                ((ListView) phone.dialog().findViewById(R.id.lv_voucher)).getAdapter().getItem(0));
    }

    @Test
    public void goodsOffSaleShowsTheServersMessage() {
        detail("114");
        // No one is signed in here. Off-sale goods hide the title bar and show the server's
        // message somewhere on screen.
        assertEquals(View.GONE, top().findViewById(R.id.ll_title).getVisibility());
        assertTrue(phone.texts().contains("商品不存在或已下架"));
    }

    @Test
    public void favouriteNeedsSignIn() {
        detail("117");
        tap(R.id.ll_like_goods);
        // Not signed in, so the favourite tap asks first. Its yes starts the login screen, which
        // is caught without being built.
        Intent login = tapAndCatchStart(phone.dialog().findViewById(R.id.yes));
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The favourites table keeps only its two seeded rows, so nothing was added.
        assertEquals(2, server.table("favorites").size());
    }

    @Test
    public void sellerCannotBuyOwnGoods() {
        signIn("seller01", "123456");
        // The cart row count is taken before the attempt so the refusal can be shown to add none.
        int lines = server.table("carts").size();
        detail("101");
        tap(R.id.tv_join_shopping_cart);
        click(phone.dialog().findViewById(R.id.rel_sure));
        assertTrue(phone.texts().contains("不能购买自己店铺的商品"));
        assertEquals(lines, server.table("carts").size());
    }

    @Test
    public void storeSearchSortsBySalesAndOpensGoods() {
        start(StoreSearchActivity.class, new Intent().putExtra("shop_id", "2").putExtra("keywords", ""));
        // Sorts the shop's goods by sales. With empty keywords every goods of shop 2 is listed.
        tap(R.id.tv_sale);
        RecyclerView list = top().findViewById(R.id.rv_goods);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("赣南脐橙", ((TextView) first.findViewById(R.id.tv_classify_goods_name)).getText().toString());
        click(first.findViewById(R.id.ll_goods_classify));
        // opened accepts either a built goods screen or a start that was only recorded.
        assertEquals("119", opened(GoodsDetailActivity.class).getStringExtra("goods_id"));
    }

    @Test
    public void nearbyWithoutLocationShowsTheError() {
        signIn("buyer03", "123456");
        start(StoreListActivity.class, new Intent().putExtra("search_value", ""));
        tap(R.id.tv_nearby);
        // Without a location the nearby list is hidden and no dialog is shown.
        assertEquals(View.GONE, top().findViewById(R.id.refreshLayout).getVisibility());
        assertTrue(phone.dialog() == null);
    }
}
