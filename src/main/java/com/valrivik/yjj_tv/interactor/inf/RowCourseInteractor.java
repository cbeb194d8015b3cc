/*
 * Issues three course-detail requests keyed by the same studentCourseId. Each request has its own
 * success callback and a differently typed result, and cancel() is inherited from BaseInteractor.
 */
package com.valrivik.yjj_tv.interactor.inf;

import com.valrivik.yjj_tv.modle.res.CourseDetails1Entity;
import com.valrivik.yjj_tv.modle.res.CourseDetails2Entity;
import com.valrivik.yjj_tv.modle.res.CourseDetailsEntity;

public interface RowCourseInteractor extends BaseInteractor {
    void getCourseDetails(String studentCourseId) ;
    void getCourseDetails1(String studentCourseId);
    void getCourseDetails2(String studentCourseId);

    public interface CallBack {
        void onGetCourseDetailsSuccess(CourseDetailsEntity data);
        void onGetCourseDetais1Success(CourseDetails1Entity data);
        void onGetCourseDetails2Success(CourseDetails2Entity data);
        /**
         * This single failure callback serves all three requests, and it carries only a code and a
         * message, not which request failed.
         */
        void onGetCourseDetailsFailure(int code,String message);
    }


}
