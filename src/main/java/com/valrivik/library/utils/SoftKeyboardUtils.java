/*
 * Hides the soft keyboard attached to the window that holds the given view, through the
 * InputMethodManager system service; flag 0 asks for no special hide behavior.
 */
package com.valrivik.library.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * desc : 软键盘相关帮助类
 */
public class SoftKeyboardUtils {

    /**
     * 隐藏输入框
     *
     * @param context 当前上下文
     * @param view  当前有焦点的 View
     */
    public static void hideSoftKeyboard(Context context, View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);

    }

}
