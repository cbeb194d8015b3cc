/*
 * Loads a course's detail by course id and sends a payment report body, and each request has its
 * own success and failure callback.
 */
package com.valrivik.yjj_tv.interactor.inf;

import com.valrivik.yjj_tv.modle.req.PayReportBody;
import com.valrivik.yjj_tv.modle.res.CourseDetailEntity;

public interface CourseDetailInteractor {
    void getCourseDetailFromServer(String courseId) ;
    void getCourseDetailPayFromServer(PayReportBody body);
    void cancelHttpRequest();
    public interface Callback {
        void onGetCourseDetailSuccess(CourseDetailEntity result);
        void onGetCourseDetailFailure(int code, String message);
        /**
         * The pay request's success value is a plain String rather than an entity.
         */
        void onGetCourseDetailPaySuccess(String result);
        void onGetCourseDetailPayFailure(int code, String message);
    }


}
