/*
 * Loads recommended classes, all classes, and a course search by name. Each request pairs with its
 * own success and failure callback, and every success result is a list of RcommendClassEntity.
 */
package com.valrivik.yjj_tv.interactor.inf;

import com.valrivik.yjj_tv.modle.res.RcommendClassEntity;

import java.util.List;

public interface RecommendInteractor {
    void getCommendClassFromServer();
    void getCommendAllClassFromServer();
    void searchCourseFromServer(String name);
    void cancelHttpRequest();
    public interface Callback {
        void onGetRecommendClassSuccess(List<RcommendClassEntity> result);
        void onGetRecommendClassFailure(int code, String message);
        void onGetRecommendAllClassSuccess(List<RcommendClassEntity> result);
        void onGetRecommendAllClassFailure(int code, String message);
        void onSearchCourseSuccess(List<RcommendClassEntity> result);
        void onSearchCourseFailure(int code, String message);
    }


}
