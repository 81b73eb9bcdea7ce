// Part of the replacement of the app's server: a stand-in written for running and testing the app
// on this machine. It is not the product's server.
package appserver;

import appserver.AppServer.Fail;
import appserver.AppServer.Req;
import appserver.Store.Address;
import appserver.Store.Banner;
import appserver.Store.Brand;
import appserver.Store.CartRow;
import appserver.Store.Goods;
import appserver.Store.Item;
import appserver.Store.Line;
import appserver.Store.Live;
import appserver.Store.Order;
import appserver.Store.Progress;
import appserver.Store.Region;
import appserver.Store.SeckillTime;
import appserver.Store.Sku;
import appserver.Store.Track;
import appserver.Store.User;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import static appserver.Store.m;

/** Shop: home, brand sales, flash sales, goods, live room, cart, checkout, orders, addresses. */
final class ShopRoutes {
    private static final DateTimeFormatter SESSION = DateTimeFormatter.ofPattern("yyyyMMddHHmm");
    private static final String[] AFTER_SALES = {"退款", "退货", "换货"};

    private final Store st;

    ShopRoutes(Store st) {
        this.st = st;
    }

    void register(AppServer s) {
        String home = "/app/user/homepage";
        s.on("GET", home + "/find", false, this::home);
        s.on("GET", home + "/banner/findById", false, r -> {
            for (Banner b : st.seed.banners) if (b.id.equals(r.s("id"))) return b;
            throw new Fail("内容不存在");
        });
        s.on("GET", home + "/brand/findList", false, this::brandList);
        s.on("GET", home + "/brand/findById", false, r -> brand(brand(r.s("id")), false));
        s.on("GET", home + "/brand/findGoodsList", false, r -> goodsPage(sale("1", r.s("brandId")), r));
        s.on("GET", home + "/seckill/longnum/findList", false, this::sessions);
        s.on("GET", home + "/seckill/longnum/findGoodsList", false, r -> goodsPage(sale("0", r.s("longnumId")), r));
        s.on("GET", home + "/findGoodsList", false, this::search);
        s.on("GET", home + "/goods/findById", false, this::detail);
        s.on("GET", home + "/goods/findSpecsListByGoodsId", false,
                r -> Store.map(goods(r.s("goodsId")).skus, ShopRoutes::sku));
        s.on("GET", home + "/liveTelecast/findGoodsList", false,
                r -> goodsPage(sale("2", r.s("liveTelecastId")), r));
        s.on("GET", home + "/liveTelecast/findStateById", false, r -> live(r.s("liveTelecastId")).status);
        s.on("POST", "/app/liveTelecast/join", true, r -> {
            live(r.s("liveTelecastId")).viewers.add(r.user.id);
            return null;
        });
        s.on("POST", "/app/liveTelecast/quit", true, r -> {
            live(r.s("liveTelecastId")).viewers.remove(r.user.id);
            return null;
        });
        s.on("GET", "/app/liveTelecast/findPeopleNum", false, r -> {
            Live l = st.seed.live;
            return String.valueOf(l.roomId.equals(r.s("roomId")) ? l.viewers.size() : 0);
        });

        s.on("GET", home + "/cart/findList", true, this::cart);
        s.on("POST", home + "/cart/change", true, this::joinCart);
        s.on("PUT", home + "/cart/change", true, this::editCart);
        s.on("DELETE", home + "/cart/change", true, this::deleteCart);
        s.on("POST", home + "/goods/findPayPage", true, this::payPage);
        s.on("POST", home + "/goods/buyNow", true, r -> createOrder(r, true));
        s.on("POST", home + "/cart/pay", true, r -> createOrder(r, false));

        String order = "/app/user/goodsOrder";
        s.on("GET", order + "/findList", true, this::orderList);
        s.on("GET", order + "/findById", true, r -> {
            for (Order o : st.orders) if (o.id.equals(r.s("id")) && o.userId.equals(r.user.id)) return order(o);
            return null;
        });
        s.on("PUT", order + "/confirmReceipt", true, this::confirmReceipt);
        s.on("POST", order + "/applyAfterSales", true, this::applyAfterSales);
        s.on("GET", order + "/findProgressList", true, r -> myOrder(r.user, r.s("orderId")).progress);
        s.on("PUT", order + "/changeReturnExpressNumber", true, this::returnNumber);
        s.on("GET", "/common/express/find", false, this::tracks);

        String address = "/app/user/deliveryAddress";
        s.on("GET", address + "/findList", true, r -> Store.page(addresses(r.user), r, a -> a));
        s.on("POST", address + "/change", true, this::addAddress);
        s.on("PUT", address + "/change", true, this::editAddress);
        s.on("DELETE", address + "/change", true, r -> {
            Address a = myAddress(r.user, r.s("id"));
            st.addresses.remove(a);
            keepOneDefault(r.user, null);
            return null;
        });
    }

