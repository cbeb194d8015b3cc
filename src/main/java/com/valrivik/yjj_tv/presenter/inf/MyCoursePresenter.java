/*
 * Declares a course request keyed by openId, plus cancellation of pending requests.
 */
package com.valrivik.yjj_tv.presenter.inf;

/**
 * 我的课程
 */
public interface MyCoursePresenter {

    void getMyCourse(String openId);

    void cancelHttpRequest();

}
