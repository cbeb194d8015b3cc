package com.valrivik.yjj_tv.interactor.inf;

import com.valrivik.yjj_tv.modle.bean.AuditoriumTabBean;
import com.valrivik.yjj_tv.modle.res.AuditoriumEntity;

import java.util.List;

/**
 * Both "all" methods answer through the all-items callbacks. The all-items failure also returns
 * productId, so the caller can tell which product failed.
 */
public interface AuditoriumInteractor {
    void getAuditoriumTabDataFromServer();
    void getAuditoriumTabDataFromDB();
    void getAuditoriumFromServer(String productId);
    /**
     * productId is a long here but a String in getAuditoriumFromServer.
     */
    void getAuditoriumAllFromServer(long productId, int type,int isTrial,String category);
    void cancelHttpRequest();
    public interface Callback {
        void onGetAuditoriumTabSuccess(List<AuditoriumTabBean> result);
        void onGetAuditoriumTabFailure(int code, String message);
        void onGetAuditoriumSuccess(List<AuditoriumEntity.ListBean> result);
        void onGetAuditoriumFailure(int code, String message);
        void onGetAuditoriumAllSuccess(List<AuditoriumEntity.ListBean> result);
        void onGetAuditoriumAllFailure(long productId,int code, String message);
    }

}
