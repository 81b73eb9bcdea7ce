// Part of the replacement of the app's server: a stand-in written for running and testing the app
// on this machine. It is not the product's server.
package appserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's HTTP server, on the loopback address, over an in-memory store. Every answer is HTTP 200
 * with {"code":200,"msg":"成功","data":...}, or {"code":500,"msg":"<reason>","data":null} for a
 * business failure; per-user routes answer HTTP 401 without a valid "token" header and HTTP 441 for
 * a frozen account. The public methods below the routes are the operator's and merchant's side,
 * which the app has no screens for; they are never HTTP routes.
 */
public final class AppServer {
    static final String TOKEN_HEADER = "token";

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Map<String, Route> routes = new HashMap<>();
    private final HttpServer http;
    private final ExecutorService pool;
    private final Store store = new Store();
    private final UserRoutes users = new UserRoutes(store);
    private final ShopRoutes shop = new ShopRoutes(store);
    private final AdRoutes ads = new AdRoutes(store);

    private AppServer(int port) throws IOException {
        users.register(this);
        shop.register(this);
        ads.register(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "appserver");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts a server on the port (0 = a free one). */
    public static AppServer start(int port) throws IOException {
        return new AppServer(port);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://" + http.getAddress().getAddress().getHostAddress() + ":" + port();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        AppServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(server.url());
    }

    // ---- routing ----

    interface Handler {
        Object handle(Req r);
    }

    private static final class Route {
        final boolean perUser;
        final Handler handler;

        Route(boolean perUser, Handler handler) {
            this.perUser = perUser;
            this.handler = handler;
        }
    }

    /** Adds a route; perUser routes need the login token. */
    void on(String method, String path, boolean perUser, Handler handler) {
        routes.put(method + " " + path, new Route(perUser, handler));
    }

    /** The parameters of a request (query string and form body) and its user, if any. */
    static final class Req {
        final Map<String, String> p;
        Store.User user;

        Req(Map<String, String> p) {
            this.p = p;
        }

        boolean has(String key) {
            return p.containsKey(key);
        }

        String s(String key) {
            String v = p.get(key);
            return v == null ? "" : v.trim();
        }

        /** The first of the keys that is present, e.g. "goodsId" or "goodId". */
        String s(String key, String other) {
            return has(key) ? s(key) : s(other);
        }

        String need(String key, String missing) {
            String v = s(key);
            if (v.isEmpty()) throw new Fail(missing);
            return v;
        }

        int num(String key, int fallback) {
            try {
                return Integer.parseInt(s(key));
            } catch (NumberFormatException e) {
                return fallback;
            }
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("/+$", "");
            Route route = routes.get(ex.getRequestMethod() + " " + path);
            if (route == null) {
                send(ex, 404, "");
                return;
            }
            Map<String, String> p = new HashMap<>();
            parse(ex.getRequestURI().getRawQuery(), p);
            parse(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8), p);
            Req r = new Req(p);
            Object data;
            synchronized (store) {
                r.user = store.userByToken(ex.getRequestHeaders().getFirst(TOKEN_HEADER));
                if (route.perUser && r.user == null) throw new Fail(401);
                if (route.perUser && r.user.frozen) throw new Fail(441);
                data = route.handler.handle(r);
            }
            send(ex, 200, envelope(200, "成功", data));
        } catch (Fail f) {
            send(ex, f.status, f.status == 200 ? envelope(500, f.getMessage(), null) : "");
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "");
        }
    }

    private String envelope(int code, String msg, Object data) {
        return "{\"code\":" + code + ",\"msg\":" + gson.toJson(msg) + ",\"data\":" + gson.toJson(data) + "}";
    }

    private static void send(HttpExchange ex, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** Adds the pairs of a URL-encoded (UTF-8) query string or form body. */
    private static void parse(String raw, Map<String, String> into) throws UnsupportedEncodingException {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- the operator's and merchant's side (in-process only) ----

    /** The user's id, token, tradeToken and profile as getCurUser answers it; null if there is none. */
    public Map<String, Object> userByAccount(String account) {
        synchronized (store) {
            Store.User u = store.userByAccount(account);
            return u == null ? null : store.me(u);
        }
    }

    /** The verification code last texted to the phone number and not yet used (what its owner reads); null if none. */
    public String textedCode(String account) {
        synchronized (store) {
            Store.Code c = store.codes.get(account);
            return c == null ? null : c.value;
        }
    }

    /** The forms the user sent (feedback, wish, cooperation, ...), oldest first, each with its "kind". */
    public List<Map<String, String>> submissionsOf(String userIdOrAccount) {
        synchronized (store) {
            String id = store.user(userIdOrAccount).id;
            List<Map<String, String>> out = new ArrayList<>();
            for (Map<String, String> form : store.submissions) if (id.equals(form.get("userId"))) out.add(new HashMap<>(form));
            return out;
        }
    }

    public void setFrozen(String account, boolean frozen) {
        synchronized (store) {
            store.user(account).frozen = frozen;
        }
    }

    /** Adds a message to the user's messages (types as the app's push: 1..10). */
    public void pushMessage(String userIdOrAccount, String type, String objId, String title, String content) {
        synchronized (store) {
            store.push(store.user(userIdOrAccount).id, type, objId, title, content);
        }
    }

    public void reviewRealName(String userIdOrAccount, boolean approve, String reason) {
        synchronized (store) {
            users.reviewRealName(store.user(userIdOrAccount), approve, reason);
        }
    }

    /** The web settle-in form the app sends users to: the company waits for review. */
    public void applyCompany(String userIdOrAccount, String name, String logo) {
        synchronized (store) {
            users.applyCompany(store.user(userIdOrAccount), name, logo);
        }
    }

    public void reviewCompany(String userIdOrAccount, boolean approve) {
        synchronized (store) {
            users.reviewCompany(store.user(userIdOrAccount), approve);
        }
    }

    /** As if the top-placement service had been paid: extends it by the offer's days. */
    public void openTopServiceFor(String userIdOrAccount) {
        synchronized (store) {
            ads.extendTopService(store.user(userIdOrAccount));
        }
    }

    public void markAdPaid(String adId) {
        synchronized (store) {
            ads.markPaid(adId);
        }
    }

    public void reviewAd(String adId, boolean approve, String reason) {
        synchronized (store) {
            ads.review(adId, approve, reason);
        }
    }

    /** Lets a live ad's period run out now. */
    public void expireAd(String adId) {
        synchronized (store) {
            ads.expire(adId);
        }
    }

    public void markOrderPaid(String orderId) {
        synchronized (store) {
            shop.markPaid(orderId);
        }
    }

    public void shipOrder(String orderId, String expressCompany, String expressNumber) {
        synchronized (store) {
            shop.ship(orderId, expressCompany, expressNumber);
        }
    }

    /** First after-sales step: reject (closes the case) or approve (refund paid, or return asked). */
    public void reviewAfterSales(String orderId, boolean approve, String reason) {
        synchronized (store) {
            shop.reviewAfterSales(orderId, approve, reason);
        }
    }

    /** Last step of a return or exchange, once the parcel came back: refund, or send the replacement. */
    public void finishAfterSales(String orderId, String barterExpressNumber) {
        synchronized (store) {
            shop.finishAfterSales(orderId, barterExpressNumber);
        }
    }

    /** Sets the live room's state as getLiveStatus answers it: 0 not started, 1 anchor away, 2 ended, 3 live. */
    public void setLiveState(String state) {
        synchronized (store) {
            store.seed.live.status = state;
        }
    }

    /** Sets the stock of a spec. */
    public void setStock(String specsId, int stock) {
        synchronized (store) {
            Store.Sku sku = store.skus.get(specsId);
            if (sku == null) throw new Fail("规格不存在");
            sku.stock = stock;
        }
    }

    /** A business failure (answered as code 500 with a readable message), or an HTTP status. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;

        Fail(String message) {
            super(message);
            status = 200;
        }

        Fail(int status) {
            super("HTTP " + status);
            this.status = status;
        }
    }
}
