/* Part of the replacement server (see MallServer): the endpoints of one area of the app. */
package mallserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Shop messages (seed "seller_messages"), the shop's customer-service IM accounts (seed "kefu_accounts")
 * and the IM conversations (seed "im_messages") that the app's IM client stand-in keeps here (ctl=Nim).
 */
class MessageApi {
    private long lastTime;

    void register(MallServer s) {
        // MessageListActivity: the seller's messages of one category, newest first, 10 a page from page 0.
        s.on("Seller_Message", "getSellerMsg", req -> {
            JSONObject u = req.login();
            String type = req.need("id", "缺少消息分类");
            int page = Math.max(0, req.getInt("page", 0));
            int size = Math.max(1, req.getInt("pagesize", 10));
            List<JSONObject> all = new ArrayList<>();
            for (Object o : s.table("seller_messages")) {
                JSONObject m = (JSONObject) o;
                if (u.getString("user_id").equals(m.getString("user_id")) && type.equals(m.getString("message_type"))) {
                    all.add(m);
                }
            }
            if (all.isEmpty()) {
                throw new MallServer.Fail("该分类暂无消息");
            }
            all.sort((a, b) -> b.getString("message_create_time").compareTo(a.getString("message_create_time")));
            JSONArray items = new JSONArray();
            for (int i = page * size; i < Math.min(all.size(), (page + 1) * size); i++) {
                JSONObject m = all.get(i);
                if ("update".equals(req.get("type"))) {
                    m.put("message_islook", "1");
                }
                items.add(m);
            }
            JSONObject data = new JSONObject();
            data.put("page", page);
            data.put("total", all.size());
            data.put("items", items);
            return data;
        });

        // MessageFragment: the service IM accounts of the shop of the seller named "accout", with tokens.
        s.on("apps/login/init", null, req -> {
            String name = req.need("accout", "缺少账号");
            String sign = "SIGN_PREFIX" + "accout" + name + "im_domain" + req.get("im_domain")
                    + "rand_str" + req.get("rand_str") + "time_stamp" + req.get("time_stamp") + "SIGN_KEY";
            if (!md5(sign).equalsIgnoreCase(req.get("sign"))) {
                throw new MallServer.Fail("签名错误");
            }
            JSONObject u = s.find("users", "user_name", name);
            if (u == null) {
                throw new MallServer.Fail("账号不存在");
            }
            JSONObject shop = s.find("shops", "user_id", u.getString("user_id"));
            JSONArray kfs = new JSONArray();
            for (Object o : s.table("kefu_accounts")) {
                JSONObject kf = (JSONObject) o;
                if (shop == null || !shop.getString("shop_id").equals(kf.getString("shop_id"))) {
                    continue;
                }
                JSONObject user = new JSONObject();
                user.put("id", kf.getString("account"));
                user.put("token", kf.getString("token"));
                user.put("user", kf.getString("name"));
                JSONObject row = new JSONObject();
                row.put("user_id", kf.getString("user_id"));
                row.put("user", user);
                JSONArray receiver = new JSONArray();
                for (JSONObject c : recent(s, kf.getString("account"))) {
                    JSONObject r = new JSONObject();
                    r.put("account", c.getString("contact_id"));
                    receiver.add(r);
                }
                row.put("receiver", receiver);
                kfs.add(row);
            }
            JSONObject data = new JSONObject();
            data.put("seller_kf", kfs);
            return data;
        });

        // The IM client stand-in: each call names the account and its token.
        s.on("Nim", "login", req -> {
            JSONObject kf = account(s, req);
            if (kf == null) {
                return new MallServer.Reply(302, "账号或密码错误", new JSONObject());
            }
            JSONObject data = new JSONObject();
            data.put("account", kf.getString("account"));
            data.put("time", now());
            return data;
        });
        s.on("Nim", "send", req -> {
            String from = signedIn(s, req);
            JSONObject m = new JSONObject(true);
            m.put("msg_id", s.nextId("im_messages", "msg_id"));
            m.put("from", from);
            m.put("to", req.need("to", "缺少接收方"));
            m.put("type", req.get("type").isEmpty() ? "text" : req.get("type"));
            m.put("content", req.get("content"));
            m.put("time", now());
            m.put("read", "0");
            s.table("im_messages").add(m);
            return m;
        });
        // Messages of one conversation older than "before" (and not older than "after" when given),
        // newest first.
        s.on("Nim", "history", req -> {
            String me = signedIn(s, req);
            String other = req.need("contact", "缺少会话");
            long before = parseLong(req.get("before"), Long.MAX_VALUE);
            long after = parseLong(req.get("after"), 0);
            int limit = Math.max(1, req.getInt("limit", 100));
            List<JSONObject> list = new ArrayList<>();
            for (Object o : s.table("im_messages")) {
                JSONObject m = (JSONObject) o;
                long t = m.getLongValue("time");
                boolean ours = me.equals(m.getString("from")) && other.equals(m.getString("to"))
                        || other.equals(m.getString("from")) && me.equals(m.getString("to"));
                if (ours && t < before && t >= after) {
                    list.add(m);
                }
            }
            list.sort((a, b) -> Long.compare(b.getLongValue("time"), a.getLongValue("time")));
            return new JSONArray(new ArrayList<>(list.subList(0, Math.min(limit, list.size()))));
        });
        s.on("Nim", "recent", req -> new JSONArray(new ArrayList<>(recent(s, signedIn(s, req)))));
        s.on("Nim", "clearUnread", req -> {
            String me = signedIn(s, req);
            String other = req.need("contact", "缺少会话");
            for (Object o : s.table("im_messages")) {
                JSONObject m = (JSONObject) o;
                if (other.equals(m.getString("from")) && me.equals(m.getString("to"))) {
                    m.put("read", "1");
                }
            }
            return null;
        });
        // Messages to the account newer than "since", oldest first: what the client has not received yet.
        s.on("Nim", "incoming", req -> {
            String me = signedIn(s, req);
            long since = parseLong(req.get("since"), 0);
            JSONArray list = new JSONArray();
            for (Object o : s.table("im_messages")) {
                JSONObject m = (JSONObject) o;
                if (me.equals(m.getString("to")) && m.getLongValue("time") > since) {
                    list.add(m);
                }
            }
            list.sort((a, b) -> Long.compare(((JSONObject) a).getLongValue("time"), ((JSONObject) b).getLongValue("time")));
            return list;
        });
    }

