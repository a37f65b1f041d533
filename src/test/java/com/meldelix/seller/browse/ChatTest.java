/*
 * Drives the buyer's chat with a shop's service, entered from a goods page and from a shop page,
 * and checks the messages stored in the test server's im_messages table and the chat list. From a
 * goods page the chat can send a goods card as well as typed text. From a shop page it is opened
 * with type "store" and shows no goods card area.
 */
package com.meldelix.seller.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.meldelix.seller.R;
import com.meldelix.seller.activity.CustomerServiceActivity;
import com.meldelix.seller.activity.store.StoreDetailsActivity;

import org.junit.Test;

/** Chat with a shop's service, from the goods page and from the shop page. */
public class ChatTest extends BrowseTest {

    /**
     * The last row of the table is the message sent most recently.
     */
    private JSONObject lastMessage() {
        return (JSONObject) server.table("im_messages").get(server.table("im_messages").size() - 1);
    }

    @Test
    public void fromGoodsPageSendsTheGoodsCardAndText() {
        signIn("buyer03", "123456");
        start(com.meldelix.seller.activity.GoodsDetailActivity.class, new Intent().putExtra("goods_id", "101"));
        tap(R.id.ll_customer_message);
        opened(CustomerServiceActivity.class);
        RecyclerView chat = top().findViewById(R.id.msg_recycler_view);
        int history = chat.getAdapter().getItemCount();
        // The chat opens with at least two earlier messages loaded.
        assertTrue(history >= 2);

        tap(R.id.tv_send_goods);
        assertEquals("buyer03", lastMessage().getString("from"));
        assertEquals("seller01_kf1", lastMessage().getString("to"));
        // The goods card is stored as one text message that begins with "a(" and carries the goods
        // name and price.
        assertTrue(lastMessage().getString("content").startsWith("a(") && lastMessage().getString("content").contains("奶油饼干￥12.50"));

        ((EditText) top().findViewById(R.id.input_text)).setText("什么时候发货？");
        tap(R.id.tv_send);
        assertEquals("什么时候发货？", lastMessage().getString("content"));
        // Two new items, the card and the text, are added to the history.
        assertEquals(history + 2, chat.getAdapter().getItemCount());
    }

    @Test
    public void sendingTheGoodsCardKeepsTheUnsentText() {
        signIn("buyer03", "123456");
        start(com.meldelix.seller.activity.GoodsDetailActivity.class, new Intent().putExtra("goods_id", "101"));
        tap(R.id.ll_customer_message);
        EditText input = top().findViewById(R.id.input_text);
        input.setText("还有货吗？");

        tap(R.id.tv_send_goods);
        assertTrue(lastMessage().getString("content").contains("奶油饼干￥12.50"));
        // Sending the card leaves the typed text in the input, and only a plain send clears it.
        assertEquals("还有货吗？", input.getText().toString());

        tap(R.id.tv_send);
        assertEquals("还有货吗？", lastMessage().getString("content"));
        assertEquals("", input.getText().toString());
    }

    @Test
    public void sentEmojiShowsAsItsPicture() {
        signIn("buyer03", "123456");
        start(StoreDetailsActivity.class, new Intent().putExtra("shop_id", "1"));
        tap(R.id.tv_shop_contact);
        RecyclerView chat = top().findViewById(R.id.msg_recycler_view);
        ((EditText) top().findViewById(R.id.input_text)).setText("face[微笑]");
        tap(R.id.tv_send);
        android.widget.TextView sent = chat.findViewHolderForAdapterPosition(chat.getAdapter().getItemCount() - 1).itemView.findViewById(R.id.right_msg);
        // The bracketed face tag in the last right-hand bubble is drawn as exactly one image span.
        assertEquals(1, ((android.text.Spanned) sent.getText()).getSpans(0, sent.length(), android.text.style.ImageSpan.class).length);
    }

    @Test
    public void fromShopPageWithoutGoodsCard() {
        signIn("buyer03", "123456");
        start(StoreDetailsActivity.class, new Intent().putExtra("shop_id", "1"));
        assertEquals("联系客服", text(R.id.tv_shop_contact));
        tap(R.id.tv_shop_contact);
        assertEquals("store", opened(CustomerServiceActivity.class).getStringExtra("type"));
        // From the shop page no goods are attached, so the goods card area stays hidden.
        assertEquals(android.view.View.GONE, top().findViewById(R.id.ll_goods).getVisibility());
    }
}
