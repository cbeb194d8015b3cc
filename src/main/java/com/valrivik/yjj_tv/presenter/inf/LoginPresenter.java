/*
 * Extends BasePresenter with a UUID request and a login status check for a given UUID.
 */
package com.valrivik.yjj_tv.presenter.inf;

/**
 * 登陆
 */
public interface LoginPresenter extends BasePresenter {
    void getUUID();

    void getLoginStatus(String uuid);

}
