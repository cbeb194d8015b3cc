/*
 * Searches by grade code and paper id. The answer is a list of SearchEntity or a failure code and
 * message.
 */
package com.valrivik.yjj_tv.interactor.inf;

import com.valrivik.yjj_tv.modle.res.SearchEntity;

import java.util.List;

public interface SearchInteractor {
    void getSearchFromServer(String gradeCode,String paperId);
    public interface Callback {
        void onGetSearchSuccess(List<SearchEntity> result);
        void onGetSearchFailure(int code, String message);
    }


}
