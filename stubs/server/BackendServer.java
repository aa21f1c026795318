// Stand-in for the app's backend (the real one can't be reached here): an in-memory HTTP server answering the app's API paths.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

/**
 * Serves the app's API from data seeded out of data.json, plus the placeholder files under
 * images/ and videos/. The app keeps its own base URLs; an interceptor swaps only scheme, host and
 * port, so paths arrive as the app wrote them. Every API answer is the app's envelope
 * {errCode, errMsg, success, data}.
 */
public class BackendServer {
    /** Folder holding data.json, images/ and videos/: relative to the project root unless -Dbackend.dir is set. */
    static final Path DIR = Paths.get(System.getProperty("backend.dir", "stubs/server"));
    static final String TOKEN_EXPIRED = "C0220";
    static final String WAIT_TRAVEL = "WAIT_TRAVEL";
    static final Gson GSON = new Gson();

    /** One endpoint: returns the envelope's data, or throws Fail for a failure envelope. */
    interface Handler {
        Object handle(Call call);
    }

    /** A failure answer: the envelope gets success=false with this code and message. */
    static class Fail extends RuntimeException {
        final String code;

        Fail(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One API request as a handler sees it. */
    class Call {
        final HttpExchange exchange;
        final JsonObject body;

        Call(HttpExchange exchange, JsonObject body) {
            this.exchange = exchange;
            this.body = body;
        }

        /** The signed-in user of the Authentication header; fails with C0220 if missing or unknown. */
        JsonObject user() {
            String token = exchange.getRequestHeaders().getFirst("Authentication");
            JsonObject user = token == null ? null : tokens.get(token);
            if (user == null) throw new Fail(TOKEN_EXPIRED, "登录已过期，请重新登录");
            return user;
        }
    }

    private final HttpServer http;
    private final JsonObject store;
    final Map<String, JsonObject> tokens = new HashMap<>();
    /** "METHOD /path" to handler. */
    private final Map<String, Handler> routes = new HashMap<>();
    /** SMS service: bizTokens handed out by login/getSmsAuthToken, and the last code texted to each phone. */
    private final Set<String> smsBizTokens = new HashSet<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    /** Carrier one-key login: token to the phone number it stands for. */
    private final Map<String, String> carrierTokens = new HashMap<>();
    /** Object storage: path to uploaded bytes and their Content-Type. */
    final Map<String, byte[]> uploads = new HashMap<>();
    private final Map<String, String> uploadTypes = new HashMap<>();
    private final Random random = new Random();

    private BackendServer(HttpServer http, JsonObject store) {
        this.http = http;
        this.store = store;
        route("POST", "/app/index/queryVideoRecommend", this::queryVideoRecommend);
        route("GET", "/app/version/query", this::versionQuery);
        route("POST", "/spm", this::spm);
        route("POST", "/app/getCurrUser", this::currentUser);
        route("GET", "/app/mine/order/countWaitToTravelOrder", this::countWaitToTravelOrder);
        route("POST", "/app/message/getImMsgCount", this::unreadMessageCount);
        route("POST", "/app/message/readAll", this::readAllMessages);
        route("POST", "/login/getSmsAuthToken", this::smsAuthToken);
        route("POST", "/sms/sendCode", this::smsSendCode);
        route("POST", "/carrier/issueToken", this::carrierIssueToken);
        MarketEndpoints.register(this);
        LoginEndpoints.register(this);
        HomeFeedEndpoints.register(this);
        AccountEndpoints.register(this);
        ExperienceEndpoints.register(this);
        PayEndpoints.register(this);
        ProfileEndpoints.register(this);
        VlogEndpoints.register(this);
        DestinationEndpoints.register(this);
        http.createContext("/", this::serve);
    }

    public static BackendServer start(int port) throws IOException {
        JsonObject store = JsonParser.parseString(Files.readString(DIR.resolve("data.json"))).getAsJsonObject();
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        BackendServer server = new BackendServer(http, store);
        http.start();
        return server;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Test setting: replaces the app versions on offer with this JSON array; returns the previous list (JSON) to put back. */
    public synchronized String setVersionsForTest(String versionsJson) {
        String previous = list("versions").toString();
        store.add("versions", JsonParser.parseString(versionsJson));
        return previous;
    }

    /** Test setting: replaces the destinations' page tabs with this JSON array; returns the previous list (JSON) to put back. */
    public synchronized String setDestTabsForTest(String tabsJson) {
        String previous = list("destTabs").toString();
        store.add("destTabs", JsonParser.parseString(tabsJson));
        return previous;
    }

    /** Signs the user with this phone number in (creating the user if new) and returns a new token. */
    public synchronized String login(String phone) {
        JsonObject user = find(list("users"), "mobile", phone);
        if (user == null) {
            user = new JsonObject();
            user.addProperty("userId", "u" + (2001 + list("users").size()));
            user.addProperty("userName", "user" + phone);
            user.addProperty("nickname", "旅行者" + phone.substring(Math.max(0, phone.length() - 4)));
            user.addProperty("avatar", "https://img.example/images/avatar-grey.png");
            user.addProperty("mobile", phone);
            user.addProperty("wechatBind", "0");
            user.addProperty("qqBind", "0");
            user.addProperty("type", "1");
            list("users").add(user);
        }
        String token = UUID.randomUUID().toString();
        tokens.put(token, user);
        return token;
    }

    /** Usage: BackendServer [port [phone]] — with a phone, also signs that user in and prints the token. */
    public static void main(String[] args) throws IOException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("backend stand-in at " + server.url());
        if (args.length > 1) System.out.println("token for " + args[1] + ": " + server.login(args[1]));
    }

    // ---- endpoints ----

    private Object queryVideoRecommend(Call call) {
        return page(list("videos"), call.body);
    }

    /** The entry with the highest versionNumber, or null when there is none. */
    private Object versionQuery(Call call) {
        JsonObject latest = null;
        for (JsonElement e : list("versions")) {
            JsonObject v = e.getAsJsonObject();
            if (latest == null || compareVersions(string(v, "versionNumber"), string(latest, "versionNumber")) > 0) latest = v;
        }
        return latest;
    }

    /** Stores each event with the upload's common section; answers how many were stored. */
    private Object spm(Call call) {
        JsonArray events = call.body.has("events") && call.body.get("events").isJsonArray()
                ? call.body.getAsJsonArray("events") : new JsonArray();
        for (JsonElement e : events) {
            JsonObject stored = e.getAsJsonObject().deepCopy();
            if (call.body.has("common")) stored.add("common", call.body.get("common"));
            list("spmEvents").add(stored);
        }
        return String.valueOf(events.size());
    }

    private Object currentUser(Call call) {
        return call.user();
    }

    private Object countWaitToTravelOrder(Call call) {
        String userId = string(call.user(), "userId");
        int count = 0;
        for (JsonElement e : list("orders")) {
            JsonObject order = e.getAsJsonObject();
            if (userId.equals(string(order, "userId")) && WAIT_TRAVEL.equals(string(order, "status"))) count++;
        }
        return count;
    }

    /** The signed-in user's unread messages, counted as text. */
    private Object unreadMessageCount(Call call) {
        String userId = string(call.user(), "userId");
        int count = 0;
        for (JsonElement e : list("messages")) {
            JsonObject msg = e.getAsJsonObject();
            if (userId.equals(string(msg, "userId")) && "0".equals(string(msg, "isRead"))) count++;
        }
        return String.valueOf(count);
    }

    private Object readAllMessages(Call call) {
        String userId = string(call.user(), "userId");
        for (JsonElement e : list("messages")) {
            JsonObject msg = e.getAsJsonObject();
            if (userId.equals(string(msg, "userId"))) msg.addProperty("isRead", "1");
        }
        return true;
    }

    /** Credentials for the SMS SDK: a bizToken sms/sendCode will accept, valid for an hour. */
    private Object smsAuthToken(Call call) {
        String bizToken = UUID.randomUUID().toString();
        smsBizTokens.add(bizToken);
        JsonObject data = new JsonObject();
        data.addProperty("bizToken", bizToken);
        data.addProperty("expireTime", System.currentTimeMillis() + 3600_000L);
        data.addProperty("stsAccessKeyId", "STS." + UUID.randomUUID().toString().replace("-", ""));
        data.addProperty("stsAccessKeySecret", UUID.randomUUID().toString().replace("-", ""));
        data.addProperty("stsToken", UUID.randomUUID().toString());
        return data;
    }

    /** The SMS service (reached by the SMS SDK stand-in): texts a new 6-digit code to the phone, i.e. keeps it and prints it as the phone's inbox. */
    private Object smsSendCode(Call call) {
        String phone = string(call.body, "phoneNumber");
        if (!smsBizTokens.contains(string(call.body, "bizToken"))) throw new Fail("isv.INVALID_TOKEN", "bizToken无效");
        if (phone.isEmpty()) throw new Fail("A0400", "phoneNumber is required");
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, code);
        System.out.println("SMS inbox " + phone + ": 【视旅随心游】您的验证码是" + code + "，5分钟内有效。");
        JsonObject data = new JsonObject();
        data.addProperty("smsVerifyToken", UUID.randomUUID().toString());
        return data;
    }

