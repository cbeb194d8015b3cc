/*
 * Fetches one user's courses by userId. The Callback receives either the MyCourseEntity list or a
 * failure code and message.
 */
package com.valrivik.yjj_tv.interactor.inf;

import com.valrivik.yjj_tv.modle.res.MyCourseEntity;

import java.util.List;

public interface MyCourseInteractor {
    void getMyCourseFromServer(String userId);
    void cancelHttpRequest();
    public interface Callback {
        void onGetMyCourseSuccess(List<MyCourseEntity> data);
        void onGetMyCourseFailure(int code,String message);
    }


}
