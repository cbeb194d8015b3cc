package com.valrivik.yjj_tv.presenter.inf;

/**
 * 我的课程
 */
public interface MyCoursePresenter {

    /**
     * The page number is a String here, while other paged calls take an int.
     */
    void getMyCourse(String pageNo);

    void cancelHttpRequest();

}
