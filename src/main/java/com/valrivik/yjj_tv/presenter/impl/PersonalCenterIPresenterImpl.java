/*
 * Runs a QR-code flow for a personal center view. getUUID and getPersonalCenterStatus go to a
 * PersonalCenterInteractorImpl, and its callbacks map one to one onto PersonalCenterView calls.
 * Status 10531 asks the view to refresh the code. Unlike the login presenter, this one shows a
 * toast for every other failure.
 */
package com.valrivik.yjj_tv.presenter.impl;

import android.util.Log;

import com.valrivik.yjj_tv.interactor.impl.PersonalCenterInteractorImpl;
import com.valrivik.yjj_tv.interactor.inf.PersonalCenterInteractor;
import com.valrivik.yjj_tv.presenter.inf.PersonalCenterPresenter;
import com.valrivik.yjj_tv.view.inf.PersonalCenterView;

public class PersonalCenterIPresenterImpl implements PersonalCenterPresenter, PersonalCenterInteractor.Callback {

    private PersonalCenterView mPersonalCenterView;
    private PersonalCenterInteractor mPersonalCenterInteractor;

    public PersonalCenterIPresenterImpl(PersonalCenterView PersonalCenterView) {
        this.mPersonalCenterView = PersonalCenterView;
        this.mPersonalCenterInteractor = new PersonalCenterInteractorImpl(this);
    }

    @Override
    public void onGetUuidSuccess(String uuid) {
        mPersonalCenterView.showQrCode(uuid);
    }

    @Override
    public void onFailure(int statusCode, String msg) {
        Log.d("GifHeaderParser", "onFailure: statusCode =  " + statusCode + "   msg==    " + msg);
        if (10531 == statusCode) {
            //二维码过期，重新获取
            mPersonalCenterView.expired_refresh();
        } else {
            // The toast carries the raw code and message, so 500 with "error" gives "500 ： error".
            // It appears on every such failure, not only the first.
            mPersonalCenterView.showViewToast(statusCode + " ： " + msg);
        }
    }

    @Override
    public void onScanned() {
        mPersonalCenterView.scanned();
    }

    @Override
    public void onPersonalCenterSuccess() {
        mPersonalCenterView.loginIn();
    }

    @Override
    public void getUUID() {
        mPersonalCenterInteractor.getUUID();
    }

    @Override
    public void getPersonalCenterStatus(String uuid) {
        mPersonalCenterInteractor.getPersonalCenterStatus(uuid);
    }

    @Override
    public void onViewDestroy() {
        mPersonalCenterInteractor.cancel();
    }
}
