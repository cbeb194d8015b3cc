// Stand-in for the androidtvwidget library's Utils (com.open.androidtvwidget.utils): a small
// working replacement with only the member this app calls.
package com.open.androidtvwidget.utils;

import android.os.Build;

public class Utils {

    private Utils() {
    }

    /** The platform's API level. */
    public static int getSDKVersion() {
        return Build.VERSION.SDK_INT;
    }
}
