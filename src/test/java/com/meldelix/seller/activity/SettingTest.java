/*
 * Robolectric tests for the settings reached from MainActivity's My tab: notification switches,
 * clearing the cache, signing out, the avatar, the pay password, feedback and the about page.
 * openSettings signs in as seller01, opens MainActivity and taps through to SettingActivity. Most
 * tests start from it and then drive views by their resource names through phone. Results are
 * checked on the user row with id 1 from the test server, in SPUtils preferences, and in
 * AccountUtils. The tap order within a test matters, because each switch tap flips the value left
 * by the previous tap.
 */
package com.meldelix.seller.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.meldelix.seller.AppTest;
import com.meldelix.seller.jpush.MyReceiver;
import com.meldelix.seller.utils.AccountUtils;
import com.meldelix.seller.utils.SPUtils;

import cn.jpush.android.api.JPushInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/** Settings, profile, pay password, feedback and about, reached from the My tab. */
public class SettingTest extends AppTest {

    private void type(String id, String text) {
        ((EditText) phone.find(id)).setText(text);
    }

    private String text(String id) {
        // Looks the view up by its id name on the phone's current screen and returns its text as a
        // String.
        return ((TextView) phone.find(id)).getText().toString();
    }

    private JSONObject seller() {
        // seller01's row on the test server, read again on each call so assertions see the latest
        // stored values.
        return server.find("users", "user_id", "1");
    }

    /** Signs in and opens the My tab's settings. */
    private void openSettings() {
        signIn("seller01", "123456");
        start(MainActivity.class, null);
        phone.tap("rb_my");
        phone.tap("ll_setting");
        assertTrue(top() instanceof SettingActivity);
    }

