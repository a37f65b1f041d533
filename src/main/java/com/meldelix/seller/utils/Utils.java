/*
 * Returns the package name of the given Context.
 */
package com.meldelix.seller.utils;

import android.content.Context;

public class Utils {

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }
}
