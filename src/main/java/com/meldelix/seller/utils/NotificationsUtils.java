/*
 * Opens the system screen where this app's notifications can be turned on or off. On Android 8.0
 * and later it uses the per-app notification page; on earlier versions it uses the app details
 * page.
 */
package com.meldelix.seller.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/**
 * 打开本应用的通知设置页
 */
public class NotificationsUtils {

    public static void openPush(Activity activity) {
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            // EXTRA_APP_PACKAGE tells the notification settings screen which app to show.
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        } else {
            // 8.0 以下打开应用详情页, 通知开关在其中
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        }
        activity.startActivity(intent);
    }
}
