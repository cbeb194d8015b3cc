// Stand-in for the smart pen SDK (com.newchinese.coolpensdk), a Bluetooth device: a plain
// stand-in with only what this app uses; the pens are supplied by the host (see BluetoothLe).
package com.newchinese.coolpensdk.entity;

/** One point written by the pen. */
public class NotePoint {

    private final int bookId;
    private final int pageIndex;
    private final int pointType;
    private final float x;
    private final float y;
    private final int pressure;
    private final long timestamp;

    public NotePoint(int bookId, int pageIndex, int pointType, float x, float y, int pressure, long timestamp) {
        this.bookId = bookId;
        this.pageIndex = pageIndex;
        this.pointType = pointType;
        this.x = x;
        this.y = y;
        this.pressure = pressure;
        this.timestamp = timestamp;
    }

    public int getBookId() {
        return bookId;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    /** 1 down, 2 move, 3 up. */
    public int getPointType() {
        return pointType;
    }

    /** Horizontal position on the page, in the book's units (see DrawingboardAPI.setBookSize). */
    public float getX() {
        return x;
    }

    /** Vertical position on the page, in the book's units. */
    public float getY() {
        return y;
    }

    public int getPressure() {
        return pressure;
    }

    /** When the point was written, in milliseconds since the epoch. */
    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public String toString() {
        return "NotePoint{book=" + bookId + ", page=" + pageIndex + ", type=" + pointType
                + ", x=" + x + ", y=" + y + ", pressure=" + pressure + ", time=" + timestamp + "}";
    }
}
