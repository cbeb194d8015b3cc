/*
 * Checks for a newer app version. getUpdate sends an app type to an UpdateInteractorImpl, and the
 * success callback compares the server's version code with the installed one read from
 * PackageManager. A higher server code shows the release notes and removes any yjj_tv.apk in the
 * app's files directory. An equal, lower or null result tells the view that nothing needs
 * updating. Failures become toasts.
 */
package com.valrivik.yjj_tv.presenter.impl;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.valrivik.yjj_tv.R;
import com.valrivik.yjj_tv.interactor.impl.UpdateInteractorImpl;
import com.valrivik.yjj_tv.interactor.inf.UpdateInteractor;
import com.valrivik.yjj_tv.modle.res.UpdateEntity;
import com.valrivik.yjj_tv.presenter.inf.UpdatePresenter;
import com.valrivik.yjj_tv.view.inf.UpdateView;

import java.io.File;

/**
 * 升级新版本
 */
public class UpdatePresenterImpl implements UpdatePresenter, UpdateInteractor.Callback {
    private UpdateView updateView;
    private Context context;
    private UpdateInteractor updateInteractor;
    private String TAG = "UpdatePresenterImpl";

    public UpdatePresenterImpl(Context context, UpdateView updateView) {
        this.updateView = updateView;
        this.context = context;
        this.updateInteractor = new UpdateInteractorImpl(this);
    }

    @Override
    public void getUpdate(int appType) {
        updateInteractor.getUpdateFromServer(appType);
    }

    /**
     * A null entity counts as no update, so the splash screen goes on.
     */
    @Override
    public void onGetUpdateSuccess(UpdateEntity undateBean) {
        Log.e(TAG, "更新检测结果==" + undateBean + ",当前版本==" + getAppVersionCode(context));
        if (undateBean != null) {
            // The server code must be strictly greater: 12 against an installed 11 offers the
            // update, while 11 against 11 does not. If the installed code can't be read it is 0,
            // so any positive server code counts as newer.
            if (undateBean.getVersionCode() > getAppVersionCode(context)) {
                updateView.getUpdateVerRemark(undateBean);
                // Removes any yjj_tv.apk already in the files directory. If none exists,
                // deleteFile returns false and nothing changes.
                deleteFile(new File(context.getFilesDir().getAbsolutePath() + "/yjj_tv.apk"));
            } else {
                updateView.notUpdated();
            }
        } else {
            updateView.notUpdated();
        }
    }

    /*回调方法*/
    @Override
    public void onGetUpdateFailure(int statusCode, String msg) {
        // Status -1 shows the network-problem text. Other codes are appended to the update-failure
        // text.
        if (statusCode == -1) {
            updateView.showViewToast(context.getString(R.string.network_state_anomaly));
        } else {
            updateView.showViewToast(context.getString(R.string.get_update_failure) + statusCode);
        }
    }

    /**
     * Returns the installed versionCode, or 0 if the package lookup throws, because the exception
     * is swallowed.
     */
    public static int getAppVersionCode(Context context) {
        int versionCode = 0;
        try {
            //获取软件版本号，对应AndroidManifest.xml下android:versionCode
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionCode = pi.versionCode;
        } catch (Exception e) {
        }
        return versionCode;
    }

    /**
     * 递归删除目录下的所有文件及子目录下所有文件
     */
    public boolean deleteFile(File file) {
        // A path that doesn't exist returns false. Otherwise the result is that of deleting this
        // entry alone, and the results for its children are ignored.
        if (file.exists()) {//判断文件是否存在
            if (file.isFile()) {//判断是否是文件
                return file.delete();//删除文件
            } else {
                if (file.isDirectory()) {//如果它是一个目录
                    File[] files = file.listFiles();//声明目录下所有的文件 files[];
                    // listFiles returns null on an I/O error. The loop is then skipped and only
                    // the directory delete is tried, which fails if the directory is not empty.
                    if (files != null) {
                        for (int i = 0; i < files.length; i++) {//遍历目录下所有的文件
                            deleteFile(files[i]);//把每个文件用这个方法进行迭代
                        }
                    }
                }
                // Runs after the children are gone, because File.delete cannot remove a directory
                // that still has contents.
                return file.delete();//删除文件夹
            }
        }
        return false;
    }

    @Override
    public void cancelHttpRequest() {
        updateInteractor.cancelHttpRequest();
    }
}
