/*
 * Robolectric tests of sign-in, registration, password reset and the main tabs, run against the
 * MallServer inherited from AppTest. Each test drives screens by tapping and typing through phone.
 * It then checks the top activity, the last toast, texts on screen, AccountUtils' local state and
 * the server's tables. SMS codes are read straight from server.smsCodes, keyed by mobile.
 * serverAccepts calls the server's login without the UI, to prove which password the server now
 * holds.
 */
package com.meldelix.seller.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.meldelix.seller.AppTest;
import com.meldelix.seller.R;
import com.meldelix.seller.event.RefreshEvent;
import com.meldelix.seller.utils.AccountUtils;
import com.meldelix.seller.utils.SPUtils;

import java.util.HashMap;
import java.util.Map;

import mallserver.MallServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

/** Sign-in, registration, password reset and the main tabs. */
public class AccountTest extends AppTest {

    /**
     * Sets the text directly; unlike Start's type step it does not settle, and the following tap
     * drives the screen.
     */
    private void type(String id, String text) {
        ((EditText) phone.find(id)).setText(text);
    }

    private String text(String id) {
        // Resolves the id name at runtime in the top activity's package. An unknown name yields id
        // 0, findViewById returns null and the cast call throws.
        return ((TextView) top().findViewById(top().getResources().getIdentifier(id, "id", top().getPackageName()))).getText().toString();
    }

    /** Signs in through the server as the app would; false when it refuses. */
    private boolean serverAccepts(String account, String password) {
        Map<String, String> p = new HashMap<>();
        p.put("user_account", account);
        p.put("user_password", password);
        try {
            // Any MallServer.Fail counts as a refusal; other exceptions still propagate.
            server.call("Login", "login", p);
            return true;
        } catch (MallServer.Fail f) {
            return false;
        }
    }

