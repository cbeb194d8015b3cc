/*
 * Runs a QR-code login screen. Calls from the LoginView go to a LoginInteractorImpl that is built
 * with this presenter as its callback. The interactor's results come back through the Callback
 * methods below, and each one maps to a single view call. A failure either asks the view to
 * refresh the code or shows a toast once. onViewDestroy cancels whatever request the interactor
 * still has open.
 */
package com.valrivik.yjj_tv.presenter.impl;

import android.content.Context;
import android.util.Log;

import com.valrivik.yjj_tv.R;
import com.valrivik.yjj_tv.interactor.impl.LoginInteractorImpl;
import com.valrivik.yjj_tv.interactor.inf.LoginInteractor;
import com.valrivik.yjj_tv.presenter.inf.LoginPresenter;
import com.valrivik.yjj_tv.view.inf.LoginView;

public class LoginPresenterImpl implements LoginPresenter, LoginInteractor.Callback {

    private LoginView mLoginView;
    private LoginInteractor mLoginInteractor;
    private Context context;
    /**
     * Turns false after the first toast for a failure other than 10531. Later such failures are
     * still logged but show nothing for the rest of this presenter's life.
     */
    private boolean isShowQrCodeOverTimeToast = true;

    public LoginPresenterImpl(Context context, LoginView loginView) {
        this.context = context;
        this.mLoginView = loginView;
        this.mLoginInteractor = new LoginInteractorImpl(this);
    }

    @Override
    public void onGetUuidSuccess(String uuid) {
        mLoginView.showQrCode(uuid);
    }

    @Override
    public void onFailure(int statusCode, String msg) {
        Log.d("GifHeaderParser", "onFailure: statusCode =  " + statusCode + "   msg==    " + msg);
        // Status 10531 goes to expired_refresh instead of a toast. Any other code is appended to
        // the overtime text, for example 500 gives that text followed by 500.
        if (10531 == statusCode) {
            //二维码过期，重新获取
            mLoginView.expired_refresh();
        } else {
            if(isShowQrCodeOverTimeToast){
                mLoginView.showViewToast(context.getString(R.string.qr_code_overtime) + statusCode);
                isShowQrCodeOverTimeToast = false;
            }
        }
    }

    @Override
    public void onScanned() {
        mLoginView.scanned();
    }

    @Override
    public void onLoginSuccess() {
        mLoginView.loginIn();
    }

    @Override
    public void getUUID() {
        mLoginInteractor.getUUID();
    }

    @Override
    public void getLoginStatus(String uuid) {
        mLoginInteractor.getLoginStatus(uuid);
    }

    @Override
    public void onViewDestroy() {
        mLoginInteractor.cancelHttpRequest();
    }
}
