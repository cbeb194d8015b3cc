// Stand-in for the smart pen SDK (com.newchinese.coolpensdk), a Bluetooth device: a plain
// stand-in with only what this app uses; the pens are supplied by the host (see BluetoothLe).
package com.newchinese.coolpensdk.manager;

import android.content.Context;
import android.util.Log;

import com.newchinese.coolpensdk.entity.NotePoint;
import com.newchinese.coolpensdk.listener.OnPointListener;

/**
 * Hands the connected pen's points to the app: every point and page changes. Points are dropped
 * until {@link #init} has been called.
 */
public class DrawingboardAPI {

    private static final String TAG = "DrawingboardAPI";
    private static final DrawingboardAPI INSTANCE = new DrawingboardAPI();

    private Context context;
    private volatile OnPointListener onPointListener;

    private int lastPageIndex = -1;

    private DrawingboardAPI() {
    }

    public static DrawingboardAPI getInstance() {
        return INSTANCE;
    }

    public void init(Context ctx, String key) {
        this.context = ctx.getApplicationContext();
        Log.i(TAG, "init key=" + key);
    }

    /** The paper size, in the units of the points' x and y; points are passed on as written. */
    public void setBookSize(float width, float height) {
    }

    public void setOnPointListener(OnPointListener listener) {
        this.onPointListener = listener;
    }

    /** Called by BluetoothLe on the main thread for each point the connected pen streams. */
    void dispatchPoint(NotePoint point) {
        if (context == null) {
            Log.w(TAG, "point dropped, init was not called: " + point);
            return;
        }
        OnPointListener listener = onPointListener;
        if (point.getPageIndex() != lastPageIndex) {
            lastPageIndex = point.getPageIndex();
            if (listener != null) {
                listener.onPageIndexChanged(point.getBookId(), point);
            }
        }
        if (listener != null) {
            listener.onPointCatched(point.getBookId(), point);
        }
    }

    /** Forgets the page (new connection or host reset). */
    void resetPage() {
        lastPageIndex = -1;
    }
}
