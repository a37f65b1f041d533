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
import com.meldelix.seller.wxapi.WXPayEntryActivity;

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

    /** Waits for a screen that a background thread (the Alipay task) brings up. */
    private void waitFor(Class<?> screen) {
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

    /** The buyer's new order of this union-order number, or null. */
    private JSONObject order(String uorder) {
        return server.find("orders", "payment_number", uorder);
    }

    @Test
    public void realOrderIsConfirmedCreatedAndLeftUnpaid() {
        signIn("buyer03", "123456");
        JSONObject office = (JSONObject) server.find("receive_addresses", "user_address_id", "3").clone();
        office.put("user_address_id", "90");
        office.put("user_address_contact", "李买家公司");
        office.put("user_address_default", "0");
        server.table("receive_addresses").add(office);
        start(RealOrderSureActivity.class, new Intent().putExtra("cart_id", "1,3"));
        assertEquals("李买家", text(R.id.tv_user_name));
        // 39.80 + 45.00 goods, 10.00 freight per shop under 99, the 5.00 red packet
        assertEquals("￥99.80", text(R.id.tv_order_money));

        click(top().findViewById(R.id.rel_address));
        ListView addresses = top().findViewById(R.id.list_address);
        click(addresses.getChildAt(1).findViewById(R.id.al_address_select));
        assertEquals("李买家公司", text(R.id.tv_user_name));

        click(top().findViewById(R.id.rl_invoice));
        assertTrue(top() instanceof OrderInvoiceActivity);
        click(top().findViewById(R.id.tv_inventory));
        click(top().findViewById(R.id.tv_sure));
        assertEquals("普通发票 个人 商品明细 ", text(R.id.tv_order_invoice));

        click(top().findViewById(R.id.tv_order_pay_method));
        click(phone.dialog().findViewById(R.id.tv_sure));
        assertEquals("在线支付", text(R.id.tv_order_pay_method));
        ListView shopsToConfirm = top().findViewById(R.id.list_order_sure);
        ((TextView) shopsToConfirm.getChildAt(0).findViewById(R.id.et_user_msg)).setText("请放门卫");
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

        click(top().findViewById(R.id.rl_ali));
        waitFor(WXPayEntryActivity.class);
        assertEquals("支付失败", text(R.id.pay_status));
        phone.back();
        phone.back();
        assertEquals("1", order(uorder).getString("order_status"));

        start(OrderActivity.class, new Intent().putExtra("order_type", "real").putExtra("position", 1));
        assertTrue(phone.texts(), phone.texts().contains("阳光水果店"));
        assertTrue(phone.texts(), phone.texts().contains("去支付"));
    }
}