    /** The carrier gateway (reached by the one-key login stand-in): a login token standing for this phone number. */
    private Object carrierIssueToken(Call call) {
        String phone = string(call.body, "phone");
        if (phone.isEmpty()) throw new Fail("A0400", "phone is required");
        String token = UUID.randomUUID().toString();
        carrierTokens.put(token, phone);
        return token;
    }

    /** Phone number to the last SMS code sent to it. */
    public synchronized Map<String, String> smsCodes() {
        return smsCodes;
    }

    /** Carrier login token to the phone number it stands for. */
    synchronized Map<String, String> carrierTokens() {
        return carrierTokens;
    }

    // ---- helpers ----

    void route(String method, String path, Handler handler) {
        routes.put(method + " " + path, handler);
    }

    /** The store's list of this name, created empty if the data file has none. */
    JsonArray list(String name) {
        if (!store.has(name)) store.add(name, new JsonArray());
        return store.getAsJsonArray(name);
    }

    /** The first object of the list whose field equals value, or null. */
    static JsonObject find(JsonArray items, String field, String value) {
        for (JsonElement e : items) {
            if (value.equals(string(e.getAsJsonObject(), field))) return e.getAsJsonObject();
        }
        return null;
    }

    static String string(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static int number(JsonObject o, String field, int fallback) {
        JsonElement e = o.get(field);
        return e == null || !e.isJsonPrimitive() ? fallback : e.getAsInt();
    }

    /** The page shape {records, total} for the body's pageNo (from 1) and pageSize (10 if absent). */
    static JsonObject page(JsonArray all, JsonObject body) {
        int pageNo = Math.max(1, number(body, "pageNo", 1));
        int pageSize = Math.max(1, number(body, "pageSize", 10));
        JsonArray records = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i < Math.min(all.size(), pageNo * pageSize); i++) records.add(all.get(i));
        JsonObject page = new JsonObject();
        page.add("records", records);
        page.addProperty("total", all.size());
        return page;
    }

