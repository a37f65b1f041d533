/*
 * Static holder for one account name; getAccount returns null until setAccount runs.
 */
package com.meldelix.seller;

/**
 * 当前登录的云信账号
 */
public class MyCache {
    private static String account;

    public static void setAccount(String account) {
        MyCache.account = account;
    }

    public static String getAccount() {
        return account;
    }
}
