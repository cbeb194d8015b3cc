/*
 * Formats a millisecond timestamp as 24-hour hours and minutes in the device's default time zone.
 */
package com.valrivik.library.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具类
 */
public class TimeUtil {

    /**
     * 格式化为 "HH:mm"（24 小时制，本地时区）
     *
     * @param millis 毫秒时间戳
     */
    public static String dateFormat_Hm(long millis) {
        // SimpleDateFormat is not thread-safe, so each call builds its own.
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.getDefault());
        return format.format(new Date(millis));
    }
}
