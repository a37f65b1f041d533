/*
 * Stateless helpers used across the app: network type from ConnectivityManager, phone and e-mail
 * checks by regex, random letter-and-digit strings, uppercase MD5 hex, the installed version name,
 * two-decimal money text and screen size in pixels. Each method reads only its arguments and the
 * given Context, so they can be called in any order.
 */
package com.meldelix.seller.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.math.BigDecimal;
import java.security.MessageDigest;
import java.util.Random;
import java.util.regex.Pattern;

/**
 * 常用工具: 网络状态, 手机号/邮箱校验, 随机串, MD5, 版本号, 金额格式, 屏幕尺寸
 */
public class CommonTools {

    /**
     * 网络类型: -1 没有网络, 1 WiFi, 0 其他(移动网络等)
     */
    public static int getNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager is treated the same as having no active network, which
        // gives -1.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return -1;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return 1;
        }
        return 0;
    }

    /**
     * 手机号: 1 开头的 11 位数字
     */
    public static boolean isMobile(String mobile) {
        // The second digit must be 3-9, so "13812345678" passes and "12812345678" fails; null
        // gives false instead of throwing.
        return mobile != null && Pattern.matches("^1[3-9]\\d{9}$", mobile);
    }

    public static boolean checkEmail(String email) {
        return email != null && Pattern.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$", email);
    }

    /**
     * 由字母和数字组成的随机字符串
     */
    public static String getRandomString(int length) {
        String base = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        // A new Random is created on every call; a length of 0 or less gives an empty string.
        Random random = new Random();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(base.charAt(random.nextInt(base.length())));
        }
        return sb.toString();
    }

    /**
     * MD5 加密, 返回大写十六进制
     */
    public static String encrypt(String str) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] bytes = md.digest(str.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // b & 0xff turns the signed byte into 0-255, so -1 is written as "FF" and not
                // sign-extended; the digest is 16 bytes, so the result always has 32 characters.
                sb.append(String.format("%02X", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            // A null str throws NullPointerException inside the try, so it also comes out wrapped
            // in a RuntimeException.
            throw new RuntimeException(e);
        }
    }

    /**
     * 当前版本名, 如 "1.0.0"
     */
    public static String getVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            // When the package lookup fails the result is an empty string, not null.
            return "";
        }
    }

    /**
     * 保留两位小数(四舍五入)
     */
    public static String keep2AfterPoint(BigDecimal number) {
        // For example 2.345 gives "2.35" and 3 gives "3.00"; a null number throws.
        return number.setScale(2, BigDecimal.ROUND_HALF_UP).toString();
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
