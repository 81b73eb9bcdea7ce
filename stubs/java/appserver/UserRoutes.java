// Part of the replacement of the app's server: a stand-in written for running and testing the app
// on this machine. It is not the product's server.
package appserver;

import appserver.AppServer.Fail;
import appserver.AppServer.Req;
import appserver.Store.Company;
import appserver.Store.Item;
import appserver.Store.Msg;
import appserver.Store.RealName;
import appserver.Store.Region;
import appserver.Store.User;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static appserver.Store.m;

/** Common data, verification codes and login, the user's own profile, forms and messages. */
final class UserRoutes {
    private final Store st;

    UserRoutes(Store st) {
        this.st = st;
    }

    void register(AppServer s) {
        s.on("GET", "/common/oos/getOosInfo", true, this::oosInfo);
        s.on("GET", "/common/verifCode/getCurSysTimestamp", false,
                r -> st.timestamp(r.need("account", "请输入手机号")));
        s.on("GET", "/common/verifCode/getVerifCode", false, this::verifCode);
        s.on("POST", "/app/user/verCodeLogin", false, this::login);
        s.on("GET", "/common/city/findSelectList", false, r -> Store.map(st.seed.regions, Store::area));
        s.on("GET", "/common/city/findCityAreaSelectList", false, this::cityAreas);
        s.on("GET", "/common/constant/findSelectList", false, this::constants);
        s.on("GET", "/common/sysCode/findById", false, this::sysCode);
        s.on("GET", "/app/appUpdate/checkUpdate", false, r -> st.seed.update);
        s.on("GET", "/app/customerService/findCSList", false, r -> st.seed.customerService);

        s.on("GET", "/app/my/getCurUser", true, r -> st.me(r.user));
        s.on("GET", "/app/my/findRandomAdminUser", false, this::randomAdmin);
        s.on("GET", "/app/my/findUserList", false, this::userList);
        s.on("PUT", "/app/my/changeCurUser", true, this::changeProfile);
        s.on("POST", "/app/my/changeMobilePhone", true, this::changePhone);
        s.on("GET", "/app/my/findRealnameAuth", true, r -> realName(r.user));
        s.on("POST", "/app/my/changeAuth", true, this::submitRealName);
        s.on("GET", "/app/my/findEnterprise", true, r -> company(r.user));
        s.on("PUT", "/app/my/changeEnterprise", true, this::changeCompany);
        s.on("POST", "/app/my/userLogout", true, r -> {
            st.removeUser(r.user);
            return null;
        });

        s.on("POST", "/app/user/feedback/change", true,
                r -> submit(r, "feedback", "content", "请输入反馈内容"));
        s.on("POST", "/app/user/wishNeed/submit", true,
                r -> submit(r, "wish", "product", "请输入心愿产品", "num", "请输入需求数量", "description", "请输入心愿描述"));
        s.on("POST", "/app/user/merchantCooperation/submit", true, this::cooperation);

        s.on("GET", "/app/message/findList", true, r -> Store.page(messages(r.user), r, msg -> msg));
        s.on("POST", "/app/message/markRead", true, this::markRead);
        s.on("GET", "/app/message/findUnreadNum", true, this::unread);
        s.on("POST", "/app/message/oneClickRead", true, r -> {
            for (Msg msg : messages(r.user)) msg.isRead = "1";
            return null;
        });
    }

    // ---- common ----

    /** Temporary object-storage credentials, valid for an hour. */
    private Object oosInfo(Req r) {
        return m("accessKeyId", "STS." + st.hex(10), "secretAccessKey", st.hex(20), "sessionToken", st.hex(32),
                "expiration", Store.time(System.currentTimeMillis() + Store.HOUR));
    }

    /** The code goes by text message to the phone only (AppServer.textedCode), never in the answer. */
    private Object verifCode(Req r) {
        String account = r.need("account", "请输入手机号");
        st.newCode(account, r.s("secret"));
        return m("isExist", st.userByAccount(account) == null ? "0" : "1");
    }

