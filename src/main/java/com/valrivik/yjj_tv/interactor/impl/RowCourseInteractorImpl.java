/*
 * Loads three variants of a student course's details by studentCourseId through MyCourseService
 * and passes each result to the CallBack supplied at construction. Every method builds an HttpUtil
 * from a supplier that calls the matching service method, attaches a failure listener and a typed
 * response listener, then starts it. All three store their HttpUtil in the same field, so cancel
 * reaches only the request started most recently; earlier ones are no longer reachable from it.
 * All three also report failure through onGetCourseDetailsFailure, so the callback cannot tell
 * from that call which variant failed.
 */
package com.valrivik.yjj_tv.interactor.impl;

import android.content.Context;
import android.util.Log;

import com.valrivik.library.utils.TLog;
import com.valrivik.yjj_tv.interactor.inf.RowCourseInteractor;
import com.valrivik.yjj_tv.modle.res.CourseDetails1Entity;
import com.valrivik.yjj_tv.modle.res.CourseDetails2Entity;
import com.valrivik.yjj_tv.modle.res.CourseDetailsEntity;
import com.valrivik.yjj_tv.network.HttpUtil;
import com.valrivik.yjj_tv.network.RetrofitUtil;
import com.valrivik.yjj_tv.network.service.MyCourseService;

import io.reactivex.Observable;

public class RowCourseInteractorImpl implements RowCourseInteractor {
    private static final String TAG = RowCourseInteractorImpl.class.getName();
    private Context mContext;
    private CallBack mCallBack;
    /**
     * Each getCourseDetails method replaces this, so it holds only the latest request.
     */
    private HttpUtil httpUtil;
    private MyCourseService service;

    public RowCourseInteractorImpl(Context context, CallBack mRowCourseBack) {
        this.mContext = context;
        this.mCallBack = mRowCourseBack;
        // One Retrofit-backed service instance is created per interactor and shared by all three
        // request methods.
        service = new RetrofitUtil.Builder().build().create(MyCourseService.class);
    }

    @Override
    public void getCourseDetails(String studentCourseId) {
        // The id is logged and passed to the service exactly as given.
        TLog.e(TAG, "getCourseDetails: 请求参数 == " + studentCourseId);
        httpUtil = new HttpUtil()
                .setOnObservableLintener(new HttpUtil.OnObservableLintener() {
                    @Override
                    public Observable onObserver() {
                        // The supplier hands the service call to HttpUtil, capturing the id from
                        // the enclosing parameter.
                        return service.getCourseDetails(studentCourseId);
                    }
                })
                .setOnFailureListener(new HttpUtil.OnFailureListener() {
                    @Override
                    public void onFailure(int code, Throwable t) {
                        TLog.e(TAG, "获取课程详情失败<code:" + code + ",message:" + t.getMessage() + ">");
                        // t.getMessage() may be null, and it is passed through unchanged as the
                        // message.
                        mCallBack.onGetCourseDetailsFailure(code, t.getMessage());
                    }
                })
                .setOnResponseListener(new HttpUtil.OnResponseListener<CourseDetailsEntity>() {
                    @Override
                    public void onResponse(CourseDetailsEntity response) {
                        Log.e(TAG, "获取课程详情成功  onResponse: " + response);
                        mCallBack.onGetCourseDetailsSuccess(response);
                    }
                });

        httpUtil.start();
    }

    @Override
    public void getCourseDetails1(String studentCourseId) {
        TLog.e(TAG, "getCourseDetails1: 请求参数 == " + studentCourseId);
        // Overwrites any request started by getCourseDetails or getCourseDetails2.
        httpUtil = new HttpUtil()
                .setOnObservableLintener(new HttpUtil.OnObservableLintener() {
                    @Override
                    public Observable onObserver() {
                        return service.getCourseDetails1(studentCourseId);
                    }
                })
                .setOnFailureListener(new HttpUtil.OnFailureListener() {
                    @Override
                    public void onFailure(int code, Throwable t) {
                        TLog.e(TAG, "获取课程详情失败<code:" + code + ",message:" + t.getMessage() + ">");
                        // The failure callback is the same one the other two variants use.
                        mCallBack.onGetCourseDetailsFailure(code, t.getMessage());
                    }
                })
                .setOnResponseListener(new HttpUtil.OnResponseListener<CourseDetails1Entity>() {
                    @Override
                    public void onResponse(CourseDetails1Entity response) {
                        Log.e(TAG, "获取课程详情成功1  onResponse: " + response);
                        mCallBack.onGetCourseDetais1Success(response);
                    }
                });

        httpUtil.start();
    }

    @Override
    public void getCourseDetails2(String studentCourseId) {
        TLog.e(TAG, "getCourseDetails2: 请求参数 == " + studentCourseId);
        httpUtil = new HttpUtil()
                .setOnObservableLintener(new HttpUtil.OnObservableLintener() {
                    @Override
                    public Observable onObserver() {
                        return service.getCourseDetails2(studentCourseId);
                    }
                })
                .setOnFailureListener(new HttpUtil.OnFailureListener() {
                    @Override
                    public void onFailure(int code, Throwable t) {
                        TLog.e(TAG, "获取课程详情失败<code:" + code + ",message:" + t.getMessage() + ">");
                        mCallBack.onGetCourseDetailsFailure(code, t.getMessage());
                    }
                })
                .setOnResponseListener(new HttpUtil.OnResponseListener<CourseDetails2Entity>() {
                    @Override
                    public void onResponse(CourseDetails2Entity response) {
                        Log.e(TAG, "获取课程详情成功2  onResponse: " + response);
                        mCallBack.onGetCourseDetails2Success(response);
                    }
                });

        httpUtil.start();
    }


    @Override
    public void cancel() {
        // The field is null until one of the request methods has run, so calling cancel first does
        // nothing.
        if (null != httpUtil) {
            httpUtil.cancel();
        }
    }
}
