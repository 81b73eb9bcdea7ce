// Part of the replacement of the app's server: a stand-in written for running and testing the app
// on this machine. It is not the product's server.
package appserver;

import appserver.AppServer.Fail;
import appserver.AppServer.Req;
import appserver.Store.Ad;
import appserver.Store.Item;
import appserver.Store.Region;
import appserver.Store.User;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static appserver.Store.m;

/**
 * Local ads and the top-placement service. Ad states: "0" unpaid, "1" in review, "2" rejected,
 * "3" approved (live until expireUtc), "4" cancelled. Levels are ordered 全国, 省级, 市级, 区县.
 */
final class AdRoutes {
    private final Store st;

    AdRoutes(Store st) {
        this.st = st;
    }

    void register(AppServer s) {
        String ad = "/app/user/ad";
        s.on("GET", "/common/adFee/findLevelTime", false, r -> m("levelList", st.seed.levels, "timeList", st.seed.periods));
        s.on("GET", ad + "/findList", false, this::list);
        s.on("GET", ad + "/findById", false, this::detail);
        s.on("POST", ad + "/findPublishPayMoney", true,
                r -> price(r.s("rankId"), r.s("timeId"), r.s("objIds"), r.s("type")).toPlainString());
        s.on("POST", ad + "/save", true, this::save);
        s.on("POST", ad + "/nowPay", true, this::pay);
        s.on("POST", ad + "/flushTop", true, this::flushTop);
        s.on("POST", ad + "/report", true, this::report);
        s.on("GET", ad + "/findMyList", true, this::myList);
        s.on("PUT", ad + "/change", true,
                r -> r.has("title") || r.has("content") || r.has("classifyId") ? change(r) : switchTop(r));
        s.on("DELETE", ad + "/change", true, this::delete);
        s.on("POST", ad + "/cancel", true, this::cancel);
        s.on("GET", "/app/user/topService/find", true, r -> st.seed.topService);
        s.on("POST", "/app/user/topService/openedService", true, r -> st.payBean(r.s("payWay"), null,
                st.seed.topService.get("price").getAsBigDecimal(), st.seed.topService.get("name").getAsString()));
    }

    // ---- price and placement ----

    private boolean national(Item level) {
        return st.seed.levels.indexOf(level) == 0;
    }

    /** The regions an ad is placed in; none for a national ad. */
    private List<Region> regions(Item level, String objIds) {
        List<Region> out = new ArrayList<>();
        if (national(level)) return out;
        for (String id : objIds.split(",")) {
            if (id.trim().isEmpty()) continue;
            Region region = st.region(id.trim());
            if (region == null) throw new Fail("投放区域不存在");
            out.add(region);
        }
        if (out.isEmpty()) throw new Fail("请选择具体投放区域");
        return out;
    }

    /** Level price per region and day × regions (1 when national) × days × the rate of the ad type. */
    private BigDecimal price(String rankId, String timeId, String objIds, String type) {
        Item level = Store.item(st.seed.levels, rankId, "请选择投放级别");
        Item period = Store.item(st.seed.periods, timeId, "请选择投放时间");
        BigDecimal rate = st.seed.adTypeRates.get(type);
        if (rate == null) throw new Fail("广告类型不正确");
        int count = national(level) ? 1 : regions(level, objIds).size();
        return Store.money(new BigDecimal(level.money).multiply(BigDecimal.valueOf(count))
                .multiply(new BigDecimal(period.lay)).multiply(rate));
    }

    private static String name(List<Item> items, String id) {
        for (Item i : items) if (i.id.equals(id)) return i.name;
        return null;
    }

    // ---- views ----

    private static boolean live(Ad a) {
        return "3".equals(a.state) && a.expireUtc > System.currentTimeMillis();
    }

    private static boolean expired(Ad a) {
        return "3".equals(a.state) && a.expireUtc <= System.currentTimeMillis();
    }

    private boolean topPlaced(Ad a) {
        User owner = st.users.get(a.userId);
        return "1".equals(a.openTopService) && owner != null && serviceActive(owner);
    }

    private static boolean serviceActive(User u) {
        return u.serviceExpireUtc > System.currentTimeMillis();
    }

    /** The AdInfoBean shape; an enterprise ad shows the company's name and logo. */
    private Map<String, Object> view(Ad a) {
        User u = st.users.get(a.userId);
        boolean company = "2".equals(a.publishType) && u.company != null;
        Item level = Store.item(st.seed.levels, a.rankId, "");
        List<String> names = new ArrayList<>();
        for (Region region : regions(level, a.objIds)) names.add(Store.path(region, "-"));
        return m("id", a.id, "title", a.title, "content", a.content, "type", a.type, "imgs", a.imgs,
                "videoCover", a.videoCover, "videoUrl", a.videoUrl, "publishType", a.publishType,
                "headImg", company ? u.company.logo : u.headImg, "nickname", company ? u.company.name : u.nickname,
                "createTime", Store.time(a.createUtc), "createMan", a.userId, "flushedTopNum", a.flushedTopNum,
                "state", a.state, "openTopService", a.openTopService, "rankId", a.rankId, "rankName", level.name,
                "timeId", a.timeId, "timeName", name(st.seed.periods, a.timeId), "objIds", a.objIds,
                "regions", String.join(",", names), "payMoney", a.payMoney,
                "expireTimeUtc", a.startUtc > 0 ? a.expireUtc : null, "classifyId", a.classifyId,
                "classifyName", name(st.seed.constants.get("1"), a.classifyId), "checkReason", a.checkReason);
    }

