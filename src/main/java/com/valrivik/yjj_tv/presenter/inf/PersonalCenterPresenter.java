/*
 * Extends BasePresenter with a UUID request and a personal-center status query that takes that
 * UUID.
 */
package com.valrivik.yjj_tv.presenter.inf;

/**
 * 个人中心
 */
public interface PersonalCenterPresenter extends BasePresenter {
    void getUUID();

    void getPersonalCenterStatus(String uuid);

}
