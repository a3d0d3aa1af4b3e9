// Stand-in for the maker's backend, which can't be had: a small in-memory HTTP server written
// from the project's shared contract (paths, bodies, answers, codes). Not the real service.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import static java.nio.charset.StandardCharsets.UTF_8;

/** POST JSON in, {"code","message","data"} out, HTTP status always 200. See the contract's table. */
public final class StubServer {
    static final int OK = 200, BAD = 400, NOT_FOUND = 404, EXPIRED = 900;
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    static final class User {
        final long id;
        final String name, password, openId; // password null for WeChat users, openId null for others
        final Set<String> features = new LinkedHashSet<>();
        User(long id, String name, String password, String openId) {
            this.id = id; this.name = name; this.password = password; this.openId = openId;
        }
    }

    static final class Product { String sku, name, price, feature; boolean checked; }

    static final class Order {
        final String orderNo; final Product product; final User user; String payStatus = "PENDING";
        Order(String orderNo, Product product, User user) { this.orderNo = orderNo; this.product = product; this.user = user; }
    }

    /** A failed call: answered as {"code": code, "message": message}. */
    static final class Fail extends RuntimeException {
        final int code;
        Fail(int code, String message) { super(message); this.code = code; }
        Fail(String message) { this(BAD, message); }
    }

    interface Route { Object call(JsonObject body, String token); }
    interface AuthRoute { Object call(User user, JsonObject body); }

    private final Map<String, String> configs;
    private final List<Product> products;
    private final Map<String, User> usersByName = new HashMap<>(), usersByOpenId = new HashMap<>(), tokens = new HashMap<>();
    private final Map<String, Order> orders = new HashMap<>();
    private final Map<String, Route> routes = new HashMap<>();
    private long nextUserId = 10001, nextOrder = 1;
    private final HttpServer http;
    private final ExecutorService executor = Executors.newCachedThreadPool();

    private StubServer(int port) throws IOException {
        configs = GSON.fromJson(readData("configs.json"), new TypeToken<LinkedHashMap<String, String>>() {}.getType());
        products = GSON.fromJson(readData("products.json"), new TypeToken<List<Product>>() {}.getType());
        defineRoutes();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(executor);
        http.start();
    }

    /** Starts a server on 127.0.0.1:port (0 = any free port, see {@link #port()}). */
    public static StubServer start(int port) {
        try { return new StubServer(port); } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    public int port() { return http.getAddress().getPort(); }

    public void stop() { http.stop(0); executor.shutdownNow(); }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        System.out.println("StubServer listening on http://127.0.0.1:" + s.port() + "/");
    }

