/*
 * Declares a request to a given URL for the update download location, and its cancellation.
 */
package com.valrivik.yjj_tv.presenter.inf;

/**
 * 获取版本更新地址
 */
public interface UpdateDownloadApkPresenter {

    void getUpdateDownloadUrl(String url);
    void cancelHttpRequest();

}
