// Stand-in for the smart pen SDK (com.newchinese.coolpensdk), a Bluetooth device: a plain
// stand-in with only what this app uses; the pens are supplied by the host (see BluetoothLe).
package com.newchinese.coolpensdk.listener;

import com.newchinese.coolpensdk.entity.NotePoint;
import com.newchinese.coolpensdk.entity.NoteStroke;

/** Written points of the connected pen, on the main thread. */
public interface OnPointListener {
    /** A stroke (down, moves, up) is complete; this stand-in reports points only. */
    void onStrokeCached(int pageIndex, NoteStroke stroke);

    /** Every point: type 1 down, 2 move, 3 up. */
    void onPointCatched(int bookID, NotePoint point);

    /** The pen is writing on another page than before; called before that page's first point. */
    void onPageIndexChanged(int bookID, NotePoint point);
}
