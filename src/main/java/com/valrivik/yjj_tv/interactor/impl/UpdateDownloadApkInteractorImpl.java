/*
 * Downloads a file from a URL into the app's private files directory under one fixed file name,
 * using OkHttpUtils. It reports progress, the saved file and errors to the callback given at
 * construction. The context both locates the target directory and serves as the request tag, so
 * cancelHttpRequest can stop the download through the shared OkHttpUtils instance.
 */
package com.valrivik.yjj_tv.interactor.impl;

import android.content.Context;

import com.valrivik.library.utils.TLog;
import com.valrivik.yjj_tv.interactor.inf.UpdateDownloadApkInteractor;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;

import okhttp3.Call;

public class UpdateDownloadApkInteractorImpl extends BaseInteractorImpl implements UpdateDownloadApkInteractor{

    private String TAG = UpdateDownloadApkInteractorImpl.class.getSimpleName();
    private Callback callback;
    private Context context;
    private OkHttpUtils okHttpUtils;

    public UpdateDownloadApkInteractorImpl(Context context, Callback callback) {
        this.context = context;
        this.callback = callback;
        this.okHttpUtils = OkHttpUtils.getInstance();
    }

    @Override
    public void getUpdateDownloadFromServer(String url) {
        // tagged with the context so that cancelHttpRequest can cancel the download
        OkHttpUtils.get().url(url).tag(context).build().execute(new FileCallBack(context.getFilesDir().getAbsolutePath(),"yjj_tv.apk") {
            @Override
            public void onError(Call call, Exception e) {
                TLog.e(TAG,"onError----"+e.getMessage());
                // A cancelled call also ends in onError, so this check keeps a deliberate cancel
                // from being reported as a download failure.
                if (!call.isCanceled()) {
                    callback.onDownloadFailure(e.getMessage());
                }
            }

            @Override
            public void onResponse(File response) {
                // If the file is missing, no callback fires at all.
                if (response.exists()){
                    callback.onDownloadResponse(response);
                }
            }

            @Override
            public void inProgress(float progress, long total) {
                // Progress arrives as a fraction and is scaled to a whole percentage by
                // truncation, so 0.437 becomes 43.
                callback.inDownloadProgress((int) (100*progress));
            }
        });
    }

    @Override
    public void cancelHttpRequest() {
        // Cancels requests carrying the same context tag, which covers the download started above.
        okHttpUtils.cancelTag(context);
    }


}
