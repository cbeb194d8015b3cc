/*
 * Drives a uuid-based login: getUUID fetches a uuid from the server, and getPersonalCenterStatus
 * asks what state the login tied to that uuid is in, reporting each stage through the Callback.
 * One PersonalCenterService is created in the constructor and shared by all requests. Every
 * started HttpUtil is appended to httpUtilList, so cancel() can stop all of them at once. On a
 * confirmed login the returned user is stored through UserManager before success is signalled.
 */
package com.valrivik.yjj_tv.interactor.impl;

import com.valrivik.library.utils.TLog;
import com.valrivik.yjj_tv.constant.UserManager;
import com.valrivik.yjj_tv.interactor.inf.PersonalCenterInteractor;
import com.valrivik.yjj_tv.modle.req.UuidBody;
import com.valrivik.yjj_tv.modle.res.UserInfoEntity;
import com.valrivik.yjj_tv.modle.res.UuidEntity;
import com.valrivik.yjj_tv.network.HttpUtil;
import com.valrivik.yjj_tv.network.RetrofitUtil;
import com.valrivik.yjj_tv.network.service.PersonalCenterService;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;

public class PersonalCenterInteractorImpl implements PersonalCenterInteractor {
    private static final String TAG = PersonalCenterInteractorImpl.class.getName();

    private Callback mCallback;
    private PersonalCenterService service;

    /**
     * Grows by one entry per request started; cancel() walks every entry, including requests that
     * have already finished.
     */
    private List<HttpUtil> httpUtilList;

    public PersonalCenterInteractorImpl(Callback callback) {
        mCallback = callback;
        httpUtilList = new ArrayList<>();

        Retrofit retrofit = new RetrofitUtil
                .Builder()
                .build();
        service = retrofit.create(PersonalCenterService.class);
    }

    /**
     * Requests a new uuid; a non-null UuidEntity yields onGetUuidSuccess with its uuid, and a
     * transport failure passes code and message to onFailure.
     */
    @Override
    public void getUUID() {
        HttpUtil httpUtil = new HttpUtil();
        httpUtil
                .setOnObservableLintener(new HttpUtil.OnObservableLintener() {
                    @Override
                    public Observable onObserver() {
                        return service.getUUID();
                    }
                })
                .setOnFailureListener(new HttpUtil.OnFailureListener() {
                    @Override
                    public void onFailure(int code, Throwable t) {
                        TLog.d(TAG, "获取uuid失败  <code:" + code + ",message:" + t.getMessage() + ">");
                        mCallback.onFailure(code, t.getMessage());
                    }
                })
                .setOnResponseListener(new HttpUtil.OnResponseListener<UuidEntity>() {
                    @Override
                    public void onResponse(UuidEntity response) {
                        // A null body is reported as failure code 500102 with an empty message, so
                        // the caller still hears back once a response arrives.
                        if (response != null)
                            mCallback.onGetUuidSuccess(response.getUuid());
                        else
                            mCallback.onFailure(500102,"");
                    }
                });
        httpUtil.start();
        httpUtilList.add(httpUtil);
    }

    /**
     * Asks the server for the login state tied to uuid, wrapped in a UuidBody; a failure passes
     * code and message straight to onFailure.
     */
    @Override
    public void getPersonalCenterStatus(final String uuid) {
        TLog.d(TAG,"查询登陆状态  请求参数: " + uuid);
        HttpUtil httpUtil = new HttpUtil();
        httpUtil
                .setOnObservableLintener(new HttpUtil.OnObservableLintener() {
                    @Override
                    public Observable onObserver() {
                        return service.getLoginResult(new UuidBody(uuid));
                    }
                })
                .setOnFailureListener(new HttpUtil.OnFailureListener() {
                    @Override
                    public void onFailure(int code, Throwable t) {
                        TLog.d(TAG, "查询登陆结果<code:" + code + ",message:" + t.getMessage() + ">");
                        mCallback.onFailure(code, t.getMessage());
                    }
                })
                .setOnResponseListener(new HttpUtil.OnResponseListener<UserInfoEntity>() {
                    @Override
                    public void onResponse(UserInfoEntity response) {

                        // 0: not scanned, 1: scanned, 2: login succeeded
                        switch (response.getStatus()) {
                            // Status 0 only logs, so the callback hears nothing for this state;
                            // any status other than 0, 1 or 2 is likewise ignored.
                            case 0:
                                TLog.d(TAG, "onResponse(): 未扫码");
                                break;
                            case 1:
                                mCallback.onScanned();
                                break;
                            case 2:
                                TLog.e(TAG, "onResponse  == 登陆成功");
                                // The user is written through UserManager before
                                // onPersonalCenterSuccess runs; a missing userinfo is reported
                                // instead as failure code -1 with that fixed string as the
                                // message.
                                if (response.getUserinfo() != null) {
                                    UserManager.getInstance().addUserToDB(response.getUserinfo());
                                    mCallback.onPersonalCenterSuccess();
                                } else{
                                    mCallback.onFailure(-1,"2131230909");
                                }
                                break;
                        }
                    }
                });
        httpUtil.start();
        httpUtilList.add(httpUtil);
    }


    @Override
    public void cancel() {
        // Cancels each request this instance has started, in the order they were started.
        for (HttpUtil httpUtil : httpUtilList) {
            httpUtil.cancel();
        }
    }

}
