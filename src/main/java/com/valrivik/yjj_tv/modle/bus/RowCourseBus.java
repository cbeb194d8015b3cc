/*
 * Carries two string lists side by side, course names and course times, each stored and returned
 * by reference rather than copied.
 */
package com.valrivik.yjj_tv.modle.bus;

import java.util.List;

public class RowCourseBus {

    /**
     * Nothing here keeps the two lists the same length or ties entries together; any pairing of
     * names to times depends on the caller.
     */
    private List<String> rowCourseNameList;
    private List<String> rowCourseTimeList;

    public List<String> getRowCourseNameList() {
        return rowCourseNameList;
    }

    public void setRowCourseNameList(List<String> rowCourseNameList) {
        this.rowCourseNameList = rowCourseNameList;
    }

    public List<String> getRowCourseTimeList() {
        return rowCourseTimeList;
    }

    public void setRowCourseTimeList(List<String> rowCourseTimeList) {
        this.rowCourseTimeList = rowCourseTimeList;
    }

    @Override
    public String toString() {
        return "RowCourseBus{" +
                "rowCourseNameList=" + rowCourseNameList +
                ", rowCourseTimeList=" + rowCourseTimeList +
                '}';
    }
}
