package com.meldelix.seller;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zhy.http.okhttp.OkHttpUtils;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Dispatcher;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;

/**
 * Hosts the app's activities as a phone would: starts the activity an intent names, keeps the back
 * stack, finishes and returns results, and lets the main looper and the app's HTTP calls settle.
 * Intents that no activity of the app handles (gallery, camera, crop, settings) wait in {@link #external}.
 */
public class Phone {
    private static class Entry {
        final ActivityController<? extends Activity> controller;
        final Intent intent;
        final int requestCode;

        Entry(ActivityController<? extends Activity> controller, Intent intent, int requestCode) {
            this.controller = controller;
            this.intent = intent;
            this.requestCode = requestCode;
        }
    }

    private final List<Entry> stack = new ArrayList<>();
    /** Started intents that no activity of the app handles, oldest first. */
    public final List<IntentForResult> external = new ArrayList<>();

    public Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The launcher activity, resolved from the manifest as the home screen would. */
    public Activity launch() {
        return start(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
    }

    public Activity start(Intent intent) {
        push(intent, -1);
        settle();
        return top();
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).controller.get();
    }

    /** The showing dialog, if any. */
    public Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            Activity owner = owner(d);
            // A dialog left showing by a closed screen went with its window; one of a screen below is hidden by the top one.
            if (d.isShowing() && (owner == null || owner == top() && !owner.isFinishing() && !owner.isDestroyed())) {
                return d;
            }
        }
        return null;
    }

    /** The screen a dialog was made for. */
    public static Activity owner(Dialog d) {
        Context c = d.getContext();
        while (c instanceof ContextWrapper && !(c instanceof Activity)) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        return c instanceof Activity ? (Activity) c : null;
    }

    public PopupWindow popup() {
        PopupWindow p = shadowOf(app()).getLatestPopupWindow();
        return p != null && p.isShowing() ? p : null;
    }

    /** Where a user's touch lands: a showing popup, else a showing dialog, else the top activity. */
    public View screen() {
        if (popup() != null) {
            return popup().getContentView();
        }
        if (dialog() != null) {
            return dialog().getWindow().getDecorView();
        }
        return top() == null ? null : top().getWindow().getDecorView();
    }

    /** Runs the main looper (over a second of quiet, as the app closes some dialogs a second late), waits for the app's HTTP calls and hosts started and finished activities. */
    public void settle() {
        Looper main = Looper.getMainLooper();
        long deadline = System.nanoTime() + 20_000_000_000L;
        int quiet = 0;
        while (quiet < 4 && System.nanoTime() < deadline) {
            shadowOf(main).idle();
            boolean changed = hostStarted() | hostFinished();
            if (changed || busy()) {
                quiet = 0;
                if (!changed) {
                    sleep();
                }
            } else {
                quiet++;
                shadowOf(main).idleFor(Duration.ofMillis(300));
            }
        }
    }

    private static boolean busy() {
        Dispatcher d = OkHttpUtils.getOkHttpClient().dispatcher();
        return d.runningCallsCount() + d.queuedCallsCount() > 0;
    }

    private static void sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private boolean hostStarted() {
        // Robolectric records each start twice (plain and with its request code), newest last.
        List<IntentForResult> started = new ArrayList<>();
        IntentForResult next;
        while ((next = (IntentForResult) instrumentation("getNextStartedActivityForResult")) != null) {
            instrumentation("getNextStartedActivity");
            started.add(0, next);
        }
        for (IntentForResult s : started) {
            if (resolve(s.intent) == null) {
                external.add(s);
            } else {
                push(s.intent, s.requestCode);
            }
        }
        return !started.isEmpty();
    }

    private static Object instrumentation(String method) {
        try {
            Method m = ShadowInstrumentation.class.getDeclaredMethod(method);
            m.setAccessible(true);
            return m.invoke(Shadow.extract(ShadowInstrumentation.getInstrumentation()));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private ComponentName resolve(Intent intent) {
        ComponentName c = intent.getComponent();
        if (c == null) {
            ResolveInfo info = app().getPackageManager().resolveActivity(intent, 0);
            if (info == null || !app().getPackageName().equals(info.activityInfo.packageName)) {
                return null;
            }
            c = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
        }
        try {
            Class.forName(c.getClassName());
            return c;
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    private void push(Intent intent, int requestCode) {
        ComponentName c = resolve(intent);
        Activity below = top();
        if (below != null) {
            stack.get(stack.size() - 1).controller.pause();
        }
        Class<? extends Activity> cls;
        try {
            cls = Class.forName(c.getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        Intent withComponent = new Intent(intent).setComponent(c);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, withComponent);
        stack.add(new Entry(controller, intent, requestCode));
        controller.setup();
        if (below != null && !below.isFinishing()) {
            stack.get(stack.size() - 2).controller.stop();
        }
    }

    private boolean hostFinished() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            Entry e = stack.get(i);
            Activity a = e.controller.get();
            if (!a.isFinishing() && !a.isDestroyed()) {
                continue;
            }
            boolean wasTop = i == stack.size() - 1;
            stack.remove(i);
            if (!a.isDestroyed()) {
                e.controller.pause().stop().destroy();
            }
            if (wasTop && !stack.isEmpty()) {
                Entry under = stack.get(stack.size() - 1);
                if (e.requestCode >= 0) {
                    shadowOf(under.controller.get()).receiveResult(e.intent, shadowOf(a).getResultCode(),
                            shadowOf(a).getResultIntent());
                }
                under.controller.restart().resume();
            }
            return true;
        }
        return false;
    }

    /** Presses back on the showing popup, dialog or top activity. */
    public void back() {
        if (popup() != null) {
            popup().dismiss();
        } else if (dialog() != null) {
            dialog().onBackPressed();
        } else {
            top().onBackPressed();
        }
        settle();
    }

    /** The view with this id name on the screen, or the first one showing exactly this text. */
    public View find(String idOrText) {
        View root = screen();
        int id = app().getResources().getIdentifier(idOrText, "id", app().getPackageName());
        View v = id == 0 ? null : root.findViewById(id);
        return v != null && v.isShown() ? v : findText(root, idOrText);
    }

    private static View findText(View v, String text) {
        if (!v.isShown()) {
            return null;
        }
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = findText(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the view (found by id name or text) and lets the app settle. */
    public void tap(String idOrText) {
        View v = find(idOrText);
        if (v == null) {
            throw new AssertionError("nothing to tap: " + idOrText + "\n" + texts());
        }
        tap(v);
    }

    public void tap(View v) {
        // A tap lands on the first clickable view from the touched one outwards, as a finger would.
        View target = v;
        while (!target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        (target.isClickable() ? target : v).performClick();
        settle();
    }

    /** The visible texts as id=text lines, top to bottom. */
    public String texts() {
        StringBuilder sb = new StringBuilder();
        View root = screen();
        if (root != null) {
            texts(root, sb);
        }
        return sb.toString();
    }

    private void texts(View v, StringBuilder sb) {
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            String name = v.getId() > 0 ? idName(v.getId()) : "";
            sb.append(name).append('=').append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                texts(g.getChildAt(i), sb);
            }
        }
    }

    private String idName(int id) {
        try {
            return app().getResources().getResourceEntryName(id);
        } catch (RuntimeException e) {
            return "";
        }
    }
}
