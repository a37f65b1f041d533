package com.meldelix.seller;

/**
 * 全局常量
 */
public class Constants {
    /**
     * 店铺状态: the shop_state value of an open shop
     */
    public static String storeStatus = "3";
    /**
     * 购物车是否在编辑状态
     */
    public static boolean isEdit = false;
}
