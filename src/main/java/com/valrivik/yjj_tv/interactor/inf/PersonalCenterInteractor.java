/*
 * Follows the same shape as the login flow: getUUID supplies a uuid, the personal-center status is
 * queried with it, and the Callback reports the uuid, a scan, success or failure.
 */
package com.valrivik.yjj_tv.interactor.inf;

public interface PersonalCenterInteractor extends BaseInteractor {
    void getUUID() ;
    void getPersonalCenterStatus(String uuid);
    public interface Callback {
        void onGetUuidSuccess(String uuid);
        void onScanned();
        void onPersonalCenterSuccess();
        void onFailure(int code,String message);
    }


}
