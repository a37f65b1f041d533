/*
 * Shows a seller's customer-service accounts in a horizontal list and the selected account's
 * recent chat sessions below it, and opens a chat screen when a session is tapped. getData fetches
 * the accounts with a signed POST, fills kfBeans and receiverBeans, then calls doLogin for the
 * selected account. A successful IM login runs requestMessages, which fills loadedRecents. After
 * that, messageObserver merges pushed session updates into loadedRecents, and the status observer
 * offers a re-login when the account is pushed offline. index and the top adapter's selectIndex
 * both mark the selected account and are always assigned together, and both adapters are created
 * in initView before any of these callbacks use them.
 */
package com.meldelix.seller.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.meldelix.seller.MyCache;
import com.meldelix.seller.R;
import com.meldelix.seller.activity.P2PChartActivity;
import com.meldelix.seller.adapter.kefu.KeFuMessageAdapter;
import com.meldelix.seller.adapter.kefu.KeFuTopAdapter;
import com.meldelix.seller.base.BaseFragment;
import com.meldelix.seller.bean.KeFuBean;
import com.meldelix.seller.event.RefreshEvent;
import com.meldelix.seller.utils.AccountUtils;
import com.meldelix.seller.utils.CommonTools;
import com.meldelix.seller.utils.LogUtils;
import com.meldelix.seller.utils.ParseJsonUtils;
import com.meldelix.seller.views.HorizontalListView;
import com.meldelix.seller.views.InquiryDialog;
import com.meldelix.seller.views.MyListView;
import com.meldelix.seller.views.StatueLayout;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Describe: 消息的操作
 */
public class MessageFragment extends BaseFragment {

    @BindView(R.id.lv_kefu)
    HorizontalListView lvKeFu;

    @BindView(R.id.lv_message)
    MyListView lvMessage;

    @BindView(R.id.statueLayout)
    StatueLayout statueLayout;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    //客服
    private KeFuTopAdapter keFuAdapter;

    /**
     * Accounts from the last successful fetch. index and keFuAdapter.selectIndex are positions
     * into this list, so it must hold at least index + 1 entries whenever a session is tapped or a
     * re-login runs.
     */
    private List<KeFuBean.KfBean> kfBeans = new ArrayList<>();
    /**
     * Receivers of the selected account, handed to the message adapter. The list is refilled in
     * place with clear and addAll on each selection or fetch, and notifyDataSetChanged follows
     * each change.
     */
    private List<KeFuBean.KfBean.ReceiverBean> receiverBeans = new ArrayList<>();
    private List<KeFuBean.KfBean.ReceiverBean> receiverBeansShow = new ArrayList<>();

    //消息
    private List<RecentContact> loadedRecents = new ArrayList<>();
    private KeFuMessageAdapter keFuMessageAdapter;
    /**
     * Position of the selected account in kfBeans. It is kept across refetches, and getData resets
     * it to 0 when the new list is too short.
     */
    private int index = 0;

