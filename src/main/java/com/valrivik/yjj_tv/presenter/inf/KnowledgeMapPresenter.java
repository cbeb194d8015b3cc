/*
 * Declares one request for the whole knowledge map and its cancellation.
 */
package com.valrivik.yjj_tv.presenter.inf;

/**
 * 知识图谱
 */
public interface KnowledgeMapPresenter {

    void getAllKnowledgeMap();

    void cancelHttpRequest();

}
