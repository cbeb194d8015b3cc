/*
 * Declares a recommended-class request, a full class list request, a course search by condition
 * string, and cancellation.
 */
package com.valrivik.yjj_tv.presenter.inf;

/**
 * 首页推荐
 */
public interface RecommendPresenter {

    void getCommendClass();

    void getCommendAllClass();

    void searchCourse(String condition);

    void cancelHttpRequest();

}
