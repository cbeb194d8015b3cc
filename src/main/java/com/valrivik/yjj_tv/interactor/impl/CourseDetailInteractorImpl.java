/*
 * Loads one course's detail and submits an order for it, sending each request through
 * CourseDetailService and reporting the outcome to the Callback passed at construction. Every
 * request is built as an HttpUtil: its observable supplier creates the service call, its response
 * listener forwards the parsed body, and its failure listener forwards the error code and the
 * throwable's message. Started requests are kept in httpUtilList so that cancelHttpRequest can
 * cancel them all at once.
 */
package com.valrivik.yjj_tv.interactor.impl;

import com.valrivik.library.utils.TLog;
import com.valrivik.yjj_tv.constant.UserManager;
import com.valrivik.yjj_tv.interactor.inf.CourseDetailInteractor;
import com.valrivik.yjj_tv.modle.req.PayReportBody;
import com.valrivik.yjj_tv.modle.res.CourseDetailEntity;
import com.valrivik.yjj_tv.network.HttpUtil;
import com.valrivik.yjj_tv.network.RetrofitUtil;
import com.valrivik.yjj_tv.network.service.CourseDetailService;

import java.util.ArrayList;
import java.util.List;

public class CourseDetailInteractorImpl extends BaseInteractorImpl implements CourseDetailInteractor {
    private String TAG = "CourseDetailInteractorImpl";
    private Callback callback;
    private CourseDetailService courseDetailService;
    /**
     * Every request this instance has started, in start order; nothing is ever removed, so the
     * list also holds requests that have finished.
     */
    private List<HttpUtil> httpUtilList;
    public CourseDetailInteractorImpl(Callback callback) {
        this.callback = callback;
        courseDetailService = new RetrofitUtil.Builder().build().create(CourseDetailService.class);
        httpUtilList = new ArrayList<>();
    }

    @Override
    public void getCourseDetailFromServer(String wares_id) {
        TLog.e(TAG, "请求商品详情的waresId=="+wares_id+",openId=="+ UserManager.getInstance().getOpenId());
        // The openId in the log line above is read at that point, while the openId that is sent is
        // read again from UserManager when the observable supplier runs.
        HttpUtil<CourseDetailEntity> httpUtil = new HttpUtil<CourseDetailEntity>()
                .setOnObservableLintener(() -> courseDetailService.getCourseDetail(
                        UserManager.getInstance().getOpenId(),wares_id))
                .setOnResponseListener(o -> callback.onGetCourseDetailSuccess(o))
                .setOnFailureListener((code,t)-> callback.onGetCourseDetailFailure(code,t.getMessage()));
        httpUtil.start();
        httpUtilList.add(httpUtil);
    }

    @Override
    public void getCourseDetailPayFromServer(PayReportBody body) {
        TLog.e(TAG, "提交订单请求== "+body.toString());
        HttpUtil<String> httpUtil =  new HttpUtil<String>()
                .setOnObservableLintener(() -> courseDetailService.placeOrder(body))
                .setOnResponseListener(o -> callback.onGetCourseDetailPaySuccess(o))
                .setOnFailureListener((code,t)-> callback.onGetCourseDetailPayFailure(code,t.getMessage()));
        httpUtil.start();
        httpUtilList.add(httpUtil);
    }

    @Override
    public void cancelHttpRequest() {
        for (HttpUtil httpUtil : httpUtilList){
            httpUtil.cancel();
        }
    }

}
