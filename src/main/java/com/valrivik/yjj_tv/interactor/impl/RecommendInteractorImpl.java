/*
 * Fetches recommended courses, the full recommended-course list and course search results for the
 * current user through RecommendService, and passes each outcome to the one Callback given at
 * construction. Each request builds an HttpUtil from a supplier of the service Observable plus
 * success and failure listeners, then starts it. The HttpUtil is then kept in httpUtilList so
 * cancelHttpRequest can cancel them together. The region code is fixed once in the constructor
 * from UserManager's user info, and the all-class and search requests reuse it.
 */
package com.valrivik.yjj_tv.interactor.impl;

import com.valrivik.library.utils.TLog;
import com.valrivik.yjj_tv.constant.UserManager;
import com.valrivik.yjj_tv.interactor.inf.RecommendInteractor;
import com.valrivik.yjj_tv.modle.res.RecommendAllClassEntity;
import com.valrivik.yjj_tv.modle.res.UserInfoEntity;
import com.valrivik.yjj_tv.network.HttpUtil;
import com.valrivik.yjj_tv.network.RetrofitUtil;
import com.valrivik.yjj_tv.network.service.RecommendService;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class RecommendInteractorImpl extends BaseInteractorImpl implements RecommendInteractor {
    private String TAG = "RecommendInteractorImpl";
    private RecommendService Service = new RetrofitUtil.Builder().build().create(RecommendService.class);
    private RecommendInteractor.Callback callback;
    private List<HttpUtil> httpUtilList;
    private UserInfoEntity.UserinfoBean userInfo;
    /**
     * Set once in the constructor and never updated, so later changes to the user's city or area
     * are not seen by requests made through this instance.
     */
    private int regionCode =0;//区域编码

    public RecommendInteractorImpl(RecommendInteractor.Callback callback) {
        this.callback = callback;
        httpUtilList = new ArrayList<>();
        //当城市编码为顶级编码时，使用区域编码
        userInfo = UserManager.getInstance().getUserInfo();
        // The user info must already be held by UserManager, since it is dereferenced here. A city
        // code of 310100, for example, makes regionCode the area code, while any city code outside
        // these four cases is used as is.
        switch (userInfo.getCityCode()){
            case 500100:
            case 310100:
            case 120100:
            case 110100:
                regionCode = userInfo.getAreaCode();
                break;
            default:
                regionCode = userInfo.getCityCode();
                break;
        }
    }

    @Override
    public void getCommendClassFromServer() {

        HttpUtil httpUtil = new HttpUtil().setOnObservableLintener(() -> {
            // The user info is read afresh inside the supplier, unlike
            // getCommendAllClassFromServer, which uses the userInfo field taken in the
            // constructor.
            UserInfoEntity.UserinfoBean userInfo = UserManager.getInstance().getUserInfo();
            TLog.e(TAG, "请求推荐课程列表:" +
                    "openId==" + userInfo.getOpenId()
                    + ",gradeCode==" + userInfo.getGradeCode()
                    + ",UserInfo===" + userInfo.toString());
            return Service.getRecommendClass(userInfo.getOpenId(), userInfo.getGradeCode(), 1);
        }).setOnResponseListener(response -> callback.onGetRecommendClassSuccess((List) response))
                .setOnFailureListener((code, t) -> callback.onGetRecommendClassFailure(code, t.getMessage()));

        httpUtil.start();
        // Requests are only ever added to this list, so cancelHttpRequest reaches every request
        // started since construction.
        httpUtilList.add(httpUtil);

    }

    @Override
    public void getCommendAllClassFromServer() {
        HttpUtil httpUtil = new HttpUtil().setOnObservableLintener(() -> {
            TLog.e(TAG, "请求全部推荐课程列表:"+ "openId==" + userInfo.getOpenId() + ",gradeCode==" + userInfo.getGradeCode() + ",productType==" + 1 + ",regionCode==" + regionCode);
            return Service.getRecommendAllClass(userInfo.getOpenId(), userInfo.getGradeCode(), 1, regionCode,1,10000);
        }).setOnResponseListener(response -> callback.onGetRecommendAllClassSuccess(((RecommendAllClassEntity) response).getList()))
                .setOnFailureListener((code, t) -> callback.onGetRecommendAllClassFailure(code, t.getMessage()));

        httpUtil.start();
        httpUtilList.add(httpUtil);

    }

    @Override
    public void searchCourseFromServer(String courseSpell) {
        HttpUtil httpUtil = new HttpUtil().setOnObservableLintener(() -> {
            UserInfoEntity.UserinfoBean userInfo = UserManager.getInstance().getUserInfo();
            TLog.e(TAG, "请求全部推荐课程列表:"+ "openId==" + userInfo.getOpenId() + ",gradeCode==" + userInfo.getGradeCode() + ",productType==" + 1 + ",regionCode==" + regionCode + ",nameSpell==" + courseSpell);
            // Uses the same arguments as the all-class request, with courseSpell appended.
            // regionCode still comes from construction even though the user info is re-read.
            return Service.searchCourse(userInfo.getOpenId(), userInfo.getGradeCode(), 1, regionCode,1,10000,courseSpell);
        }).setOnResponseListener(response -> callback.onSearchCourseSuccess(((RecommendAllClassEntity) response).getList()))
                .setOnFailureListener((code, t) -> callback.onSearchCourseFailure(code, t.getMessage()));

        httpUtil.start();
        httpUtilList.add(httpUtil);
    }

    /**
     * 取消全部请求
     */
    @Override
    public void cancelHttpRequest() {
        for (HttpUtil httpUtil : httpUtilList) {
            httpUtil.cancel();
        }
    }
}
