/*
 * Replacement of the app's REST server: a stand-in for tests and the start command.
 * Computed payloads: solid-colour PNG covers (colour derived from the name) and the update
 * package.
 */
package com.valrivik.server;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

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

    /** The "APK" offered by the update endpoint: 4 KB of bytes that depend on the version. */
    static byte[] apk(int versionCode) {
        byte[] bytes = new byte[4096];
        new Random(versionCode).nextBytes(bytes);
        return bytes;
    }
}
