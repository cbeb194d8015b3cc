/*
 * Fetches update details for an app type through a Retrofit UpdateService and passes the result to
 * the callback. Each fetch wraps the service call in a new HttpUtil that casts the response to
 * UpdateEntity and forwards failures with their code and message.
 */
package com.valrivik.yjj_tv.interactor.impl;

import com.valrivik.yjj_tv.interactor.inf.UpdateInteractor;
import com.valrivik.yjj_tv.modle.res.UpdateEntity;
import com.valrivik.yjj_tv.network.HttpUtil;
import com.valrivik.yjj_tv.network.RetrofitUtil;
import com.valrivik.yjj_tv.network.service.UpdateService;

public class UpdateInteractorImpl extends BaseInteractorImpl implements UpdateInteractor {
    private String TAG = UpdateInteractorImpl.class.getSimpleName();
    private HttpUtil httpUtil;
    private Callback callback;
    private UpdateService Service;

    public UpdateInteractorImpl(Callback callback) {
        this.callback = callback;
        Service =new RetrofitUtil.Builder().build().create(UpdateService.class);

    }

    @Override
    public void getUpdateFromServer(final int appType) {
        // Replaces any earlier HttpUtil, so a later cancel reaches only the most recent request.
        httpUtil = new HttpUtil()
                .setOnObservableLintener(() -> Service.getUpdateDetail(appType))
                .setOnResponseListener(response -> callback.onGetUpdateSuccess((UpdateEntity) response))
                .setOnFailureListener((code, t) -> callback.onGetUpdateFailure(code, t.getMessage()));
        httpUtil.start();

    }

    @Override
    public void cancelHttpRequest() {
        // This guard is needed because cancel can be called before any fetch has created an
        // HttpUtil.
        if (httpUtil!=null){
            httpUtil.cancel();
        }
    }

}
