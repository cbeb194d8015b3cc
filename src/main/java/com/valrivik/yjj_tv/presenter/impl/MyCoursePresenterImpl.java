/*
 * Loads a course list for a given openId. getMyCourse passes the openId to a
 * MyCourseInteractorImpl, which calls back here. Its callbacks either hand the list to
 * MyCourseView or show a toast, and cancelHttpRequest stops the pending request.
 */
package com.valrivik.yjj_tv.presenter.impl;

import android.content.Context;
import android.util.Log;

import com.valrivik.yjj_tv.R;
import com.valrivik.yjj_tv.interactor.impl.MyCourseInteractorImpl;
import com.valrivik.yjj_tv.interactor.inf.MyCourseInteractor;
import com.valrivik.yjj_tv.modle.res.MyCourseEntity;
import com.valrivik.yjj_tv.presenter.inf.MyCoursePresenter;
import com.valrivik.yjj_tv.view.inf.MyCourseView;

import java.util.List;

/**
 * 我的课程页
 */
public class MyCoursePresenterImpl implements MyCoursePresenter, MyCourseInteractor.Callback {
    private Context context;
    private MyCourseInteractor myCourseInteractor;
    private MyCourseView myCourseView;
    private String TAG = "UpdatePresenterImpl";

    public MyCoursePresenterImpl(Context context, MyCourseView myCourseView) {
        this.myCourseView = myCourseView;
        this.context = context;
        this.myCourseInteractor = new MyCourseInteractorImpl(this);
    }
    @Override
    public void getMyCourse(String openId) {
        myCourseInteractor.getMyCourseFromServer(openId);
    }

    @Override
    public void onGetMyCourseSuccess(List<MyCourseEntity> myCourseEntity) {
        // The whole list's toString is logged, and then the list is passed to the view as
        // received.
        Log.e(TAG, "获取我的课程列表====" + myCourseEntity.toString());
        myCourseView.getMyCourseDetail(myCourseEntity);
    }

    /*回调方法*/
    @Override
    public void onGetMyCourseFailure(int statusCode, String msg) {
        // Status -1 shows the network-problem text. Other codes are appended to the course-failure
        // text, for example 404 gives that text followed by 404.
        if (statusCode == -1) {
            myCourseView.showViewToast(context.getString(R.string.network_state_anomaly));
        } else {
            myCourseView.showViewToast(context.getString(R.string.get_my_course_failure) + statusCode);
        }
    }
    @Override
    public void cancelHttpRequest() {
        myCourseInteractor.cancelHttpRequest();
    }
}