    private Object login(Req r) {
        String account = r.need("account", "请输入手机号");
        st.useCodes(account, r.need("verifCode", "请输入验证码"));
        User u = st.userByAccount(account);
        if (u == null) {
            u = new User();
            u.id = st.id();
            u.account = account;
            u.nickname = "用户" + account.substring(Math.max(0, account.length() - 4));
            u.headImg = "https://oos-cn.ctyunapi.cn/miaogao/seed/head.png"; // the default head; the app parses it as a Uri
            st.users.put(u.id, u);
        }
        if (u.frozen) throw new Fail("您的账号已被冻结，请联系客服");
        st.issueToken(u);
        return m("user", st.me(u));
    }

    /** Cities whose name (or one of whose districts' names) holds the text, with those districts. */
    private Object cityAreas(Req r) {
        String text = r.s("searchName");
        List<Object> out = new ArrayList<>();
        for (Region province : st.seed.regions)
            for (Region city : province.children) {
                List<Region> districts = new ArrayList<>();
                for (Region d : city.children)
                    if (city.name.contains(text) || d.name.contains(text)) districts.add(d);
                if (city.name.contains(text) || !districts.isEmpty())
                    out.add(m("id", city.id, "name", city.name, "fullname", Store.path(city, ""),
                            "parentId", province.id, "provinceId", province.id,
                            "children", Store.map(districts, Store::area)));
            }
        return out;
    }

    private Object constants(Req r) {
        List<Object> out = new ArrayList<>();
        for (String type : r.need("types", "缺少字典类型").split(","))
            out.add(m("type", type, "selectList", st.seed.constants.getOrDefault(type, new ArrayList<Item>())));
        return out;
    }

    private Object sysCode(Req r) {
        String key = r.need("id", "缺少参数id");
        String text = st.seed.texts.get(key);
        if (text == null) throw new Fail("内容不存在");
        return m("id", key, "codeValue", text);
    }

    // ---- users ----

    private Object randomAdmin(Req r) {
        List<User> admins = new ArrayList<>();
        for (User u : st.users.values()) if (!"user".equals(u.userType)) admins.add(u);
        if (admins.isEmpty()) throw new Fail("暂无客服");
        return Store.publicUser(admins.get(st.random.nextInt(admins.size())));
    }

    private Object userList(Req r) {
        List<String> types = Arrays.asList(r.s("userTypes").split(","));
        List<User> found = new ArrayList<>();
        for (User u : st.users.values())
            if (r.s("userTypes").isEmpty() || types.contains(u.userType)) found.add(u);
        return Store.page(found, r, Store::publicUser);
    }

    private Object changeProfile(Req r) {
        String name = r.has("nickname") ? r.need("nickname", "昵称不能为空") : r.user.nickname;
        if (name.length() > 20) throw new Fail("昵称不能超过20个字");
        String head = r.has("headImg") ? r.need("headImg", "请选择头像") : r.user.headImg;
        r.user.nickname = name;
        r.user.headImg = head;
        return st.me(r.user);
    }

    private Object changePhone(Req r) {
        String oldAccount = r.need("oldAccount", "请输入原手机号");
        String newAccount = r.need("newAccount", "请输入新手机号");
        if (!oldAccount.equals(r.user.account)) throw new Fail("原手机号不正确");
        if (!newAccount.matches("1\\d{10}")) throw new Fail("请输入正确的新手机号");
        if (st.userByAccount(newAccount) != null) throw new Fail("该手机号已被注册");
        st.useCodes(oldAccount, r.need("oldVerifCode", "请输入验证码"), newAccount, r.need("newVerifCode", "请输入验证码"));
        r.user.account = newAccount;
        return null;
    }

    private static Object realName(User u) {
        RealName n = u.realName;
        return n == null ? null : m("id", u.id, "nickname", u.nickname, "checkState", n.checkState,
                "checkReason", n.checkReason, "fullname", n.fullname, "idcardNo", n.idcardNo,
                "idcardNef", n.idcardNef, "idcardPf", n.idcardPf, "certificate", n.certificate);
    }

