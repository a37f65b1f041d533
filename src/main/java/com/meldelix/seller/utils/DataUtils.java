/*
 * Converts between millisecond timestamps and "yyyy-MM-dd HH:mm:ss" text in the device's default
 * time zone. Each call builds its own SimpleDateFormat, so no formatter instance is shared between
 * threads.
 */
package com.meldelix.seller.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间转换, 格式 "yyyy-MM-dd HH:mm:ss"
 */
public class DataUtils {
    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * 毫秒时间戳 -> "yyyy-MM-dd HH:mm:ss"
     */
    public static String timeStamp2Date(String time) {
        // The text is trimmed and then read as a long, so non-numeric input throws
        // NumberFormatException instead of falling back to a default.
        return new SimpleDateFormat(PATTERN, Locale.CHINA).format(new Date(Long.parseLong(time.trim())));
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" -> 毫秒时间戳, 无法解析时为 0
     */
    public static long formatStringForLong(String date) {
        try {
            return new SimpleDateFormat(PATTERN, Locale.CHINA).parse(date).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }
}
