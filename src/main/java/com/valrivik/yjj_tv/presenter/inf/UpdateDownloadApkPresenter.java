package com.valrivik.yjj_tv.presenter.inf;

/**
 * 获取版本更新地址
 */
public interface UpdateDownloadApkPresenter {

    /**
     * The version number is a String here, while UpdatePresenter takes an int.
     */
    void getUpdateDownloadUrl(String versionNum);
    void cancelHttpRequest();

}
