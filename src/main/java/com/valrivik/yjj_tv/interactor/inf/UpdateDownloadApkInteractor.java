package com.valrivik.yjj_tv.interactor.inf;

import java.io.File;

public interface UpdateDownloadApkInteractor {
    void getUpdateDownloadFromServer(String url);
    void cancelHttpRequest();
    /**
     * Progress, the finished file, or the failure of a download that was not cancelled.
     */
    interface Callback {
         void onDownloadResponse(File file);
         void inDownloadProgress(int progress);
         void onDownloadFailure(String msg);
    }
}
