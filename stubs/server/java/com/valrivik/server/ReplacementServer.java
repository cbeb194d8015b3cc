/*
 * Replacement of the app's REST server: a stand-in for tests and the start command.
 * It serves the endpoints of com.valrivik.yjj_tv.network.service.* that the app calls, from the data file
 * /server-data.json (classpath), plus the phone side of QR login, images, the update file and
 * a few /admin/ hooks. Envelope: {"code": int, "msg": String, "data": ...}, code 0 = success.
 */
package com.valrivik.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ReplacementServer {

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** Error answered inside the envelope (HTTP 200), e.g. 400 missing parameter, 404 unknown id, 10531 QR. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;
        ApiError(int code, String msg) { super(msg); this.code = code; }
    }

    /** A non-envelope answer (PNG, file, or a bare HTTP error). */
    static final class Raw {
        final int status; final String type; final byte[] bytes;
        Raw(int status, String type, byte[] bytes) { this.status = status; this.type = type; this.bytes = bytes; }
    }

    /** One request: method, normalised path (no leading slash), query + form/JSON body keys, Host. */
    static final class Req {
        final String method, path, host;
        final Map<String, String> q;
        final JsonObject body;

        Req(String method, String path, String host, Map<String, String> q, JsonObject body) {
            this.method = method; this.path = path; this.host = host; this.q = q; this.body = body;
        }

        String base() { return "http://" + host; }

        /** Query parameter, else a top-level body key; null when absent or empty. */
        String opt(String k) {
            String v = q.get(k);
            if (v == null && body != null && body.has(k) && !body.get(k).isJsonNull()) {
                JsonElement e = body.get(k);
                v = e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            return v == null || v.trim().isEmpty() ? null : v.trim();
        }

        String need(String k) {
            String v = opt(k);
            if (v == null) throw new ApiError(400, "missing parameter: " + k);
            return v;
        }

        int num(String k, int def) {
            String v = opt(k);
            if (v == null) return def;
            try { return Integer.parseInt(v); } catch (NumberFormatException e) {
                throw new ApiError(400, "parameter " + k + " is not a whole number: " + v);
            }
        }

        int needNum(String k) { need(k); return num(k, 0); }
    }

    interface Handler { Object handle(Req r) throws Exception; }

    private final HttpServer http;
    private final ExecutorService pool;
    private final Api api;
    private final Map<String, Handler> routes = new HashMap<>();   // "METHOD path"

    private ReplacementServer(int port, long qrTtlMs) throws IOException {
        api = new Api(qrTtlMs);
        http = HttpServer.create(new InetSocketAddress(port), 0);
        pool = Executors.newFixedThreadPool(4);
        http.setExecutor(pool);
        http.createContext("/", ex -> {
            try { serve(ex); } finally { ex.close(); }
        });
        register();
        http.start();
    }

    /** Starts a server on the port (0 = any free port); QR TTL from -Dserver.qrTtlMs, default 120000 ms. */
    public static ReplacementServer start(int port) throws IOException {
        return start(port, Long.getLong("server.qrTtlMs", 120000L));
    }

    public static ReplacementServer start(int port, long qrTtlMs) throws IOException {
        return new ReplacementServer(port, qrTtlMs);
    }

    public int port() { return http.getAddress().getPort(); }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8866;
        ReplacementServer s = start(port);
        System.out.println("Replacement server listening on http://127.0.0.1:" + s.port() + "/");
    }

    private void route(String method, String path, Handler h) { routes.put(method + " " + path, h); }

    private void register() {
        // AuditoriumService
        route("GET", "product/lecturetypelist", api::lectureTypes);
        route("GET", "wares/auditoriums3", api::auditoriums);
        route("GET", "wares/auditoriumPage", api::auditoriumPage);
        // ClassScheduleService
        route("GET", "teaching/student/classschedule", api::classSchedule);
        // CourseDetailService (wares/search/{openId}/{waresId} is matched in find())
        route("POST", "order/create", api::orderCreate);
        // KnowledgeMapService
        route("GET", "teaching/student/knowledge/count/tv", api::knowledgeCount);
        // LoginService, MainService, PersonalCenterService
        route("GET", "user/makeqrcode", api::makeQr);
        route("POST", "user/loadqrcodeopenid", api::loadQr);
        // MessageService
        route("GET", "msg/msglist", api::messageList);
        route("GET", "msg/msgcount", api::messageCount);
        route("POST", "msg/setread", api::messageRead);
        // MyCourseService, VideoService
        route("GET", "teaching/student/courses", api::myCourses);
        route("GET", "teaching/student/course/detail", api::courseDetail);
        route("POST", "resource/getvideolistbyknowledges", api::difficultyVideos);
        // OrderService
        route("GET", "order/user/orders", api::orderList);
        route("GET", "order/detail", api::orderDetail);
        route("PUT", "order/cancel", api::orderCancel);
        // RecommendService, SearchService
        route("GET", "wares/recommend", api::recommend);
        route("GET", "wares/recommendAll", api::recommendAll);
        // UpdateService
        route("GET", "msg/androidVer/newAndroidVer", api::appVersion);
        // Files and the phone side of QR login
        route("GET", "files/yjj_tv.apk", r -> new Raw(200, "application/vnd.android.package-archive", api.apkBytes()));
        route("GET", "h5/login", api::phoneScan);
        route("POST", "h5/login/confirm", api::phoneConfirm);
        // Admin hooks (GET or POST)
        for (String m : new String[]{"GET", "POST"}) {
            route(m, "admin/message", api::adminMessage);
            route(m, "admin/appVersion", api::adminAppVersion);
            route(m, "admin/pay", api::adminPay);
            route(m, "admin/qr", api::adminQr);
        }
    }

    private Handler find(String method, String path) {
        Handler h = routes.get(method + " " + path);
        if (h != null) return h;
        String[] p = path.split("/");
        if (method.equals("GET") && p.length == 4 && path.startsWith("wares/search/")) {
            return r -> api.waresDetail(r, p[2], p[3]);
        }
        if (method.equals("GET") && p.length == 2 && p[0].equals("img") && p[1].endsWith(".png") && p[1].length() > 4) {
            return r -> new Raw(200, "image/png", Media.png(p[1].substring(0, p[1].length() - 4)));
        }
        return null;
    }

    private void serve(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod().toUpperCase();
        java.net.URI uri = ex.getRequestURI();
        String path = normalise(uri.getRawPath());
        String host = ex.getRequestHeaders().getFirst("Host");
        if (host == null || host.isEmpty()) host = "127.0.0.1:" + port();
        Object out;
        try {
            Map<String, String> q = parseForm(uri.getRawQuery());
            JsonObject body = null;
            byte[] in = readAll(ex.getRequestBody());
            String text = new String(in, StandardCharsets.UTF_8).trim();
            String ctype = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (ctype.contains("x-www-form-urlencoded")) {
                for (Map.Entry<String, String> e : parseForm(text).entrySet()) q.putIfAbsent(e.getKey(), e.getValue());
            } else if (!text.isEmpty()) {
                try {
                    JsonElement e = new JsonParser().parse(text);
                    if (!e.isJsonObject()) throw new ApiError(400, "request body must be a JSON object");
                    body = e.getAsJsonObject();
                } catch (com.google.gson.JsonParseException e) {
                    throw new ApiError(400, "request body is not valid JSON");
                }
            }
            Handler h = find(method, path);
            if (h == null) {
                out = envelopeRaw(404, 404, "no such path: " + method + " /" + path);
            } else {
                out = h.handle(new Req(method, path, host, q, body));
                if (!(out instanceof Raw)) out = envelope(0, "ok", out);
            }
        } catch (ApiError e) {
            out = envelope(e.code, e.getMessage(), null);
        } catch (Exception | Error e) {
            e.printStackTrace();
            out = envelopeRaw(500, 500, "server error: " + e);
        }
        Raw raw = (Raw) out;
        ex.getResponseHeaders().set("Content-Type", raw.type);
        ex.sendResponseHeaders(raw.status, raw.bytes.length == 0 ? -1 : raw.bytes.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(raw.bytes); }
    }

    static Raw envelope(int code, String msg, Object data) { return envelopeRaw(200, code, msg, data); }

    static Raw envelopeRaw(int status, int code, String msg) { return envelopeRaw(status, code, msg, null); }

    static Raw envelopeRaw(int status, int code, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        m.put("data", data);
        return new Raw(status, "application/json; charset=utf-8", GSON.toJson(m).getBytes(StandardCharsets.UTF_8));
    }

    /** "/a//b/" and "a/b" are the same path; the answer is "a/b". */
    static String normalise(String raw) {
        StringBuilder sb = new StringBuilder();
        for (String s : raw == null ? new String[0] : raw.split("/")) {
            if (s.isEmpty()) continue;
            if (sb.length() > 0) sb.append('/');
            sb.append(decode(s));
        }
        return sb.toString();
    }

    static Map<String, String> parseForm(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = decode(i < 0 ? pair : pair.substring(0, i));
            m.putIfAbsent(k, i < 0 ? "" : decode(pair.substring(i + 1)));
        }
        return m;
    }

    static String decode(String s) {
        try { return URLDecoder.decode(s, "UTF-8"); } catch (UnsupportedEncodingException | IllegalArgumentException e) { return s; }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) bos.write(buf, 0, n);
        return bos.toByteArray();
    }
}
