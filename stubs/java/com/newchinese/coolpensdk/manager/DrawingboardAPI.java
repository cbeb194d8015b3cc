// Stand-in for the smart pen SDK (com.newchinese.coolpensdk), a Bluetooth device: a plain
// stand-in with only what this app uses; the pens are supplied by the host (see BluetoothLe).
package com.newchinese.coolpensdk.manager;

import android.content.Context;
import android.util.Log;

import com.newchinese.coolpensdk.entity.NotePoint;
import com.newchinese.coolpensdk.entity.NoteStroke;
import com.newchinese.coolpensdk.listener.OnPointListener;

/**
 * Hands the connected pen's points to the app: every point, page changes, and finished strokes.
 * Points are dropped until {@link #init} has been called.
 */
public class DrawingboardAPI {

    private static final String TAG = "DrawingboardAPI";
    private static final DrawingboardAPI INSTANCE = new DrawingboardAPI();

    private Context context;
    private float bookWidth;
    private float bookHeight;
    private volatile OnPointListener onPointListener;

    private int lastPageIndex = -1;
    private NoteStroke currentStroke;

    private DrawingboardAPI() {
    }

    public static DrawingboardAPI getInstance() {
        return INSTANCE;
    }

    public void init(Context ctx, String key) {
        this.context = ctx.getApplicationContext();
        Log.i(TAG, "init key=" + key);
    }

    /** The paper size, in the units of the points' x and y. */
    public void setBookSize(float width, float height) {
        this.bookWidth = width;
        this.bookHeight = height;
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
        if (point.getX() < 0 || point.getY() < 0
                || (bookWidth > 0 && point.getX() > bookWidth)
                || (bookHeight > 0 && point.getY() > bookHeight)) {
            Log.w(TAG, "point outside the " + bookWidth + "x" + bookHeight + " page: " + point);
        }
        OnPointListener listener = onPointListener;
        if (point.getPageIndex() != lastPageIndex) {
            lastPageIndex = point.getPageIndex();
            if (listener != null) {
                listener.onPageIndexChanged(point.getBookId(), point);
            }
        }
        if (point.getPointType() == NotePoint.TYPE_DOWN) {
            currentStroke = new NoteStroke(point.getPageIndex());
        }
        if (currentStroke != null) {
            currentStroke.addPoint(point);
        }
        if (listener != null) {
            listener.onPointCatched(point.getBookId(), point);
        }
        if (point.getPointType() == NotePoint.TYPE_UP && currentStroke != null) {
            NoteStroke stroke = currentStroke;
            currentStroke = null;
            if (listener != null) {
                listener.onStrokeCached(stroke.getPageIndex(), stroke);
            }
        }
    }

    /** Forgets the page and the unfinished stroke (new connection or host reset). */
    void resetStroke() {
        lastPageIndex = -1;
        currentStroke = null;
    }
}
