package com.meldelix.seller;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.meldelix.seller.utils.ClickEventUtils;
import com.meldelix.seller.utils.SPUtils;

import java.util.HashMap;
import java.util.Map;

import butterknife.internal.DebouncingOnClickListener;
import mallserver.MallServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Base of the app's tests: a fresh replacement server per test, started in-process, with the
 * mall.server setting pointing the app at it, and a {@link Phone} that hosts the screens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected MallServer server;
    protected Phone phone;

    @Before
    public void startServer() throws Exception {
        // ButterKnife's click debouncing is static: a test that ends right after a click would leave it off.
        java.lang.reflect.Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        // So is the app's own double-click guard, which would compare with the last test's clock.
        java.lang.reflect.Field last = ClickEventUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.set(null, 0L);
        server = MallServer.start();
        System.setProperty("mall.server", server.url());
        phone = new Phone();
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
        System.clearProperty("mall.server");
        // EventBus keeps its default instance (and every subscriber) in a static field across tests.
        java.lang.reflect.Field f = EventBus.class.getDeclaredField("defaultInstance");
        f.setAccessible(true);
        f.set(null, null);
    }

    /** Runs the main looper and waits for the app's HTTP calls to finish. */
    protected void settle() {
        phone.settle();
    }

    /** Signs in through the server and keeps the session as LoginActivity does. */
    protected void signIn(String account, String password) {
        Map<String, String> p = new HashMap<>();
        p.put("user_account", account);
        p.put("user_password", password);
        JSONObject bean = (JSONObject) server.call("Login", "login", p);
        SPUtils.put("key", bean.getString("k"));
        SPUtils.put("user_id", bean.getString("user_id"));
        SPUtils.put("shop_state", bean.getString("user_state"));
        SPUtils.put("user_name", bean.getString("user_name"));
        SPUtils.put("user_pass", bean.getString("password"));
        SPUtils.put("user_mobile", bean.getString("mobile"));
        SPUtils.put("FIRST_OPEN", false);
        Map<String, String> c = new HashMap<>();
        c.put("us", bean.getString("user_id"));
        c.put("ks", bean.getString("k"));
        SPUtils.put("user_key", ((JSONObject) server.call("Login", "check", c)).getString("key"));
    }

    /** Starts the activity as a caller would, with these extras, and lets it settle. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T start(Class<T> cls, Intent extras) {
        Intent intent = extras == null ? new Intent() : new Intent(extras);
        intent.setClassName(phone.app(), cls.getName());
        return (T) phone.start(intent);
    }

    protected void click(View v) {
        phone.tap(v);
    }

    /** The activity now on top (the one the last action started, if any). */
    protected Activity top() {
        return phone.top();
    }

    protected String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
