/*
 * Replacement of the mall's backend server, for tests and the start runner (not the real server).
 * Plain JDK HttpServer on 127.0.0.1; every request is routed by its ctl/met query (whatever the host
 * and path the app named), state lives in memory and starts from stubs/server/seed.json.
 */
package mallserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MallServer {
    /** What a handler does with one request: returns the envelope's data, or a Reply, or throws Fail. */
    public interface Handler {
        Object handle(Req req);
    }

    /** A refusal: the app sees status 250 and this message. */
    public static class Fail extends RuntimeException {
        public Fail(String msg) {
            super(msg);
        }
    }

    /** An answer with its own status and message. */
    public static class Reply {
        final int status;
        final String msg;
        final Object data;

        public Reply(int status, String msg, Object data) {
            this.status = status;
            this.msg = msg;
            this.data = data;
        }
    }

    public static final File SEED = new File(System.getProperty("mall.seed", "stubs/server/seed.json"));

    public final JSONObject db;
    private final Map<String, Handler> handlers = new HashMap<>();
    private final Map<String, Handler> backOffice = new HashMap<>();
    private final Map<String, byte[]> images = new ConcurrentHashMap<>();
    /** The last SMS code sent to each mobile, as the back office shows it. */
    public final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private HttpServer http;

    public MallServer() {
        try {
            db = JSON.parseObject(new String(Files.readAllBytes(SEED.toPath()), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("seed " + SEED.getAbsolutePath(), e);
        }
        back("sms", req -> smsCodes.get(req.get("mobile")));
        new AccountApi().register(this);
        new SettingApi().register(this);
        new GoodsApi().register(this);
        new OrderApi().register(this);
        new AddressApi().register(this);
        new MoneyApi().register(this);
        new ShopApi().register(this);
        new MessageApi().register(this);
        new BuyerGoodsApi().register(this);
        new BuyerOrderApi().register(this);
    }

    /** Starts on 127.0.0.1 and a free port. */
    public static MallServer start() {
        MallServer s = new MallServer();
        try {
            s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        s.http.createContext("/", s::serve);
        s.http.start();
        return s;
    }

    public void stop() {
        http.stop(0);
    }

    /** http://127.0.0.1:PORT, what the mall.server setting takes. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** Registers the handler of index.php?ctl=CTL&met=MET (or of a path such as apps/login/init with met null). */
    public void on(String ctl, String met, Handler h) {
        handlers.put(met == null ? ctl : ctl + "." + met, h);
    }

    /** Registers a back-office path /backoffice/NAME, which runs and tests call and the app never does. */
    public void back(String name, Handler h) {
        backOffice.put(name, h);
    }

    /** Calls a handler as the app would, for tests and the back office. */
    public Object call(String ctl, String met, Map<String, String> params) {
        return handlers.get(ctl + "." + met).handle(new Req(this, params));
    }

    public JSONArray table(String name) {
        JSONArray a = db.getJSONArray(name);
        if (a == null) {
            a = new JSONArray();
            db.put(name, a);
        }
        return a;
    }

    /** The row of a table whose field has this value, or null. */
    public JSONObject find(String table, String field, Object value) {
        for (Object o : table(table)) {
            JSONObject row = (JSONObject) o;
            if (String.valueOf(value).equals(row.getString(field))) {
                return row;
            }
        }
        return null;
    }

    /** The next free number of a table's id field. */
    public synchronized String nextId(String table, String field) {
        long max = 0;
        for (Object o : table(table)) {
            Long v = ((JSONObject) o).getLong(field);
            if (v != null && v > max) {
                max = v;
            }
        }
        return String.valueOf(max + 1);
    }

    /** Keeps an uploaded image and gives its URL on this server. */
    public String storeImage(byte[] bytes) {
        String name = "u" + (images.size() + 1) + ".png";
        images.put(name, bytes);
        return url() + "/img/" + name;
    }

    private void serve(HttpExchange ex) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        parse(ex.getRequestURI().getRawQuery(), params);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (body.length > 0 && (type == null || type.startsWith("application/x-www-form-urlencoded"))) {
            parse(new String(body, StandardCharsets.UTF_8), params);
        }
        String path = ex.getRequestURI().getPath();
        Object answer;
        try {
            if (path.startsWith("/img/")) {
                byte[] img = images.get(path.substring(5));
                send(ex, img == null ? 404 : 200, img == null ? new byte[0] : img, "image/png");
                return;
            } else if (path.startsWith("/backoffice/")) {
                Handler h = backOffice.get(path.substring("/backoffice/".length()));
                Object out = h == null ? null : h.handle(new Req(this, params));
                send(ex, h == null ? 404 : 200, JSON.toJSONString(out).getBytes(StandardCharsets.UTF_8), "application/json");
                return;
            } else if ("Upload".equals(params.get("ctl"))) {
                String url = storeImage(Base64.getDecoder().decode(params.get("upfile").replaceAll("\\s", "")));
                JSONObject up = new JSONObject();
                up.put("state", "SUCCESS");
                up.put("url", url);
                send(ex, 200, up.toJSONString().getBytes(StandardCharsets.UTF_8), "application/json");
                return;
            }
            String key = params.containsKey("ctl") ? params.get("ctl") + "." + params.get("met") : path.substring(1);
            Handler h = handlers.get(key);
            if (h == null) {
                answer = envelope(404, "no such interface: " + key, new JSONObject());
            } else {
                Object data = h.handle(new Req(this, params));
                answer = data instanceof Reply ? envelope(((Reply) data).status, ((Reply) data).msg, ((Reply) data).data)
                        : envelope(200, "success", data == null ? new JSONObject() : data);
            }
        } catch (Fail f) {
            answer = envelope(250, f.getMessage(), new JSONObject());
        } catch (RuntimeException e) {
            e.printStackTrace();
            answer = envelope(500, String.valueOf(e), new JSONObject());
        }
        send(ex, 200, JSON.toJSONString(answer).getBytes(StandardCharsets.UTF_8), "application/json;charset=utf-8");
    }

    private static JSONObject envelope(int status, String msg, Object data) {
        JSONObject o = new JSONObject(true);
        o.put("status", status);
        o.put("msg", msg);
        o.put("data", data);
        return o;
    }

    private static void parse(String query, Map<String, String> into) throws IOException {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            into.put(k, v);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            bos.write(buf, 0, n);
        }
        return bos.toByteArray();
    }

    private static void send(HttpExchange ex, int code, byte[] body, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }
}
