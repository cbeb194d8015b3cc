/*
 * Drives a scan-to-login flow against LoginService. getUUID fetches an id, getLoginStatus asks
 * once whether that id has been scanned or logged in, and getLoginStatusPeriod repeats the same
 * request on a two-second timer. One-shot requests are wrapped in HttpUtil objects recorded in
 * httpUtilList, while the periodic poll is a separate RxJava subscription held in
 * loginStatusPeriod; both cancel methods stop the two kinds together. Results reach the Callback
 * given at construction, and a successful login stores the returned user through UserManager
 * before it is reported.
 */
package com.valrivik.yjj_tv.interactor.impl;

import android.util.Log;

import com.valrivik.library.utils.TLog;
import com.valrivik.yjj_tv.constant.UserManager;
import com.valrivik.yjj_tv.interactor.inf.LoginInteractor;
import com.valrivik.yjj_tv.modle.req.UuidBody;
import com.valrivik.yjj_tv.modle.res.UserInfoEntity;
import com.valrivik.yjj_tv.modle.res.UuidEntity;
import com.valrivik.yjj_tv.network.HttpUtil;
import com.valrivik.yjj_tv.network.RetrofitUtil;
import com.valrivik.yjj_tv.network.service.LoginService;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;


public class LoginInteractorImpl implements LoginInteractor {
    private static final String TAG = LoginInteractorImpl.class.getName();

    private Callback mCallback;

    /**
     * Holds every HttpUtil started by getUUID and getLoginStatus; entries are never removed, so
     * cancelling also reaches requests that have finished.
     */
    private List<HttpUtil> httpUtilList;

    private LoginService service;

    private HttpUtil httpUtil;

    /**
     * The subscription of the periodic poll, null until getLoginStatusPeriod has run; each later
     * call replaces it with the new subscription.
     */
    private Disposable loginStatusPeriod;

    ///////////////////////////////////////////////////////////////////////////
    // constructor
    ///////////////////////////////////////////////////////////////////////////
    public LoginInteractorImpl(Callback callback) {
        mCallback = callback;
        httpUtilList = new ArrayList<>();
        service = new RetrofitUtil.Builder().build().create(LoginService.class);

    }

    ///////////////////////////////////////////////////////////////////////////
    // 连接服务器初始化信息
    ///////////////////////////////////////////////////////////////////////////
    /**
     *  获取uuid
     */
    @Override
    public void getUUID() {
        HttpUtil<UuidEntity> httpUtil = new HttpUtil<UuidEntity>()
                .setOnObservableLintener(new HttpUtil.OnObservableLintener() {
                    @Override
                    public Observable onObserver() {
                        return service.getUUID();
                    }
                })
                .setOnResponseListener(new HttpUtil.OnResponseListener<UuidEntity>() {
                    @Override
                    public void onResponse(UuidEntity response) {
                        // A null body is not passed on as a uuid but is reported as failure code
                        // 500102 with an empty message.
                        if(response != null) {
                            mCallback.onGetUuidSuccess(response.getUuid());
                        }else{
                            mCallback.onFailure(500102,"");
                        }
                    }
                })
                .setOnFailureListener(new HttpUtil.OnFailureListener() {
                    @Override
                    public void onFailure(int code, Throwable t) {
                        TLog.d(TAG, "获取uuid失败" + "  <code:" + code + ",message:" + t.getMessage() + ">");
                        // getLoginStatus sends its failures to this same onFailure method, so the
                        // method alone does not tell the callback which request failed.
                        mCallback.onFailure(code, t.getMessage());
                    }
                });
        httpUtil.start();
        httpUtilList.add(httpUtil);
    }

    /**
     *  扫码后 查询登录结果(UserInfo)
     */
    @Override
    public void getLoginStatus(final String uuid) {
        TLog.d(TAG, "查询登陆状态  " + "请求参数: " + uuid);
        HttpUtil<UserInfoEntity> httpUtil = new HttpUtil<UserInfoEntity>()
                .setOnObservableLintener(new HttpUtil.OnObservableLintener() {
                    @Override
                    public Observable onObserver() {
                        return service.getLoginResult(new UuidBody(uuid));
                    }
                })
                .setOnResponseListener(new HttpUtil.OnResponseListener<UserInfoEntity>() {
                    @Override
                    public void onResponse(UserInfoEntity response) {
                        // Only statuses 1 and 2 reach the callback; status 0 is only logged and
                        // any other value is ignored, so a caller waiting for a scan gets no call
                        // until the status changes.
                        switch (response.getStatus()) {
                            case 0://未扫码
                                TLog.d(TAG, "onResponse(): 未扫码");
                                break;
                            case 1://已扫码
                                mCallback.onScanned();
                                break;
                            case 2://登录成功
                                TLog.e(TAG,"onResponse  == 登陆成功");
                                if(response.getUserinfo() != null) {
                                    // The user is written through UserManager.addUserToDB before
                                    // onLoginSuccess is called; a status of 2 with no user info is
                                    // reported as failure code -1 instead.
                                    UserManager.getInstance().addUserToDB(response.getUserinfo());
                                    mCallback.onLoginSuccess();
                                }else{
                                    mCallback.onFailure(-1,"2131230909");
                                }
                                break;
                            default:
                                break;
                        }
                    }
                })
                .setOnFailureListener(new HttpUtil.OnFailureListener() {
                    @Override
                    public void onFailure(int code, Throwable t) {
                        TLog.d(TAG, "查询登陆结果"+ "<code:" + code + ",message:" + t.getMessage() + ">");
                        mCallback.onFailure(code, t.getMessage());
                    }
                });
        httpUtil.start();
        httpUtilList.add(httpUtil);
    }


    @Override
    public void getLoginStatusPeriod(final String uuid) {
        // Ticks every 2 seconds, with the first tick 2 seconds after subscribing. Each tick starts
        // a new login-result request without waiting for the previous one, so responses can
        // overlap. The results are only logged; a failed request is logged and ends the polling,
        // as do cancelHttpRequest and cancel.
        loginStatusPeriod = Flowable.interval(2, TimeUnit.SECONDS)
                .flatMap(aLong -> {
                    // aLong is the tick count, starting at 0 for the first tick two seconds after
                    // subscribing.
                    TLog.e(TAG, "flatMap -- " + aLong);
                    Log.d(TAG, "apply: ");
                    // Converting each Observable to a Flowable with BUFFER lets flatMap merge it
                    // into the interval stream, and items are kept rather than dropped if the
                    // subscriber falls behind.
                    return service.getLoginResult(new UuidBody(uuid)).toFlowable(BackpressureStrategy.BUFFER);
                })
                .subscribe(o -> TLog.e(TAG, "subscribe -- " + o.toString()),
                        t -> TLog.e(TAG, "subscribe -- " + t.getMessage()));
    }


    ///////////////////////////////////////////////////////////////////////////
    // 释放资源
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public void cancelHttpRequest() {
        for (HttpUtil httpUtil : httpUtilList) {
            httpUtil.cancel();
        }
        // The null check covers a cancel made before any polling was started.
        if (loginStatusPeriod != null) {
            loginStatusPeriod.dispose();
        }
    }

    /**
     * 取消请求
     */
    @Override
    public void cancel() {
        // Does the same as cancelHttpRequest: it cancels every request recorded in httpUtilList and
        // the polling of getLoginStatusPeriod.
        for (HttpUtil httpUtil : httpUtilList) {
            httpUtil.cancel();
        }
        if (loginStatusPeriod != null) {
            loginStatusPeriod.dispose();
        }
    }


}
