package com.meldelix.seller.browse;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.meldelix.seller.AppTest;
import com.zhy.http.okhttp.OkHttpUtils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/** Helpers of the buyer-side browsing tests. */
abstract class BrowseTest extends AppTest {

    /** The text of the view with this id on the top screen. */
    protected String text(int id) {
        return ((TextView) top().findViewById(id)).getText().toString();
    }

    protected void tap(int id) {
        click(top().findViewById(id));
    }

    /** The intent that opened the screen cls: the top screen, or one the app started but that is not built here. */
    protected Intent opened(Class<?> cls) {
        Activity a = top();
        if (a != null && a.getClass() == cls) {
            return a.getIntent();
        }
        for (IntentForResult i : phone.external) {
            if (i.intent.getComponent() != null && cls.getName().equals(i.intent.getComponent().getClassName())) {
                return i.intent;
            }
        }
        fail("not opened: " + cls.getSimpleName() + ", top is " + a);
        return null;
    }

    /**
     * Taps v and waits (main looper and network) until the app starts another screen, without
     * building that screen; returns its intent.
     */
    protected Intent tapAndCatchStart(View v) {
        v.performClick();
        long deadline = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (i != null) {
                // Drops the second record of this start too, so the phone does not build the screen later.
                try {
                    java.lang.reflect.Method m = org.robolectric.shadows.ShadowInstrumentation.class.getDeclaredMethod("getNextStartedActivityForResult");
                    m.setAccessible(true);
                    m.invoke(org.robolectric.shadow.api.Shadow.extract(org.robolectric.shadows.ShadowInstrumentation.getInstrumentation()));
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
                return i;
            }
            if (OkHttpUtils.getOkHttpClient().dispatcher().runningCallsCount() == 0) {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        fail("no screen started");
        return null;
    }
}
