package com.valrivik.yjj_tv.interactor.inf;

import com.valrivik.yjj_tv.modle.res.UpdateEntity;

public interface UpdateInteractor {
    /**
     * Takes the app type code as an int. The result arrives as UpdateEntity.
     */
    void getUpdateFromServer(int appType) ;
    void cancelHttpRequest();
    public interface Callback {
        void onGetUpdateSuccess(UpdateEntity result);
        void onGetUpdateFailure(int code, String message);
    }


}
