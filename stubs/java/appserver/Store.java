// Part of the replacement of the app's server: a stand-in written for running and testing the app
// on this machine. It is not the product's server.
package appserver;

import appserver.AppServer.Fail;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Function;

/** The in-memory data of the server, seeded from seed.json, and the helpers the routes share. */
final class Store {
    /** The salt LoginActivity.getCode appends: secret = MD5(account + timestamp + SALT). */
    static final String SALT = "YOUR_SIGN_SALT";
    static final long MINUTE = 60_000L, HOUR = 60 * MINUTE, DAY = 24 * HOUR;
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** Seeded times (brand sales, live room, seeded ads) are relative to this start. */
    final long epoch = System.currentTimeMillis();
    final Random random = new Random();
    final Seed seed;
    private long seq = 10_000;

    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, Code> stamps = new HashMap<>();
    final Map<String, Code> codes = new HashMap<>();
    final Map<String, Region> regions = new HashMap<>();
    final Map<String, Goods> goods = new LinkedHashMap<>();
    final Map<String, Sku> skus = new HashMap<>();
    final List<Address> addresses = new ArrayList<>();
    final List<CartRow> cart = new ArrayList<>();
    final List<Order> orders = new ArrayList<>();
    final List<Ad> ads = new ArrayList<>();
    final List<Msg> messages = new ArrayList<>();
    /** Feedback, wishes, cooperation requests, ad reports and ad cancellations, as sent. */
    final List<Map<String, String>> submissions = new ArrayList<>();

