/*
 * Requests the complete knowledge map for the current user from KnowledgeMapService and passes the
 * resulting list or the failure to the Callback. The constructor reads the user's open id, grade
 * and location once from UserManager and keeps them in fields. Every later request therefore sends
 * those same values, even if the stored user changes. Each started HttpUtil is added to
 * httpUtilList, which cancelHttpRequest walks to cancel every request.
 */
package com.valrivik.yjj_tv.interactor.impl;

import com.valrivik.library.utils.TLog;
import com.valrivik.yjj_tv.constant.UserManager;
import com.valrivik.yjj_tv.interactor.inf.KnowledgeMapInteractor;
import com.valrivik.yjj_tv.modle.res.UserInfoEntity;
import com.valrivik.yjj_tv.network.HttpUtil;
import com.valrivik.yjj_tv.network.RetrofitUtil;
import com.valrivik.yjj_tv.network.service.KnowledgeMapService;

import java.util.ArrayList;
import java.util.List;

public class KnowledgeMapInteractorImpl implements KnowledgeMapInteractor {
    private String TAG = "KnowledgeMapInteractorImpl";

    private KnowledgeMapService knowledgeMapService;
    private KnowledgeMapInteractor.Callback callback;
    private List<HttpUtil> httpUtilList;
    private String openId, gradeCode, subjectCodes, regionCode;

    public KnowledgeMapInteractorImpl(KnowledgeMapInteractor.Callback callback) {
        this.callback = callback;
        knowledgeMapService = new RetrofitUtil.Builder().build().create(KnowledgeMapService.class);
        //请求参数
        UserInfoEntity.UserinfoBean userInfo = UserManager.getInstance().getUserInfo();
        // getUserInfo must return a non-null user here, otherwise the constructor throws a
        // NullPointerException.
        openId = userInfo.getOpenId();
        // 用户的年级信息
        gradeCode = userInfo.getGradeCode();
        // The subject list is a fixed comma-separated string sent as one parameter, the same for
        // every user.
        subjectCodes = "1,2,3";
        // 以下几个城市编码使用区域编码,其余使用城市编码
        if (userInfo.getCityCode() == 500100
                || userInfo.getCityCode() == 310100
                || userInfo.getCityCode() == 120100
                || userInfo.getCityCode() == 110100){
            regionCode = userInfo.getAreaCode() + "";
        }else {
            regionCode = userInfo.getCityCode()+"";
        }

        httpUtilList = new ArrayList<>();
    }

    @Override
    public void getAllKnowledgeMapFromServer() {
        TLog.e(TAG, "openId=="+openId+",gradeCode=="+gradeCode+",subjectCodes=="+subjectCodes+",regionCode=="+regionCode);
        // The response is delivered as a raw List with no element type; failures go to
        // onGetKnowledgeMapFailure with the code and the throwable's message.
        HttpUtil<List> httpUtil = new HttpUtil<List>()
                .setOnObservableLintener(() -> knowledgeMapService.getAllKnowledgeMap(openId,gradeCode,subjectCodes,regionCode))
                .setOnResponseListener(o -> callback.onGetAllKnowledgeMapSuccess(o))
                .setOnFailureListener((code,t)-> callback.onGetKnowledgeMapFailure(code,t.getMessage()));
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
