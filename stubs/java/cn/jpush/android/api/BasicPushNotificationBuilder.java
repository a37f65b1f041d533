// Stand-in for JPush's BasicPushNotificationBuilder (not the real library; the push service is not rebuilt): how a push notification looks.
package cn.jpush.android.api;

import android.content.Context;

public class BasicPushNotificationBuilder {

    public int statusBarDrawable;
    public int notificationDefaults;

    public BasicPushNotificationBuilder(Context context) {
    }
}
