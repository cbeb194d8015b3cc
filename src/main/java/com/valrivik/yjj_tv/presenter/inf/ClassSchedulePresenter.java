/*
 * Extends BasePresenter with a schedule request over start and end date strings, today's course
 * status update, and cancellation.
 */
package com.valrivik.yjj_tv.presenter.inf;

/**
 * 课表
 */
public interface ClassSchedulePresenter extends BasePresenter {

    void getClassSchedule(String startDate, String endDate);

    void updateCurrentDayCourseStatus();

    void cancelHttpRequest();

}
