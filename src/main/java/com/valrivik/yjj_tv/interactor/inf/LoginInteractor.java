/*
 * Login flow: getUUID supplies a uuid through onGetUuidSuccess, and that uuid feeds the status
 * queries, whose callbacks report a scan, a login or a failure. cancel() comes from
 * BaseInteractor.
 */
package com.valrivik.yjj_tv.interactor.inf;

public interface LoginInteractor extends BaseInteractor {
    void getUUID() ;
    void getLoginStatus(String uuid);
    void getLoginStatusPeriod(String uuid);
    void cancelHttpRequest();
    public interface Callback {
        void onGetUuidSuccess(String uuid);
        void onScanned();
        void onLoginSuccess();
        void onFailure(int code,String message);
    }


}
