package com.meldelix.seller.utils;

import android.util.Log;

/**
 * 日志工具. Every message goes through String.valueOf, so a null tag or message is logged as
 * "null" instead of throwing.
 */
public class LogUtils {
    private static final String TAG = "meldelix";

    public static void LogMy(String tag, String msg) {
        Log.i(tag == null ? TAG : tag, String.valueOf(msg));
    }

    public static void LogMy(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
