/*
 * Thin wrappers over android.util.Log that all go silent while isLog is false.
 */
package com.valrivik.library.utils;

import android.util.Log;

/**
 * 日志
 */
public class TLog {
    public static boolean isLog = true;

    public static void d(String tag, String msg) {
        if (isLog) {
            // String.valueOf logs a null msg as the text "null".
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        if (isLog) {
            Log.e(tag, String.valueOf(msg));
        }
    }

    public static void w(String tag, String msg) {
        if (isLog) {
            Log.w(tag, String.valueOf(msg));
        }
    }
}
