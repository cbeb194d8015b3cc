/*
 * Immutable row of the live-course menu: day, month, start time and course name as display strings
 * plus a numeric status, all set once in the constructor.
 */
package com.valrivik.yjj_tv.modle.bean;

/**
 * 直播课菜单的一项
 */
public class LiveCourseMenuBean {

    private String day;//日
    private String month;//月
    private String startTime;//开始时间
    private String courseName;//课程名称
    private int courseStatus;//课程状态 0/1/2

    /**
     * No argument is checked, so nulls and any status integer are stored as given.
     */
    public LiveCourseMenuBean(String day, String month, String startTime, String courseName, int courseStatus) {
        this.day = day;
        this.month = month;
        this.startTime = startTime;
        this.courseName = courseName;
        this.courseStatus = courseStatus;
    }

    public String getDay() {
        return day;
    }

    public String getMonth() {
        return month;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getCourseName() {
        return courseName;
    }

    public int getCourseStatus() {
        return courseStatus;
    }
}
