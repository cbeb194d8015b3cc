/*
 * Callbacks for a course details screen. There are three initCourseDetails variants, each taking a
 * different details entity type, plus toasts.
 */
package com.valrivik.yjj_tv.view.inf;

import com.valrivik.yjj_tv.modle.res.CourseDetails1Entity;
import com.valrivik.yjj_tv.modle.res.CourseDetails2Entity;
import com.valrivik.yjj_tv.modle.res.CourseDetailsEntity;

/**
 * Each variant receives a whole entity, so an implementation may get any one of the three shapes.
 */
public interface RowCourseView {

    void showViewToast(String msg);


    void initCourseDetails(CourseDetailsEntity data);

    void initCourseDetails1(CourseDetails1Entity data);

    void initCourseDetails2(CourseDetails2Entity data);

}