    // ---- where goods are sold ----

    /** A flash-sale session ("0"), a brand sale ("1"), the live room ("2") or the shop itself ("3"). */
    private static final class Sale {
        final String type, objId, name, logo, state;
        final long start, end;
        final List<String> goods;

        Sale(String type, String objId, String name, String logo, long start, long end, List<String> goods) {
            long now = System.currentTimeMillis();
            this.type = type;
            this.objId = objId;
            this.name = name;
            this.logo = logo;
            this.start = start;
            this.end = end;
            this.goods = goods;
            state = now < start ? "0" : now < end ? "1" : "2";
        }

        long countdown() {
            long now = System.currentTimeMillis();
            long until = "0".equals(state) ? start : "1".equals(state) ? end : now;
            return until == Long.MAX_VALUE ? 0 : until - now;
        }

        boolean timed() {
            return "0".equals(type) || "1".equals(type);
        }
    }

    private Sale sale(String type, String objId) {
        switch (type) {
            case "0": {
                LocalDateTime start;
                try {
                    start = LocalDateTime.parse(objId, SESSION);
                } catch (DateTimeParseException e) {
                    throw new Fail("秒杀场次不存在");
                }
                for (SeckillTime t : st.seed.seckill)
                    if (t.time.equals(start.toLocalTime().toString())) {
                        long from = start.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
                        return new Sale(type, objId, "限时秒杀 " + t.time + "场", null, from,
                                from + (long) (t.hours * Store.HOUR), t.goods);
                    }
                throw new Fail("秒杀场次不存在");
            }
            case "1": {
                Brand b = brand(objId);
                return new Sale(type, b.id, b.name, b.logo, st.epoch + (long) (b.startHours * Store.HOUR),
                        st.epoch + (long) (b.endHours * Store.HOUR), b.goods);
            }
            case "2": {
                Live l = live(objId);
                return new Sale(type, l.id, "直播间", l.cover, "0".equals(l.status) ? Long.MAX_VALUE : 0,
                        "2".equals(l.status) ? 0 : Long.MAX_VALUE, l.goods);
            }
            default:
                return new Sale("3", "", "商城自营", null, 0, Long.MAX_VALUE, null);
        }
    }

    private Sale sale(String type, String objId, Goods g) {
        Sale s = sale(type, objId);
        if (s.goods != null && !s.goods.contains(g.id)) throw new Fail("商品不存在");
        return s;
    }

    private Brand brand(String id) {
        for (Brand b : st.seed.brands) if (b.id.equals(id)) return b;
        throw new Fail("品牌活动不存在");
    }

    private Live live(String id) {
        if (!st.seed.live.id.equals(id)) throw new Fail("直播间不存在");
        return st.seed.live;
    }

    private Goods goods(String id) {
        Goods g = st.goods.get(id);
        if (g == null) throw new Fail("商品不存在");
        return g;
    }

    private static Sku sku(Goods g, String id) {
        if (id.isEmpty()) throw new Fail("请选择规格");
        for (Sku k : g.skus) if (k.id.equals(id)) return k;
        throw new Fail("规格不存在");
    }

    private static String specsName(Sku k) {
        return String.join(" ", k.values);
    }