    /** Compares "x.y.z" strings part by part as numbers. */
    static int compareVersions(String a, String b) {
        String[] pa = a.split("\\."), pb = b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            int x = i < pa.length ? Integer.parseInt(pa[i]) : 0, y = i < pb.length ? Integer.parseInt(pb[i]) : 0;
            if (x != y) return Integer.compare(x, y);
        }
        return 0;
    }

    static JsonObject envelope(String code, String message, boolean success, Object data) {
        JsonObject env = new JsonObject();
        env.addProperty("errCode", code);
        env.addProperty("errMsg", message);
        env.addProperty("success", success);
        env.add("data", GSON.toJsonTree(data));
        return env;
    }

    // ---- transport ----

    private synchronized void serve(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod(), path = exchange.getRequestURI().getPath();
        try {
            if (method.equals("PUT")) {
                storeUpload(exchange, path);
                return;
            }
            if (method.equals("GET") && uploads.containsKey(path)) {
                send(exchange, 200, uploads.get(path), uploadTypes.get(path));
                System.out.println(method + " " + path + " 200");
                return;
            }
            if (method.equals("GET") && (path.startsWith("/images/") || path.startsWith("/videos/"))) {
                serveFile(exchange, method, path);
                return;
            }
            Handler handler = routes.get(method + " " + path);
            // A route ending in /* takes any last path segment (e.g. GET /user/sendEmail/{email}).
            if (handler == null) handler = routes.get(method + " " + path.substring(0, path.lastIndexOf('/') + 1) + "*");
            JsonObject env;
            int status = 200;
            if (handler == null) {
                status = 404;
                env = envelope("404", "no such endpoint: " + method + " " + path, false, null);
            } else {
                try {
                    env = envelope("200", "success", true, handler.handle(new Call(exchange, body(exchange))));
                } catch (Fail f) {
                    env = envelope(f.code, f.getMessage(), false, null);
                } catch (RuntimeException e) {
                    status = 500;
                    env = envelope("500", "server error: " + e, false, null);
                }
            }
            byte[] bytes = GSON.toJson(env).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            send(exchange, status, bytes);
            System.out.println(method + " " + path + " " + env.get("errCode").getAsString());
        } finally {
            exchange.close();
        }
    }

