package com.valrivik.yjj_tv.presenter.inf;

/**
 * 互选课
 */
public interface RowCoursePresenter extends BasePresenter{


    /**
     * Three variants, each taking a student course id; only the suffixes tell them apart.
     */
    void CourseDetails(String studentCourseId);

    void CourseDetails1(String studentCourseId);

    void CourseDetails2(String studentCourseId);

}
