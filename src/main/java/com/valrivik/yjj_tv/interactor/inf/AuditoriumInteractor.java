package com.valrivik.yjj_tv.interactor.inf;

import com.valrivik.yjj_tv.modle.bean.AuditoriumTabBean;
import com.valrivik.yjj_tv.modle.res.AuditoriumEntity;

import java.util.List;

/**
 * Both "all" methods answer through the all-items callbacks. The all-items failure also returns
 * typeId, so the caller can tell which category failed.
 */
public interface AuditoriumInteractor {
    void getAuditoriumTabDataFromServer();
    void getAuditoriumTabDataFromDB();
    void getAuditoriumFromServer(String gradeCode);
    void getAuditoriumAllFromServer(long typeId, int pageSize,int pageNum,String gradeCode);
    void cancelHttpRequest();
    public interface Callback {
        void onGetAuditoriumTabSuccess(List<AuditoriumTabBean> result);
        void onGetAuditoriumTabFailure(int code, String message);
        void onGetAuditoriumSuccess(List<AuditoriumEntity.ListBean> result);
        void onGetAuditoriumFailure(int code, String message);
        void onGetAuditoriumAllSuccess(List<AuditoriumEntity.ListBean> result);
        void onGetAuditoriumAllFailure(long typeId,int code, String message);
    }

}
