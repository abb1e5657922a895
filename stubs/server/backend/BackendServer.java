// Stand-in for the app's backend server, which cannot be had: a small loopback HTTP server
// serving every endpoint of APIService from in-memory state seeded by seed.json.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.*;
import java.security.MessageDigest;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.*;

import static java.nio.charset.StandardCharsets.UTF_8;

public class BackendServer {

    // 种子数据的形状，字段名与 App 的实体一致
    public record KeMu(String typeCode, String typeDesc, String parentCode) {}
    public record Course(String id, String className, String kmCode, String price, String picUrl,
                         String videoUrl, String introduction, String outline, String teacher) {}
    public record Vip(String optionId, String name, int vipMonth, String price) {}
    record Banner(String position, String title, String imageUrl, String courseId) {}
    public record MyCourse(String course, String className, String effDate, String appHomePicUrl) {}

    // 测试可读取的存储记录
    public record Feedback(String username, String content, String time) {}
    public record QuestionFeedback(String username, String questionId, String options, String content, String time) {}
    public record Note(String username, String noteId, String chapterCode, String parentCode,
                       String itemCode, int typeQuestionNote, String comment) {}

    public static class User {
        public String username, token;
        public boolean visitor, vip;
        public String vipEndDate;
    }

    /** 字段同 App 的 OrderBean；owner 不输出 */
    public static class Order {
        public String orderNo, orderAmount, goodsId, goodsName, createTime;
        public int orderType, status;
        transient String owner;
    }

    /** 失败：HTTP 400（未知路径 404）加错误信封 */
    @SuppressWarnings("serial")
    static class Fail extends RuntimeException {
        final int status;
        Fail(String msg) { this(400, msg); }
        Fail(int status, String msg) { super(msg); this.status = status; }
    }

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final int port;
    private final JsonObject seed;
    private final List<KeMu> kemu;
    private final List<Course> courses;
    private final List<Vip> vips;
    private final List<Banner> banners;
    private final List<String> sql;  // 题库更新脚本，每行一条语句
    private final Object life = new Object();  // 启停锁，与状态锁分开，避免 stop() 等待处理线程时死锁
    private HttpServer server;

    // 运行期状态
    private final Map<String, User> users = new LinkedHashMap<>();    // username -> user
    private final Map<String, String> tokens = new HashMap<>();        // token -> username
    private final Map<String, List<MyCourse>> myCourses = new HashMap<>();
    private final List<Order> orders = new ArrayList<>();
    private final List<Feedback> feedbacks = new ArrayList<>();
    private final List<QuestionFeedback> questionFeedbacks = new ArrayList<>();
    private final Map<String, Note> notes = new LinkedHashMap<>();     // username + itemCode -> note
    private int visitorSeq, orderSeq;

    public BackendServer(int port) {
        this.port = port;
        try (var in = new InputStreamReader(BackendServer.class.getResourceAsStream("seed.json"), UTF_8)) {
            seed = JsonParser.parseReader(in).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        kemu = list("kemu", new TypeToken<List<KeMu>>() {});
        courses = list("courses", new TypeToken<List<Course>>() {});
        vips = list("vipList", new TypeToken<List<Vip>>() {});
        banners = list("banners", new TypeToken<List<Banner>>() {});
        sql = list("questionBankSql", new TypeToken<List<String>>() {});
        reset();
    }

    private <T> List<T> list(String key, TypeToken<List<T>> type) {
        return List.copyOf(gson.fromJson(seed.get(key), type));
    }

    public void start() {
        synchronized (life) {
            if (server != null) return;
            try {
                server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
            } catch (IOException e) {
                throw new IllegalStateException("cannot bind 127.0.0.1:" + port, e);
            }
            server.createContext("/", this::handle);
            server.start();
        }
    }

    public void stop() {
        synchronized (life) {
            if (server != null) server.stop(0);
            server = null;
        }
    }

    /** 回到种子状态 */
    public synchronized void reset() {
        users.clear(); tokens.clear(); myCourses.clear(); orders.clear();
        feedbacks.clear(); questionFeedbacks.clear(); notes.clear();
        visitorSeq = 0;
        for (User u : gson.fromJson(seed.get("users"), User[].class)) users.put(u.username, u);
    }

    // ---- 测试钩子 ----

    /** 模拟支付成功：EPC 订单给用户加课程（一年有效），MK 订单让用户成为 VIP */
    public synchronized void markPaid(String orderNo) {
        Order o = orders.stream().filter(x -> x.orderNo.equals(orderNo)).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("no order " + orderNo));
        if (o.status == 1) return;
        o.status = 1;
        if (o.orderType == 0) {
            List<MyCourse> mine = myCourses.computeIfAbsent(o.owner, k -> new ArrayList<>());
            mine.removeIf(c -> c.course().equals(o.goodsId));
            mine.add(new MyCourse(o.goodsId, o.goodsName, LocalDate.now().plusYears(1).format(DAY), null));
        } else {
            User u = users.get(o.owner);
            Vip v = vip(o.goodsId);
            LocalDate from = LocalDate.now();
            if (u.vip && u.vipEndDate != null && LocalDate.parse(u.vipEndDate).isAfter(from)) from = LocalDate.parse(u.vipEndDate);
            u.vip = true;
            u.vipEndDate = from.plusMonths(v.vipMonth()).format(DAY);
        }
    }

