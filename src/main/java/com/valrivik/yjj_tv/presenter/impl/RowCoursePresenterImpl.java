/*
 * Loads three kinds of course detail for a studentCourseId on a row-course page. Each
 * CourseDetails method asks a RowCourseInteractorImpl for one entity type. Each success callback
 * hands that entity to the matching init method on RowCourseView. All three requests share one
 * failure callback, so its toast does not say which of them failed. onViewDestroy cancels the
 * interactor's work.
 */
package com.valrivik.yjj_tv.presenter.impl;

import android.content.Context;

import com.valrivik.yjj_tv.R;
import com.valrivik.yjj_tv.interactor.impl.RowCourseInteractorImpl;
import com.valrivik.yjj_tv.interactor.inf.RowCourseInteractor;
import com.valrivik.yjj_tv.modle.res.CourseDetails1Entity;
import com.valrivik.yjj_tv.modle.res.CourseDetails2Entity;
import com.valrivik.yjj_tv.modle.res.CourseDetailsEntity;
import com.valrivik.yjj_tv.presenter.inf.RowCoursePresenter;
import com.valrivik.yjj_tv.view.inf.RowCourseView;

public class RowCoursePresenterImpl implements RowCoursePresenter, RowCourseInteractor.CallBack {

    private Context mContext;
    private RowCourseInteractor mInteractor;
    private RowCourseView mRowCourseView;

    public RowCoursePresenterImpl(Context context, RowCourseView rowCourseView) {
        this.mContext = context;
        this.mRowCourseView = rowCourseView;
        // This interactor receives the Context as well as the callback, unlike the interactors in
        // the other presenters here.
        mInteractor = new RowCourseInteractorImpl(mContext, this);
    }

    @Override
    public void CourseDetails(String studentCourseId) {
        mInteractor.getCourseDetails(studentCourseId);
    }

    @Override
    public void CourseDetails1(String studentCourseId) {
        mInteractor.getCourseDetails1(studentCourseId);
    }

    @Override
    public void CourseDetails2(String studentCourseId) {
        mInteractor.getCourseDetails2(studentCourseId);
    }


    @Override
    public void onGetCourseDetailsSuccess(CourseDetailsEntity courseDetailsEntity) {
        mRowCourseView.initCourseDetails(courseDetailsEntity);
    }

    @Override
    public void onGetCourseDetais1Success(CourseDetails1Entity courseDetails1Entity) {
        mRowCourseView.initCourseDetails1(courseDetails1Entity);
    }

    @Override
    public void onGetCourseDetails2Success(CourseDetails2Entity courseDetails2Entity) {
        mRowCourseView.initCourseDetails2(courseDetails2Entity);
    }

    @Override
    public void onGetCourseDetailsFailure(int statusCode, String message) {
        // Status -1 shows the network-problem text for any of the three requests.
        if (statusCode == -1) {
            mRowCourseView.showViewToast(mContext.getString(R.string.network_state_anomaly));
        } else {
            // Other failures append the server's message, not the status code, to the failure
            // text, unlike the other presenters here.
            mRowCourseView.showViewToast(mContext.getString(R.string.get_row_course_failure) + message);
        }
    }

    @Override
    public void onViewDestroy() {
        mInteractor.cancel();
    }
}