    private static int quantity(String num) {
        try {
            int n = Integer.parseInt(num);
            if (n >= 1) return n;
        } catch (NumberFormatException ignored) {
        }
        throw new Fail("至少买一件商品哦！");
    }

    // ---- goods views ----

    private static Map<String, Object> sku(Sku k) {
        List<Object> attributes = new ArrayList<>();
        for (int i = 0; i < k.values.size(); i++)
            attributes.add(m("key", k.goods.keys.get(i), "value", k.values.get(i)));
        return m("id", k.id, "goodsId", k.goods.id, "specsName", specsName(k), "sellPrice", k.price,
                "originPrice", k.origin, "remainStock", k.stock, "attributes", attributes);
    }

    private Map<String, Object> commodity(Goods g, Sale s) {
        BigDecimal min = null, max = null;
        int remain = 0;
        for (Sku k : g.skus) {
            min = min == null || k.price.compareTo(min) < 0 ? k.price : min;
            max = max == null || k.origin.compareTo(max) > 0 ? k.origin : max;
            remain += k.stock;
        }
        int percentage = g.sold + remain == 0 ? 0 : g.sold * 100 / (g.sold + remain);
        return m("id", g.id, "name", g.name, "cover", g.cover, "type", s.type, "objId", s.objId,
                "state", s.state, "minSellPrice", min, "maxOriginalPrice", max,
                "remainStock", remain, "totalSales", g.sold, "percentage", percentage,
                "starttimeUtc", s.timed() ? s.start : null, "endtimeUtc", s.timed() ? s.end : null,
                "currentTimeUtc", System.currentTimeMillis());
    }

    private List<Object> commodities(Sale s, List<String> ids) {
        List<Object> out = new ArrayList<>();
        for (String id : ids) out.add(commodity(goods(id), s));
        return out;
    }

    private Object goodsPage(Sale s, Req r) {
        return Store.page(s.goods, r, id -> commodity(goods(id), s));
    }

    private Object detail(Req r) {
        Goods g = goods(r.s("id"));
        Map<String, Object> c = commodity(g, sale(r.s("type"), r.s("objId"), g));
        c.put("imgs", g.imgs);
        c.put("content", g.content);
        c.put("videoUrl", g.videoUrl);
        c.put("videoCover", g.videoCover);
        c.put("specsList", Store.map(g.skus, ShopRoutes::sku));
        Live l = st.seed.live;
        if ("3".equals(l.status) && l.goods.contains(g.id)) {
            c.put("liveTelecastId", l.id);
            c.put("roomId", l.roomId);
        }
        Address a = r.user == null ? null : defaultAddress(r.user);
        if (a != null) c.put("defaultDeliveryAddress", a.provinceName + a.cityName + a.areaName + a.address);
        return c;
    }

    private Object search(Req r) {
        String name = r.s("name").toLowerCase();
        List<String> found = new ArrayList<>();
        for (Goods g : st.goods.values())
            if (g.name.toLowerCase().contains(name)) found.add(g.id);
        Sale shop = sale("3", "");
        return Store.page(found, r, id -> commodity(goods(id), shop));
    }

    // ---- home, brands, flash sales ----

    private Object home(Req r) {
        Sale seckill = null;
        for (Sale s : sessions(LocalDate.now()))
            if (seckill == null && !"2".equals(s.state)) seckill = s;
        Region district = st.region(st.seed.defaultAreaId), city = district.parent, province = city.parent;
        Map<String, Object> defaultCity = m("id", province.id, "name", province.name, "children",
                Collections.singletonList(m("id", city.id, "name", city.name, "children",
                        Collections.singletonList(m("id", district.id, "name", district.name)))));
        Live l = st.seed.live;
        long airtime = st.epoch + (long) (l.startHours * Store.HOUR);
        Object room = "2".equals(l.status) ? null : m("id", l.id, "roomId", l.roomId, "cover", l.cover,
                "liveState", "0".equals(l.status) ? "0" : "1", "expectAirtime", Store.time(airtime), "expectAirtimeUtc", airtime);
        return m("bannerList", st.seed.banners, "seckill", seckill == null ? null : session(seckill, true),
                "defaultCity", defaultCity, "liveTelecast", room);
    }

