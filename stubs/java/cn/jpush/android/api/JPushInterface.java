// Stand-in for the JPush SDK's JPushInterface (cn.jpush.android.api), a push service: a plain
// stand-in with only the two alias calls this app makes. It records the alias and logs; it
// reaches no push server.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public class JPushInterface {

    private static final String TAG = "JPushInterface";

    /** The alias this device is registered under; null when none is set. */
    private static volatile String currentAlias;

    private JPushInterface() {
    }

    /** Registers this device under {@code alias} (replacing any earlier one). */
    public static void setAlias(Context context, int sequence, String alias) {
        currentAlias = alias;
        Log.i(TAG, "setAlias sequence=" + sequence + " alias=" + alias);
    }

    /** Removes this device's alias. */
    public static void deleteAlias(Context context, int sequence) {
        Log.i(TAG, "deleteAlias sequence=" + sequence + " alias was " + currentAlias);
        currentAlias = null;
    }

    /** Host side (tests, start command): the alias recorded by the last set/delete call. */
    public static String getCurrentAlias() {
        return currentAlias;
    }
}
