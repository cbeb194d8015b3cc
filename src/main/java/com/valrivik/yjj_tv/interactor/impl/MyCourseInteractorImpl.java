/*
 * Fetches the course list for a given openId and passes the result, cast to a raw List, or the
 * failure code and message to the Callback given at construction. Each call starts a new HttpUtil
 * and keeps it in httpUtilList so that cancelHttpRequest can cancel them all.
 */
package com.valrivik.yjj_tv.interactor.impl;

import com.valrivik.library.utils.TLog;
import com.valrivik.yjj_tv.interactor.inf.MyCourseInteractor;
import com.valrivik.yjj_tv.network.HttpUtil;
import com.valrivik.yjj_tv.network.RetrofitUtil;
import com.valrivik.yjj_tv.network.service.MyCourseService;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的课程列表
 */
public class MyCourseInteractorImpl implements MyCourseInteractor {
    private String TAG = MyCourseInteractorImpl.class.getSimpleName();
    private Callback callback;
    private List<HttpUtil> httpUtilList;
    private MyCourseService myCourseService;

    public MyCourseInteractorImpl(Callback callback) {
        this.callback = callback;
        this.httpUtilList = new ArrayList<>();
        this.myCourseService = new RetrofitUtil.Builder().build().create(MyCourseService.class);
    }

    /**
     * @param openId 登录账号ID
     */
    @Override
    public void getMyCourseFromServer(final String openId) {
        TLog.e(TAG, "请求我的课程列表，openId==" + openId);
        HttpUtil httpUtil = new HttpUtil()
                .setOnObservableLintener(() -> myCourseService.getMyCourseDetail(openId))
                .setOnResponseListener(response -> callback.onGetMyCourseSuccess((List) response))
                .setOnFailureListener((code, t) -> callback.onGetMyCourseFailure(code, t.getMessage()));
        httpUtil.start();
        httpUtilList.add(httpUtil);
    }

    @Override
    public void cancelHttpRequest() {
        for (HttpUtil httpUtil : httpUtilList) {
            httpUtil.cancel();
        }
    }
}
