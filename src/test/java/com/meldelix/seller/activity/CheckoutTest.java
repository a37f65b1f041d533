package com.meldelix.seller.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.meldelix.seller.AppTest;
import com.meldelix.seller.R;

import java.time.Duration;

import org.junit.Test;

/** The buyer's cart, order confirmations, pick-up, payment, order lists and evaluations (issue 12). */
public class CheckoutTest extends AppTest {

    private ListView shops() {
        return top().findViewById(R.id.listView);
    }

    /** The goods row n of shop row s in the cart. */
    private View goodsRow(int s, int n) {
        ListView goods = shops().getChildAt(s).findViewById(R.id.lv_goods);
        return goods.getChildAt(n);
    }

    /** Lets the main looper run for a while (the cart closes its loading dialog a second after loading). */
    private void later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        settle();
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
        click(shops().getChildAt(1).findViewById(R.id.rel_check));  // the whole second shop: 45.00
        assertEquals("84.80", text(R.id.tv_money));

        click(top().findViewById(R.id.tv_edit));                // edit mode: the quantity stepper
        click(goodsRow(0, 0).findViewById(R.id.tv_add));
        assertEquals("3", server.find("carts", "cart_id", "1").getString("goods_num"));
        assertEquals("104.70", text(R.id.tv_money));
        click(goodsRow(0, 1).findViewById(R.id.rel_check));
        assertTrue(((CheckBox) top().findViewById(R.id.checkBox)).isChecked());

        click(goodsRow(0, 1).findViewById(R.id.rel_check));   // untick 香蕉 and delete the rest
        click(top().findViewById(R.id.rl_delete).findViewById(R.id.tv_delete));
        click(phone.dialog().findViewById(R.id.yes));
        assertEquals("删除成功", lastToast());
        later();
        assertNull(phone.dialog());
        assertEquals(1, server.table("carts").size());
        assertEquals(1, shops().getAdapter().getCount());

        click(top().findViewById(R.id.tv_edit));
        click(goodsRow(0, 0).findViewById(R.id.rel_check));
        click(top().findViewById(R.id.tv_pay));
        assertTrue(top() instanceof RealOrderSureActivity);
        assertEquals("2", top().getIntent().getStringExtra("cart_id"));
    }
}
