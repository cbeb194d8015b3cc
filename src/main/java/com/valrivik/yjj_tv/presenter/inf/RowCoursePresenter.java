package com.valrivik.yjj_tv.presenter.inf;

/**
 * 互选课
 */
public interface RowCoursePresenter extends BasePresenter{


    /**
     * Three variants, each taking a grade string; only the suffixes tell them apart.
     */
    void CourseDetails(String grade);

    void CourseDetails1(String grade);

    void CourseDetails2(String grade);

}
