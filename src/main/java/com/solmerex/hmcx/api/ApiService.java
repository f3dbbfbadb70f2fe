package com.solmerex.hmcx.api;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solmerex.hmcx.AppConfig;
import com.solmerex.hmcx.model.AskLeaveHistory;
import com.solmerex.hmcx.model.DingDan;
import com.solmerex.hmcx.model.Driver;
import com.solmerex.hmcx.model.DriverBillRecordList;
import com.solmerex.hmcx.model.DriverBillWithOutTime;
import com.solmerex.hmcx.model.DriverDistribution;
import com.solmerex.hmcx.model.DriverLoginInfo;
import com.solmerex.hmcx.model.DriverMapRoute;
import com.solmerex.hmcx.model.DriverRoute;
import com.solmerex.hmcx.model.ImageUpload;
import com.solmerex.hmcx.model.OtherDriver;
import com.solmerex.hmcx.model.Recharge;
import com.solmerex.hmcx.model.ServiceScoreData;
import com.solmerex.hmcx.model.TuiJianRenList;
import com.solmerex.hmcx.model.Version;
import com.solmerex.hmcx.util.SettingUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * The server's calls: each posts its form parameters to "/api/&lt;call&gt;" at AppConfig.SERVER with
 * the driver's token and session cookie, and answers through its Callback. Replies are
 * {"code":200,"message":"..","data":..}; 200 is success.
 */
public class ApiService {
    /**
     * A cached pool gives each concurrent call its own thread and reuses idle ones, so calls never
     * queue behind one another.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "api");
            // Requests in flight do not keep the process alive.
            thread.setDaemon(true);
            return thread;
        }
    });
    /**
     * One shared instance; Gson is thread-safe, so worker threads can parse at the same time.
     */
    private static final Gson GSON = new Gson();

    public void driverLogin(String phone, String password, Callback<DriverLoginInfo> callback) {
        post("driverLogin", null, callback, "phone", phone, "password", password);
    }

    /**
     * Registration screen: creates the driver with the register SMS code (type 1) and logs in.
     */
    public void driverRegister(String phone, String password, String smsCode, Callback<DriverLoginInfo> callback) {
        post("driverRegister", null, callback, "phone", phone, "password", password, "smsCode", smsCode);
    }

    public void getDriverAccountInfo(Callback<DriverLoginInfo> callback) {
        post("getDriverAccountInfo", null, callback);
    }

    public void driverExit(Callback<String> callback) {
        post("driverExit", null, callback);
    }

    /**
     * @param type 1 register, 2 login password, 3 pay password, 4 phone change
     */
    public void getSmsCode(String phone, int type, Callback<String> callback) {
        post("getSmsCode", null, callback, "phone", phone, "type", type);
    }

    /**
     * Reset and find-out password screens; the code is of type 2.
     */
    public void driverUpdatePassword(String phone, String password, String smsCode, Callback<String> callback) {
        post("driverUpdatePassword", null, callback, "phone", phone, "password", password, "smsCode", smsCode);
    }

    public void driverUpdatePayPassword(String payPassword, String smsCode, Callback<String> callback) {
        post("driverUpdatePayPassword", null, callback, "payPassword", payPassword, "smsCode", smsCode);
    }

    /**
     * Settings' phone dialog: the logged-in driver's new phone.
     */
    public void updateDriverPhone(String phone, Callback<String> callback) {
        post("updateDriverPhone", null, callback, "phone", phone);
    }

    /**
     * Phone update screen: the new phone, with the code (type 4) sent to the current one.
     */
    public void updateDriverPhone(String phone, String smsCode, Callback<String> callback) {
        post("updateDriverPhone", null, callback, "phone", phone, "smsCode", smsCode);
    }

    public void updateDriverHeadimage(String headImage, Callback<String> callback) {
        post("updateDriverHeadimage", null, callback, "headImage", headImage);
    }

    /**
     * Stores the file on the server; the reply holds its path.
     */
    public void driverUpload(File file, Callback<List<ImageUpload>> callback) {
        // The file must not be null. Its name goes in the query, e.g. "?name=head.jpg".
        post("driverUpload", file, callback, "name", file.getName());
    }

    public void updateDriverLocation(double latitude, double longitude, Callback<String> callback) {
        // Sent as decimal text, e.g. 39.915 becomes "latitude=39.915".
        post("updateDriverLocation", null, callback, "latitude", latitude, "longitude", longitude);
    }

    /**
     * Versions, newest first.
     */
    public void checkDriverUpdate(Callback<List<Version>> callback) {
        post("checkDriverUpdate", null, callback);
    }

    /**
     * Driver real name screen: name, ID number and ID photo path (add and update).
     */
    public void driverUpdateRealName(String truename, String idNo, String idImage, Callback<String> callback) {
        post("driverUpdateRealName", null, callback, "truename", truename, "idNo", idNo, "idImage", idImage);
    }