    private Map<String, Object> brand(Brand b, boolean withGoods) {
        Sale s = sale("1", b.id);
        return m("id", b.id, "name", b.name, "logo", b.logo, "label", b.label, "brandState", s.state,
                "countdownMilliseconds", s.countdown(),
                "goodsList", withGoods ? commodities(s, b.goods.subList(0, Math.min(3, b.goods.size()))) : null);
    }

    private Object brandList(Req r) {
        List<Brand> open = new ArrayList<>();
        for (Brand b : st.seed.brands) if (!"2".equals(sale("1", b.id).state)) open.add(b);
        return Store.page(open, r, b -> brand(b, true));
    }

    private List<Sale> sessions(LocalDate day) {
        List<Sale> out = new ArrayList<>();
        for (SeckillTime t : st.seed.seckill)
            out.add(sale("0", day.format(DateTimeFormatter.BASIC_ISO_DATE) + t.time.replace(":", "")));
        return out;
    }

    private Object sessions(Req r) {
        LocalDate day;
        try {
            day = r.s("date").isEmpty() ? LocalDate.now() : LocalDate.parse(r.s("date"));
        } catch (DateTimeParseException e) {
            throw new Fail("日期格式不正确");
        }
        List<Sale> open = new ArrayList<>();
        for (Sale s : sessions(day)) if (!"2".equals(s.state)) open.add(s);
        return Store.map(open, s -> session(s, false));
    }

    private Map<String, Object> session(Sale s, boolean withGoods) {
        return m("id", s.objId, "time", s.objId.substring(8, 10) + ":" + s.objId.substring(10), "state", s.state,
                "countdownMilliseconds", s.countdown(), "goodsList", withGoods ? commodities(s, s.goods) : null);
    }

    // ---- cart ----

    private List<CartRow> cartRows(User u) {
        List<CartRow> rows = new ArrayList<>();
        for (CartRow c : st.cart) if (c.userId.equals(u.id)) rows.add(c);
        return rows;
    }

    private CartRow cartRow(User u, String id) {
        for (CartRow c : cartRows(u)) if (c.id.equals(id)) return c;
        throw new Fail("购物车商品不存在");
    }

    /** The user's cart in groups per sale, valid rows apart from those no longer buyable. */
    private Object cart(Req r) {
        Map<String, List<CartRow>> valid = new LinkedHashMap<>(), invalid = new LinkedHashMap<>();
        int count = 0;
        for (CartRow c : cartRows(r.user)) {
            Goods g = goods(c.goodsId);
            boolean ok = !"2".equals(sale(c.type, c.objId).state) && sku(g, c.specsId).stock > 0;
            (ok ? valid : invalid).computeIfAbsent(c.type + "|" + c.objId, k -> new ArrayList<>()).add(c);
            if (ok) count++;
        }
        return m("totalNum", String.valueOf(count), "normalGoodsList", cartGroups(valid), "invalidGoodsList", cartGroups(invalid));
    }

    private List<Object> cartGroups(Map<String, List<CartRow>> groups) {
        List<Object> out = new ArrayList<>();
        for (List<CartRow> rows : groups.values()) {
            Sale s = sale(rows.get(0).type, rows.get(0).objId);
            List<Object> goodsList = new ArrayList<>();
            for (CartRow c : rows) {
                Goods g = goods(c.goodsId);
                Sku k = sku(g, c.specsId);
                goodsList.add(m("id", c.id, "goodsId", g.id, "objId", c.objId, "type", c.type, "cover", g.cover,
                        "name", g.name, "specsId", k.id, "specsName", specsName(k), "sellPrice", k.price,
                        "num", c.num, "remainStock", k.stock));
            }
            out.add(group(out.size() + 1, s, goodsList));
        }
        return out;
    }

