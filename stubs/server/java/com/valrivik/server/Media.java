/*
 * Replacement of the app's REST server: a stand-in for tests and the start command.
 * Computed payloads: solid-colour PNG covers (colour derived from the name), the update
 * package (a small zip built in memory) and the phone-side QR login pages.
 */
package com.valrivik.server;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class Media {
    private static final Map<String, byte[]> PNG_CACHE = new ConcurrentHashMap<>();

    private Media() { }

    /** A 160x90 PNG filled with one colour; the hue comes from the name, so each name differs. */
    static byte[] png(String name) {
        return PNG_CACHE.computeIfAbsent(name, n -> {
            int h = n.hashCode();
            h ^= h >>> 16;
            h *= 0x45d9f3b;
            h ^= h >>> 16;
            float hue = (h & 0x7fffffff) % 360 / 360f;
            int rgb = Color.HSBtoRGB(hue, 0.55f, 0.85f);
            BufferedImage img = new BufferedImage(160, 90, BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < 90; y++) for (int x = 0; x < 160; x++) img.setRGB(x, y, rgb);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            try {
                ImageIO.write(img, "png", bos);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return bos.toByteArray();
        });
    }

    /** The "APK" offered by the update endpoint: a zip of a few KB whose content depends on the version. */
    static byte[] apk(int versionCode, String version) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bos)) {
                zip.putNextEntry(entry("META-INF/MANIFEST.MF"));
                zip.write(("Manifest-Version: 1.0\nCreated-By: replacement server\n").getBytes(StandardCharsets.UTF_8));
                zip.putNextEntry(entry("version.txt"));
                zip.write(("package=com.valrivik.yjj_tv\nversionCode=" + versionCode + "\nversionName=" + version + "\n")
                        .getBytes(StandardCharsets.UTF_8));
                byte[] payload = new byte[4096];
                new Random(versionCode).nextBytes(payload);
                zip.putNextEntry(entry("assets/payload.bin"));
                zip.write(payload);
                zip.closeEntry();
            }
            return bos.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A zip entry with a fixed time, so that the same version always gives the same bytes. */
    private static ZipEntry entry(String name) {
        ZipEntry e = new ZipEntry(name);
        e.setTime(315532800000L);
        return e;
    }

    /** Phone page after a scan: names the session and offers one confirm link per known user. */
    static byte[] scanPage(String uuid, List<Map<String, Object>> users) {
        StringBuilder sb = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>扫码登录</title></head><body>");
        sb.append("<h1>已扫码</h1><p id=\"uuid\">").append(esc(uuid)).append("</p><p>请选择登录的账号：</p><ul>");
        for (Map<String, Object> u : users) {
            String openId = String.valueOf(u.get("openId"));
            sb.append("<li><form method=\"post\" action=\"/h5/login/confirm?uuid=").append(esc(uuid))
              .append("&amp;openId=").append(esc(openId)).append("\"><button type=\"submit\">")
              .append(esc(String.valueOf(u.get("username")))).append(" (").append(esc(openId)).append(")</button></form></li>");
        }
        return sb.append("</ul></body></html>").toString().getBytes(StandardCharsets.UTF_8);
    }

    static byte[] messagePage(String title, String text) {
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body><h1>"
                + esc(title) + "</h1><p>" + esc(text) + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
