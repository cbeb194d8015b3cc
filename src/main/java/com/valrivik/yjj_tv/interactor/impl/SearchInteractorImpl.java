/*
 * Runs a search for a grade and paper id through SearchService and forwards either the result list
 * or the failure code and message to the Callback given at construction.
 */
package com.valrivik.yjj_tv.interactor.impl;

import com.valrivik.yjj_tv.constant.UserManager;
import com.valrivik.yjj_tv.interactor.inf.SearchInteractor;
import com.valrivik.yjj_tv.modle.res.SearchEntity;
import com.valrivik.yjj_tv.network.HttpUtil;
import com.valrivik.yjj_tv.network.RetrofitUtil;
import com.valrivik.yjj_tv.network.service.SearchService;

import io.reactivex.Observable;

import java.util.List;

public class SearchInteractorImpl extends BaseInteractorImpl implements SearchInteractor {
    private Callback callback;
    /**
     * Each search overwrites this, so it refers only to the latest request; nothing in this class
     * cancels it.
     */
    private HttpUtil httpUtil;

    public SearchInteractorImpl(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void getSearchFromServer(final String gradeCode, final String paperId) {
        // A new service is built on every search instead of being held in a field.
        final SearchService mSearchService = new RetrofitUtil.Builder().build()
                .create(SearchService.class);
        httpUtil = new HttpUtil()
                .setOnObservableLintener(new HttpUtil.OnObservableLintener() {
                    @Override
                    public Observable onObserver() {
                        // The open id is read from UserManager inside the supplier, not when
                        // getSearchFromServer is called, while gradeCode and paperId come from the
                        // final parameters.
                        return mSearchService.getSearch(UserManager.getInstance().getOpenId(), gradeCode, paperId);
                    }
                })
                .setOnResponseListener(new HttpUtil.OnResponseListener<List<SearchEntity>>() {
                    @Override
                    public void onResponse(List<SearchEntity> response) {
                        callback.onGetSearchSuccess(response);
                    }
                })
                .setOnFailureListener(new HttpUtil.OnFailureListener() {
                    @Override
                    public void onFailure(int code, Throwable t) {
                        callback.onGetSearchFailure(code, t.getMessage());
                    }
                });
        httpUtil.start();
    }
}
