/*
 * Has a single request, which loads all knowledge maps. It answers with a KnowledgeMapEntity list
 * or with a failure code and message.
 */
package com.valrivik.yjj_tv.interactor.inf;

import com.valrivik.yjj_tv.modle.res.KnowledgeMapEntity;

import java.util.List;

public interface KnowledgeMapInteractor {
    void getAllKnowledgeMapFromServer();
    void cancelHttpRequest();
    public interface Callback {
        void onGetAllKnowledgeMapSuccess(List<KnowledgeMapEntity> result);
        void onGetKnowledgeMapFailure(int code, String message);
    }

}