    public synchronized List<Feedback> feedbacks() { return List.copyOf(feedbacks); }
    public synchronized List<QuestionFeedback> questionFeedbacks() { return List.copyOf(questionFeedbacks); }
    public synchronized List<Note> notes() { return List.copyOf(notes.values()); }
    /** 全部订单（按创建顺序），供测试取 orderNo；请勿修改 */
    public synchronized List<Order> orders() { return List.copyOf(orders); }

    // ---- HTTP ----

    private synchronized void handle(HttpExchange ex) throws IOException {
        int status = 200;
        String type = "application/json; charset=utf-8";
        String body;
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            Map<String, String> q = form(ex.getRequestURI().getRawQuery());
            if (path.startsWith("video/")) {
                type = "text/html; charset=utf-8";
                body = videoPage(path.substring(6));
            } else if (path.equals("questionBank/file")) {
                type = "text/plain; charset=utf-8";
                body = String.join("\n", sql) + "\n";
            } else {
                String text = new String(ex.getRequestBody().readAllBytes(), UTF_8);
                String ct = ex.getRequestHeaders().getFirst("Content-Type");
                if (ct != null && ct.startsWith("application/x-www-form-urlencoded")) q.putAll(form(text));
                Object res = route(ex.getRequestMethod() + " " + path, q, text,
                        ex.getRequestHeaders().getFirst("token"), host(ex));
                body = res instanceof List<?> && path.startsWith("kemu/") ? gson.toJson(res) : envelope(0, true, "ok", res);
            }
        } catch (Fail f) {
            status = f.status;
            body = envelope(1, false, f.getMessage(), null);
        } catch (RuntimeException e) {
            status = 500;
            body = envelope(1, false, "服务器错误", null);
        }
        byte[] out = body.getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private String envelope(int code, boolean ok, String msg, Object data) {
        return gson.toJson(map("code", code, "success", ok, "message", msg, "data", data));
    }

    /** 有序键值表：map(k1, v1, k2, v2, ...) */
    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private String host(HttpExchange ex) {
        String h = ex.getRequestHeaders().getFirst("Host");
        return "http://" + (h == null ? "127.0.0.1:" + port : h) + "/";
    }

