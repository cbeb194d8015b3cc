/*
 * Shows a new app version to the user and either downloads it or moves on without it. Version data
 * arrives through getBundleExtras and drives the screen state in initViewsAndEvents: value 1
 * forces the update and hides the "later" button, value 0 allows skipping. The presenter reports
 * download progress and the finished file back through the view-interface callbacks. A 500 ms
 * timer copies the latest progress into the dialog. Back and "later" both lead to the login screen
 * when no openId is stored and to the home screen otherwise, except in forced mode, where back
 * exits the app.
 */
package com.valrivik.yjj_tv.view.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.valrivik.yjj_tv.R;
import com.valrivik.yjj_tv.constant.App;
import com.valrivik.yjj_tv.constant.UserManager;
import com.valrivik.yjj_tv.presenter.impl.UpdateDownloadApkPresenterImpl;
import com.valrivik.yjj_tv.presenter.inf.UpdateDownloadApkPresenter;
import com.valrivik.yjj_tv.view.custom.CustomUpdateDialog;
import com.valrivik.yjj_tv.view.inf.UpdateDownloadApkView;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class UpdateActivity extends BaseActivity implements UpdateDownloadApkView {

    @BindView(R.id.tv_update_version)
    TextView tvUpdateVersion;
    @BindView(R.id.tv_update_version_detail)
    TextView tvUpdateVersionDetail;
    @BindView(R.id.btn_now_upgrading)
    Button btnNowUpgrading;
    @BindView(R.id.btn_later_upgrade)
    Button btnLaterUpgrade;

    private String TAG = UpdateActivity.class.getSimpleName();

    private UserManager userManager = new UserManager();
    /**
     * Filled only by getBundleExtras; the screen text, the dialog and the download all read from
     * these fields.
     */
    private String apkUrlU, verRemarkU, apkSizeU, versionU;
    private int isRenewalForceU;
    private CustomUpdateDialog.Builder builder;
    private UpdateDownloadApkPresenter updateDownloadApkPresenter;
    /**
     * Written by the presenter's progress callback and read by the 500 ms timer. This field is the
     * only link between the download and the dialog's progress display.
     */
    private int progress;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_update;
    }

    @Override
    protected void initViewsAndEvents() {
        // "Later" takes focus by default, so remote-control users on the optional path land on the
        // non-destructive choice.
        btnLaterUpgrade.setFocusable(true);
        btnLaterUpgrade.requestFocus();
        updateDownloadApkPresenter = new UpdateDownloadApkPresenterImpl(this, this);
        tvUpdateVersion.setText(versionU);
        tvUpdateVersionDetail.setText(verRemarkU);
        // Forced mode moves focus to "upgrade" and removes "later" from the layout, which leaves
        // only one focusable button.
        if (isRenewalForceU == 1) {
            btnNowUpgrading.setFocusable(true);
            btnNowUpgrading.requestFocus();
            btnNowUpgrading.setText("立即升级");
            btnLaterUpgrade.setVisibility(View.GONE);
        } else if (isRenewalForceU == 0) {
            btnNowUpgrading.setText("现在升级");
            btnLaterUpgrade.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.btn_now_upgrading, R.id.btn_later_upgrade})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_now_upgrading:
                // Each press starts a new download request and opens a new dialog, then adds
                // another timer. A second press therefore leaves two timers running, both pushing
                // the same progress value into the newest builder.
                showUpdateDialog();
                addDisposable(Flowable.interval(500, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                // Progress is pushed on the main thread every 500 ms, not on each
                                // callback. For example, if the download reports 40, the dialog
                                // shows 40 within half a second.
                                if (builder != null) {
                                    builder.updateProgress(progress);
                                }
                            }
                        }));
                break;
            case R.id.btn_later_upgrade:
                // A null openId sends the user to login; any stored id goes straight to home.
                // Either way this activity is finished.
                if (userManager.getOpenId() == null) {
                    readyGoThenKill(LoginActivity.class);
                } else {
                    readyGoThenKill(HomeActivity.class);
                }
                break;
        }
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        apkUrlU = bundle.getString("update_apkUrl");
        verRemarkU = bundle.getString("update_verRemark");
        isRenewalForceU = bundle.getInt("update_isRenewalForce");
        apkSizeU = bundle.getString("update_apkSize");
        versionU = bundle.getString("update_version");
    }

    private void showUpdateDialog() {
        // The download starts before the builder exists, so the progress and file callbacks must
        // tolerate a null builder, and they check for it.
        updateDownloadApkPresenter.getUpdateDownloadUrl(apkUrlU);
        builder = new CustomUpdateDialog.Builder(this);
        CustomUpdateDialog dialog = builder.create();//chuangjian
        builder.setApkSize(apkSizeU);
        dialog.show();//显示对话框
    }

    @Override
    public void getUpdateDownloadProgress(int progress) {
        this.progress = progress;
    }

    @Override
    public void getUpdateDownloadApk(File file) {
        // A finished file is handed to the dialog only if a dialog was created; otherwise it is
        // dropped.
        if (builder != null) {
            builder.setApkFileNew(file);
        }
    }

    @Override
    public void showViewToast(String string) {
        showSystemToast(string);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed here and never reaches the superclass. Forced mode finishes this
        // screen and exits the whole app. Optional mode goes to login or home, as the "later"
        // button does.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(isRenewalForceU == 1){
                finish();
                App.getInstance().exitApp();
            }else if (isRenewalForceU == 0){
                if (userManager.getOpenId() == null) {
                    readyGoThenKill(LoginActivity.class);
                } else {
                    readyGoThenKill(HomeActivity.class);
                }
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any running download request once the screen is torn down.
        updateDownloadApkPresenter.cancelHttpRequest();
    }
}