    Store() {
        try (InputStream in = AppServer.class.getResourceAsStream("/appserver/seed.json")) {
            if (in == null) throw new IllegalStateException("appserver/seed.json is not on the class path");
            seed = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Seed.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (Region r : seed.regions) index(r, null);
        for (User u : seed.users) users.put(u.id, u);
        for (Goods g : seed.goods) {
            goods.put(g.id, g);
            for (Sku k : g.skus) {
                k.goods = g;
                k.price = money(k.price);
                k.origin = money(k.origin);
                skus.put(k.id, k);
            }
        }
        for (Ad a : seed.ads) {
            a.state = "3";
            a.createUtc = a.startUtc = a.topUtc = epoch - HOUR;
            a.expireUtc = a.startUtc + period(a.timeId);
            ads.add(a);
        }
    }

    private void index(Region r, Region parent) {
        r.parent = parent;
        regions.put(r.id, r);
        for (Region c : r.children) index(c, r);
    }

    String id() {
        return String.valueOf(++seq);
    }

    // ---- users, tokens and verification codes ----

    User userByToken(String token) {
        String id = token == null ? null : tokens.get(token);
        return id == null ? null : users.get(id);
    }

    User userByAccount(String account) {
        for (User u : users.values()) if (u.account.equals(account)) return u;
        return null;
    }

    User user(String idOrAccount) {
        User u = users.containsKey(idOrAccount) ? users.get(idOrAccount) : userByAccount(idOrAccount);
        if (u == null) throw new Fail("用户不存在");
        return u;
    }

    void issueToken(User u) {
        if (u.token != null) tokens.remove(u.token);
        u.token = hex(16);
        u.tradeToken = "rc-" + u.id + "-" + hex(8);
        tokens.put(u.token, u.id);
    }

    void removeUser(User u) {
        tokens.remove(u.token);
        users.remove(u.id);
        addresses.removeIf(a -> a.userId.equals(u.id));
        cart.removeIf(c -> c.userId.equals(u.id));
        orders.removeIf(o -> o.userId.equals(u.id));
        ads.removeIf(a -> a.userId.equals(u.id));
        messages.removeIf(m -> m.userId.equals(u.id));
    }

    String timestamp(String account) {
        String stamp = String.valueOf(System.currentTimeMillis());
        stamps.put(account, new Code(stamp, System.currentTimeMillis() + 5 * MINUTE));
        return stamp;
    }

    /** Checks the signed request of getCode and gives a fresh 6-digit code for the account. */
    String newCode(String account, String secret) {
        Code stamp = stamps.remove(account);
        if (stamp == null || stamp.expires < System.currentTimeMillis()
                || !md5(account + stamp.value + SALT).equals(secret))
            throw new Fail("验证签名错误，请重新获取验证码");
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(account, new Code(code, System.currentTimeMillis() + 10 * MINUTE));
        return code;
    }

    /** Accepts only the last code given to each account, once; pairs of account, code. */
    void useCodes(String... accountCode) {
        for (int i = 0; i < accountCode.length; i += 2) {
            Code c = codes.get(accountCode[i]);
            if (c == null || c.expires < System.currentTimeMillis() || !c.value.equals(accountCode[i + 1]))
                throw new Fail("验证码错误或已过期");
        }
        for (int i = 0; i < accountCode.length; i += 2) codes.remove(accountCode[i]);
    }

    Map<String, Object> me(User u) {
        boolean service = u.serviceExpireUtc > System.currentTimeMillis();
        return m("id", u.id, "token", u.token, "tradeToken", u.tradeToken, "account", u.account,
                "nickname", u.nickname, "headImg", u.headImg, "authState", u.authState,
                "enterpriseState", u.enterpriseState, "balance", u.balance,
                "serviceExpireTime", service ? time(u.serviceExpireUtc) : null,
                "serviceExpireTimeUtc", service ? u.serviceExpireUtc : null);
    }

    static Map<String, Object> publicUser(User u) {
        return m("id", u.id, "nickname", u.nickname, "headImg", u.headImg);
    }

    void push(String userId, String type, String objId, String title, String content) {
        Msg msg = new Msg();
        msg.id = id();
        msg.userId = userId;
        msg.type = type;
        msg.objId = objId;
        msg.title = title;
        msg.content = content;
        msg.createTime = time(System.currentTimeMillis());
        messages.add(0, msg);
    }

    /** Keeps a form as sent (feedback, wish, cooperation, ad report, ad cancellation). */
    void submit(String kind, User u, Map<String, String> params) {
        Map<String, String> form = new HashMap<>(params);
        form.put("kind", kind);
        form.put("userId", u.id);
        form.put("createTime", time(System.currentTimeMillis()));
        submissions.add(form);
    }

    // ---- regions and dictionaries ----

    Region region(String id) {
        return id == null ? null : regions.get(id);
    }

    static Region province(Region r) {
        return r.parent == null ? r : province(r.parent);
    }

    /** Names from the province down, e.g. "湖北省-武汉市-武昌区" with "-". */
    static String path(Region r, String separator) {
        return r.parent == null ? r.name : path(r.parent, separator) + separator + r.name;
    }

    /** The AreaBean/CityBean shape: the same tree serves the area pickers and the city picker. */
    static Map<String, Object> area(Region r) {
        return m("id", r.id, "name", r.name, "fullname", path(r, ""),
                "parentId", r.parent == null ? "0" : r.parent.id, "provinceId", province(r).id,
                "children", map(r.children, Store::area));
    }

    /** The length of an ad period (its "lay" is in days). */
    long period(String timeId) {
        return Long.parseLong(item(seed.periods, timeId, "请选择投放时间").lay) * DAY;
    }

    static Item item(List<Item> items, String id, String missing) {
        for (Item i : items) if (i.id.equals(id)) return i;
        throw new Fail(missing);
    }

    Item constant(String type, String id, String missing) {
        return item(seed.constants.getOrDefault(type, Collections.<Item>emptyList()), id, missing);
    }

    // ---- payment stand-in ----

    /** What WeChat/Alipay would get; nothing is ever paid through it. */
    Map<String, Object> payBean(String payWay, String orderId, BigDecimal amount, String subject) {
        if (!"0".equals(payWay) && !"1".equals(payWay)) throw new Fail("请选择支付方式");
        String tradeNo = "P" + id();
        String nonce = hex(8);
        String stamp = String.valueOf(System.currentTimeMillis() / 1000);
        JsonObject biz = new JsonObject();
        biz.addProperty("out_trade_no", tradeNo);
        biz.addProperty("total_amount", money(amount).toPlainString());
        biz.addProperty("subject", subject);
        String alipay = "app_id=YOUR_ALIPAY_APP_ID&method=alipay.trade.app.pay&charset=utf-8&biz_content="
                + AppServer.encode(biz.toString()) + "&sign=" + md5(tradeNo + nonce);
        return m("orderId", orderId, "alipay", alipay, "appId", "YOUR_WX_APP_ID",
                "partnerId", "YOUR_WX_PARTNER_ID", "prepayId", "wx" + tradeNo, "packageValue", "Sign=WXPay",
                "nonceStr", nonce, "timeStamp", stamp, "sign", md5(tradeNo + nonce + stamp).toUpperCase());
    }

    // ---- small helpers ----

    /** A JSON object from key, value pairs, in order. */
    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    static <T> List<Object> map(List<T> list, Function<T, Object> view) {
        List<Object> out = new ArrayList<>();
        for (T t : list) out.add(view.apply(t));
        return out;
    }

    /** PageBean: offset = items the client holds, limit 0 = everything. */
    static <T> Map<String, Object> page(List<T> all, AppServer.Req r, Function<T, Object> view) {
        int offset = Math.max(0, r.num("offset", 0));
        int limit = r.num("limit", 20);
        int end = limit <= 0 ? all.size() : Math.min(all.size(), offset + limit);
        List<T> part = offset >= end ? Collections.<T>emptyList() : all.subList(offset, end);
        return m("isLastPage", end >= all.size(), "list", map(part, view), "total", all.size());
    }

    static BigDecimal money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP);
    }

    static String time(long ms) {
        return TIME.format(Instant.ofEpochMilli(ms).atZone(ZoneId.systemDefault()));
    }

    static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8)))
                sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    String hex(int bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes; i++) sb.append(String.format("%02x", random.nextInt(256)));
        return sb.toString();
    }

    // ---- the data ----

    static final class Seed {
        JsonObject update, topService;
        JsonArray customerService;
        BigDecimal postageFee, postageFreeOver;
        String defaultAreaId;
        int topRefreshTimes;
        List<Region> regions;
        Map<String, List<Item>> constants;
        Map<String, String> texts;
        List<Item> levels, periods;
        Map<String, BigDecimal> adTypeRates;
        List<User> users;
        List<Goods> goods;
        List<Brand> brands;
        List<SeckillTime> seckill;
        Live live;
        List<Banner> banners;
        List<Ad> ads;
    }

    static final class Code {
        final String value;
        final long expires;

        Code(String value, long expires) {
            this.value = value;
            this.expires = expires;
        }
    }

    static final class User {
        String id, account, nickname, headImg = "", token, tradeToken;
        String userType = "user", authState = "0", enterpriseState = "0";
        BigDecimal balance = BigDecimal.ZERO;
        long serviceExpireUtc;
        boolean frozen;
        RealName realName;
        Company company;
    }

    static final class RealName {
        String fullname, idcardNo, idcardNef, idcardPf, certificate, checkState, checkReason;
    }

    static final class Company {
        String name, logo, introduce, imgs;
    }

    static final class Region {
        String id, name;
        List<Region> children = new ArrayList<>();
        transient Region parent;
    }

    /** A dictionary entry, an ad level (money = price per region and day) or a period (lay = days). */
    static final class Item {
        String id, name, money, lay;
    }

    static final class Goods {
        String id, name, cover, imgs, content, videoUrl, videoCover;
        List<String> keys;
        List<Sku> skus;
        int sold;
    }

    static final class Sku {
        String id;
        List<String> values;
        BigDecimal price, origin;
        int stock;
        transient Goods goods;
    }

    static final class Brand {
        String id, name, logo, label;
        double startHours, endHours;
        List<String> goods;
    }

    static final class SeckillTime {
        String time;
        double hours;
        List<String> goods;
    }

    static final class Live {
        String id, roomId, cover, status;
        double startHours;
        List<String> goods;
        transient java.util.Set<String> viewers = new java.util.HashSet<>();
    }

    static final class Banner {
        String id, img, relationType, relationDetail;
    }

    /** A delivery address, in the AddressBean shape. */
    static final class Address {
        transient String userId;
        String id, consignee, mobilePhone, areaId, provinceName, cityName, areaName, address, openDefault;
    }

    static final class CartRow {
        String id, userId, goodsId, specsId, type, objId;
        int num;
    }

    static final class Order {
        String id, orderNo, userId, state = "0", consignee, mobilePhone, region, address;
        String expressCompany, expressNumber, afterType;
        long createUtc;
        int buyNum;
        BigDecimal postage, payMoney;
        List<Line> lines = new ArrayList<>();
        List<Track> tracks = new ArrayList<>();
        List<Progress> progress = new ArrayList<>();
    }

    static final class Line {
        String goodsId, specsId, type, objId, name, cover, specsName, cartId;
        BigDecimal sellPrice;
        int num;
    }

    /** A logistics row, in the LogisticsBean shape. */
    static final class Track {
        String ftime, content;
    }

    /** An after-sales progress row, in the OrderBean shape getSalesProgress answers. */
    static final class Progress {
        String id, title, content, createTime, isFillNum = "0", returnExpressNumber, barterExpressNumber;
        BigDecimal refundMoney;
    }

    static final class Ad {
        String id, userId, publishType, classifyId, rankId, timeId, objIds, type, title, content;
        String imgs, videoCover, videoUrl, openTopService, state, checkReason;
        BigDecimal payMoney;
        long createUtc, startUtc, expireUtc, topUtc;
        int flushedTopNum;
    }

    /** A message, in the MsgBean shape. */
    static final class Msg {
        String id, title, content, type, objId, isRead = "0", createTime;
        transient String userId;
    }
}
