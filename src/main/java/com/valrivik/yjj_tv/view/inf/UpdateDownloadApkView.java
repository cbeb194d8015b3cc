/*
 * Download callbacks for an update: report progress, hand over the downloaded APK file, or show a
 * toast.
 */
package com.valrivik.yjj_tv.view.inf;

import java.io.File;

public interface UpdateDownloadApkView {

    void showViewToast(String msg);
    public void getUpdateDownloadApk(File file);
    public void getUpdateDownloadProgress(int progress);

}