    /**
     * Live ads of a level (rankType = index in levelList). Beyond national, objId (the user's
     * district) keeps the ads placed on it, its city or its province. Top-placed ads come first,
     * then the most recently approved or refreshed.
     */
    private Object list(Req r) {
        int rank = r.num("rankType", 0);
        if (rank < 0 || rank >= st.seed.levels.size()) throw new Fail("投放级别不正确");
        Item level = st.seed.levels.get(rank);
        Set<String> covering = new HashSet<>();
        for (Region region = st.region(r.s("objId")); region != null; region = region.parent) covering.add(region.id);
        if (covering.isEmpty() && !r.s("objId").isEmpty()) covering.add(r.s("objId"));
        List<Ad> found = new ArrayList<>();
        for (Ad a : st.ads) {
            boolean placed = national(level) || covering.isEmpty()
                    || !Collections.disjoint(covering, Arrays.asList(a.objIds.split(",")));
            if (live(a) && a.rankId.equals(level.id) && placed
                    && (r.s("classifyId").isEmpty() || r.s("classifyId").equals(a.classifyId))
                    && a.title.contains(r.s("title"))) found.add(a);
        }
        found.sort(Comparator.comparing((Ad a) -> !topPlaced(a)).thenComparing(a -> -a.topUtc));
        return Store.page(found, r, this::view);
    }

    /** A live ad for anyone; the owner also sees it in any other state. Null when there is none. */
    private Object detail(Req r) {
        for (Ad a : st.ads)
            if (a.id.equals(r.s("id")) && (live(a) || r.user != null && r.user.id.equals(a.userId))) return view(a);
        return null;
    }

    /** The user's ads of a publish type; action "0" not yet live, "1" live, "2" expired. */
    private Object myList(Req r) {
        String action = r.s("action");
        List<Ad> found = new ArrayList<>();
        for (Ad a : st.ads)
            if (a.userId.equals(r.user.id) && (r.s("publishType").isEmpty() || r.s("publishType").equals(a.publishType))
                    && ("1".equals(action) ? live(a) : "2".equals(action) ? expired(a) : !"3".equals(a.state)))
                found.add(a);
        return Store.page(found, r, this::view);
    }

    // ---- the owner's actions ----

    private Ad myAd(User u, String id) {
        for (Ad a : st.ads) if (a.id.equals(id) && a.userId.equals(u.id)) return a;
        throw new Fail("当前广告已不存在");
    }

    /** Checks and sets what the user writes: category, title, content and the images or video. */
    private void content(Ad a, Req r, String type) {
        String imgs = "1".equals(type) ? r.need("imgs", "请选择图片") : null;
        String cover = "2".equals(type) ? r.need("videoCover", "请上传视频封面") : null;
        String video = "2".equals(type) ? r.need("videoUrl", "请上传视频") : null;
        Item category = st.constant("1", r.s("classifyId"), "请选择广告分类");
        String title = r.need("title", "请输入广告标题");
        String content = r.need("content", "请输入广告内容");
        a.classifyId = category.id;
        a.title = title;
        a.content = content;
        a.imgs = imgs;
        a.videoCover = cover;
        a.videoUrl = video;
    }

    /** Creates an unpaid ad, or updates the unpaid one in "id"; answers its id. */
    private Object save(Req r) {
        User u = r.user;
        String publishType = "2".equals(r.s("publishType")) ? "2" : "1";
        if ("2".equals(publishType) && !"3".equals(u.enterpriseState)) throw new Fail("请先完成企业入驻");
        if ("1".equals(publishType) && !"2".equals(u.authState)) throw new Fail("请先实名认证通过后再添加广告");
        Ad a = r.s("id").isEmpty() ? new Ad() : myAd(u, r.s("id"));
        if (a.id != null && !"0".equals(a.state)) throw new Fail("当前广告已提交，不能修改");
        String type = r.s("type");
        BigDecimal money = price(r.s("rankId"), r.s("timeId"), r.s("objIds"), type);
        String top = "1".equals(r.s("openTopService")) ? "1" : "0";
        if ("1".equals(top) && !serviceActive(u)) throw new Fail("需开通置顶服务后使用");
        content(a, r, type);
        a.payMoney = money;
        a.publishType = publishType;
        a.rankId = r.s("rankId");
        a.timeId = r.s("timeId");
        a.objIds = national(Store.item(st.seed.levels, a.rankId, "")) ? "" : r.s("objIds");
        a.type = type;
        a.openTopService = top;
        if (a.id == null) {
            a.id = st.id();
            a.userId = u.id;
            a.state = "0";
            a.createUtc = System.currentTimeMillis();
            st.ads.add(0, a);
        }
        return a.id;
    }

