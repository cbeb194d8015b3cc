/*
 * Read-only view of one scheduled lesson: its type, cover, lesson number, name, times, and the
 * student course and section ids that identify it. Times are kept as strings in the noted formats
 * and are not parsed here, so any comparison or date arithmetic needs parsing by the caller. A
 * field that is absent from the data stays null or 0.
 */
package com.valrivik.yjj_tv.modle.res;

/**
 * 课表中的一节课
 */
public class ClassScheduleEntity {

    private int courseType;//课程类型 0直播 1视频
    private String courseImg;//课程封面
    private int sectionSort;//第几讲
    private String courseName;//课程名称
    /**
     * Zero-padded strings in this format sort as text in the same order as in time.
     */
    private String startTime;//开始时间 yyyy-MM-dd HH:mm:ss
    private String endTime;//结束时间 yyyy-MM-dd HH:mm:ss
    private String scheduleDate;//排课日期 yyyy-MM-dd
    /**
     * These ids go together with courseTier; nothing here checks that they are non-zero.
     */
    private int studentCourseId;
    private int studentSectionId;
    private int courseTier;//课程层级

    public int getCourseType() {
        return courseType;
    }

    public String getCourseImg() {
        return courseImg;
    }

    public int getSectionSort() {
        return sectionSort;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getScheduleDate() {
        return scheduleDate;
    }

    public int getStudentCourseId() {
        return studentCourseId;
    }

    public int getStudentSectionId() {
        return studentSectionId;
    }

    public int getCourseTier() {
        return courseTier;
    }

    @Override
    public String toString() {
        return "ClassScheduleEntity{" +
                "courseType=" + courseType +
                ", courseImg='" + courseImg + '\'' +
                ", sectionSort=" + sectionSort +
                ", courseName='" + courseName + '\'' +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", scheduleDate='" + scheduleDate + '\'' +
                ", studentCourseId=" + studentCourseId +
                ", studentSectionId=" + studentSectionId +
                ", courseTier=" + courseTier +
                '}';
    }
}
