package com.valrivik.yjj_tv.modle.bean;

import com.newchinese.coolpensdk.entity.NotePoint;

/**
 * 笔迹点：位置为纸张单位（与DrawingboardAPI.setBookSize相同）。
 */
public class PointBean {
    private float x;
    private float y;
    private int pressure;
    private long time;

    public PointBean() {
    }

    public PointBean(float x, float y, int pressure, long time) {
        this.x = x;
        this.y = y;
        this.pressure = pressure;
        this.time = time;
    }

    /**
     * 把SDK的点转换为打分引擎使用的点
     */
    public static PointBean getTickedPoint(NotePoint point) {
        return new PointBean(point.getX(), point.getY(), point.getPressure(), point.getTimestamp());
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public int getPressure() {
        return pressure;
    }

    public long getTime() {
        return time;
    }
}
