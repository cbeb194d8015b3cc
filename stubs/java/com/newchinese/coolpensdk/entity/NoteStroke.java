// Stand-in for the smart pen SDK (com.newchinese.coolpensdk), a Bluetooth device: a plain
// stand-in with only what this app uses; the pens are supplied by the host (see BluetoothLe).
package com.newchinese.coolpensdk.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** One stroke: the points from a pen-down to the next pen-up, on one page. */
public class NoteStroke {

    private final int pageIndex;
    private final List<NotePoint> points = new ArrayList<>();

    public NoteStroke(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void addPoint(NotePoint point) {
        points.add(point);
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public List<NotePoint> getPoints() {
        return Collections.unmodifiableList(points);
    }
}
