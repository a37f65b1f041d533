/*
 * Keeps the screen width in pixels in a static field, set once initiScreenParam has run; until
 * then WIDTH_SCREEN is 0.
 */
package com.meldelix.seller.utils;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸, 由 initiScreenParam 读取一次
 */
public class ScreenUtils {
    public static int WIDTH_SCREEN;

    public static void initiScreenParam(Activity activity) {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        WIDTH_SCREEN = dm.widthPixels;
    }
}
