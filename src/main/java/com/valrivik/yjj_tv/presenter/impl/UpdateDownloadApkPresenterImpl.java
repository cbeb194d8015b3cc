/*
 * Starts an APK download from a given URL through an UpdateDownloadApkInteractorImpl, which calls
 * back here with progress, the finished file or a failure. Each progress value is logged and
 * passed to the view unchanged. The file's absolute path is logged before the file is handed over.
 * cancelHttpRequest stops the download request.
 */
package com.valrivik.yjj_tv.presenter.impl;

import android.content.Context;
import android.util.Log;

import com.valrivik.yjj_tv.R;
import com.valrivik.yjj_tv.interactor.impl.UpdateDownloadApkInteractorImpl;
import com.valrivik.yjj_tv.interactor.inf.UpdateDownloadApkInteractor;
import com.valrivik.yjj_tv.presenter.inf.UpdateDownloadApkPresenter;
import com.valrivik.yjj_tv.view.inf.UpdateDownloadApkView;

import java.io.File;

/**
 * 升级下载Apk
 */
public class UpdateDownloadApkPresenterImpl implements UpdateDownloadApkPresenter, UpdateDownloadApkInteractor.Callback {
    /**
     * Passes download progress and the finished file from the interactor to the view, and shows a
     * failed download in a toast.
     */
    private UpdateDownloadApkView updateDownloadApkView;
    private Context context;
    private UpdateDownloadApkInteractor updateDownloadApkInteractor;
    private String TAG = "UpdateDownloadApkPresenterImpl";


    public UpdateDownloadApkPresenterImpl(Context context, UpdateDownloadApkView updateDownloadApkView) {
        this.updateDownloadApkView = updateDownloadApkView;
        this.context = context;
        // The interactor gets both the Context and this presenter as its callback.
        this.updateDownloadApkInteractor = new UpdateDownloadApkInteractorImpl(context, this);
    }

    @Override
    public void getUpdateDownloadUrl(String url) {
        updateDownloadApkInteractor.getUpdateDownloadFromServer(url);
    }

    @Override
    public void inDownloadProgress(int progress) {
        Log.e(TAG, "更新下载apk进度----" + progress);
        // The value reported by the interactor reaches the view without any scaling.
        updateDownloadApkView.getUpdateDownloadProgress(progress);
    }

    @Override
    public void onDownloadResponse(File file) {
        Log.e(TAG, "更新下载apk成功----" + file.getAbsolutePath());
        updateDownloadApkView.getUpdateDownloadApk(file);
    }

    @Override
    public void onDownloadFailure(String msg) {
        // The msg from the interactor is not shown; every failure shows the same update-failed
        // text.
        updateDownloadApkView.showViewToast(context.getString(R.string.updateFail));
    }

    @Override
    public void cancelHttpRequest() {
        updateDownloadApkInteractor.cancelHttpRequest();
    }
}
