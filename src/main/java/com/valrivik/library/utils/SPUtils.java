/*
 * Stores and reads string values in one private SharedPreferences file. Both public methods open
 * it through getSharedPreferences, so writes and reads always reach the same file.
 */
package com.valrivik.library.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 工具类
 */
public class SPUtils {

    /** 保存的文件名 */
    private static final String FILE_NAME = "share_data";

    private static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 保存字符串
     * <p/>
     * apply() 立即更新内存中的副本，所以紧接着的 getPrefString 就能读到这个值。
     */
    public static void setPrefString(Context context, String key, String value) {
        getSharedPreferences(context).edit().putString(key, value).apply();
    }

    /**
     * 读取字符串，不存在时返回 defaultValue
     */
    public static String getPrefString(Context context, String key, String defaultValue) {
        // Returns defaultValue only when the key is absent. A key stored with another type makes
        // getString throw.
        return getSharedPreferences(context).getString(key, defaultValue);
    }
}
