package com.valrivik.yjj_tv.interactor.inf;

import java.io.File;

public interface UpdateDownloadApkInteractor {
    void getUpdateDownloadFromServer(String url);
    void cancelHttpRequest();
    /**
     * There is no failure callback. Only progress and the finished file arrive.
     */
    interface Callback {
         void onDownloadResponse(File file);
         void inDownloadProgress(int progress);
    }
}
