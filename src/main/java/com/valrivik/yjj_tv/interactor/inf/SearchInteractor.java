package com.valrivik.yjj_tv.interactor.inf;

import com.valrivik.yjj_tv.modle.res.SearchEntity;

import java.util.List;

public interface SearchInteractor {
    /**
     * productFlavor is a String here, while ProduceQRBean holds it as an int.
     */
    void getSearchFromServer(String wareName,String productFlavor);
    public interface Callback {
        void onGetSearchSuccess(List<SearchEntity> result);
        void onGetSearchFailure(int code, String message);
    }


}
