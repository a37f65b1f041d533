/*
 * Drives the seller's messaging as a signed-in seller. It opens shop message categories from
 * MessageActivity and pages them with a pull-up. It checks that the Messages tab in MainActivity
 * lists service accounts (lv_kefu) and conversations (lv_message). It sends text, emoji and
 * pictures in P2PChartActivity and feeds JPush broadcasts for received and opened notifications.
 * Results are checked both on screen and in the server's im_messages table. buyerWrites inserts
 * rows into that table directly, answer replies to the gallery and crop requests that Phone keeps
 * in external, and pullUp makes a finger drag on the list's parent.
 */
package com.meldelix.seller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import android.os.SystemClock;
import android.provider.MediaStore;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.meldelix.seller.activity.P2PChartActivity;
import com.meldelix.seller.activity.message.MessageActivity;
import com.meldelix.seller.activity.message.MessageListActivity;
import com.meldelix.seller.activity.MainActivity;
import com.meldelix.seller.utils.SPUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/** Shop messages, the Messages tab with the IM accounts, the chat and push notifications. */
public class MessagesTest extends AppTest {

    /** The Messages tab, as a signed-in seller reaches it from Home. */
    private Activity messagesTab() {
        // The tab's views live in MainActivity's window, so the host is returned for findViewById,
        // after tapping the radio button rb_classify.
        Activity main = start(MainActivity.class, null);
        phone.tap("rb_classify");
        return main;
    }

    @Test
    public void shopMessagesOpenByCategoryAndPage() {
        signIn("seller01", "123456");
        start(MessageActivity.class, null);
        phone.tap("系统消息");
        ListView lv = top().findViewById(R.id.listView);
        assertTrue(top() instanceof MessageListActivity);
        assertEquals(10, lv.getAdapter().getCount());
        assertTrue(phone.texts().contains("系统通知12"));

        // The first page shows ten rows of the twelve in this category. One pull-up brings the
        // other two, and a second pull-up finds nothing and shows the end-of-data toast.
        pullUp(lv);
        assertEquals(12, lv.getAdapter().getCount());
        pullUp(lv);
        assertEquals("没有更多数据了", lastToast());
    }

    @Test
    public void emptyCategoryShowsTheServersMessage() {
        signIn("seller01", "123456");
        start(MessageActivity.class, null);
        phone.tap("结算消息");
        // The screen's texts are passed as the failure message, so a miss prints what was showing.
        assertTrue(phone.texts(), phone.texts().contains("该分类暂无消息"));
    }

    @Test
    public void messagesTabListsAccountsAndConversationsAndSwitchesAccount() {
        signIn("seller01", "123456");
        Activity host = messagesTab();
        AdapterView<?> kefu = host.findViewById(R.id.lv_kefu);
        ListView conversations = host.findViewById(R.id.lv_message);
        // seller01 has two service accounts and, for the first one, two conversations.
        assertEquals(2, kefu.getAdapter().getCount());
        assertTrue(phone.texts().contains("售后客服"));
        assertEquals(2, conversations.getAdapter().getCount());
        View first = conversations.getChildAt(0);
        assertEquals("赵买家", text(first, R.id.tv_name));
        // The first conversation shows an unread count of 1, while the second hides its badge with
        // GONE instead of showing zero.
        assertEquals("1", text(first, R.id.tv_num));
        assertEquals(View.GONE, conversations.getChildAt(1).findViewById(R.id.tv_num).getVisibility());

        // Choosing account row 1 makes seller01_kf2 the current account in MyCache and reloads the
        // conversation list for it, leaving one conversation.
        kefu.performItemClick(kefu.getChildAt(1), 1, 1);
        settle();
        assertEquals("seller01_kf2", MyCache.getAccount());
        assertEquals(1, conversations.getAdapter().getCount());
        assertEquals("请在订单页申请退货，审核后显示地址。", text(conversations.getChildAt(0), R.id.tv_contact));
    }

    @Test
    public void noServiceAccountsShowsTheSetupPrompt() {
        // newuser02 has no service accounts, so tv_empty shows the setup prompt and the account
        // list is hidden.
        signIn("newuser02", "123456");
        Activity host = messagesTab();
        assertEquals("还未设置客服，请前往商家后台设置", ((TextView) host.findViewById(R.id.tv_empty)).getText().toString());
        assertEquals(View.GONE, host.findViewById(R.id.lv_kefu).getVisibility());
    }