    /** The request body as a JSON object (empty when there is no body); fails with A0400 if it is not one. */
    private static JsonObject body(HttpExchange exchange) throws IOException {
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) return new JsonObject();
        try {
            JsonElement json = JsonParser.parseString(text);
            if (json.isJsonObject()) return json.getAsJsonObject();
        } catch (JsonParseException ignored) {
            // answered below
        }
        throw new Fail("A0400", "request body is not a JSON object");
    }

    /** Object storage (reached by the OSS stand-in): keeps the body under its path; GET serves it back. */
    private void storeUpload(HttpExchange exchange, String path) throws IOException {
        byte[] bytes = exchange.getRequestBody().readAllBytes();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        uploads.put(path, bytes);
        uploadTypes.put(path, type == null ? "application/octet-stream" : type);
        exchange.getResponseHeaders().set("ETag", "\"" + md5(bytes) + "\"");
        send(exchange, 200, new byte[0]);
        System.out.println("PUT " + path + " 200 (" + bytes.length + " bytes)");
    }

    static String md5(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) hex.append(String.format("%02X", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void serveFile(HttpExchange exchange, String method, String path) throws IOException {
        // Only plain file names directly inside images/ or videos/.
        String name = path.substring(path.indexOf('/', 1) + 1);
        Path file = DIR.resolve(path.substring(1));
        boolean found = !name.contains("/") && !name.startsWith(".") && Files.isRegularFile(file);
        byte[] bytes = found ? Files.readAllBytes(file) : new byte[0];
        exchange.getResponseHeaders().set("Content-Type", path.endsWith(".png") ? "image/png" : "video/mp4");
        send(exchange, found ? 200 : 404, bytes);
        System.out.println(method + " " + path + " " + (found ? 200 : 404));
    }

    private static void send(HttpExchange exchange, int status, byte[] bytes, String contentType) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        send(exchange, status, bytes);
    }

    private static void send(HttpExchange exchange, int status, byte[] bytes) throws IOException {
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