    /**
     * Driving licence screen (add and update): plate, owner, brand, style, colour, the two dates
     * and the three photo paths, read from the given driver.
     */
    public void driverUpdateDrivingLicense(Driver driver, Callback<String> callback) {
        post("driverUpdateDrivingLicense", null, callback, "carNo", driver.getCarNo(),
                "carCardOwner", driver.getCarCardOwner(), "carBrand", driver.getCarBrand(),
                "carStyle", driver.getCarStyle(), "carColor", driver.getCarColor(),
                "driverCardCreateDate", driver.getDriverCardCreateDate(),
                "carCardCreateDate", driver.getCarCardCreateDate(),
                "driverCardImage", driver.getDriverCardImage(), "carCardImage", driver.getCarCardImage(),
                "carImage", driver.getCarImage());
    }

    /**
     * Submits the real name and licence data for review; the driver's status becomes 1.
     */
    public void driverSubmitReiew(Callback<String> callback) {
        post("driverSubmitReiew", null, callback);
    }

    /**
     * Home screen: the driver's open orders (states 1 to 3).
     */
    public void getDriverUndoneDingDan(Callback<List<DingDan>> callback) {
        post("getDriverUndoneDingDan", null, callback);
    }

    public void getDingDanDetail(int billId, Callback<DingDan> callback) {
        post("getDingDanDetail", null, callback, "id", billId);
    }

    /**
     * Home screen: the customer was contacted (state 1 to 2).
     */
    public void driverLinked(int dingDanId, Callback<String> callback) {
        post("driverLinked", null, callback, "id", dingDanId);
    }

    /**
     * Home screen: the customer got in (state 2 to 3).
     */
    public void driverGetIn(int dingDanId, Callback<String> callback) {
        post("driverGetIn", null, callback, "id", dingDanId);
    }

    /**
     * Home screen: the order is done (state 3 to 4).
     */
    public void doneLogistBill(int dingDanId, Callback<String> callback) {
        post("doneLogistBill", null, callback, "id", dingDanId);
    }

    /**
     * Home screen: the driver's route with its free-service regions and service phone.
     */
    public void getDriverSelfRoute(Callback<DriverMapRoute> callback) {
        post("getDriverSelfRoute", null, callback);
    }

    /**
     * Home map: the other drivers of the route with their last location.
     */
    public void getOtherDrivers(Callback<List<OtherDriver>> callback) {
        post("getOtherDrivers", null, callback);
    }

    /**
     * Contacts screen: the drivers of the driver's route, the driver included.
     */
    public void getRouteDrivers(Callback<List<Driver>> callback) {
        post("getRouteDrivers", null, callback);
    }

    /**
     * Order history screen: one page of the driver's orders, newest first.
     *
     * @param lastId id of the last order shown, 0 for the first page
     */
    public void getDriverDingDanList(int lastId, int pageSize, Callback<DriverRoute> callback) {
        // For the next page, pass the id of the last order received. For example, lastId 0 and
        // pageSize 20, then the 20th order's id.
        post("getDriverDingDanList", null, callback, "lastId", lastId, "pageSize", pageSize);
    }

    /**
     * Leave request screen: begin and end in milliseconds.
     */
    public void driverAskLeave(long beginTime, long endTime, String reason, Callback<String> callback) {
        post("driverAskLeave", null, callback, "beginTime", beginTime, "endTime", endTime, "reason", reason);
    }

    /**
     * Leave record screen: the driver's requests, newest first.
     */
    public void getAskLeaveHistory(Callback<List<AskLeaveHistory>> callback) {
        post("getAskLeaveHistory", null, callback);
    }

    /**
     * Service list screen: one page of scores of a type, newest first.
     *
     * @param lastId id of the last item shown, 0 for the first page
     */
    public void getDriverServiceScoreList(int scoreType, int lastId, int pageSize, Callback<ServiceScoreData> callback) {
        post("getDriverServiceScoreList", null, callback, "type", scoreType, "lastId", lastId, "pageSize", pageSize);
    }

    /**
     * Bills of one type; type 0 gives all.
     */
    public void driverBillHistory(DriverBillWithOutTime driverBillWithOutTime, Callback<DriverBillRecordList> callback) {
        post("driverBillHistory", null, callback, "type", driverBillWithOutTime.getType());
    }

    /**
     * @param payChanel 1 Alipay, 2 WeChat, 3 UnionPay
     */
    public void driverRecharge(int payChanel, float money, Callback<Recharge> callback) {
        // Sent through String.valueOf, so 10.5f goes as "money=10.5".
        post("driverRecharge", null, callback, "payChanel", payChanel, "money", money);
    }

    /**
     * The people the given driver recommended.
     */
    public void getDriverDistribution(DriverDistribution driverDistribution, Callback<TuiJianRenList> callback) {
        post("getDriverDistribution", null, callback, "shareParentId", driverDistribution.getShareParentId());
    }

