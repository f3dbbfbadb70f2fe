// Stand-in for the app's server, which cannot be had here: see the class comment below.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Predicate;

/**
 * Stand-in for the app's server: an in-memory store seeded from a JSON file, answering on 127.0.0.1.
 * POST /api/&lt;call&gt; takes form parameters (an upload takes the file as body, its name in the
 * query) and the "token" header, or else the JSESSIONID cookie of the session that last logged in
 * or registered, and replies {"code":..,"message":..,"data":..}; code 200 is
 * success, others carry a Chinese message. Also served: GET /document/&lt;name&gt;.html,
 * /upload/&lt;file&gt;, /download/&lt;file&gt;, /stub/places?city=..&amp;keyword=.. (place search), and
 * POST /stub/review (phone, pass, reason, realName, license: an administrator's review decision).
 * Seed tables: drivers (the app's Driver fields with account, plus password and payPassword),
 * orders (DingDan fields plus driverId), bills, leaves and scores (with driverId), routes
 * (routeGroup, driverServicePhone, start and end free-service regions as point lists), places,
 * versions (version, content, minVersion, file) and documents (name to HTML).
 */
public class StubServer {
    private static final Gson GSON = new Gson();
    private static final String[] LICENSE = {"carNo", "carCardOwner", "carBrand", "carStyle", "carColor",
            "driverCardCreateDate", "carCardCreateDate", "driverCardImage", "carCardImage", "carImage"};

    private final HttpServer mServer;
    private final JsonObject mStore;
    private final Map<String, String> mSmsCodes = new HashMap<>();
    private final Map<String, byte[]> mUploads = new HashMap<>();
    /** Each session with the token of the driver who last logged in or registered on it. */
    private final Map<String, String> mSessions = new HashMap<>();
    private final Random mRandom = new Random();

    /**
     * An answer with a code other than 200.
     */
    private static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private StubServer(int port, Reader seedJson) throws IOException {
        mStore = JsonParser.parseReader(seedJson).getAsJsonObject();
        for (String key : new String[]{"drivers", "orders", "bills", "leaves", "scores", "routes", "places", "versions", "recharges"}) {
            if (!mStore.has(key)) {
                mStore.add(key, new JsonArray());
            }
        }
        if (!mStore.has("documents")) {
            mStore.add("documents", new JsonObject());
        }
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        mServer.createContext("/", this::handle);
        mServer.start();
    }

    public static StubServer start(int port, Reader seedJson) throws IOException {
        return new StubServer(port, seedJson);
    }

    public void stop() {
        mServer.stop(0);
    }