    @Test
    public void chatShowsHistoryAndSendsTextEmojiAndPicture() throws Exception {
        signIn("seller01", "123456");
        Activity host = messagesTab();
        ListView conversations = host.findViewById(R.id.lv_message);
        // Row 1 is a conversation of seller01_kf1, and the chat receives that account as its
        // kf_account extra.
        conversations.performItemClick(conversations.getChildAt(1), 1, 1);
        settle();
        P2PChartActivity chat = (P2PChartActivity) top();
        assertEquals("seller01_kf1", chat.getIntent().getStringExtra("kf_account"));
        RecyclerView messages = chat.findViewById(R.id.msg_recycler_view);
        assertEquals(2, messages.getAdapter().getItemCount());

        ((EditText) chat.findViewById(R.id.input_text)).setText("明天上午发货");
        // Sending adds a third item after the two history messages, stores the text as the newest
        // im_messages row, and shows it as the preview in row 0 of the tab still below the chat.
        click(chat.findViewById(R.id.send));
        assertEquals(3, messages.getAdapter().getItemCount());
        assertEquals("明天上午发货", lastServerMessage().getString("content"));
        assertEquals("明天上午发货", text(conversations.getChildAt(0), R.id.tv_contact));

        // The first cell of the emoji grid goes into the input, and the sent content wraps the
        // emoji's name in face[...].
        click(chat.findViewById(R.id.emoji));
        AdapterView<?> grid = chat.findViewById(R.id.gv);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        click(chat.findViewById(R.id.send));
        assertEquals("face[微笑]", lastServerMessage().getString("content"));

        // The storage and camera permissions are granted on the shadow application before the
        // picture buttons are tapped.
        shadowOf(phone.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        click(chat.findViewById(R.id.add));
        click(chat.findViewById(R.id.picture));
        // jpeg writes a real 144x144 image file into the cache dir, to be returned as the gallery
        // pick.
        File picture = jpeg(new File(phone.app().getCacheDir(), "pick.jpg"));
        // The gallery request is answered first with the file's Uri. The crop request that follows
        // is answered with the picture copied to its EXTRA_OUTPUT path.
        answer(new Intent().setData(Uri.fromFile(picture)), null);
        answer(new Intent(), picture);
        String content = lastServerMessage().getString("content");
        // The picture is sent as img[ followed by an image URL on the test server, which shows it
        // was uploaded first.
        assertTrue(content, content.startsWith("img[" + server.url() + "/img/"));
        // Five items: two history messages, the text, the emoji and the picture.
        assertEquals(5, messages.getAdapter().getItemCount());
    }

    @Test
    public void openingAConversationClearsItsUnreadCount() {
        signIn("seller01", "123456");
        Activity host = messagesTab();
        ListView conversations = host.findViewById(R.id.lv_message);
        conversations.performItemClick(conversations.getChildAt(0), 0, 0);
        settle();
        // Opening row 0 marks its message, msg_id 3, as read (read "1") on the server.
        assertEquals("1", server.find("im_messages", "msg_id", "3").getString("read"));
        phone.back();
        // After coming back from the chat, row 0's unread badge must be gone, so the tab must
        // refresh when it shows again.
        assertEquals(View.GONE, conversations.getChildAt(0).findViewById(R.id.tv_num).getVisibility());
    }

    @Test
    public void chatShowsOnlyItsOwnIncomingMessages() {
        signIn("seller01", "123456");
        Activity host = messagesTab();
        ListView conversations = host.findViewById(R.id.lv_message);
        conversations.performItemClick(conversations.getChildAt(1), 1, 1);
        settle();
        P2PChartActivity chat = (P2PChartActivity) top();
        // Both buyers write to seller01_kf1, the account of the open chat. Only buyer03's line may
        // appear, so the chat also filters by the conversation's buyer.
        buyerWrites("buyer03", "好的，谢谢");
        buyerWrites("buyer04", "还没发货吗");
        ((EditText) chat.findViewById(R.id.input_text)).setText("不客气");
        click(chat.findViewById(R.id.send));
        RecyclerView messages = chat.findViewById(R.id.msg_recycler_view);
        // Four items: two history messages, buyer03's message and the reply just sent.
        assertEquals(4, messages.getAdapter().getItemCount());
        assertFalse(phone.texts().contains("还没发货吗"));
        assertTrue(phone.texts().contains("好的，谢谢"));
    }

    @Test
    public void openedPushOpensMainAndThatMessageListWithTheChosenDefaults() {
        signIn("seller01", "123456");
        // With voice on and vibrate off, the push builder's defaults must be DEFAULT_SOUND alone.
        SPUtils.put("voice_status", true);
        SPUtils.put("vibrate_status", false);
        // The same extras are reused for the opened broadcast below. The type in EXTRA_EXTRA
        // decides which message list the opened notification shows.
        Intent received = new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED).setPackage(phone.app().getPackageName())
                .putExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE, "商品消息")
                .putExtra(JPushInterface.EXTRA_ALERT, "您发布的商品已通过审核")
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"type\":\"6\"}");
        phone.app().sendBroadcast(received);
        settle();
        assertEquals(Notification.DEFAULT_SOUND, JPushInterface.getDefaultPushNotificationBuilder().notificationDefaults);

        phone.app().sendBroadcast(new Intent(received).setAction(JPushInterface.ACTION_NOTIFICATION_OPENED));
        settle();
        assertTrue(top() instanceof MessageListActivity);
        assertTrue(phone.texts(), phone.texts().contains("商品审核通过"));
        phone.back();
        // Back from the list lands on MainActivity, which the opened notification put under it.
        // The check compares the class name.
        assertEquals("com.meldelix.seller.activity.MainActivity", top().getClass().getName());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private JSONObject lastServerMessage() {
        JSONArray all = server.table("im_messages");
        // The table's last element is the newest row, the message just sent.
        return all.getJSONObject(all.size() - 1);
    }

    /** A buyer's message to the first service account, as the buyer's IM client would store it. */
    private void buyerWrites(String buyer, String content) {
        JSONObject m = new JSONObject();
        // The id is taken from the server's next id for msg_id, so it follows the rows already in
        // the table.
        m.put("msg_id", server.nextId("im_messages", "msg_id"));
        m.put("from", buyer);
        m.put("to", "seller01_kf1");
        m.put("type", "text");
        m.put("content", content);
        m.put("time", System.currentTimeMillis());
        // read "0" leaves the message unread, as a new incoming message would be.
        m.put("read", "0");
        server.table("im_messages").add(m);
    }

    /** Answers the screen's newest gallery or crop request; a crop writes the picture where it was asked to. */
    private void answer(Intent data, File picture) throws Exception {
        // The newest request is removed, so the gallery request is answered first and the crop
        // request started after it is answered on the next call. With picture null, only data is
        // returned.
        IntentForResult req = phone.external.remove(phone.external.size() - 1);
        if (picture != null) {
            // A crop request names its output file in EXTRA_OUTPUT. The picture's bytes are
            // written there before the result is delivered, as a crop app writes its file before
            // returning.
            Uri out = req.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            try (OutputStream os = new FileOutputStream(out.getPath())) {
                os.write(java.nio.file.Files.readAllBytes(picture.toPath()));
            }
        }
        // receiveResult matches req.intent to the recorded request and delivers its result to the
        // top screen with RESULT_OK and data.
        shadowOf(top()).receiveResult(req.intent, Activity.RESULT_OK, data);
        settle();
    }

    private static File jpeg(File file) throws Exception {
        // A solid-colour 144x144 bitmap saved as JPEG at quality 90 gives a decodable image file.
        Bitmap b = Bitmap.createBitmap(144, 144, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xFF3366CC);
        try (OutputStream os = new FileOutputStream(file)) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, os);
        }
        return file;
    }

    /** Scrolls the list to its end and drags the refresh layout up, as a finger pulling for more. */
    private void pullUp(ListView lv) {
        // Selecting the last row puts the list at its end, so the drag below reaches the refresh
        // layout's load-more pull.
        lv.setSelection(lv.getAdapter().getCount() - 1);
        settle();
        // The refresh layout is taken to be the list's direct parent.
        View layout = (View) lv.getParent();
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        // The drag runs from 80% of the height up to 20% in two moves over 150 ms. On an 800 px
        // layout that is 640, then 400, then 160.
        float from = layout.getHeight() * 0.8f;
        float to = layout.getHeight() * 0.2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, (from + to) / 2, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x, to, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, x, to, 0));
        settle();
    }
}
