/*
 * Handles JPush broadcasts by action. Custom messages are only logged. An arriving notification
 * makes it read the voice and vibrate switches from SPUtils and install a matching default
 * notification builder through JPushInterface. Opening a notification starts MainActivity, with
 * MessageListActivity above it when the extras carry a readable "type". isRun is a separate helper
 * that scans running tasks for a package name.
 */
package com.meldelix.seller.jpush;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.meldelix.seller.R;
import com.meldelix.seller.activity.MainActivity;
import com.meldelix.seller.activity.message.MessageListActivity;
import com.meldelix.seller.utils.AccountUtils;
import com.meldelix.seller.utils.SPUtils;
import com.meldelix.seller.utils.Utils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
@SuppressLint("NewApi")
public class MyReceiver extends BroadcastReceiver {
	private static final String TAG = "JPush";
	/**
	 * Overwritten with Utils.getPackageName(context) at the start of every onReceive, so the
	 * literal here only holds until the first broadcast.
	 */
	private String MY_PKG_NAME="com.meldelix.seller";
	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		Log.d(TAG, "onReceive - " + intent.getAction());
		MY_PKG_NAME = Utils.getPackageName(context);
		// The registration-ID broadcast is matched so that it does not reach the "Unhandled
		// intent" log, but nothing is done with it.
		if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {

		} else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
			//接受消息
			System.out.println("收到了自定义消息。消息内容是：" + bundle.getString(JPushInterface.EXTRA_MESSAGE));
			Log.e("=-----=",bundle.getString(JPushInterface.EXTRA_MESSAGE));
		} else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {

			//接受通知
			String title = bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
			String content = bundle.getString(JPushInterface.EXTRA_ALERT);
			String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
			Log.e("title==",title);
			Log.e("content==",content);
			Log.e("extras==",""+extras);
			// The stored values are cast to boolean, and false is passed as the default, so unset
			// switches turn both sound and vibration off.
			boolean voice_status = (boolean)SPUtils.get(AccountUtils.VOICE_STATUS,false);
			boolean vibrate_status = (boolean)SPUtils.get(AccountUtils.VIBRATE_STATUS,false);
			setSound(context,voice_status,vibrate_status);
		} else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
			//处理点击
			String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
			Log.e("title==","====");
			// intent1 is started in both outcomes: alone on failure, or as the first of two
			// activities so MainActivity sits beneath the message list.
			Intent intent1 = new Intent(context,MainActivity.class);
			intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			String title = "";
			try {				
				// If extras is missing, is not JSON or has no "type" key, the exception is caught
				// and only MainActivity is started.
				JSONObject jsonObject = new JSONObject(extras == null ? "{}" : extras);
				String id = jsonObject.getString("type");
				// Types 1, 4, 6 and 7 get a display title. Any other type string still opens
				// MessageListActivity with that id and an empty title.
				if("1".equals(id)){
					title = "订单消息";
				}else if("4".equals(id)){
					title = "系统消息";
				}else if("6".equals(id)){
					title = "商品消息";
				}else if("7".equals(id)){
					title = "结算消息";
				}
				Intent intent2 = new Intent(context,MessageListActivity.class);
				intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent2.putExtra("id",id);
				intent2.putExtra("title",title);
				// The array order sets the back stack. MessageListActivity ends up on top, and
				// pressing back returns to MainActivity.
				Intent[] intents = {intent1,intent2};
				context.startActivities(intents);
			} catch (JSONException e) {
				e.printStackTrace();
				context.startActivity(intent1);
			}
		} else {
			Log.d(TAG, "Unhandled intent - " + intent.getAction());
		}
	}

	/**
	 * 判断应用是否在运行（栈顶或栈底Activity属于该包名）
	 * @param context
	 * @param packageName
	 * @return
	 */
	public boolean isRun(Context context,String packageName) {
		boolean isAppRunning = false;

		ActivityManager activityManager = (ActivityManager) context  
				.getSystemService(Context.ACTIVITY_SERVICE);  
		// Looks at up to 100 running tasks. The result is true as soon as one task's top or base
		// activity belongs to packageName.
		List<ActivityManager.RunningTaskInfo> list = activityManager.getRunningTasks(100);  
		// This local shadows the field of the same name, so the comparison uses the argument and
		// not the receiver's stored package.
		String MY_PKG_NAME = packageName;
		for (ActivityManager.RunningTaskInfo info : list) {  
			if (info.topActivity.getPackageName().equals(MY_PKG_NAME) || info.baseActivity.getPackageName().equals(MY_PKG_NAME)) {  
				isAppRunning = true;  
				Log.i("ActivityService isRun()", info.topActivity.getPackageName() + " info.baseActivity.getPackageName()=" + info.baseActivity.getPackageName());
				break;  
			}  
		}  
		Log.i("ActivityService isRun()", packageName + " 程序  ...isAppRunning......" + isAppRunning);
		return isAppRunning;
	}  
	/**
	 * 设置震动和铃声
	 * @param context
	 * @param isOpenSound
	 * @param isOpenVibrate
	 */
	public void setSound(Context context, boolean isOpenSound, boolean isOpenVibrate) {
		// The builder is rebuilt on every call, with the app logo as the status bar icon.
		BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(context);
		builder.statusBarDrawable = R.mipmap.logo;
		// All four switch combinations are covered. For example, sound on and vibrate off gives
		// DEFAULT_SOUND, while both off leaves only DEFAULT_LIGHTS.
		if(!isOpenSound&&isOpenVibrate){//震动
			builder.notificationDefaults = Notification.DEFAULT_VIBRATE;
		}else if(isOpenSound&&!isOpenVibrate){//声音
			builder.notificationDefaults = Notification.DEFAULT_SOUND;
		}else if(isOpenSound&&isOpenVibrate) {//两个都响
			builder.notificationDefaults = Notification.DEFAULT_ALL;
		}else{//无声音和震动
			builder.notificationDefaults = Notification.DEFAULT_LIGHTS;
		}
		JPushInterface.setDefaultPushNotificationBuilder(builder);
	}

}
