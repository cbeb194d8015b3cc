package com.valrivik.yjj_tv.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

/**
 * 二维码工具
 */
public class QrCodeUtils {

    /**
     * Side in pixels when the ImageView has no size yet (not laid out, wrap_content).
     */
    private static final int DEFAULT_SIZE = 450;

    /**
     * 生成二维码并显示在 imageView 中，logo 画在二维码中间（约占宽度的1/5）。
     *
     * @param content   二维码内容
     * @param imageView 显示二维码的控件
     * @param logo      中间的logo，为null时不画
     */
    public static void CreatQrCode(String content, ImageView imageView, Bitmap logo) {
        int size = getQrCodeSize(imageView);
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // The highest error correction keeps the code readable under the logo.
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
        } catch (WriterException e) {
            e.printStackTrace();
            return;
        }
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                pixels[offset + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap qrBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        qrBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        if (logo != null && logo.getWidth() > 0 && logo.getHeight() > 0) {
            drawLogo(qrBitmap, logo);
        }
        imageView.setImageBitmap(qrBitmap);
    }

    /**
     * Draws the logo in the centre, scaled to a fifth of the code's width, keeping its aspect.
     */
    private static void drawLogo(Bitmap qrBitmap, Bitmap logo) {
        int logoWidth = qrBitmap.getWidth() / 5;
        int logoHeight = logoWidth * logo.getHeight() / logo.getWidth();
        int left = (qrBitmap.getWidth() - logoWidth) / 2;
        int top = (qrBitmap.getHeight() - logoHeight) / 2;
        Canvas canvas = new Canvas(qrBitmap);
        canvas.drawBitmap(logo, null, new Rect(left, top, left + logoWidth, top + logoHeight), null);
    }

    /**
     * The smaller side of the view: measured size first, then the layout params, then a default.
     */
    private static int getQrCodeSize(ImageView imageView) {
        int width = imageView.getWidth();
        int height = imageView.getHeight();
        if (width <= 0 || height <= 0) {
            ViewGroup.LayoutParams params = imageView.getLayoutParams();
            if (params != null) {
                width = params.width;
                height = params.height;
            }
        }
        if (width <= 0 || height <= 0) {
            return DEFAULT_SIZE;
        }
        return Math.min(width, height);
    }
}