    /** One row per conversation partner of the account: the last message, its sender and the unread count; newest first. */
    private static List<JSONObject> recent(MallServer s, String me) {
        Map<String, JSONObject> byContact = new LinkedHashMap<>();
        for (Object o : s.table("im_messages")) {
            JSONObject m = (JSONObject) o;
            boolean out = me.equals(m.getString("from"));
            if (!out && !me.equals(m.getString("to"))) {
                continue;
            }
            String other = out ? m.getString("to") : m.getString("from");
            JSONObject c = byContact.get(other);
            if (c == null) {
                c = new JSONObject(true);
                c.put("contact_id", other);
                c.put("unread", 0);
                c.put("time", -1L);
                byContact.put(other, c);
            }
            if (!out && !"1".equals(m.getString("read"))) {
                c.put("unread", c.getIntValue("unread") + 1);
            }
            if (m.getLongValue("time") >= c.getLongValue("time")) {
                c.put("time", m.getLongValue("time"));
                c.put("content", m.getString("content"));
                c.put("from_account", m.getString("from"));
                c.put("from_nick", nick(s, m.getString("from")));
            }
        }
        List<JSONObject> list = new ArrayList<>(byContact.values());
        list.sort((a, b) -> Long.compare(b.getLongValue("time"), a.getLongValue("time")));
        return list;
    }

    /** The display name of an IM account: a service account's name or a buyer's real name. */
    private static String nick(MallServer s, String account) {
        JSONObject kf = s.find("kefu_accounts", "account", account);
        if (kf != null) {
            return kf.getString("name");
        }
        JSONObject u = s.find("users", "user_name", account);
        return u == null || u.getString("user_realname") == null || u.getString("user_realname").isEmpty()
                ? account : u.getString("user_realname");
    }

    private static JSONObject account(MallServer s, Req req) {
        JSONObject kf = s.find("kefu_accounts", "account", req.get("account"));
        // A buyer chatting with a shop's service signs in with the user name and the session key.
        JSONObject u = kf == null ? s.find("users", "user_name", req.get("account")) : null;
        if (u != null && u.getJSONArray("keys") != null && u.getJSONArray("keys").contains(req.get("token"))) {
            JSONObject buyer = new JSONObject();
            buyer.put("account", u.getString("user_name"));
            return buyer;
        }
        return kf != null && kf.getString("token").equals(req.get("token")) ? kf : null;
    }

    private static String signedIn(MallServer s, Req req) {
        JSONObject kf = account(s, req);
        if (kf == null) {
            throw new MallServer.Fail("未登录");
        }
        return kf.getString("account");
    }

    /** Now in ms, strictly increasing so that messages keep their order. */
    private synchronized long now() {
        lastTime = Math.max(lastTime + 1, System.currentTimeMillis());
        return lastTime;
    }

    private static long parseLong(String v, long def) {
        try {
            return Long.parseLong(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02X", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
