/*
 * The chat runs in three stages: initView reads the intent extras, loads the emoji table from
 * assets and attaches the adapter over mList; initData subscribes to incoming messages and signs
 * in to IM; a successful sign-in loads the stored history with the seller. mList is the one list
 * shared by the adapter, the history load, the incoming observer and the send callback, which
 * replace or append to it and then notify the adapter. onDestroy drops the subscription made in
 * initData.
 */
package com.meldelix.seller.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.meldelix.seller.R;
import com.meldelix.seller.adapter.kefu.P2PChartAdapter;
import com.meldelix.seller.base.BaseActivity;
import com.meldelix.seller.bean.EmojiBean;
import com.meldelix.seller.utils.AccountUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A buyer's chat with a shop's customer service, opened from a goods page ("detail") or a shop page
 * ("store"). The buyer signs in to IM with the account name and session key, the peer is the shop's
 * service account (extra seller_name). From a goods page the goods card of the extras can be sent as
 * a message in the chat's card form a(link)[img[picture]name￥price].
 */
public class CustomerServiceActivity extends BaseActivity {
    @BindView(R.id.ll_goods)
    LinearLayout llGoods;
    @BindView(R.id.iv_goods_image)
    ImageView ivGoodsImage;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.msg_recycler_view)
    RecyclerView msg_recycler_view;
    @BindView(R.id.input_text)
    EditText input_text;
    /**
     * Peer account of the chat; used as the session id for history, sending, unread clearing and
     * filtering incoming messages.
     */
    private String sellerName;
    /**
     * Shared by reference with the adapter, so it is changed in place and never reassigned.
     */
    private List<IMMessage> mList = new ArrayList<>();
    private P2PChartAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_customer_service;
    }

    @Override
    protected void initView() {
        setTitle(getIntent().getStringExtra("shop_name"));
        sellerName = getIntent().getStringExtra("seller_name");
        // When the emoji file cannot be opened, the empty list stands and the adapter gets no
        // emoji table.
        List<EmojiBean> emojiBeans = new ArrayList<>();
        try {
            emojiBeans = P2PChartActivity.readXML(getAssets().open("emoji/emoji.xml"));
        } catch (IOException e) {
            e.printStackTrace();
        }
        adapter = new P2PChartAdapter(this, mList, emojiBeans);
        msg_recycler_view.setLayoutManager(new LinearLayoutManager(this));
        msg_recycler_view.setAdapter(adapter);
        // The goods card shows only when the type extra is detail and a goods_id is present; a
        // shop entry or a missing goods_id hides it.
        if ("detail".equals(getIntent().getStringExtra("type")) && !TextUtils.isEmpty(getIntent().getStringExtra("goods_id"))) {
            llGoods.setVisibility(View.VISIBLE);
            tvGoodsName.setText(getIntent().getStringExtra("goods_name"));
            tvGoodsPrice.setText("￥" + getIntent().getStringExtra("goods_price"));
            // The image load is skipped when goods_image is absent or empty, leaving the image
            // view untouched.
            if (!TextUtils.isEmpty(getIntent().getStringExtra("goods_image"))) {
                Glide.with(this).load(getIntent().getStringExtra("goods_image")).into(ivGoodsImage);
            }
        } else {
            llGoods.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        // Observing starts before sign-in, and true registers; the matching false call is in
        // onDestroy.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incomingMessageObserver, true);
        NIMClient.getService(AuthService.class).login(new LoginInfo(AccountUtils.getUserName(), AccountUtils.getKey()))
                .setCallback(new RequestCallback<LoginInfo>() {
                    @Override
                    public void onSuccess(LoginInfo param) {
                        // History is fetched only after sign-in succeeds; on failure or exception
                        // the list stays empty and only a toast is shown.
                        getMessage();
                    }

                    @Override
                    public void onFailed(int code) {
                        showToast("客服连接失败");
                    }

                    @Override
                    public void onException(Throwable exception) {
                        showToast("客服连接失败");
                    }
                });
    }

    private void getMessage() {
        // An empty message at the current time anchors the query, so QUERY_OLD with limit 100 asks
        // for at most the 100 messages before now in this P2P session.
        IMMessage anchor = MessageBuilder.createEmptyMessage(sellerName, SessionTypeEnum.P2P, System.currentTimeMillis());
        NIMClient.getService(MsgService.class).queryMessageListEx(anchor, QueryDirectionEnum.QUERY_OLD, 100, false)
                .setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
                    @Override
                    public void onResult(int code, List<IMMessage> result, Throwable exception) {
                        // A null result leaves the list and the unread count as they were.
                        if (result != null) {
                            mList.clear();
                            mList.addAll(result);
                            // Reversal sets the order the rest of the class relies on, with the
                            // newest message last, where incoming and sent messages are appended.
                            Collections.reverse(mList);
                            adapter.notifyDataSetChanged();
                            NIMClient.getService(MsgService.class).clearUnreadCount(sellerName, SessionTypeEnum.P2P);
                        }
                    }
                });
    }

    private Observer<List<IMMessage>> incomingMessageObserver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> messages) {
            for (IMMessage message : messages) {
                // Only messages whose session is sellerName are kept; others are dropped, as are
                // all of them while sellerName is null.
                if (sellerName != null && sellerName.equals(message.getSessionId())) {
                    mList.add(message);
                }
            }
            adapter.notifyDataSetChanged();
        }
    };

    @OnClick({R.id.tv_send, R.id.tv_send_goods})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_send:
                // The empty check uses the trimmed text, but the untrimmed text is sent, so an
                // input of two spaces, hi and a space goes out with its spaces.
                if (!TextUtils.isEmpty(input_text.getText().toString().trim())) {
                    sendText(input_text.getText().toString());
                }
                break;
            case R.id.tv_send_goods:
                // Card text format: with callback_url u, goods_image i, goods_name n and
                // goods_price 9, the message is a(u)[img[i]n￥9].
                sendText("a(" + getIntent().getStringExtra("callback_url") + ")[img[" + getIntent().getStringExtra("goods_image") + "]"
                        + getIntent().getStringExtra("goods_name") + "￥" + getIntent().getStringExtra("goods_price") + "]");
                break;
        }
    }

    private void sendText(String s) {
        final IMMessage textMessage = MessageBuilder.createTextMessage(sellerName, SessionTypeEnum.P2P, s);
        NIMClient.getService(MsgService.class).sendMessage(textMessage, false).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                // The input is cleared only if it still equals what was sent, so text typed while
                // the send was pending survives, and a goods card send normally leaves the input
                // alone.
                if (textMessage.getContent().equals(input_text.getText().toString())) {
                    input_text.setText("");
                }
                // Sent messages enter the list only on success, then the view scrolls to the last
                // item.
                mList.add(textMessage);
                adapter.notifyDataSetChanged();
                msg_recycler_view.scrollToPosition(adapter.getItemCount() - 1);
            }

            @Override
            public void onFailed(int code) {
                showToast("发送失败");
            }

            @Override
            public void onException(Throwable exception) {
                showToast("发送失败");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering with false stops the SDK from calling the observer after the screen is
        // gone.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incomingMessageObserver, false);
    }
}