    @Override
    public int getBaseLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    protected void initView() {
        // These registrations pair with the removals in onDestroy: true subscribes both IM
        // observers here, and false removes them there.
        EventBus.getDefault().register(this);

        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(messageObserver, true);
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(observer, true);

        keFuAdapter = new KeFuTopAdapter(getContext(), kfBeans);
        lvKeFu.setAdapter(keFuAdapter);

        keFuMessageAdapter = new KeFuMessageAdapter(mContext, loadedRecents, receiverBeans);
        lvMessage.setAdapter(keFuMessageAdapter);

        //选择客服
        lvKeFu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Logging in as the tapped account starts the chain from doLogin to
                // requestMessages, which replaces loadedRecents only when the login succeeds.
                // Until then, the previous account's sessions stay listed.
                doLogin(kfBeans.get(i).getUser().getId(), kfBeans.get(i).getUser().getToken());
                keFuAdapter.selectIndex = i;
                index = i;
                keFuAdapter.notifyDataSetChanged();
                // The receiver list is swapped at once, so the message adapter has the new
                // account's receivers even before the session list reloads.
                receiverBeans.clear();
                receiverBeans.addAll(kfBeans.get(i).getReceiver());
                keFuMessageAdapter.notifyDataSetChanged();
            }
        });

        //选择消息
        lvMessage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                //点击
                Intent intent = new Intent(mContext, P2PChartActivity.class);

                // kf_account reads index while token reads keFuAdapter.selectIndex; both get the
                // same value on a tap and in getData, so they name the same account.
                intent.putExtra("kf_account", kfBeans.get(index).getUser().getId());
                intent.putExtra("id", loadedRecents.get(i).getContactId());

                // When the session's contact is also the sender of its last message, that sender's
                // nickname is used as the name; otherwise the raw contact id is shown.
                if (loadedRecents.get(i).getContactId().equals(loadedRecents.get(i).getFromAccount())) {
                    intent.putExtra("name", loadedRecents.get(i).getFromNick());
                } else {
                    intent.putExtra("name", loadedRecents.get(i).getContactId());
                }

                intent.putExtra("token", kfBeans.get(keFuAdapter.selectIndex).getUser().getToken());

                startActivity(intent);
            }
        });
    }

    @Override
    public void initProData() {
        //获取客服及消息数据
        getData();
    }

    private void getData() {
        // When getNetwork reports -1, nothing is requested, no dialog appears and the lists keep
        // their current contents.
        if (CommonTools.getNetwork(getHoldingActivity()) != -1) {
            showLoadingDialog();
            //有网络
            //商家客服
            String s = CommonTools.getRandomString(30);
            // The random string and timestamp are produced once because the same values go both
            // into the signed string and into the POST fields. Producing them separately would
            // make the sign cover different values than those sent.
            long s1 = System.currentTimeMillis();
            // Each parameter name is joined directly to its value in a fixed order. For example,
            // user u1, random abc and time 1000 give accoutu1im_domain…rand_strabctime_stamp1000.
            // That string is then wrapped in the prefix and key before encrypt.
            String ss = "accout" + AccountUtils.getUserName()
                    + "im_domain" + "chat.example"
                    + "rand_str" + s
                    + "time_stamp" + s1;

            LogUtils.LogMy("ss===", ss);
            LogUtils.LogMy("ss===", CommonTools.encrypt("SIGN_PREFIX" + ss + "SIGN_KEY"));
            OkHttpUtils.post()
                    .url("https://api.example/apps/login/init")
                    .addParams("accout", AccountUtils.getUserName())
                    .addParams("im_domain", "chat.example")
                    .addParams("time_stamp", s1 + "")
                    .addParams("rand_str", s)
                    .addParams("sign", CommonTools.encrypt("SIGN_PREFIX" + ss + "SIGN_KEY"))
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            LogUtils.LogMy("e===", e.toString());
                            dismissLoadingDialog();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.LogMy("客服===", response);
                            dismissLoadingDialog();
                            // Only a success status parses the data. Any other status hides the
                            // account list and shows the not-configured text, but leaves the lists
                            // and adapters as they were.
                            if (ParseJsonUtils.getInstance(response).parseStatus()) {
                                //请求成功
                                KeFuBean bean = JSON.parseObject(ParseJsonUtils.getInstance(response).parseData(), KeFuBean.class);

                                // The lists are emptied before the null check, so a response with
                                // no service accounts also clears what was shown before.
                                kfBeans.clear();
                                receiverBeans.clear();
                                loadedRecents.clear();

                                if (bean == null || bean.getSeller_kf() == null || bean.getSeller_kf().size() == 0) {
                                    keFuAdapter.notifyDataSetChanged();
                                    keFuMessageAdapter.notifyDataSetChanged();
                                    lvKeFu.setVisibility(View.GONE);
                                    tvEmpty.setVisibility(View.VISIBLE);
                                    tvEmpty.setText("还未设置客服，请前往商家后台设置");
                                } else {
                                    lvKeFu.setVisibility(View.VISIBLE);
                                    tvEmpty.setVisibility(View.GONE);
                                    kfBeans.addAll(bean.getSeller_kf());
                                    // Keeps index inside the new list. For example, index 2 with
                                    // only two accounts returned falls back to 0.
                                    if (index >= kfBeans.size()) {
                                        index = 0;
                                    }
                                    keFuAdapter.selectIndex = index;
                                    keFuAdapter.notifyDataSetChanged();

                                    // Uses the kept index, so after a refetch the previously
                                    // chosen row is restored if it still exists, else row 0.
                                    receiverBeans.addAll(kfBeans.get(index).getReceiver());
                                    keFuMessageAdapter.notifyDataSetChanged();

                                    // Each successful fetch ends with a login as the selected
                                    // account, and that login in turn reloads the session list.
                                    doLogin(kfBeans.get(index).getUser().getId(), kfBeans.get(index).getUser().getToken());
                                }
                            } else {
                                lvKeFu.setVisibility(View.GONE);
                                tvEmpty.setVisibility(View.VISIBLE);
                                tvEmpty.setText("还未设置客服，请前往商家后台设置");
                            }
                        }
                    });
        }
    }

    //云信登录方法
    public void doLogin(String account, final String token) {
        LogUtils.LogMy("TAG", account);
        LoginInfo info = new LoginInfo(account, token);
        RequestCallback<LoginInfo> callback =
                new RequestCallback<LoginInfo>() {
                    @Override
                    public void onSuccess(LoginInfo param) {
                        LogUtils.LogMy("TAG", param.getAccount() + " login success");
                        // The account is cached only after the SDK confirms the login, and only
                        // then is the session list fetched for it.
                        MyCache.setAccount(account);
                        requestMessages();
                    }

                    @Override
                    public void onFailed(int code) {
                        // Only code 302 is logged. Other failure codes and exceptions cause no UI
                        // change, so the previous session list remains.
                        if (code == 302) {
                            LogUtils.LogMy("TAG", "账号密码错误");
                        }
                    }

                    @Override
                    public void onException(Throwable exception) {
                    }
                };
        NIMClient.getService(AuthService.class).login(info)
                .setCallback(callback);
    }

    /**
     * 登录成功后，拉取会话列表
     */
    private void requestMessages() {
        // Runs after each successful login and on refresh event 111. The SDK answers
        // asynchronously through onResult.
        NIMClient.getService(MsgService.class).queryRecentContacts()
                .setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
                    @Override
                    public void onResult(int code, List<RecentContact> recents, Throwable exception) {
                        // A failed or empty query shows the empty text and clears any earlier rows
                        // in loadedRecents.
                        if (code == 200 && recents != null && recents.size() != 0) {
                            tvEmpty.setVisibility(View.GONE);
                            loadedRecents.clear();
                            loadedRecents.addAll(recents);
                            keFuMessageAdapter.notifyDataSetChanged();

                            String jsonString = JSON.toJSONString(loadedRecents);
                            LogUtils.LogMy("recents===", jsonString + "");
                        } else {
                            loadedRecents.clear();
                            keFuMessageAdapter.notifyDataSetChanged();
                            tvEmpty.setVisibility(View.VISIBLE);
                        }

                    }
                });
    }

    /**
     * 接收消息
     */
    Observer<List<RecentContact>> messageObserver = new Observer<List<RecentContact>>() {
        @Override
        public void onEvent(List<RecentContact> messages) {
            //收到消息，合并到loadedRecents并刷新列表
            for (RecentContact msg : messages) {
                // For each pushed contact, the first stored entry with the same contact id and
                // session type is removed so that no contact is listed twice. For example, stored
                // [A, B, C] with pushed [B] becomes [A, C], then [B, A, C].
                for (int k = 0; k < loadedRecents.size(); k++) {
                    if (loadedRecents.get(k).getContactId().equals(msg.getContactId())
                            && loadedRecents.get(k).getSessionType() == msg.getSessionType()) {
                        loadedRecents.remove(k);
                        break;
                    }
                }
            }
            // Pushed contacts go to the top, in the order the SDK delivered them, ahead of all
            // older entries.
            loadedRecents.addAll(0, messages);
            keFuMessageAdapter.notifyDataSetChanged();
            String jsonString = JSON.toJSONString(loadedRecents);
            LogUtils.LogMy("recents2===", jsonString + "");
        }
    };

    Observer observer = new Observer<StatusCode>() {
        @Override
        public void onEvent(StatusCode status) {
            // Only statuses after which the SDK will not log in again by itself, such as being
            // kicked by a login elsewhere, raise the dialog; all other status changes are ignored.
            if (status.wontAutoLogin()) {
                LogUtils.LogMy("TAG", "被踢出");

                final InquiryDialog inquiryDialog = new InquiryDialog(mContext);
                inquiryDialog.setMessage("你的账号在其他地方登录，被踢出了");
                inquiryDialog.setYesOnclickListener("重新登录", new InquiryDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        inquiryDialog.dismiss();

                        // The re-login uses the currently selected account, so kfBeans must still
                        // hold an entry at index.
                        doLogin(kfBeans.get(index).getUser().getId(), kfBeans.get(index).getUser().getToken());
                    }
                });
                inquiryDialog.setNoOnclickListener("取消", new InquiryDialog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                        inquiryDialog.dismiss();
                    }
                });
                inquiryDialog.show();
            }
        }
    };

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
        }
    }

    //刷新数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshEvent event) {
        // Only type 111 reloads the sessions. It reuses the current login and does not refetch the
        // accounts.
        if (event.getType() == 111) {
            requestMessages();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //解绑
        EventBus.getDefault().unregister(this);
        // Passing false removes the same observer instances registered in initView, so they stop
        // receiving events once the fragment is destroyed.
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(messageObserver, false);
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(observer, false);
    }
}
