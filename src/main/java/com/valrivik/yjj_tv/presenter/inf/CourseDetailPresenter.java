/*
 * Declares a detail request by course id, a payment call taking a PayReportBody, and cancellation
 * of pending requests.
 */
package com.valrivik.yjj_tv.presenter.inf;

import com.valrivik.yjj_tv.modle.req.PayReportBody;

/**
 * 课程详情
 */
public interface CourseDetailPresenter {

    void getCourseDetail(String courseId);

    void courseDetailPay(PayReportBody payReportBody);

    void cancelHttpRequest();

}
