// Stand-in for the NIM instant-messaging SDK (not the real library): the one client behind every service.
// Its conversations live on the mall's replacement server (index.php?ctl=Nim), reached over HTTP at the
// mall.server setting (read per request; unset, an invented host). Answers arrive on the main thread.
package com.netease.nimlib.sdk;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

public class ImClient implements AuthService, AuthServiceObserver, MsgService, MsgServiceObserve {
    private static final String DEFAULT_SERVER = "https://nim.example";
    private static final ImClient INSTANCE = new ImClient();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Observer<StatusCode>> statusObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<List<IMMessage>>> receiveObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<List<RecentContact>>> recentObservers = new CopyOnWriteArrayList<>();
    private volatile String account;
    private volatile String token;
    /** Time of the newest message delivered to the receive observers. */
    private volatile long since;

    public static ImClient get() {
        return INSTANCE;
    }

    /** The signed-in account, or null. */
    public String account() {
        return account;
    }

    @Override
    public AbortableFuture<LoginInfo> login(final LoginInfo info) {
        final Future<LoginInfo> f = new Future<>();
        // Any server status other than 200 is reported to the status observers as PWD_ERROR, and a
        // network failure reports no status at all, whereas the SDK distinguishes these cases with
        // its own codes.
        post("login", params("account", info.getAccount(), "token", info.getToken()), f, new Parser<LoginInfo>() {
            @Override
            public LoginInfo parse(Object data) {
                account = info.getAccount();
                token = info.getToken();
                since = ((JSONObject) data).getLongValue("time");
                return info;
            }
        }, StatusCode.LOGINED, StatusCode.PWD_ERROR);
        return f;
    }