    @Test
    public void signInFromChooseShowsTheShopOnHome() {
        SPUtils.put("FIRST_OPEN", false);
        start(ChooseActivity.class, null);
        phone.tap("tv_login");
        assertTrue(top() instanceof LoginActivity);
        type("user_name", "seller01");
        type("user_pass", "123456");
        phone.tap("tv_login");

        assertTrue(top() instanceof MainActivity);
        assertEquals("小明的杂货铺", text("tv_name"));
        assertEquals("营业中", text("tv_status"));
        // checkLogin is false here after a sign-in and true after the refused one below, so these
        // tests treat true as "not signed in".
        assertFalse(AccountUtils.checkLogin());
        assertEquals("3", AccountUtils.getShopState());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStays() {
        start(LoginActivity.class, null);
        type("user_name", "seller01");
        type("user_pass", "654321");
        phone.tap("tv_login");

        assertTrue(top() instanceof LoginActivity);
        assertEquals("账号或密码错误", lastToast());
        assertTrue(AccountUtils.checkLogin());
    }

    @Test
    public void registerANewMobileSignsIn() {
        start(ChooseActivity.class, null);
        phone.tap("tv_register");
        assertTrue(top() instanceof RegisterActivity);
        type("user_name", "13912345678");
        phone.tap("obtain_code");
        // The code the app asked the server to send is read from the server's record instead of a
        // phone.
        String code = server.smsCodes.get("13912345678");
        type("et_code", code);
        type("user_pass", "abc12345");
        phone.tap("iv_select_protocol");
        phone.tap("tv_register");
        // With the box ticked but the protocol not yet opened, register still leaves the screen in
        // place. Only after the protocol is opened and agreed does the same tap go through.
        assertTrue(top() instanceof RegisterActivity);
        phone.tap("tv_register_protocol");
        phone.tap("同意并继续");
        phone.tap("tv_register");

        assertTrue(top() instanceof MainActivity);
        assertEquals("未申请", text("tv_status"));   // the new account has no shop
        JSONObject u = server.find("users", "mobile", "13912345678");
        assertEquals("abc12345", u.getString("password"));
        assertEquals(u.getString("user_id"), AccountUtils.getUserId());
    }

    @Test
    public void anExistingMobileIsRefused() {
        start(RegisterActivity.class, null);
        type("user_name", "13800000001");
        phone.tap("obtain_code");

        assertEquals("该手机号已注册", lastToast());
        // No recorded code shows the server refused the mobile before sending anything.
        assertNull(server.smsCodes.get("13800000001"));
    }

    @Test
    public void forgotPasswordSetsTheNewOne() {
        start(LoginActivity.class, null);
        phone.tap("tv_forget_pass");
        assertTrue(top() instanceof ForgetPasswordActivity);
        type("user_name", "13800000001");
        phone.tap("obtain_code");
        type("et_code", server.smsCodes.get("13800000001"));
        type("user_pass", "newpass1");
        type("user_repass", "newpass1");
        phone.tap("tv_reset");

        assertEquals("重置成功!", lastToast());
        assertTrue(top() instanceof LoginActivity);
        // The old password is now refused and the new one accepted, so the reset reached the
        // server.
        assertFalse(serverAccepts("seller01", "123456"));
        assertTrue(serverAccepts("seller01", "newpass1"));
    }

    @Test
    public void aNewPasswordWithATrailingSpaceIsStoredTrimmed() {
        start(LoginActivity.class, null);
        phone.tap("tv_forget_pass");
        type("user_name", "13800000001");
        phone.tap("obtain_code");
        type("et_code", server.smsCodes.get("13800000001"));
        // The first entry has a trailing space and the repeat does not, yet the reset succeeds and
        // the server stores "newpass1".
        type("user_pass", "newpass1 ");
        type("user_repass", "newpass1");
        phone.tap("tv_reset");

        assertEquals("重置成功!", lastToast());
        assertTrue(top() instanceof LoginActivity);
        assertEquals("newpass1", server.find("users", "mobile", "13800000001").getString("password"));
        type("user_name", "seller01");
        type("user_pass", "newpass1");
        phone.tap("tv_login");
        assertTrue(top() instanceof MainActivity);
    }

    @Test
    public void aWrongCodeDoesNotResetThePassword() {
        start(ForgetPasswordActivity.class, null);
        type("user_name", "13800000001");
        phone.tap("obtain_code");
        String code = server.smsCodes.get("13800000001");
        // Picks a six-digit code certain to differ from the one sent.
        type("et_code", code.equals("000000") ? "111111" : "000000");
        type("user_pass", "newpass1");
        type("user_repass", "newpass1");
        phone.tap("tv_reset");

        assertEquals("验证码错误", lastToast());
        assertTrue(top() instanceof ForgetPasswordActivity);
        assertTrue(serverAccepts("seller01", "123456"));
    }

    @Test
    public void aShopChangeRefreshesTheHomeHeader() {
        signIn("seller01", "123456");
        start(MainActivity.class, null);
        // The shop name is changed on the server only; the header must reload it when the
        // RefreshEvent with code 110 arrives on the default bus.
        server.find("shops", "shop_id", "1").put("shop_name", "小明的新店");
        EventBus.getDefault().post(new RefreshEvent(110));
        settle();
        assertEquals("小明的新店", text("tv_name"));
    }

    @Test
    public void theTabsSwitchAndMyShowsTheServersOrderCounts() {
        // Both tables are cleared so the badges count only the rows added here. Shop 1 gets
        // statuses 1, 1, 2, 4 and 6, and one shop-2 order with status 1 must not be counted.
        server.table("orders").clear();
        server.table("refunds").clear();
        for (String st : new String[]{"1", "1", "2", "4", "6"}) {
            JSONObject o = new JSONObject();
            o.put("shop_id", "1");
            o.put("order_status_id", st);
            server.table("orders").add(o);
        }
        JSONObject other = new JSONObject();
        other.put("shop_id", "2");
        other.put("order_status_id", "1");
        server.table("orders").add(other);
        signIn("seller01", "123456");
        start(MainActivity.class, null);
        ViewPager pager = top().findViewById(R.id.home_container);

        // Tab pages are classify 1, my 2 and home 0. On the my page, status 1 gives 2 to pay, and
        // statuses 2, 4 and 6 give 1 each; with no refunds the refund badge is hidden.
        phone.tap("rb_classify");
        assertEquals(1, pager.getCurrentItem());
        phone.tap("rb_my");
        assertEquals(2, pager.getCurrentItem());
        assertEquals("seller01", text("tv_user_name"));
        assertEquals("2", text("num_wait_payment"));
        assertEquals("1", text("num_wait_send"));
        assertEquals("1", text("num_wait_receive"));
        assertEquals("1", text("num_wait_evaluate"));
        assertEquals(View.GONE, top().findViewById(R.id.num_refund).getVisibility());
        phone.tap("rb_home");
        assertEquals(0, pager.getCurrentItem());
    }
}