    @Test
    public void soundAndVibrateAreSavedOnTheServerAndInTheApp() {
        openSettings();
        // The first tap turns sound on (stored as "1" and true), and the second tap turns it back
        // off. SPUtils.get is given the opposite default each time, so the assertion fails if the
        // key was never written.
        phone.tap("iv_voice");
        assertEquals("1", seller().getString("app_notify_voice"));
        assertTrue((Boolean) SPUtils.get("voice_status", false));
        phone.tap("iv_voice");
        assertEquals("0", seller().getString("app_notify_voice"));
        assertFalse((Boolean) SPUtils.get("voice_status", true));
        phone.tap("iv_vibrate");
        assertEquals("1", seller().getString("app_notify_vibrate"));
        assertTrue((Boolean) SPUtils.get("vibrate_status", false));

        // a notification now arrives with vibration only
        Intent push = new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED)
                .putExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE, "订单消息")
                .putExtra(JPushInterface.EXTRA_ALERT, "您有新的订单")
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"type\":\"1\"}");
        // The receiver is called directly with a notification-received intent. With sound off and
        // vibration on, the builder's defaults must be DEFAULT_VIBRATE alone.
        new MyReceiver().onReceive(phone.app(), push);
        assertEquals(Notification.DEFAULT_VIBRATE, JPushInterface.getDefaultPushNotificationBuilder().notificationDefaults);
    }

    @Test
    public void eachSwitchTurnsOnlyItsOwnSetting() {
        openSettings();
        phone.tap("iv_voice");
        // Turning sound on must leave vibration off, both on the server and in the preferences.
        assertEquals("0", seller().getString("app_notify_vibrate"));
        assertFalse((Boolean) SPUtils.get("vibrate_status", true));
        // vibration turned on from another phone: the next answer brings it, and its switch turns it off
        seller().put("app_notify_vibrate", "1");
        // The second voice tap turns sound off again, and its answer carries the server's vibrate
        // value of 1 into the app.
        phone.tap("iv_voice");
        phone.tap("iv_vibrate");
        // Expecting "0" shows the vibrate switch toggled from the refreshed value 1, not from the
        // 0 it held before.
        assertEquals("0", seller().getString("app_notify_vibrate"));
    }

    @Test
    public void clearingTheCacheShowsTheNewSize() throws Exception {
        // A 4096-byte file is written into the cache before settings opens, so the size shown on
        // opening includes it.
        File junk = new File(phone.app().getCacheDir(), "junk.bin");
        try (OutputStream out = new FileOutputStream(junk)) {
            out.write(new byte[4096]);
        }
        openSettings();
        String before = text("tv_cache");
        phone.tap("rl_wipe_cache");
        // Taps the confirm button of the dialog by its text.
        phone.tap("确定");

        assertFalse(junk.exists());
        // Only a change in the shown size is checked, not a particular figure.
        assertNotEquals(before, text("tv_cache"));
        assertEquals("清除成功", lastToast());
    }

    @Test
    public void signOutEndsTheSessionAndOpensChoose() {
        openSettings();
        // Both keys are read before signing out, because the server's keys array is checked for
        // them afterwards.
        String key = AccountUtils.getKey();
        String userKey = AccountUtils.getUserKey();
        phone.tap("tv_logout");

        assertTrue(top() instanceof ChooseActivity);
        assertFalse(seller().getJSONArray("keys").contains(key));
        assertFalse(seller().getJSONArray("keys").contains(userKey));
        assertTrue(AccountUtils.checkLogin());
        // the next start goes to ChooseActivity, not to the Home screen
        Activity welcome = start(WelcomeActivity.class, null);
        // Advances the main looper by 1.6 seconds so WelcomeActivity's delayed step runs before
        // the checks.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1600));
        settle();
        assertTrue(welcome.isFinishing() || welcome.isDestroyed());
        assertTrue(top() instanceof ChooseActivity);
    }

    @Test
    public void aPickedPictureBecomesTheAvatar() throws Exception {
        // This test signs in and opens the My tab itself, because the profile screen is reached
        // from the user name on that tab, not from settings.
        shadowOf(phone.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        signIn("seller01", "123456");
        start(MainActivity.class, null);
        phone.tap("rb_my");
        phone.tap("tv_user_name");
        assertTrue(top() instanceof UserInfoActivity);
        phone.tap("ll_logo");
        phone.tap("text_photo");

        // the gallery answers with a picture, then the crop writes its result where it was asked to
        File picked = new File(phone.app().getCacheDir(), "picked.jpg");
        try (OutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Taken from the front of the list, so the gallery pick is answered before the crop it
        // leads to. The action is asserted to make that order visible.
        IntentForResult pick = phone.external.remove(0);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(top()).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        settle();
        IntentForResult crop = phone.external.remove(0);
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        // "output" is the key MediaStore.EXTRA_OUTPUT uses, so this is the file the crop was asked
        // to write.
        Uri output = crop.intent.getParcelableExtra("output");
        File small = new File(output.getPath());
        // The directory for the crop output may not exist yet, so it is created before writing.
        small.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(small)) {
            Bitmap.createBitmap(144, 144, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The crop result carries no data, because the picture is already at the requested output
        // path.
        shadowOf(top()).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        settle();

        String avatar = seller().getString("user_logo");
        // The avatar value is passed as the assertion message, so a failure shows the URL that was
        // actually stored.
        assertTrue(avatar, avatar.startsWith(server.url() + "/img/"));
        assertEquals("上传成功", lastToast());
        // The app's stored logo must match the URL the server saved.
        assertEquals(avatar, AccountUtils.getUserLogo());
    }

    @Test
    public void payPasswordIsSavedWithTheSmsCode() {
        openSettings();
        phone.tap("rl_password");
        assertTrue(top() instanceof AlterPasswordActivity);
        assertEquals("13800000001", text("user_name"));
        phone.tap("obtain_code");
        // smsCodes holds the code the test server issued for that phone number, read back as if
        // from the message.
        String code = server.smsCodes.get("13800000001");
        type("et_code", code);
        type("user_pass", "888666");
        type("user_repass", "888666");
        phone.tap("tv_reset");

        assertEquals("888666", seller().getString("pay_password"));
        assertTrue(top() instanceof SettingActivity);
    }

    @Test
    public void aWrongSmsCodeIsRefused() {
        // Read before signing in, so the comparison later shows the refused attempt changed
        // nothing.
        String before = seller().getString("pay_password");
        signIn("seller01", "123456");
        start(AlterPasswordActivity.class, null);
        phone.tap("obtain_code");
        String code = server.smsCodes.get("13800000001");
        // Picks a code that cannot match: 111111 if the real code is 000000, and 000000 otherwise.
        type("et_code", code.equals("000000") ? "111111" : "000000");
        type("user_pass", "888666");
        type("user_repass", "888666");
        phone.tap("tv_reset");

        assertEquals("验证码错误", lastToast());
        assertEquals(before, seller().getString("pay_password"));
        assertTrue(top() instanceof AlterPasswordActivity);
    }

    @Test
    public void feedbackCountsAndIsStored() {
        openSettings();
        phone.tap("rl_feedback");
        assertTrue(top() instanceof FeedbackActivity);
        type("edit_content", "希望增加批量发货");
        // The counter shows characters typed out of the 200 allowed. The feedback text is 8
        // characters long, so it reads 8/200.
        assertEquals("8/200", text("text_count"));
        phone.tap("tv_commit");

        assertTrue(top() instanceof SettingActivity);
        // The newest feedback row is the last one in the table.
        JSONObject f = server.table("feedback").getJSONObject(server.table("feedback").size() - 1);
        assertEquals("希望增加批量发货", f.getString("feed_desc"));
        assertEquals("1", f.getString("user_id"));
    }

    @Test
    public void aboutShowsTheVersionName() {
        openSettings();
        phone.tap("rl_about_us");
        assertEquals("V 1.0.0", text("tv_version"));
    }
}