    /**
     * Arguments: [port (8089)] [seed file (stubs/server/seed.json)].
     */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        String seed = args.length > 1 ? args[1] : "stubs/server/seed.json";
        start(port, new InputStreamReader(new FileInputStream(seed), StandardCharsets.UTF_8));
        System.out.println("Stub server on http://127.0.0.1:" + port + " seeded from " + seed);
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String cookie = ex.getRequestHeaders().getFirst("Cookie");
            String session = cookie != null && cookie.contains("JSESSIONID=")
                    ? cookie.substring(cookie.indexOf("JSESSIONID=") + 11).split(";")[0].trim() : null;
            if (session == null || !mSessions.containsKey(session)) {
                session = UUID.randomUUID().toString().replace("-", "");
                mSessions.put(session, null);
                ex.getResponseHeaders().add("Set-Cookie", "JSESSIONID=" + session + "; Path=/");
            }
            String path = ex.getRequestURI().getPath();
            byte[] body = read(ex.getRequestBody());
            Map<String, String> params = form(ex.getRequestURI().getRawQuery());
            if (path.startsWith("/api/")) {
                if (!path.equals("/api/driverUpload")) {
                    params.putAll(form(new String(body, StandardCharsets.UTF_8)));
                }
                JsonObject reply = new JsonObject();
                try {
                    JsonElement data = call(path.substring(5), params, body, ex, session);
                    reply.addProperty("code", 200);
                    reply.addProperty("message", "成功");
                    reply.add("data", data);
                } catch (Fail f) {
                    reply.addProperty("code", f.code);
                    reply.addProperty("message", f.getMessage());
                }
                send(ex, HttpURLConnection.HTTP_OK, "application/json; charset=UTF-8", reply.toString().getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/stub/places")) {
                String city = params.getOrDefault("city", ""), keyword = params.getOrDefault("keyword", "");
                JsonArray places = filter("places", p -> (str(p, "name").contains(keyword) || str(p, "address").contains(keyword))
                        && (city.isEmpty() || str(p, "city").contains(city) || city.contains(str(p, "city"))));
                JsonObject reply = new JsonObject();
                reply.addProperty("code", 200);
                reply.addProperty("message", "成功");
                reply.add("data", places);
                send(ex, HttpURLConnection.HTTP_OK, "application/json; charset=UTF-8", reply.toString().getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/stub/review")) {
                params.putAll(form(new String(body, StandardCharsets.UTF_8)));
                JsonObject d = byPhone(params.get("phone"));
                if (d == null) {
                    send(ex, HttpURLConnection.HTTP_NOT_FOUND, "text/plain; charset=UTF-8", "no such driver".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                boolean pass = Boolean.parseBoolean(params.get("pass"));
                boolean realName = !pass && !"false".equals(params.get("realName"));
                boolean license = !pass && (!"false".equals(params.get("license")) || !realName);
                d.addProperty("submitReview", false);
                d.addProperty("reviewed", pass);
                d.addProperty("reviewReject", license);
                d.getAsJsonObject("account").addProperty("reviewReject", realName);
                d.addProperty("rejectContent", pass ? "" : params.getOrDefault("reason", ""));
                send(ex, HttpURLConnection.HTTP_OK, "application/json; charset=UTF-8", loginInfo(d).toString().getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/document/") && mStore.getAsJsonObject("documents").has(path.substring(10).replace(".html", ""))) {
                String html = mStore.getAsJsonObject("documents").get(path.substring(10).replace(".html", "")).getAsString();
                send(ex, HttpURLConnection.HTTP_OK, "text/html; charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
            } else if (mUploads.containsKey(path)) {
                String type = java.net.URLConnection.guessContentTypeFromName(path);
                send(ex, HttpURLConnection.HTTP_OK, type == null ? "application/octet-stream" : type, mUploads.get(path));
            } else if (path.startsWith("/download/") && filter("versions", v -> path.equals("/download/" + str(v, "file"))).size() > 0) {
                JsonObject v = filter("versions", x -> path.equals("/download/" + str(x, "file"))).get(0).getAsJsonObject();
                send(ex, HttpURLConnection.HTTP_OK, "application/vnd.android.package-archive",
                        ("hmcx driver " + str(v, "version")).getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, HttpURLConnection.HTTP_NOT_FOUND, "text/plain; charset=UTF-8", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, HttpURLConnection.HTTP_INTERNAL_ERROR, "text/plain; charset=UTF-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private JsonElement call(String call, Map<String, String> p, byte[] body, HttpExchange ex, String session) {
        switch (call) {
            case "driverLogin": {
                JsonObject d = registered(p.get("phone"));
                if (!str(d, "password").equals(p.get("password"))) {
                    throw new Fail(400, "密码错误");
                }
                d.addProperty("lastToken", UUID.randomUUID().toString());
                mSessions.put(session, str(d, "lastToken"));
                return loginInfo(d);
            }
            case "driverRegister": {
                String phone = p.get("phone");
                if (byPhone(phone) != null) {
                    throw new Fail(400, "该手机号已注册");
                }
                checkPassword(p.get("password"));
                checkCode(phone, 1, p.get("smsCode"));
                int id = nextId("drivers");
                JsonObject account = GSON.fromJson("{\"loginAccount\":\"\",\"nicename\":\"\",\"truename\":\"\",\"headImage\":\"\",\"idNo\":\"\",\"idImage\":\"\"}", JsonObject.class);
                account.addProperty("id", id);
                account.addProperty("loginAccount", phone);
                account.addProperty("phone", phone);
                JsonObject d = new JsonObject();
                d.addProperty("id", id);
                d.addProperty("accountId", id);
                d.addProperty("phone", phone);
                d.addProperty("password", p.get("password"));
                d.addProperty("shareCode", "D" + (100000 + id));
                d.addProperty("createTime", System.currentTimeMillis());
                d.addProperty("lastToken", UUID.randomUUID().toString());
                d.add("account", account);
                mStore.getAsJsonArray("drivers").add(d);
                mSessions.put(session, str(d, "lastToken"));
                return loginInfo(d);
            }
            case "getSmsCode": {
                String phone = p.getOrDefault("phone", "");
                int type = num(p, "type");
                if (!phone.matches("\\d{11}")) {
                    throw new Fail(400, "手机号不合法");
                } else if (type < 1 || type > 4) {
                    throw new Fail(400, "验证码类型错误");
                } else if (type == 1 && byPhone(phone) != null) {
                    throw new Fail(400, "该手机号已注册");
                }
                if (type != 1) {
                    registered(phone);
                }
                // The code is returned in the reply data rather than sent by SMS, so the app or a
                // test can read it directly.
                String code = String.format("%04d", mRandom.nextInt(10000));
                mSmsCodes.put(phone + "#" + type, code);
                return str(code);
            }
            case "driverUpdatePassword": {
                JsonObject d = registered(p.get("phone"));
                checkPassword(p.get("password"));
                checkCode(p.get("phone"), 2, p.get("smsCode"));
                d.addProperty("password", p.get("password"));
                return str("密码已修改");
            }
            case "checkDriverUpdate": {
                List<JsonElement> versions = list("versions");
                versions.sort(Comparator.comparing((JsonElement v) -> str(v.getAsJsonObject(), "version"), StubServer::compareVersions).reversed());
                JsonArray result = new JsonArray();
                for (JsonElement v : versions) {
                    JsonObject o = v.getAsJsonObject().deepCopy();
                    o.addProperty("downloadUrl", "http://" + ex.getRequestHeaders().getFirst("Host") + "/download/" + str(o, "file"));
                    result.add(o);
                }
                return result;
            }
        }
        String token = ex.getRequestHeaders().getFirst("token");
        JsonObject me = me(token == null || token.isEmpty() ? mSessions.get(session) : token);
        int myId = num(me, "id");
        JsonObject account = me.getAsJsonObject("account");
        switch (call) {
            case "getDriverAccountInfo":
                return loginInfo(me);
            case "driverExit":
                me.addProperty("lastToken", "");
                return str("已退出");
            case "driverUpdatePayPassword":
                if (p.getOrDefault("payPassword", "").isEmpty()) {
                    throw new Fail(400, "请输入支付密码");
                }
                checkCode(str(account, "loginAccount"), 3, p.get("smsCode"));
                me.addProperty("payPassword", p.get("payPassword"));
                return str("支付密码已修改");
            case "updateDriverPhone": {
                String phone = p.getOrDefault("phone", "");
                if (!phone.matches("\\d{11}")) {
                    throw new Fail(400, "手机号不合法");
                }
                JsonObject other = byPhone(phone);
                if (other != null && other != me) {
                    throw new Fail(400, "该手机号已被使用");
                }
                if (p.containsKey("smsCode")) {
                    checkCode(str(account, "loginAccount"), 4, p.get("smsCode"));
                }
                account.addProperty("phone", phone);
                account.addProperty("loginAccount", phone);
                me.addProperty("phone", phone);
                return str("手机号已修改");
            }
            case "updateDriverHeadimage":
                account.addProperty("headImage", p.get("headImage"));
                me.addProperty("headImage", p.get("headImage"));
                return str("头像已修改");
            case "driverUpload": {
                if (body.length == 0) {
                    throw new Fail(400, "上传的文件为空");
                }
                String url = "/upload/" + (mUploads.size() + 1) + "-" + p.getOrDefault("name", "file").replaceAll("[^\\w.-]", "");
                mUploads.put(url, body);
                JsonObject upload = new JsonObject();
                upload.addProperty("url", url);
                JsonArray result = new JsonArray();
                result.add(upload);
                return result;
            }
            case "updateDriverLocation":
                me.addProperty("latitude", Double.parseDouble(p.get("latitude")));
                me.addProperty("longitude", Double.parseDouble(p.get("longitude")));
                return str("位置已更新");
            case "driverUpdateRealName":
                checkEditable(me);
                if (p.getOrDefault("truename", "").isEmpty()) {
                    throw new Fail(400, "请输入真实姓名");
                } else if (p.getOrDefault("idNo", "").length() != 18) {
                    throw new Fail(400, "请输入18位身份证号");
                }
                for (String key : new String[]{"truename", "idNo", "idImage"}) {
                    if (p.containsKey(key)) {
                        account.addProperty(key, p.get(key));
                        me.addProperty(key, p.get(key));
                    }
                }
                return str("实名信息已保存");
            case "driverUpdateDrivingLicense":
                checkEditable(me);
                if (p.getOrDefault("carNo", "").isEmpty()) {
                    throw new Fail(400, "请输入车牌号");
                }
                for (String key : LICENSE) {
                    if (p.containsKey(key)) {
                        me.addProperty(key, p.get(key));
                    }
                }
                return str("驾驶证信息已保存");
            case "driverSubmitReiew":
                if (status(me) == 1) {
                    throw new Fail(400, "资料正在审核中");
                } else if (status(me) == 3) {
                    throw new Fail(400, "资料已通过审核");
                } else if (str(account, "idNo").isEmpty()) {
                    throw new Fail(400, "请先完成实名认证");
                } else if (str(me, "carNo").isEmpty()) {
                    throw new Fail(400, "请先完成驾驶证信息");
                }
                me.addProperty("submitReview", true);
                me.addProperty("submitReviewTime", System.currentTimeMillis());
                me.addProperty("reviewed", false);
                me.addProperty("reviewReject", false);
                me.addProperty("rejectContent", "");
                account.addProperty("reviewReject", false);
                return str("已提交审核");
            case "getDriverUndoneDingDan":
                return filter("orders", o -> num(o, "driverId") == myId && num(o, "state") >= 1 && num(o, "state") <= 3);
            case "getDingDanDetail":
                return order(myId, num(p, "id"));
            case "driverLinked":
                return move(order(myId, num(p, "id")), 1, 2, "已联系乘客");
            case "driverGetIn":
                return move(order(myId, num(p, "id")), 2, 3, "乘客已上车");
            case "doneLogistBill":
                return move(order(myId, num(p, "id")), 3, 4, "订单已完成");
            case "getDriverSelfRoute": {
                JsonArray routes = filter("routes", r -> num(r, "routeGroup") == num(me, "routeGroup"));
                if (routes.size() == 0) {
                    throw new Fail(400, "暂未分配线路");
                }
                JsonObject route = routes.get(0).getAsJsonObject(), result = new JsonObject();
                result.addProperty("driverServicePhone", str(route, "driverServicePhone"));
                result.addProperty("startFreeServiceRegion", route.get("startFreeServiceRegion").toString());
                result.addProperty("endFreeServiceRegion", route.get("endFreeServiceRegion").toString());
                return result;
            }
            case "getOtherDrivers": {
                JsonArray result = new JsonArray();
                for (JsonElement e : filter("drivers", d -> d != me && num(d, "routeGroup") != 0
                        && num(d, "routeGroup") == num(me, "routeGroup") && d.has("latitude"))) {
                    JsonObject d = e.getAsJsonObject(), o = new JsonObject();
                    o.addProperty("id", num(d, "id"));
                    o.addProperty("truename", str(d.getAsJsonObject("account"), "truename"));
                    o.addProperty("headImage", str(d.getAsJsonObject("account"), "headImage"));
                    for (String key : new String[]{"phone", "carNo", "carBrand", "carColor", "latitude", "longitude"}) {
                        o.add(key, d.get(key));
                    }
                    result.add(o);
                }
                return result;
            }
            case "getRouteDrivers": {
                JsonArray result = new JsonArray();
                for (JsonElement e : filter("drivers", d -> d == me || num(d, "routeGroup") != 0 && num(d, "routeGroup") == num(me, "routeGroup"))) {
                    result.add(publicDriver(e.getAsJsonObject()));
                }
                return result;
            }
            case "getDriverDingDanList":
                return page(filter("orders", o -> num(o, "driverId") == myId), p);
            case "driverAskLeave": {
                long begin = Long.parseLong(p.getOrDefault("beginTime", "0")), end = Long.parseLong(p.getOrDefault("endTime", "0"));
                if (begin <= 0) {
                    throw new Fail(400, "请选择开始时间");
                } else if (end <= 0) {
                    throw new Fail(400, "请选择结束时间");
                } else if (end <= begin) {
                    throw new Fail(400, "结束时间必须晚于开始时间");
                } else if (p.getOrDefault("reason", "").trim().isEmpty()) {
                    throw new Fail(400, "请填写请假原因");
                }
                JsonObject leave = new JsonObject();
                leave.addProperty("id", nextId("leaves"));
                leave.addProperty("driverId", myId);
                leave.addProperty("title", "请假申请");
                leave.addProperty("beginTime", begin);
                leave.addProperty("endTime", end);
                leave.addProperty("reason", p.get("reason").trim());
                leave.addProperty("submitReivew", true);
                mStore.getAsJsonArray("leaves").add(leave);
                return str("请假已提交");
            }
            case "getAskLeaveHistory":
                return newestFirst(filter("leaves", l -> num(l, "driverId") == myId));
            case "getDriverServiceScoreList":
                return page(filter("scores", s -> num(s, "driverId") == myId && num(s, "type") == num(p, "type")), p);
            case "driverBillHistory": {
                JsonObject result = new JsonObject();
                result.add("list", newestFirst(filter("bills", b -> num(b, "driverId") == myId
                        && (num(p, "type") == 0 || num(b, "type") == num(p, "type")))));
                return result;
            }
            case "driverRecharge": {
                int channel = num(p, "payChanel");
                double money = Double.parseDouble(p.getOrDefault("money", "0"));
                if (money <= 0) {
                    throw new Fail(400, "请输入充值金额");
                } else if (channel < 1 || channel > 3) {
                    throw new Fail(400, "不支持的支付方式");
                }
                int id = nextId("recharges");
                String orderNo = "CZ" + System.currentTimeMillis() + id;
                JsonObject order = new JsonObject();
                order.addProperty("id", id);
                order.addProperty("driverId", myId);
                order.addProperty("orderNo", orderNo);
                order.addProperty("money", money);
                order.addProperty("payChanel", channel);
                order.addProperty("payed", false);
                mStore.getAsJsonArray("recharges").add(order);
                JsonObject result = new JsonObject(), pay = new JsonObject();
                result.addProperty("orderNo", orderNo);
                result.addProperty("money", money);
                String nonce = UUID.randomUUID().toString().replace("-", "");
                if (channel == 1) {
                    // The order string carries out_trade_no and total_amount as plain top-level
                    // fields, with no sign, charset or timestamp. Alipay's app payment string
                    // instead puts the order fields in a biz_content JSON value and signs the
                    // whole string.
                    pay.addProperty("postBody", "app_id=stub&method=alipay.trade.app.pay&out_trade_no=" + orderNo
                            + "&total_amount=" + String.format("%.2f", money) + "&subject=" + "账户充值");
                    result.add("alipay", pay);
                } else if (channel == 2) {
                    pay.addProperty("appId", "wxstub");
                    pay.addProperty("partnerId", "stub");
                    pay.addProperty("prepayId", "wx" + orderNo);
                    pay.addProperty("packageValue", "Sign=WXPay");
                    pay.addProperty("nonceStr", nonce);
                    pay.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
                    // The sign is the hex of a Java String hashCode over the order number and
                    // nonce. WeChat Pay instead expects the app payment sign to be an MD5 or
                    // HMAC-SHA256 digest of the sorted request fields, keyed with the merchant
                    // key.
                    pay.addProperty("sign", Integer.toHexString((orderNo + nonce).hashCode()));
                    result.add("weixinpay", pay);
                } else {
                    JsonObject response = new JsonObject();
                    // The tn handed to the app is the stub's own recharge order number. UnionPay
                    // instead issues the tn from its own backend for each consume order.
                    response.addProperty("tn", orderNo);
                    pay.add("response", response);
                    result.add("unionpay", pay);
                }
                return result;
            }
            case "getDriverDistribution": {
                int parent = num(p, "shareParentId");
                JsonArray list = new JsonArray();
                for (JsonElement e : filter("drivers", d -> num(d, "shareParentId") == parent && parent != 0)) {
                    JsonObject d = e.getAsJsonObject(), o = new JsonObject();
                    o.addProperty("id", num(d, "id"));
                    o.addProperty("phone", str(d.getAsJsonObject("account"), "phone"));
                    o.add("createTime", d.get("createTime"));
                    o.addProperty("shareChildPeoples", filter("drivers", c -> num(c, "shareParentId") == num(d, "id")).size());
                    o.add("account", d.get("account"));
                    list.add(o);
                }
                JsonObject result = new JsonObject();
                result.add("list", list);
                return result;
            }
            default:
                throw new Fail(404, "接口不存在");
        }
    }

    /**
     * 0 not submitted, 1 waiting for review, 2 rejected (the licence part: the driver's
     * reviewReject, the real-name part: the account's), 3 passed.
     */
    private static int status(JsonObject d) {
        return bool(d, "reviewed") ? 3 : bool(d, "reviewReject") || bool(d.getAsJsonObject("account"), "reviewReject") ? 2
                : bool(d, "submitReview") ? 1 : 0;
    }

    private JsonObject loginInfo(JsonObject d) {
        JsonObject driver = publicDriver(d), info = new JsonObject();
        driver.addProperty("lastToken", str(d, "lastToken"));
        info.add("account", d.get("account"));
        info.add("driver", driver);
        info.addProperty("status", status(d));
        return info;
    }

    /**
     * The driver record as the app sees it: no passwords or token; the balance sums the bills.
     */
    private JsonObject publicDriver(JsonObject d) {
        JsonObject driver = d.deepCopy();
        driver.remove("password");
        driver.remove("payPassword");
        driver.remove("lastToken");
        double balance = 0;
        for (JsonElement b : filter("bills", b -> num(b, "driverId") == num(d, "id"))) {
            balance += b.getAsJsonObject().get("money").getAsDouble();
        }
        JsonObject summary = new JsonObject();
        summary.addProperty("summary", balance);
        driver.addProperty("balance", balance);
        driver.add("accountbillSummary", summary);
        return driver;
    }

    private JsonObject me(String token) {
        if (token == null || token.isEmpty()) {
            throw new Fail(401, "请先登录");
        }
        JsonArray found = filter("drivers", d -> token.equals(str(d, "lastToken")));
        if (found.size() == 0) {
            throw new Fail(401, "登录已失效，请重新登录");
        }
        return found.get(0).getAsJsonObject();
    }

    private JsonObject byPhone(String phone) {
        JsonArray found = filter("drivers", d -> phone != null && (phone.equals(str(d.getAsJsonObject("account"), "loginAccount"))
                || phone.equals(str(d.getAsJsonObject("account"), "phone"))));
        return found.size() == 0 ? null : found.get(0).getAsJsonObject();
    }

    private JsonObject registered(String phone) {
        JsonObject d = byPhone(phone);
        if (d == null) {
            throw new Fail(400, "该手机号未注册");
        }
        return d;
    }

    private static void checkPassword(String password) {
        if (password == null || password.length() < 6 || password.length() > 20) {
            throw new Fail(400, "请输入6~20位密码");
        }
    }

    /**
     * The code must be the last one issued for this phone and type; it is used up on success.
     */
    private void checkCode(String phone, int type, String code) {
        String issued = mSmsCodes.get(phone + "#" + type);
        if (issued == null) {
            throw new Fail(400, "请先获取验证码");
        } else if (!issued.equals(code)) {
            throw new Fail(400, "验证码错误");
        }
        mSmsCodes.remove(phone + "#" + type);
    }

    private static void checkEditable(JsonObject d) {
        if (status(d) == 1) {
            throw new Fail(400, "资料审核中，不能修改");
        } else if (status(d) == 3) {
            throw new Fail(400, "资料已通过审核，不能修改");
        }
    }

    private JsonObject order(int driverId, int id) {
        JsonArray found = filter("orders", o -> num(o, "id") == id && num(o, "driverId") == driverId);
        if (found.size() == 0) {
            throw new Fail(400, "订单不存在");
        }
        return found.get(0).getAsJsonObject();
    }

    private static JsonElement move(JsonObject order, int from, int to, String message) {
        if (num(order, "state") != from) {
            throw new Fail(400, "订单状态已变化，请刷新");
        }
        order.addProperty("state", to);
        return str(message);
    }

    /**
     * Newest first, items after lastId (when not 0), pageSize of them (10 when not given).
     */
    private static JsonObject page(JsonArray items, Map<String, String> p) {
        int lastId = num(p, "lastId"), size = num(p, "pageSize") > 0 ? num(p, "pageSize") : 10;
        JsonArray list = new JsonArray();
        int left = 0;
        for (JsonElement e : newestFirst(items)) {
            if (lastId == 0 || num(e.getAsJsonObject(), "id") < lastId) {
                if (list.size() < size) {
                    list.add(e);
                } else {
                    left++;
                }
            }
        }
        JsonObject result = new JsonObject();
        result.add("list", list);
        result.addProperty("more", left > 0);
        return result;
    }

    private static JsonArray newestFirst(JsonArray items) {
        List<JsonElement> list = new ArrayList<>();
        items.forEach(list::add);
        list.sort(Comparator.comparingInt((JsonElement e) -> num(e.getAsJsonObject(), "id")).reversed());
        JsonArray result = new JsonArray();
        list.forEach(result::add);
        return result;
    }

    private JsonArray filter(String table, Predicate<JsonObject> test) {
        JsonArray result = new JsonArray();
        for (JsonElement e : mStore.getAsJsonArray(table)) {
            if (test.test(e.getAsJsonObject())) {
                result.add(e);
            }
        }
        return result;
    }

    private List<JsonElement> list(String table) {
        List<JsonElement> list = new ArrayList<>();
        mStore.getAsJsonArray(table).forEach(list::add);
        return list;
    }

    private int nextId(String table) {
        int max = 0;
        for (JsonElement e : mStore.getAsJsonArray(table)) {
            max = Math.max(max, num(e.getAsJsonObject(), "id"));
        }
        return max + 1;
    }

    private static int compareVersions(String a, String b) {
        String[] pa = a.split("\\."), pb = b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            int diff = (i < pa.length ? Integer.parseInt(pa[i]) : 0) - (i < pb.length ? Integer.parseInt(pb[i]) : 0);
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }

    private static JsonElement str(String s) {
        return GSON.toJsonTree(s);
    }

    private static String str(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? "" : o.get(key).getAsString();
    }

    private static int num(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : 0;
    }

    private static int num(Map<String, String> p, String key) {
        try {
            return Integer.parseInt(p.get(key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static boolean bool(JsonObject o, String key) {
        return o.has(key) && o.get(key).getAsBoolean();
    }

    private static Map<String, String> form(String text) {
        Map<String, String> map = new HashMap<>();
        if (text != null && !text.isEmpty()) {
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                try {
                    map.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                            eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                } catch (java.io.UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return map;
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }
}
