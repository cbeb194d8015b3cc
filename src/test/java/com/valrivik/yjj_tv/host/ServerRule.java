package com.valrivik.yjj_tv.host;

import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.valrivik.server.ReplacementServer;
import com.valrivik.yjj_tv.constant.UserManager;
import com.valrivik.yjj_tv.modle.res.UserInfoEntity;

import org.junit.rules.ExternalResource;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the replacement server at the port of the app's server_url for each test, and lets the
 * test play the phone's side and wait for the app's background requests.
 */
public class ServerRule extends ExternalResource {
    /** The port of the app's server_url setting, which points at this machine. */
    public static final int PORT = serverPort();
    private final long qrTtlMs;
    private ReplacementServer server;

    public ServerRule() {
        this(120000);
    }

    /** A server whose login QR codes expire after the given time. */
    public ServerRule(long qrTtlMs) {
        this.qrTtlMs = qrTtlMs;
    }

    @Override
    protected void before() throws IOException {
        server = ReplacementServer.start(PORT, qrTtlMs);
    }

    public void stop() {
        server.stop();
        server = null;
    }

    @Override
    protected void after() {
        if (server != null) {
            stop();
        }
    }

    private static int serverPort() {
        try {
            String strings = new String(Files.readAllBytes(Paths.get("src/main/res/values/strings.xml")), "UTF-8");
            Matcher m = Pattern.compile("name=\"server_url\">http://127\\.0\\.0\\.1:(\\d+)/").matcher(strings);
            return m.find() ? Integer.parseInt(m.group(1)) : 8866;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A request to the server as the phone (or an admin) makes it; returns the body. */
    public static String call(String method, String pathAndQuery) throws IOException {
        return call(method, pathAndQuery, null);
    }

    /** The same with a JSON body (null for none). */
    public static String call(String method, String pathAndQuery, String json) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + PORT + pathAndQuery).openConnection();
        c.setRequestMethod(method);
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            c.getOutputStream().write(json.getBytes("UTF-8"));
        }
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return new String(in.readAllBytes(), "UTF-8");
        }
    }

    /** Stores the server's user with that openId (from its data file) as the logged-in user. */
    public static void logIn(String openId) {
        JsonElement data = new JsonParser().parse(new InputStreamReader(
                ServerRule.class.getResourceAsStream("/server-data.json"), StandardCharsets.UTF_8));
        for (JsonElement u : data.getAsJsonObject().getAsJsonArray("users")) {
            if (openId.equals(u.getAsJsonObject().get("openId").getAsString())) {
                UserManager.getInstance().addUserToDB(new Gson().fromJson(u, UserInfoEntity.UserinfoBean.class));
            }
        }
    }

    /** Runs the main looper until the condition holds (the app's callbacks arrive there). */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