    /** A ShopcarBean: brandState "4" not started, "2" running. */
    private static Map<String, Object> group(long id, Sale s, List<Object> goodsList) {
        return m("id", id, "name", s.name, "logo", s.logo, "brandState", "0".equals(s.state) ? "4" : "2",
                "starttimeUtc", s.timed() ? s.start : null, "endtimeUtc", s.timed() ? s.end : null,
                "countdownMilliseconds", s.countdown(), "goodsList", goodsList);
    }

    /** Another row of the user for the same goods and sale with that spec, or null. */
    private CartRow sameRow(User u, CartRow row, String specsId) {
        for (CartRow c : cartRows(u))
            if (c != row && c.goodsId.equals(row.goodsId) && c.specsId.equals(specsId)
                    && c.type.equals(row.type) && c.objId.equals(row.objId)) return c;
        return null;
    }

    private Object joinCart(Req r) {
        Goods g = goods(r.s("goodsId"));
        Sale s = sale(r.s("type"), r.s("objId"), g);
        if ("2".equals(s.state)) throw new Fail("活动已结束");
        Sku k = sku(g, r.s("specsId"));
        CartRow row = new CartRow();
        row.type = s.type;
        row.objId = s.objId;
        row.userId = r.user.id;
        row.goodsId = g.id;
        row.specsId = k.id;
        row.num = quantity(r.s("num"));
        CartRow same = sameRow(r.user, row, k.id);
        if ((same == null ? 0 : same.num) + row.num > k.stock) throw new Fail("库存不足");
        if (same != null) {
            same.num += row.num;
        } else {
            row.id = st.id();
            st.cart.add(0, row);
        }
        // The cart row's id: the app's joinShopCar answer is non-null (PopupSpecs reads data: Any).
        return same != null ? same.id : row.id;
    }

    /** Sets quantity and spec; a row that becomes the same as another is merged into it. */
    private Object editCart(Req r) {
        CartRow row = cartRow(r.user, r.s("id"));
        Sku k = sku(goods(row.goodsId), r.s("specsId").isEmpty() ? row.specsId : r.s("specsId"));
        int num = quantity(r.s("num"));
        CartRow same = sameRow(r.user, row, k.id);
        int total = num + (same == null ? 0 : same.num);
        if (total > k.stock) throw new Fail("库存不足");
        if (same != null) {
            same.num = total;
            st.cart.remove(row);
        } else {
            row.specsId = k.id;
            row.num = num;
        }
        return null;
    }

    private Object deleteCart(Req r) {
        List<String> ids = Arrays.asList(r.need("ids", "请选择商品").split(","));
        List<CartRow> rows = new ArrayList<>();
        for (CartRow c : cartRows(r.user)) if (ids.contains(c.id)) rows.add(c);
        if (rows.isEmpty()) throw new Fail("购物车商品不存在");
        st.cart.removeAll(rows);
        return null;
    }

    // ---- checkout ----

    /** The lines of a prospective order: one product (buy now) or the cart rows in "ids". */
    private List<Line> lines(Req r, boolean buyNow) {
        List<Line> lines = new ArrayList<>();
        if (buyNow) {
            lines.add(line(r.s("goodsId", "goodId"), r.s("specsId", "ids"), r.s("type"), r.s("objId"), r.s("buyNum", "num"), null));
        } else {
            for (String id : new LinkedHashSet<>(Arrays.asList(r.need("ids", "请选择商品").split(",")))) {
                CartRow c = cartRow(r.user, id);
                lines.add(line(c.goodsId, c.specsId, c.type, c.objId, String.valueOf(c.num), c.id));
            }
        }
        Map<Sku, Integer> wanted = new HashMap<>();
        for (Line l : lines) {
            Sku k = st.skus.get(l.specsId);
            if (wanted.merge(k, l.num, Integer::sum) > k.stock) throw new Fail(l.name + " 库存不足");
        }
        return lines;
    }

    private Line line(String goodsId, String specsId, String type, String objId, String num, String cartId) {
        Goods g = goods(goodsId);
        Sale s = sale(type, objId, g);
        if ("0".equals(s.state)) throw new Fail("活动尚未开始");
        if ("2".equals(s.state)) throw new Fail("活动已结束");
        Sku k = sku(g, specsId);
        Line l = new Line();
        l.goodsId = g.id;
        l.specsId = k.id;
        l.type = s.type;
        l.objId = s.objId;
        l.name = g.name;
        l.cover = g.cover;
        l.specsName = specsName(k);
        l.sellPrice = k.price;
        l.num = quantity(num);
        l.cartId = cartId;
        return l;
    }

