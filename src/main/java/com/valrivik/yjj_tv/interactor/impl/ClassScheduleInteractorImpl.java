/*
 * Requests the student's class schedule for a date range and reports the result through the
 * Callback given to the constructor. Each call builds an HttpUtil whose listeners produce the
 * request, log the failure and forward it, or log each entry and forward the list. Started
 * requests are kept so they can be cancelled together.
 */
package com.valrivik.yjj_tv.interactor.impl;

import android.util.Log;

import com.valrivik.yjj_tv.constant.UserManager;
import com.valrivik.yjj_tv.interactor.inf.ClassScheduleInteractor;
import com.valrivik.yjj_tv.modle.res.ClassScheduleEntity;
import com.valrivik.yjj_tv.network.HttpUtil;
import com.valrivik.yjj_tv.network.RetrofitUtil;
import com.valrivik.yjj_tv.network.service.ClassScheduleService;

import java.util.ArrayList;
import java.util.List;

public class ClassScheduleInteractorImpl extends BaseInteractorImpl implements ClassScheduleInteractor{
    private String TAG = "ClassScheduleInteractorImpl";

    private Callback callback;
    private List<HttpUtil> httpUtilList;
    public ClassScheduleInteractorImpl(Callback callback) {
        this.callback = callback;
        this.httpUtilList= new ArrayList<>();
    }

    @Override
    public void getClassScheduleFromServer(String beginDate, String endDate) {
        // A new service is built on every call instead of being kept in a field.
        final ClassScheduleService  service = new RetrofitUtil.Builder().build().create(ClassScheduleService.class);
        Log.e(TAG, "请求学生课程表请求参数:"+ UserManager.getInstance().getOpenId()+"---"+beginDate+"---"+endDate);
        HttpUtil httpUtil= new HttpUtil()
                .setOnObservableLintener(() -> {
                    // The open id is read when HttpUtil invokes this listener, so it reflects the
                    // current user at that moment.
                    return service.getClassSchedule(UserManager.getInstance().getOpenId(),beginDate,endDate);
                })
                .setOnFailureListener((code, t) -> {
                    Log.e(TAG, "请求学生课程表失败:"+code+"---"+t.getMessage());
                    callback.onGetClassScheduleFailure(code,t.getMessage());
                })
                .setOnResponseListener(data -> {
                    List<ClassScheduleEntity> list=(List<ClassScheduleEntity>)data;
                    // The loop runs before the callback, so the data must be a non-null list or
                    // the success callback is never reached.
                    for (ClassScheduleEntity entity:list) {
                        Log.e(TAG, "请求学生课程表成功:"+entity.toString() );
                    }
                    callback.onGetClassScheduleSuccess(list);
                });
        httpUtil.start();

        // Recorded after start so that cancelHttpRequest can reach this request.
        httpUtilList.add(httpUtil);
    }


    @Override
    public void cancelHttpRequest() {
        // Calls cancel on every request started through this instance; the list is not cleared
        // afterward.
        for (HttpUtil httpUtil : httpUtilList)
            httpUtil.cancel();
    }
}