    /** Classpath resource /stubserver/data/NAME, else file NAME in -Dstubserver.data (default stubs/server/data). */
    private static String readData(String name) throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("/stubserver/data/" + name)) {
            if (in != null) return new String(in.readAllBytes(), UTF_8);
        }
        return Files.readString(Paths.get(System.getProperty("stubserver.data", "stubs/server/data"), name), UTF_8);
    }

    private void defineRoutes() {
        routes.put("user/register", (b, t) -> {
            String name = required(b, "userName"), password = required(b, "password");
            if (usersByName.containsKey(name)) throw new Fail("用户已存在");
            return login(newUser(name, password));
        });
        routes.put("user/login", (b, t) -> {
            User u = usersByName.get(str(b, "userName"));
            if (u == null) throw new Fail("用户不存在");
            if (!u.password.equals(str(b, "password"))) throw new Fail("密码错误");
            return login(u);
        });
        routes.put("user/registerLogin", (b, t) -> {
            String name = required(b, "userName"), password = required(b, "password");
            User u = usersByName.get(name);
            if (u == null) u = newUser(name, password);
            else if (!u.password.equals(password)) throw new Fail("密码错误");
            return login(u);
        });
        routes.put("user/wxLogin", (b, t) -> {
            String openId = wxOpenId(b);
            User u = usersByOpenId.get(openId);
            if (u == null) {
                u = new User(nextUserId, "微信用户" + nextUserId++, null, openId);
                usersByOpenId.put(openId, u);
            }
            return login(u);
        });
        routes.put("user/wxTokenLogin", auth((u, b) -> login(u)));
        routes.put("user/deleteBySelf", auth((u, b) -> {
            if (!str(b, "password").equals(u.password)) throw new Fail("密码错误");
            return delete(u);
        }));
        routes.put("user/deleteWxBySelf", auth((u, b) -> {
            if (!wxOpenId(b).equals(u.openId)) throw new Fail("微信账号与当前用户不一致");
            return delete(u);
        }));
        routes.put("configs", (b, t) -> configs);
        routes.put("product/list", (b, t) -> {
            List<Product> list = new ArrayList<>();
            for (Product p : products) if (p.feature.equals(str(b, "feature"))) list.add(p);
            return list;
        });
        routes.put("order/confirm", auth(this::confirmOrder));
        routes.put("order/status", auth((u, b) -> {
            Order o = orders.get(str(b, "orderNo"));
            if (o == null || o.user != u) throw new Fail("订单不存在");
            return orderVO(o);
        }));
        routes.put("user/features", auth((u, b) -> new ArrayList<>(u.features)));
        routes.put("pay/notify", (b, t) -> {
            Order o = orders.get(str(b, "orderNo"));
            if (o == null) throw new Fail("订单不存在");
            String status = str(b, "tradeStatus");
            switch (status) {
                case "PAID": o.user.features.add(o.product.feature); break;
                case "REFUNDED": o.user.features.remove(o.product.feature); break;
                case "CLOSED": break;
                default: throw new Fail("未知交易状态: " + status);
            }
            o.payStatus = status;
            return null;
        });
    }

    private Object confirmOrder(User u, JsonObject b) {
        Product p = products.stream().filter(x -> x.sku.equals(str(b, "sku"))).findFirst()
                .orElseThrow(() -> new Fail("商品不存在"));
        try {
            if (new BigDecimal(str(b, "price")).compareTo(new BigDecimal(p.price)) != 0) throw new Fail("价格不符");
        } catch (NumberFormatException e) {
            throw new Fail("价格不符");
        }
        String payType = str(b, "payType");
        if (!payType.equals("ALIPAY_APP") && !payType.equals("WXPAY_APP")) throw new Fail("不支持的支付方式");
        String orderNo = "SO" + System.currentTimeMillis() + String.format("%04d", nextOrder++);
        orders.put(orderNo, new Order(orderNo, p, u));
        String paymentData;
        if (payType.equals("ALIPAY_APP")) {
            paymentData = "app_id=2021000000000000&biz_content={\"out_trade_no\":\"" + orderNo + "\",\"total_amount\":\""
                    + p.price + "\",\"subject\":\"" + p.name + "\",\"product_code\":\"QUICK_MSECURITY_PAY\"}"
                    + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&version=1.0&sign=STUBSIGN";
        } else {
            Map<String, String> wx = new LinkedHashMap<>();
            wx.put("appId", configs.get("WX_APPID"));
            wx.put("partnerId", "1900000000");
            wx.put("prepayId", "wx_prepay_" + orderNo);
            wx.put("packageValue", "Sign=WXPay");
            wx.put("nonceStr", UUID.randomUUID().toString().replace("-", ""));
            wx.put("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
            // The sign is a fixed text in this stub. In WeChat Pay, a sign is computed over the
            // other pay parameters with the merchant key, and WeChat checks it, so these
            // parameters pass only where nothing checks the sign.
            wx.put("sign", "STUBSIGN");
            paymentData = GSON.toJson(wx);
        }
        Map<String, Object> vo = new LinkedHashMap<>();
        vo.put("orderNo", orderNo);
        vo.put("paymentData", paymentData);
        return vo;
    }

    private Route auth(AuthRoute r) {
        return (b, token) -> {
            User u = token == null ? null : tokens.get(token);
            if (u == null) throw new Fail(EXPIRED, "登录信息过期，请重新登录");
            return r.call(u, b);
        };
    }

    private User newUser(String name, String password) {
        User u = new User(nextUserId++, name, password, null);
        usersByName.put(name, u);
        return u;
    }

    private Map<String, Object> login(User u) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, u);
        Map<String, Object> vo = new LinkedHashMap<>();
        vo.put("userId", u.id);
        vo.put("userName", u.name);
        vo.put("token", token);
        vo.put("userFeatures", new ArrayList<>(u.features));
        vo.put("configs", configs);
        return vo;
    }

    private Object delete(User u) {
        if (u.openId != null) usersByOpenId.remove(u.openId); else usersByName.remove(u.name);
        tokens.values().removeIf(x -> x == u);
        return null;
    }

    private Map<String, Object> orderVO(Order o) {
        Map<String, Object> vo = new LinkedHashMap<>();
        vo.put("orderNo", o.orderNo);
        vo.put("sku", o.product.sku);
        vo.put("payStatus", o.payStatus);
        return vo;
    }

    /** WeChat code -> openId ("wx_" + code); the wxAppId must be the configured WX_APPID. */
    private String wxOpenId(JsonObject b) {
        if (!str(b, "wxAppId").equals(configs.get("WX_APPID"))) throw new Fail("微信AppId不正确");
        // This stub makes the openId from the code itself and accepts any non-empty code. In
        // WeChat's OAuth login, a server exchanges the code with WeChat for the openId, and a code
        // works only once.
        return "wx_" + required(b, "code");
    }

    private static String str(JsonObject b, String key) {
        JsonElement e = b.get(key);
        if (e == null || e.isJsonNull()) return "";
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static String required(JsonObject b, String key) {
        String s = str(b, key);
        if (s.isEmpty()) throw new Fail(key + " 不能为空");
        return s;
    }

    private void handle(HttpExchange ex) throws IOException {
        Map<String, Object> answer = new LinkedHashMap<>();
        try {
            Route route = routes.get(ex.getRequestURI().getPath().replaceAll("^/+|/+$", ""));
            if (route == null) throw new Fail(NOT_FOUND, "接口不存在: " + ex.getRequestURI().getPath());
            if (!"POST".equals(ex.getRequestMethod())) throw new Fail(BAD, "只支持 POST");
            String raw = new String(ex.getRequestBody().readAllBytes(), UTF_8);
            JsonObject body;
            try {
                JsonElement e = raw.isBlank() ? new JsonObject() : JsonParser.parseString(raw);
                if (!e.isJsonObject()) throw new Fail(BAD, "请求体必须是 JSON 对象");
                body = e.getAsJsonObject();
            } catch (JsonParseException e) {
                throw new Fail(BAD, "请求体不是合法的 JSON");
            }
            Object data;
            synchronized (this) { data = route.call(body, ex.getRequestHeaders().getFirst("token")); }
            answer.put("code", OK);
            answer.put("message", "ok");
            if (data != null) answer.put("data", data);
        } catch (Fail f) {
            answer.put("code", f.code);
            answer.put("message", f.getMessage());
        } catch (RuntimeException e) {
            answer.put("code", 500);
            answer.put("message", "服务器内部错误: " + e);
        }
        byte[] out;
        synchronized (this) { out = GSON.toJson(answer).getBytes(UTF_8); }
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }
}