    @Override
    public void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
        observe(statusObservers, observer, register);
    }

    @Override
    public InvocationFuture<Void> sendMessage(final IMMessage message, boolean resend) {
        // resend is ignored here; a resent message goes to the server like a new one.
        final Future<Void> f = new Future<>();
        final Message m = (Message) message;
        if (m.msgType == MsgTypeEnum.image && m.attachment.getUrl() == null) {
            // The picture goes up first; its URL becomes the message's content.
            try {
                String b64 = Base64.encodeToString(Files.readAllBytes(new java.io.File(m.attachment.getPath()).toPath()), Base64.NO_WRAP);
                Map<String, String> p = params("upfile", b64, "base64", "1");
                http(server() + "/index.php?ctl=Upload&action=uploadImage&typ=json", p, f, new Parser<Void>() {
                    @Override
                    public Void parse(Object up) {
                        m.attachment.setUrl(((JSONObject) up).getString("url"));
                        m.content = m.attachment.getUrl();
                        sendStored(m, f);
                        return null;
                    }
                }, true, null, null);
            } catch (IOException e) {
                deliverException(f, e);
            }
            return f;
        }
        sendStored(m, f);
        return f;
    }

    private void sendStored(final Message m, final Future<Void> f) {
        post("send", params("to", m.sessionId, "content", m.content, "type", m.msgType.name()), f, new Parser<Void>() {
            @Override
            public Void parse(Object data) {
                m.time = ((JSONObject) data).getLongValue("time");
                m.fromAccount = account;
                // Incoming messages are fetched only here, after this account sends something, so
                // the receive observers hear of new messages only then; the SDK instead pushes
                // them as they arrive.
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        notifyRecent();
                        receive();
                    }
                });
                return null;
            }
        }, null, null);
    }

    @Override
    public InvocationFuture<List<IMMessage>> pullMessageHistoryEx(IMMessage anchor, long toTime, int limit,
                                                                 QueryDirectionEnum direction, boolean persist) {
        // direction and persist are ignored: the anchor's time always goes as before and toTime as
        // after, unlike the SDK, where the direction decides which side of the anchor is read.
        return history((Message) anchor, toTime, limit, false);
    }

    @Override
    public InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction,
                                                               int limit, boolean asc) {
        // direction is ignored, so the server's order decides, only reversed when asc is true; the
        // SDK reads in the given direction from the anchor.
        return history((Message) anchor, 0, limit, asc);
    }

    private InvocationFuture<List<IMMessage>> history(Message anchor, long after, int limit, final boolean asc) {
        Future<List<IMMessage>> f = new Future<>();
        post("history", params("contact", anchor.sessionId, "before", "" + anchor.time, "after", "" + after,
                "limit", "" + limit), f, new Parser<List<IMMessage>>() {
            @Override
            public List<IMMessage> parse(Object data) {
                List<IMMessage> list = messages((JSONArray) data);
                if (asc) {
                    Collections.reverse(list);
                }
                return list;
            }
        }, null, null);
        return f;
    }

    @Override
    public InvocationFuture<List<RecentContact>> queryRecentContacts() {
        Future<List<RecentContact>> f = new Future<>();
        post("recent", params(), f, new Parser<List<RecentContact>>() {
            @Override
            public List<RecentContact> parse(Object data) {
                List<RecentContact> list = new ArrayList<>();
                for (Object o : (JSONArray) data) {
                    JSONObject c = (JSONObject) o;
                    list.add(new Contact(c.getString("contact_id"), c.getString("from_account"),
                            c.getString("from_nick"), c.getIntValue("unread"), c.getString("content"),
                            c.getLongValue("time")));
                }
                return list;
            }
        }, null, null);
        return f;
    }

    @Override
    public void clearUnreadCount(String contact, SessionTypeEnum sessionType) {
        Future<Void> f = new Future<>();
        // sessionType is ignored; the recent-list observers hear of the change only when the
        // server answers 200, and a failure is silent.
        post("clearUnread", params("contact", contact), f, null, null, null);
        f.setCallback(new RequestCallbackWrapper<Void>() {
            @Override
            public void onResult(int code, Void result, Throwable exception) {
                if (code == 200) {
                    notifyRecent();
                }
            }
        });
    }

    @Override
    public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        observe(receiveObservers, observer, register);
    }

    @Override
    public void observeRecentContact(Observer<List<RecentContact>> observer, boolean register) {
        observe(recentObservers, observer, register);
    }

    /** Hands the whole recent list to the recent-list observers. */
    private void notifyRecent() {
        // Unlike the SDK, which passes only the contacts that changed, each notice here is a fresh
        // query of the whole list, and it is skipped when nobody observes.
        if (recentObservers.isEmpty()) {
            return;
        }
        queryRecentContacts().setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
            @Override
            public void onResult(int code, List<RecentContact> result, Throwable exception) {
                if (code == 200) {
                    for (Observer<List<RecentContact>> o : recentObservers) {
                        o.onEvent(result);
                    }
                }
            }
        });
    }

    /** Fetches the messages that reached this account since the last time and hands them to the receive observers. */
    private void receive() {
        Future<List<IMMessage>> f = new Future<>();
        post("incoming", params("since", "" + since), f, new Parser<List<IMMessage>>() {
            @Override
            public List<IMMessage> parse(Object data) {
                return messages((JSONArray) data);
            }
        }, null, null);
        f.setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
            @Override
            public void onResult(int code, List<IMMessage> result, Throwable exception) {
                if (code == 200 && !result.isEmpty()) {
                    for (Observer<List<IMMessage>> o : receiveObservers) {
                        o.onEvent(result);
                    }
                }
            }
        });
    }

    /** The server's rows as messages; a received one counts as delivered, so it is not handed to the receive observers again. */
    private List<IMMessage> messages(JSONArray rows) {
        List<IMMessage> list = new ArrayList<>();
        for (Object o : rows) {
            JSONObject r = (JSONObject) o;
            boolean out = r.getString("from").equals(account);
            MsgTypeEnum type = "image".equals(r.getString("type")) ? MsgTypeEnum.image : MsgTypeEnum.text;
            Message m = new Message(out ? r.getString("to") : r.getString("from"), r.getString("from"),
                    out ? MsgDirectionEnum.Out : MsgDirectionEnum.In, type, r.getString("content"),
                    r.getLongValue("time"), type == MsgTypeEnum.image ? new ImageAttachment(null, r.getString("content")) : null);
            list.add(m);
            if (!out) {
                since = Math.max(since, m.time);
            }
        }
        return list;
    }

    private static <T> void observe(List<T> list, T observer, boolean register) {
        if (register) {
            list.add(observer);
        } else {
            list.remove(observer);
        }
    }

    private static String server() {
        String s = System.getProperty("mall.server");
        return s == null || s.isEmpty() ? DEFAULT_SERVER : s;
    }

    private Map<String, String> params(String... kv) {
        Map<String, String> p = new java.util.LinkedHashMap<>();
        if (account != null) {
            p.put("account", account);
            p.put("token", token);
        }
        for (int i = 0; i < kv.length; i += 2) {
            p.put(kv[i], kv[i + 1]);
        }
        return p;
    }

    /** One call of the server's IM interface; the envelope's data goes through the parser. */
    private <T> void post(String met, Map<String, String> params, Future<T> f, Parser<T> parser,
                          StatusCode onSuccess, StatusCode onFailure) {
        http(server() + "/index.php?ctl=Nim&met=" + met + "&typ=json", params, f, parser, false, onSuccess, onFailure);
    }

    private <T> void http(String url, Map<String, String> params, final Future<T> f, final Parser<T> parser,
                          final boolean bare, final StatusCode onSuccess, final StatusCode onFailure) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            form.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
        }
        Request request = new Request.Builder().url(url).post(form.build()).build();
        OkHttpUtils.getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverException(f, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    JSONObject body = JSON.parseObject(response.body().string());
                    if (bare) {
                        if (!"SUCCESS".equals(body.getString("state"))) {
                            deliver(f, 400, null, null);
                            return;
                        }
                        parser.parse(body);
                        return;
                    }
                    int status = body.getIntValue("status");
                    if (status != 200) {
                        status(onFailure);
                        deliver(f, status, null, null);
                        return;
                    }
                    T result = parser == null ? null : parser.parse(body.get("data"));
                    status(onSuccess);
                    deliver(f, 200, result, null);
                } catch (Exception e) {
                    deliverException(f, e);
                } finally {
                    response.close();
                }
            }
        });
    }

    private void status(final StatusCode code) {
        if (code == null) {
            return;
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                for (Observer<StatusCode> o : statusObservers) {
                    o.onEvent(code);
                }
            }
        });
    }

    private <T> void deliverException(Future<T> f, Throwable e) {
        deliver(f, 1000, null, e);
    }

    private <T> void deliver(final Future<T> f, final int code, final T result, final Throwable e) {
        main.post(new Runnable() {
            @Override
            public void run() {
                f.complete(code, result, e);
            }
        });
    }

    private interface Parser<T> {
        T parse(Object data);
    }

    /** A pending answer; the callback gets it on the main thread, whether it is set before or after the answer. */
    static class Future<T> implements AbortableFuture<T> {
        private RequestCallback<T> callback;
        private boolean done;
        private boolean aborted;
        private int code;
        private T result;
        private Throwable exception;

        @Override
        public void setCallback(RequestCallback<T> callback) {
            this.callback = callback;
            fire();
        }

        @Override
        public boolean abort() {
            // Aborting only stops the callback; the HTTP request still runs and its parser still
            // applies its effects, such as storing the account on login, whereas the SDK gives up
            // the operation itself.
            aborted = true;
            return !done;
        }

        void complete(int code, T result, Throwable exception) {
            this.code = code;
            this.result = result;
            this.exception = exception;
            done = true;
            fire();
        }

        private void fire() {
            if (!done || callback == null || aborted) {
                return;
            }
            RequestCallback<T> c = callback;
            callback = null;
            if (exception != null) {
                c.onException(exception);
            } else if (code == 200) {
                c.onSuccess(result);
            } else {
                c.onFailed(code);
            }
        }
    }

    /** A message: the other party (session), the sender, the direction as the signed-in account sees it. */
    public static class Message implements IMMessage {
        String sessionId;
        String fromAccount;
        MsgDirectionEnum direct;
        MsgTypeEnum msgType;
        String content;
        long time;
        ImageAttachment attachment;
        boolean msgAck;

        public Message(String sessionId, String fromAccount, MsgDirectionEnum direct, MsgTypeEnum msgType,
                       String content, long time, ImageAttachment attachment) {
            this.sessionId = sessionId;
            this.fromAccount = fromAccount;
            this.direct = direct;
            this.msgType = msgType;
            this.content = content;
            this.time = time;
            this.attachment = attachment;
        }

        @Override
        public String getSessionId() {
            return sessionId;
        }

        public String getFromAccount() {
            return fromAccount;
        }

        @Override
        public MsgDirectionEnum getDirect() {
            return direct;
        }

        @Override
        public MsgTypeEnum getMsgType() {
            return msgType;
        }

        @Override
        public MsgAttachment getAttachment() {
            return attachment;
        }

        @Override
        public String getContent() {
            return content;
        }

        public long getTime() {
            return time;
        }

        @Override
        public void setMsgAck() {
            msgAck = true;
        }
    }

    /** One row of the recent list. */
    public static class Contact implements RecentContact {
        private final String contactId;
        private final String fromAccount;
        private final String fromNick;
        private final int unreadCount;
        private final String content;
        private final long time;

        Contact(String contactId, String fromAccount, String fromNick, int unreadCount, String content, long time) {
            this.contactId = contactId;
            this.fromAccount = fromAccount;
            this.fromNick = fromNick;
            this.unreadCount = unreadCount;
            this.content = content;
            this.time = time;
        }

        @Override
        public String getContactId() {
            return contactId;
        }

        @Override
        public SessionTypeEnum getSessionType() {
            // Always P2P here, whatever the conversation; the SDK reports the contact's actual
            // session type.
            return SessionTypeEnum.P2P;
        }

        @Override
        public String getFromAccount() {
            return fromAccount;
        }

        @Override
        public String getFromNick() {
            return fromNick;
        }

        @Override
        public int getUnreadCount() {
            return unreadCount;
        }

        @Override
        public String getContent() {
            return content;
        }

        @Override
        public long getTime() {
            return time;
        }
    }
}