    private Object submitRealName(Req r) {
        if ("2".equals(r.user.authState)) throw new Fail("您已实名认证，无需重复提交");
        RealName n = new RealName();
        n.fullname = r.need("fullname", "请输入真实姓名");
        n.idcardNo = r.need("idcardNo", "请输入身份证号码");
        if (!n.idcardNo.matches("\\d{17}[\\dXx]")) throw new Fail("请输入正确的身份证号码");
        n.idcardNef = r.need("idcardNef", "请上传身份证国徽面");
        n.idcardPf = r.need("idcardPf", "请上传身份证人像面");
        n.certificate = r.s("certificate").isEmpty() ? null : r.s("certificate"); // none sent: answered as null
        n.checkState = "0";
        r.user.realName = n;
        r.user.authState = "1";
        return null;
    }

    void reviewRealName(User u, boolean approve, String reason) {
        if (u.realName == null || !"0".equals(u.realName.checkState)) throw new Fail("没有待审核的实名认证");
        u.realName.checkState = approve ? "1" : "2";
        u.realName.checkReason = approve ? null : reason;
        u.authState = approve ? "2" : "3";
        st.push(u.id, approve ? "2" : "1", u.id, approve ? "实名认证通过" : "实名认证未通过",
                approve ? "您的实名认证已通过审核" : "您的实名认证未通过审核，原因：" + reason);
    }

    private static Object company(User u) {
        Company c = u.company;
        return c == null ? null : m("name", c.name, "logo", c.logo, "introduce", c.introduce, "imgs", c.imgs);
    }

    void applyCompany(User u, String name, String logo) {
        if ("3".equals(u.enterpriseState)) throw new Fail("企业已入驻");
        u.company = new Company();
        u.company.name = name;
        u.company.logo = logo;
        u.enterpriseState = "1";
        st.push(u.id, "5", u.id, "企业入驻申请已提交", "您的企业入驻申请正在审核中");
    }

    void reviewCompany(User u, boolean approve) {
        if (!"1".equals(u.enterpriseState)) throw new Fail("没有待审核的企业入驻申请");
        u.enterpriseState = approve ? "3" : "4";
        st.push(u.id, "6", u.id, "企业入驻审核结果", approve ? "您的企业入驻申请已通过" : "您的企业入驻申请未通过");
    }

    private Object changeCompany(Req r) {
        if (!"3".equals(r.user.enterpriseState)) throw new Fail("请先完成企业入驻");
        String introduce = r.need("introduce", "请输入企业介绍");
        String logo = r.need("logo", "请选择企业logo");
        Company c = r.user.company;
        c.imgs = r.need("imgs", "至少选择一张企业图片");
        c.introduce = introduce;
        c.logo = logo;
        return null;
    }

    // ---- forms ----

    /** Stores a form after checking its required keys, given as key, message pairs. */
    private Object submit(Req r, String kind, String... required) {
        for (int i = 0; i < required.length; i += 2) r.need(required[i], required[i + 1]);
        st.submit(kind, r.user, r.p);
        return null;
    }

    private Object cooperation(Req r) {
        r.need("name", "请输入公司名称");
        r.need("industry", "请输入所属行业");
        r.need("contactMan", "请输入联系人");
        r.need("contactWay", "请输入联系方式");
        st.useCodes(r.need("phoneNum", "缺少手机号"), r.need("verifCode", "请输入验证码"));
        return submit(r, "cooperation");
    }

    // ---- messages ----

    private List<Msg> messages(User u) {
        List<Msg> mine = new ArrayList<>();
        for (Msg msg : st.messages) if (msg.userId.equals(u.id)) mine.add(msg);
        return mine;
    }

    /** Marks the messages listed in "ids" (or "id") read. */
    private Object markRead(Req r) {
        List<String> ids = Arrays.asList(r.s("ids", "id").split(","));
        for (Msg msg : messages(r.user)) if (ids.contains(msg.id)) msg.isRead = "1";
        return null;
    }

    private Object unread(Req r) {
        int n = 0;
        for (Msg msg : messages(r.user)) if ("0".equals(msg.isRead)) n++;
        return n;
    }
}
