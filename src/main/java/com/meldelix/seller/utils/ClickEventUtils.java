package com.meldelix.seller.utils;

import android.os.SystemClock;

/**
 * 防止重复点击: a click within INTERVAL ms of the last accepted click counts as a double click and
 * is not accepted itself.
 */
public class ClickEventUtils {
    public static final long INTERVAL = 500;
    private static long lastClickTime;
    private static int lastViewId = -1;

    public static boolean isFastDoubleClick() {
        long time = SystemClock.elapsedRealtime();
        if (lastClickTime > 0 && time - lastClickTime < INTERVAL) {
            return true;
        }
        lastClickTime = time;
        lastViewId = -1;
        return false;
    }

    /**
     * 同一个 view 在 INTERVAL 内再次点击时返回 true, 点击别的 view 不受影响
     */
    public static boolean isFastDoubleClick(int viewId) {
        long time = SystemClock.elapsedRealtime();
        if (lastViewId == viewId && lastClickTime > 0 && time - lastClickTime < INTERVAL) {
            return true;
        }
        lastClickTime = time;
        lastViewId = viewId;
        return false;
    }
}