    /**
     * Runs the call on a worker thread; with a file, its bytes are the body and the parameters go
     * in the query.
     */
    private <T> void post(final String call, final File file, final Callback<T> callback, final Object... params) {
        // The token is read on the calling thread, so a token changed after this call is not used
        // for it. The session cookie is read only when the request is sent.
        final String token = SettingUtil.getToken();
        // onStart runs on the caller's thread before the request is queued. Every later callback
        // arrives through deliver on the main thread.
        callback.onStart();
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    StringBuilder form = new StringBuilder();
                    // Parameters are name/value pairs, URL-encoded as UTF-8, and a null value
                    // drops its pair. For example, ("phone","138","code",null,"type",1) gives
                    // "phone=138&type=1".
                    for (int i = 0; i < params.length; i += 2) {
                        if (params[i + 1] != null) {
                            form.append(form.length() == 0 ? "" : "&").append(params[i]).append('=')
                                    .append(URLEncoder.encode(String.valueOf(params[i + 1]), "UTF-8"));
                        }
                    }
                    // With a file, the form moves to the query string because the body carries the
                    // file's bytes.
                    String url = AppConfig.SERVER + "/api/" + call + (file == null ? "" : "?" + form);
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    // 10 s to connect, 30 s to read. A timeout throws and ends in onError.
                    conn.setConnectTimeout(10000);
                    conn.setReadTimeout(30000);
                    conn.setDoOutput(true);
                    conn.setRequestMethod("POST");
                    if (!TextUtils.isEmpty(token)) {
                        conn.setRequestProperty("token", token);
                    }
                    String session = SettingUtil.getJsessionid();
                    if (!TextUtils.isEmpty(session)) {
                        conn.setRequestProperty("Cookie", "JSESSIONID=" + session);
                    }
                    byte[] body;
                    // Plain calls send a form body. A file's content type is guessed from its
                    // name, e.g. "a.png" gives image/png, or else application/octet-stream.
                    if (file == null) {
                        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                        body = form.toString().getBytes("UTF-8");
                    } else {
                        String type = URLConnection.guessContentTypeFromName(file.getName());
                        conn.setRequestProperty("Content-Type", type == null ? "application/octet-stream" : type);
                        body = read(new FileInputStream(file));
                    }
                    OutputStream out = conn.getOutputStream();
                    out.write(body);
                    out.close();
                    // A status of 400 or above still carries a reply. It is read from the error
                    // stream and parsed as an envelope below.
                    InputStream in = conn.getResponseCode() < HttpURLConnection.HTTP_BAD_REQUEST ? conn.getInputStream() : conn.getErrorStream();
                    String reply = new String(read(in), "UTF-8");
                    // Cookies are taken before the reply is parsed. So a new session id is kept
                    // even when the code is not 200 or the reply is not JSON.
                    for (Map.Entry<String, List<String>> header : conn.getHeaderFields().entrySet()) {
                        if ("Set-Cookie".equalsIgnoreCase(header.getKey())) {
                            for (String cookie : header.getValue()) {
                                if (cookie.startsWith("JSESSIONID=")) {
                                    // 11 is the length of "JSESSIONID=". For example,
                                    // "JSESSIONID=ab12; Path=/" stores "ab12".
                                    SettingUtil.setJsessionId(cookie.substring(11).split(";")[0]);
                                }
                            }
                        }
                    }
                    // A reply that is not a JSON object, or that lacks "code", throws here and
                    // reaches onError.
                    JsonObject envelope = JsonParser.parseString(reply).getAsJsonObject();
                    final int code = envelope.get("code").getAsInt();
                    JsonElement message = envelope.get("message");
                    // message may be absent or JSON null; onServiceError then gets null.
                    final String text = message == null || message.isJsonNull() ? null : message.getAsString();
                    // Any code but 200 is a service error. Data is not parsed and onResponse is
                    // not called.
                    if (code != 200) {
                        deliver(callback, new Runnable() {
                            @Override
                            public void run() {
                                callback.onServiceError(code, text);
                            }
                        });
                        return;
                    }
                    // getResponseType picks the target type; parse handles null and String data.
                    final T data = parse(envelope.get("data"), callback.getResponseType());
                    deliver(callback, new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(data);
                        }
                    });
                } catch (final Exception e) {
                    // Any failure above, whether in the network, reading or parsing, ends here.
                    // Each call delivers one of onServiceError, onResponse or onError.
                    deliver(callback, new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(e);
                        }
                    });
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    private static <T> T parse(JsonElement data, Type type) {
        // Absent or JSON-null data gives null, so onResponse must accept null.
        if (data == null || data.isJsonNull()) {
            return null;
        }
        // For String callbacks, a primitive is returned unquoted and anything else as its JSON
        // text, e.g. {"url":"/a.png"}.
        if (type == String.class) {
            return (T) (data.isJsonPrimitive() ? data.getAsString() : data.toString());
        }
        return GSON.fromJson(data, type);
    }

    /**
     * Runs the outcome, then onFinish, on the main thread.
     */
    private static void deliver(final Callback<?> callback, final Runnable outcome) {
        // Outcomes arrive on the main thread in the order they are posted.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    outcome.run();
                } finally {
                    // onFinish runs even when the outcome throws; the exception still propagates
                    // on the main thread.
                    callback.onFinish();
                }
            }
        });
    }

    private static byte[] read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        // Reads 8 KB at a time until end of stream (-1), then closes the stream.
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }
}
