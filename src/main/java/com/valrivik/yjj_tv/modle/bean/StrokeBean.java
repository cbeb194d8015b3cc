/*
 * Mutable holder that pairs a page index with the points of one stroke; both stay unset (0 and
 * null) until their setters are called.
 */
package com.valrivik.yjj_tv.modle.bean;

import java.util.List;

/**
 * 一笔：从落笔点到抬笔点的所有点，以及所在页码。
 */
public class StrokeBean {
    private int pageIndex;
    private List<PointBean> pointList;

    public StrokeBean() {
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public List<PointBean> getPointList() {
        return pointList;
    }

    public void setPointList(List<PointBean> pointList) {
        this.pointList = pointList;
    }
}
