/*
 * Stores one immutable pen point as x and y floats, built directly or from an SDK NotePoint.
 */
package com.valrivik.yjj_tv.modle.bean;

import com.newchinese.coolpensdk.entity.NotePoint;

/**
 * 笔迹点：位置为纸张单位（与DrawingboardAPI.setBookSize相同）。
 */
public class PointBean {
    private float x;
    private float y;

    public PointBean(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /**
     * 把SDK的点转换为打分引擎使用的点
     */
    public static PointBean getTickedPoint(NotePoint point) {
        // Copies only x and y; anything else the NotePoint carries is dropped.
        return new PointBean(point.getX(), point.getY());
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
