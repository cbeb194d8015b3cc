/*
 * Declares a single search call that takes a content string and a name.
 */
package com.valrivik.yjj_tv.presenter.inf;

/**
 * 搜索
 */
public interface SearchPresenter {

    void getSearch(String content, String name);

}