    private Object pay(Req r) {
        Ad a = myAd(r.user, r.need("id", "id不能为空"));
        if (!"0".equals(a.state)) throw new Fail("当前广告无需支付");
        return st.payBean(r.s("payWay"), a.id, a.payMoney, "广告投放：" + a.title);
    }

    /** Re-submits a rejected ad for review. */
    private Object change(Req r) {
        Ad a = myAd(r.user, r.need("id", "id不能为空"));
        if (!"2".equals(a.state)) throw new Fail("只有审核失败的广告可以修改");
        // the app sends imgs only when images were added; without them the ad keeps its own
        if ("1".equals(a.type) && !r.has("imgs")) r.p.put("imgs", a.imgs);
        content(a, r, a.type);
        a.state = "1";
        a.checkReason = null;
        return a.id;
    }

    private Object switchTop(Req r) {
        Ad a = myAd(r.user, r.need("id", "id不能为空"));
        if (!live(a)) throw new Fail("只有已发布的广告可以设置置顶");
        String top = "1".equals(r.s("openTopService")) ? "1" : "0";
        if ("1".equals(top) && !serviceActive(r.user)) throw new Fail("需开通置顶服务后使用");
        a.openTopService = top;
        return null;
    }

    private Object flushTop(Req r) {
        Ad a = myAd(r.user, r.need("id", "id不能为空"));
        if (!live(a) || !"1".equals(a.openTopService)) throw new Fail("只有置顶中的广告可以刷新置顶");
        if (a.flushedTopNum <= 0) throw new Fail("暂无刷新置顶次数");
        a.flushedTopNum--;
        a.topUtc = System.currentTimeMillis();
        return null;
    }

    private Object delete(Req r) {
        Ad a = myAd(r.user, r.need("id", "id不能为空"));
        if (!expired(a) && !"4".equals(a.state)) throw new Fail("只能删除已过期的广告");
        st.ads.remove(a);
        return null;
    }

    private Object cancel(Req r) {
        Ad a = myAd(r.user, r.need("id", "id不能为空"));
        if (!Arrays.asList("0", "1", "2").contains(a.state)) throw new Fail("当前广告不能取消");
        st.constant("2", r.s("reasonId"), "请选取消原因");
        r.need("reasonContent", "请填写详细描述");
        st.submit("adCancel", r.user, r.p);
        a.state = "4";
        return null;
    }

    private Object report(Req r) {
        boolean found = false;
        for (Ad a : st.ads) found |= a.id.equals(r.s("adId"));
        if (!found) throw new Fail("当前广告已不存在");
        st.constant("0", r.s("reasonId"), "请选举报原因");
        r.need("reasonContent", "请填写详细描述");
        st.submit("adReport", r.user, r.p);
        return null;
    }

    // ---- the operator's side ----

    private Ad ad(String id) {
        for (Ad a : st.ads) if (a.id.equals(id)) return a;
        throw new Fail("当前广告已不存在");
    }

    void markPaid(String adId) {
        Ad a = ad(adId);
        if (!"0".equals(a.state)) throw new Fail("当前广告无需支付");
        a.state = "1";
    }

    /** Approval starts the ad's period; a top-placed ad gets its refresh-to-top count. */
    void review(String adId, boolean approve, String reason) {
        Ad a = ad(adId);
        if (!"1".equals(a.state)) throw new Fail("当前广告不在审核中");
        if (approve) {
            a.state = "3";
            a.startUtc = a.topUtc = System.currentTimeMillis();
            a.expireUtc = a.startUtc + st.period(a.timeId);
            a.flushedTopNum = "1".equals(a.openTopService) ? st.seed.topRefreshTimes : 0;
        } else {
            a.state = "2";
            a.checkReason = reason;
        }
        st.push(a.userId, "3", a.id, approve ? "广告审核通过" : "广告审核未通过",
                approve ? "您的广告《" + a.title + "》已发布" : "您的广告《" + a.title + "》未通过审核，原因：" + reason);
    }

    void expire(String adId) {
        Ad a = ad(adId);
        if (!live(a)) throw new Fail("当前广告未在投放中");
        a.expireUtc = System.currentTimeMillis() - 1;
        st.push(a.userId, "4", a.id, "广告已到期", "您的广告《" + a.title + "》已到期");
    }

    void extendTopService(User u) {
        int days = st.seed.topService.get("timelyValue").getAsInt();
        u.serviceExpireUtc = Math.max(System.currentTimeMillis(), u.serviceExpireUtc) + days * Store.DAY;
    }
}