    private static Map<String, String> form(String s) {
        Map<String, String> m = new HashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            String k = i < 0 ? kv : kv.substring(0, i), v = i < 0 ? "" : kv.substring(i + 1);
            m.put(URLDecoder.decode(k, UTF_8), URLDecoder.decode(v, UTF_8));
        }
        return m;
    }

    private Object route(String key, Map<String, String> p, String body, String token, String base) {
        switch (key) {
            case "POST user/visitorLogin":
                return newUser("游客" + (10000 + ++visitorSeq), true);
            case "POST user/register": {
                String phone = p.getOrDefault("phone", "");
                if (!phone.matches("1\\d{10}")) throw new Fail("手机号格式不正确");
                if (users.containsKey(phone)) throw new Fail("该手机号已注册");
                return newUser(phone, false);
            }
            case "POST user/login": {
                // 注册接口不带密码，所以只核对手机号是否已注册；密码只要求非空
                User u = users.get(p.getOrDefault("phone", ""));
                if (u == null || u.visitor) throw new Fail("该手机号未注册");
                if (p.getOrDefault("password", "").isEmpty()) throw new Fail("请输入密码");
                return issueToken(u);
            }
            case "GET user/info":
                return user(token);
            case "GET kemu/first":
                return kemu.stream().filter(k -> k.parentCode() == null).toList();
            case "GET kemu/second":
                return kemu.stream().filter(k -> p.get("typeCode") != null && p.get("typeCode").equals(k.parentCode())).toList();
            case "GET banner": {
                List<Map<String, Object>> out = new ArrayList<>();
                for (Banner b : banners) {
                    if (!b.position().equals(p.get("position"))) continue;
                    Course c = course(b.courseId());
                    if (c == null) continue;
                    out.add(map("title", b.title(), "imageUrl", b.imageUrl(), "params", gson.toJson(withUrl(c, base))));
                }
                return out;
            }
            case "GET course/list":
                return courses.stream().filter(c -> c.kmCode().equals(p.get("kmCode"))).map(c -> withUrl(c, base)).toList();
            case "GET course/byId": {
                Course c = course(p.get("course"));
                return c == null ? List.of() : List.of(withUrl(c, base));
            }
            case "GET course/mine":
                return myCourses.getOrDefault(user(token).username, List.of());
            case "GET config/aboutUs":
                return map("content", seed.get("aboutUs").getAsString());
            case "GET config/contactService":
                return map("content", seed.get("contactService").getAsString());
            case "GET vip/options":
                return map("vipList", vips);
            case "GET questionBank/version":
                return map("version", seed.get("questionBankVersion").getAsInt(), "url", "questionBank/file");
            case "POST feedback": {
                User u = user(token);
                String content = p.getOrDefault("content", "");
                if (content.isBlank()) throw new Fail("请输入反馈内容");
                feedbacks.add(new Feedback(u.username, content, now()));
                return u;
            }
            case "POST question/feedback": {
                User u = user(token);
                if (p.getOrDefault("options", "").isBlank()) throw new Fail("请选择反馈类型");
                questionFeedbacks.add(new QuestionFeedback(u.username, p.getOrDefault("questionId", ""),
                        p.get("options"), p.getOrDefault("content", ""), now()));
                return u;
            }
            case "POST note/add": {
                User u = user(token);
                JsonObject n = json(body);
                String item = str(n, "itemCode"), comment = str(n, "comment");
                if (comment.isBlank()) throw new Fail("请输入笔记内容");
                if (item.isEmpty()) throw new Fail("缺少题目编号");
                int kind = n.has("typeQuestionNote") ? n.get("typeQuestionNote").getAsInt() : 0;
                notes.put(u.username + "\n" + item, new Note(u.username, item, str(n, "chapterCode"),
                        str(n, "parentCode"), item, kind, comment));
                return null;
            }
            case "POST note/update": {
                User u = user(token);
                JsonObject n = json(body);
                String id = n.has("noteId") && !n.get("noteId").isJsonNull() ? str(n, "noteId") : str(n, "itemCode");
                Note old = notes.get(u.username + "\n" + id);
                if (old == null) throw new Fail("笔记不存在");
                String comment = str(n, "comment");
                if (comment.isBlank()) throw new Fail("请输入笔记内容");
                notes.put(u.username + "\n" + id, new Note(u.username, id, old.chapterCode(), old.parentCode(),
                        old.itemCode(), old.typeQuestionNote(), comment));
                return null;
            }
            case "POST order/create":
                return createOrder(user(token), p.getOrDefault("orderType", ""), p.getOrDefault("goodsId", ""));
            case "GET order/list": {
                // status：-1 全部，0 待付款，1 已付款；新订单在前
                String owner = user(token).username, st = p.getOrDefault("status", "-1");
                List<Order> out = new ArrayList<>();
                for (Order o : orders)
                    if (o.owner.equals(owner) && (st.equals("-1") || st.equals(String.valueOf(o.status)))) out.add(0, o);
                return out;
            }
            case "POST order/cancel":
                orders.remove(unpaidOrder(user(token), p.get("orderNo")));
                return null;
            case "POST pay/alipay":
                return aliPay(unpaidOrder(user(token), p.get("orderNo")));
            case "POST pay/weixin":
                return weixinPay(unpaidOrder(user(token), p.get("orderNo")));
            default:
                throw new Fail(404, "接口不存在");
        }
    }

    // ---- 业务辅助 ----

    private User newUser(String name, boolean visitor) {
        User u = new User();
        u.username = name;
        u.visitor = visitor;
        users.put(name, u);
        return issueToken(u);
    }

    private User issueToken(User u) {
        if (u.token != null) tokens.remove(u.token);
        u.token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(u.token, u.username);
        return u;
    }

    private User user(String token) {
        String name = token == null ? null : tokens.get(token);
        if (name == null) throw new Fail("请先登录");
        return users.get(name);
    }

    private Course course(String id) {
        return courses.stream().filter(c -> c.id().equals(id)).findFirst().orElse(null);
    }

    private Vip vip(String id) {
        return vips.stream().filter(v -> v.optionId().equals(id)).findFirst().orElse(null);
    }

    private static Course withUrl(Course c, String base) {
        return new Course(c.id(), c.className(), c.kmCode(), c.price(), c.picUrl(), base + "video/" + c.id(),
                c.introduction(), c.outline(), c.teacher());
    }

    private String videoPage(String id) {
        Course c = course(id);
        if (c == null) throw new Fail(404, "课程不存在");
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + c.className() + "</title></head><body><h3>"
                + c.className() + "</h3><p>" + c.teacher() + "</p></body></html>";
    }

    private Order createOrder(User u, String type, String goodsId) {
        if (u.visitor) throw new Fail("请先登录");
        Order o = new Order();
        if (type.equals("0")) {
            Course c = course(goodsId);
            if (c == null) throw new Fail("课程不存在");
            o.orderAmount = c.price();
            o.goodsName = c.className();
        } else if (type.equals("1")) {
            Vip v = vip(goodsId);
            if (v == null) throw new Fail("会员选项不存在");
            o.orderAmount = v.price();
            o.goodsName = v.name();
        } else {
            throw new Fail("订单类型错误");
        }
        LocalDateTime t = LocalDateTime.now();
        o.orderNo = t.format(STAMP) + String.format("%04d", ++orderSeq % 10000);
        o.orderType = Integer.parseInt(type);
        o.goodsId = goodsId;
        o.createTime = t.format(TIME);
        o.owner = u.username;
        orders.add(o);
        return o;
    }

    private Order unpaidOrder(User u, String orderNo) {
        for (Order o : orders)
            if (o.orderNo.equals(orderNo) && o.owner.equals(u.username)) {
                if (o.status != 0) throw new Fail("订单已支付");
                return o;
            }
        throw new Fail("订单不存在");
    }

    /** 支付宝下单串：参数按字母序拼接，sign 为其 SHA-256 */
    private Map<String, Object> aliPay(Order o) {
        JsonObject biz = new JsonObject();
        biz.addProperty("out_trade_no", o.orderNo);
        biz.addProperty("total_amount", o.orderAmount);
        biz.addProperty("subject", o.goodsName);
        String s = "app_id=" + pay("alipayAppId") + "&biz_content=" + enc(biz.toString())
                + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp=" + enc(now()) + "&version=1.0";
        // In this stub, sign is a plain hex SHA-256 digest of the parameter string. This is unlike
        // Alipay, where sign_type RSA2 means an RSA signature made over the parameters with
        // SHA-256 and the merchant's private key.
        return map("aliPayOrder", s + "&sign=" + digest("SHA-256", s));
    }

    /** 微信 App 支付参数：sign 为参数串加商户密钥的 MD5（大写） */
    private Map<String, Object> weixinPay(Order o) {
        String ts = String.valueOf(System.currentTimeMillis() / 1000);
        String nonce = digest("MD5", o.orderNo + ts).substring(0, 16);
        String prepay = "wx" + digest("SHA-256", o.orderNo + o.orderAmount).substring(0, 28);
        String app = pay("weixinAppId"), partner = pay("weixinPartnerId");
        String sign = digest("MD5", "appid=" + app + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=" + partner
                + "&prepayid=" + prepay + "&timestamp=" + ts + "&key=" + pay("weixinKey")).toUpperCase();
        return map("appId", app, "partnerId", partner, "prepayId", prepay, "packageValue", "Sign=WXPay",
                "nonceStr", nonce, "timeStamp", ts, "sign", sign);
    }

    private String pay(String key) {
        return seed.getAsJsonObject("pay").get(key).getAsString();
    }

    private static String digest(String alg, String s) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance(alg).digest(s.getBytes(UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, UTF_8);
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private static JsonObject json(String body) {
        try {
            return JsonParser.parseString(body).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new Fail("请求格式错误");
        }
    }

    private static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }
}
