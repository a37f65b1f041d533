/* Part of the replacement server (see MallServer): one request's parameters and its signed-in user. */
package mallserver;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

public class Req {
    public final MallServer server;
    public final Map<String, String> params;

    Req(MallServer server, Map<String, String> params) {
        this.server = server;
        this.params = params;
    }

    /** The parameter, or "" when it was not sent. */
    public String get(String name) {
        String v = params.get(name);
        return v == null ? "" : v;
    }

    public int getInt(String name, int def) {
        try {
            return Integer.parseInt(get(name).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** A parameter that must be there. */
    public String need(String name, String msg) {
        String v = get(name).trim();
        if (v.isEmpty()) {
            throw new MallServer.Fail(msg);
        }
        return v;
    }

    /**
     * The signed-in user: the one whose session key is the k (or key) sent, else null. Users are the
     * seed's "users" rows; each keeps its keys in "keys".
     */
    public JSONObject user() {
        String k = params.containsKey("k") ? get("k") : get("key");
        if (k.isEmpty()) {
            return null;
        }
        for (Object o : server.table("users")) {
            JSONObject u = (JSONObject) o;
            if (u.getJSONArray("keys") != null && u.getJSONArray("keys").contains(k)) {
                return u;
            }
        }
        return null;
    }

    /** The signed-in user, or a refusal asking to sign in. */
    public JSONObject login() {
        JSONObject u = user();
        if (u == null) {
            throw new MallServer.Fail("请先登录");
        }
        return u;
    }
}