    private static Map<String, Object> line(Line l) {
        return m("id", l.goodsId, "goodsId", l.goodsId, "specsId", l.specsId, "type", l.type, "objId", l.objId,
                "name", l.name, "cover", l.cover, "specsName", l.specsName, "sellPrice", l.sellPrice,
                "num", l.num, "money", Store.money(l.sellPrice.multiply(BigDecimal.valueOf(l.num))));
    }

    private BigDecimal goodsMoney(List<Line> lines) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Line l : lines) sum = sum.add(l.sellPrice.multiply(BigDecimal.valueOf(l.num)));
        return Store.money(sum);
    }

    private BigDecimal postage(List<Line> lines) {
        return goodsMoney(lines).compareTo(st.seed.postageFreeOver) >= 0 ? Store.money(BigDecimal.ZERO) : Store.money(st.seed.postageFee);
    }

    private static int count(List<Line> lines) {
        int n = 0;
        for (Line l : lines) n += l.num;
        return n;
    }

    /** The address in "addressId", else the user's default one (null if none). */
    private Address checkoutAddress(Req r) {
        return r.s("addressId").isEmpty() ? defaultAddress(r.user) : myAddress(r.user, r.s("addressId"));
    }

    private Object payPage(Req r) {
        List<Line> lines = lines(r, "0".equals(r.s("fromType")));
        Map<String, List<Line>> groups = new LinkedHashMap<>();
        for (Line l : lines) groups.computeIfAbsent(l.type + "|" + l.objId, k -> new ArrayList<>()).add(l);
        List<Object> shops = new ArrayList<>();
        for (List<Line> group : groups.values())
            shops.add(group(shops.size() + 1, sale(group.get(0).type, group.get(0).objId), Store.map(group, ShopRoutes::line)));
        return m("address", checkoutAddress(r), "normalGoodsList", shops, "postage", postage(lines),
                "totalNum", String.valueOf(count(lines)), "payMoney", goodsMoney(lines).add(postage(lines)));
    }

    /** An unpaid order: stock is taken and the ordered cart rows leave the cart. */
    private Object createOrder(Req r, boolean buyNow) {
        List<Line> lines = lines(r, buyNow);
        Address a = checkoutAddress(r);
        if (a == null) throw new Fail("请选择收货地址");
        Order o = new Order();
        o.id = st.id();
        o.createUtc = System.currentTimeMillis();
        o.orderNo = Store.time(o.createUtc).replaceAll("\\D", "") + o.id;
        o.postage = postage(lines);
        o.payMoney = goodsMoney(lines).add(o.postage);
        Object pay = st.payBean(r.s("payWay"), o.id, o.payMoney, "MGlife订单" + o.orderNo);
        o.userId = r.user.id;
        o.lines = lines;
        o.buyNum = count(lines);
        o.consignee = a.consignee;
        o.mobilePhone = a.mobilePhone;
        o.region = a.provinceName + a.cityName + a.areaName;
        o.address = a.address;
        for (Line l : lines) {
            Sku k = st.skus.get(l.specsId);
            k.stock -= l.num;
            k.goods.sold += l.num;
            st.cart.removeIf(c -> c.id.equals(l.cartId));
        }
        st.orders.add(0, o);
        return pay;
    }

    // ---- orders and after-sales ----

    private Map<String, Object> order(Order o) {
        return m("id", o.id, "orderNo", o.orderNo, "state", o.state, "createTimeUtc", o.createUtc,
                "createTime", Store.time(o.createUtc), "buyNum", o.buyNum, "payMoney", o.payMoney, "postage", o.postage,
                "consignee", o.consignee, "mobilePhone", o.mobilePhone, "region", o.region, "address", o.address,
                "expressCompany", o.expressCompany, "expressNumber", o.expressNumber,
                "goodsList", Store.map(o.lines, ShopRoutes::line));
    }

    private Order myOrder(User u, String id) {
        Order o = order(id);
        if (!o.userId.equals(u.id)) throw new Fail("商品订单不存在");
        return o;
    }

    private Order order(String id) {
        for (Order o : st.orders) if (o.id.equals(id)) return o;
        throw new Fail("商品订单不存在");
    }

    /** Paid orders of the user, newest first; state "4" (售后) also lists "5". */
    private Object orderList(Req r) {
        String state = r.s("state");
        List<Order> found = new ArrayList<>();
        for (Order o : st.orders)
            if (o.userId.equals(r.user.id) && !"0".equals(o.state) && (state.isEmpty() || state.equals(o.state)
                    || "4".equals(state) && "5".equals(o.state))) found.add(o);
        return Store.page(found, r, this::order);
    }

    private Object confirmReceipt(Req r) {
        Order o = myOrder(r.user, r.s("id"));
        if (!"2".equals(o.state)) throw new Fail("当前订单不能确认收货");
        o.state = "3";
        return null;
    }

    void markPaid(String orderId) {
        Order o = order(orderId);
        if (!"0".equals(o.state)) throw new Fail("订单不是待支付状态");
        o.state = "1";
    }

    void ship(String orderId, String company, String number) {
        Order o = order(orderId);
        if (!"1".equals(o.state)) throw new Fail("订单不是待发货状态");
        o.state = "2";
        o.expressCompany = company;
        o.expressNumber = number;
        track(o, "【" + company + "】商家已发货，运单号：" + number);
        track(o, "【" + company + "】快件已揽收，正在发往转运中心");
        st.push(o.userId, "7", o.id, "订单已发货", "您的订单" + o.orderNo + "已发货，" + company + " " + number);
    }

    private void track(Order o, String content) {
        Track t = new Track();
        t.ftime = Store.time(System.currentTimeMillis());
        t.content = content;
        o.tracks.add(0, t);
    }

    /** The tracking rows (newest first) of the order shipped with that number to that phone. */
    private Object tracks(Req r) {
        for (Order o : st.orders)
            if (r.s("num").equals(o.expressNumber) && (r.s("phoneNum").isEmpty() || r.s("phoneNum").equals(o.mobilePhone)))
                return o.tracks;
        return Collections.emptyList();
    }

    private Object applyAfterSales(Req r) {
        Order o = myOrder(r.user, r.s("orderId"));
        String type = r.s("type");
        boolean allowed = "0".equals(type) ? "1".equals(o.state) : ("1".equals(type) || "2".equals(type)) && "2".equals(o.state);
        if (!allowed) throw new Fail("当前订单不能申请该售后");
        String kind = AFTER_SALES[Integer.parseInt(type)];
        Item reason = st.constant(String.valueOf(3 + Integer.parseInt(type)), r.s("reasonId"), "请选择" + kind + "原因");
        String content = r.need("reasonContent", "请输入详情描述");
        o.afterType = type;
        o.state = "4";
        progress(o, "提交申请", "申请" + kind + "：" + reason.name + "，" + content);
        return null;
    }

    private Progress progress(Order o, String title, String content) {
        Progress p = new Progress();
        p.id = st.id();
        p.title = title;
        p.content = content;
        p.createTime = Store.time(System.currentTimeMillis());
        o.progress.add(0, p);
        st.push(o.userId, "9", o.id, "售后进度更新", title + "：" + content);
        return p;
    }

    void reviewAfterSales(String orderId, boolean approve, String reason) {
        Order o = order(orderId);
        if (!"4".equals(o.state) || !"提交申请".equals(o.progress.get(0).title)) throw new Fail("没有待审核的售后申请");
        if (!approve) {
            progress(o, "审核失败", reason);
            o.state = "5";
        } else if ("0".equals(o.afterType)) {
            progress(o, "退款成功", "退款已原路退回").refundMoney = o.payMoney;
            o.state = "5";
        } else {
            progress(o, "审核通过", "请将商品寄回，并填写退货单号").isFillNum = "1";
        }
    }

    void finishAfterSales(String orderId, String barterExpressNumber) {
        Order o = order(orderId);
        Progress asked = "4".equals(o.state) ? o.progress.get(0) : null;
        if (asked == null || !"1".equals(asked.isFillNum)) throw new Fail("没有待完成的退货或换货");
        if (asked.returnExpressNumber == null) throw new Fail("用户尚未填写退货单号");
        if ("1".equals(o.afterType)) {
            progress(o, "退款成功", "商品已签收，退款已原路退回").refundMoney = o.payMoney;
        } else {
            if (barterExpressNumber == null || barterExpressNumber.isEmpty()) throw new Fail("请填写换货单号");
            progress(o, "换货已寄出", "换货商品已寄出").barterExpressNumber = barterExpressNumber;
        }
        o.state = "5";
    }

    /** Saves the return parcel number on the row of the order (its id) that asks for it. */
    private Object returnNumber(Req r) {
        String id = r.need("id", "缺少参数id");
        String number = r.need("returnExpressNumber", "请输入寄回单号");
        for (Order o : st.orders)
            if (o.userId.equals(r.user.id) && "4".equals(o.state))
                for (Progress p : o.progress)
                    if ("1".equals(p.isFillNum) && o.id.equals(id)) {
                        p.returnExpressNumber = number;
                        return null;
                    }
        throw new Fail("当前售后无需填写寄回单号");
    }

    // ---- addresses ----

    private List<Address> addresses(User u) {
        List<Address> mine = new ArrayList<>();
        for (Address a : st.addresses) if (a.userId.equals(u.id)) mine.add("1".equals(a.openDefault) ? 0 : mine.size(), a);
        return mine;
    }

    private Address defaultAddress(User u) {
        for (Address a : addresses(u)) if ("1".equals(a.openDefault)) return a;
        return null;
    }

    private Address myAddress(User u, String id) {
        for (Address a : addresses(u)) if (a.id.equals(id)) return a;
        throw new Fail("收货地址不存在");
    }

    private Object addAddress(Req r) {
        Address a = new Address();
        a.id = st.id();
        a.userId = r.user.id;
        fill(a, r, true);
        st.addresses.add(a);
        keepOneDefault(r.user, a);
        return null;
    }

    private Object editAddress(Req r) {
        Address a = myAddress(r.user, r.s("id"));
        fill(a, r, false);
        keepOneDefault(r.user, a);
        return null;
    }

    /** Sets the fields sent (all of them when adding), checked as AddressAddActivity does. */
    private void fill(Address a, Req r, boolean all) {
        String consignee = all || r.has("consignee") ? r.need("consignee", "请输入收货人") : a.consignee;
        String phone = all || r.has("mobilePhone") ? r.need("mobilePhone", "请输入手机号码") : a.mobilePhone;
        if (!phone.matches("1\\d{10}")) throw new Fail("请输入正确的手机号码");
        Region d = st.region(all || r.has("areaId") ? r.s("areaId") : a.areaId);
        if (d == null || !d.children.isEmpty() || d.parent == null || d.parent.parent == null)
            throw new Fail("请选择收货地区");
        String address = all || r.has("address") ? r.need("address", "请输入详细地址") : a.address;
        a.consignee = consignee;
        a.mobilePhone = phone;
        a.areaId = d.id;
        a.areaName = d.name;
        a.cityName = d.parent.name;
        a.provinceName = d.parent.parent.name;
        a.address = address;
        if (all || r.has("openDefault")) a.openDefault = "1".equals(r.s("openDefault")) ? "1" : "0";
    }

    /** Exactly one default address: the one just made default, else the one there was, else the first. */
    private void keepOneDefault(User u, Address changed) {
        List<Address> mine = addresses(u);
        if (changed != null && "1".equals(changed.openDefault))
            for (Address a : mine) a.openDefault = a == changed ? "1" : "0";
        if (!mine.isEmpty() && defaultAddress(u) == null) mine.get(0).openDefault = "1";
    }
}
