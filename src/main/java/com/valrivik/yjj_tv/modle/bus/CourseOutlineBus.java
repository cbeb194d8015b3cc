/*
 * Wraps a list of outline lines as strings, null until setOutlineList stores the caller's list.
 */
package com.valrivik.yjj_tv.modle.bus;

import java.util.List;

/**
 * 描述：课程大纲
 */
public class CourseOutlineBus {

    private List<String> outlineList;
    public List<String> getOutlineList() {
        return outlineList;
    }

    public void setOutlineList(List<String> outlineList) {
        this.outlineList = outlineList;
    }
}
