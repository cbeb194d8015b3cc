/*
 * Shows the web page whose address arrives in the extras, using an AgentWeb-managed WebView placed
 * in mWebLayout, with a loading overlay and an error overlay with a refresh button drawn above it.
 * The WebViewClient callbacks set isLoadOK and isLoadingComplete and add or remove the overlays.
 * Back is passed to the page's JS "back" function only when both flags are true. Bus events bridge
 * pen actions into the page: submitted data goes to smartPenSubmit, connection state goes to
 * penState, and other events reload a new URL or close the screen. The overlay builders read url,
 * so getBundleExtras must run before initViewsAndEvents.
 */
package com.valrivik.yjj_tv.view.activity;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.just.library.AgentWeb;
import com.umeng.analytics.MobclickAgent;
import com.valrivik.library.rxbus.RxBus;
import com.valrivik.library.utils.TLog;
import com.valrivik.yjj_tv.R;
import com.valrivik.yjj_tv.constant.App;
import com.valrivik.yjj_tv.view.inf.AndroidInterface;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class WebActivity extends BaseActivity {
    @BindView(R.id.layout_web)
    RelativeLayout mWebLayout;
    Button btnRefresh;

    /**
     * Each overlay is added to and removed from mWebLayout as needed. Callers check getParent()
     * first, because addView throws for a view that already has a parent.
     */
    View loadingView;
    View errorView;
    AgentWeb mAgentWeb;
    private WebView mWebView;
    private String url;

    /**
     * isLoadingComplete is reset when each page starts and set when it finishes. isLoadOK becomes
     * false on a main-frame failure.
     */
    boolean isLoadingComplete = false;
    boolean isLoadOK = true;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_web;
    }


    @Override
    protected void getBundleExtras(Bundle extras) {
        url = extras.getString("web_url");
        TLog.e(TAG, "getBundleExtras(): " + url);
    }

    @Override
    protected void initViewsAndEvents() {
        // Both overlay builders call url.contains, so url must already be set. The loading overlay
        // is added last, after initWebView has placed the web view, so it is drawn on top.
        initLoadingView();
        initErrorView();
        initWebView(url);
        initRxBus();

        mWebLayout.addView(loadingView);
    }

    private void initRxBus() {

        // Observed on the main thread because the handlers call into the page and may finish the
        // activity.
        Disposable subscribe = RxBus.get().toFlowable(RxBus.RxEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rxEvent -> {
                    // The event's object is passed as text to the page's smartPenSubmit function.
                    if ("COOLPEN_H5_JS".equals(rxEvent.code)) {
                        String json = rxEvent.obj.toString();
                        Log.e(TAG, "COOLPEN_H5_JS: 调用h5-js 传递的json = " + json);
                        mAgentWeb.getJsEntraceAccess().quickCallJs("smartPenSubmit", json);
                    } else if ("COOLPEN_FINISH_PAGE".equals(rxEvent.code)) {
                        //通知连接神器页面，客户端已退出
                        RxBus.get().post("COOLPEN_LISTENRE_FINISH");
                    } else if ("COOLPEN_WEB_FINISH_PAGE".equals(rxEvent.code)) {
                        //通知连接神器页面，客户端已退出
                        RxBus.get().post("COOLPEN_LISTENRE_FINISH");
                        // The listener-finish notice is posted before the screen closes.
                        finish();

                    } else if ("COOLPEN_TEST_SUCCESS".equals(rxEvent.code)) {
                        // Only the url field and the web view change here; the overlay backgrounds
                        // chosen from the old url stay as they were.
                        url = rxEvent.obj.toString();

                        Log.e(TAG, "COOLPEN_H5_JS: 提交测试卷seccess reloadurl = " + url);
                        //重新加载
                        mAgentWeb.getWebCreator().get().loadUrl(url);
                    }

                });
        addDisposable(subscribe);

        // No observeOn is applied, so this handler runs on whichever thread posts the string.
        // Connected sends "1" and disconnected sends "0" to the page's penState.
        addDisposable(RxBus.get().toFlowable(String.class)
                .subscribe(rxCode -> {
                    if ("COOLPEN_CONNECT_SUCCESS".equals(rxCode)) {
                        //连接神器成功
                        TLog.e(TAG, "RxBus接收==神笔连接成功");
                        mAgentWeb.getJsEntraceAccess().quickCallJs("penState", "1");

                    } else if ("COOLPEN_DISCONNECT".equals(rxCode)) {
                        //断开连接神器
                        TLog.e(TAG, "RxBus接收==神笔断开连接");
                        mAgentWeb.getJsEntraceAccess().quickCallJs("penState", "0");
                    }
                }));

    }

    private void initLoadingView() {
        loadingView = View.inflate(mContext, R.layout.dialog_loading, null);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        loadingView.setLayoutParams(layoutParams);
        ImageView ivWebLoading = ButterKnife.findById(loadingView, R.id.iv_web_loading);
        RelativeLayout rlLoading = ButterKnife.findById(loadingView, R.id.rl_loading);
        // A URL containing "paper" gets the exercise background behind the loading animation.
        if (url.contains("paper")) {
            rlLoading.setBackgroundResource(R.drawable.bg_exercise);
        }
        Glide.with(this).load(R.drawable.ic_web_loading).into(ivWebLoading);
    }

    private void initErrorView() {
        errorView = View.inflate(mContext, R.layout.view_load_error, null);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        errorView.setLayoutParams(layoutParams);
        btnRefresh = ButterKnife.findById(errorView, R.id.btn_refresh);
        RelativeLayout rlBg = ButterKnife.findById(errorView, R.id.rl_bg);
        if (url.contains("paper")) {
            rlBg.setBackgroundResource(R.drawable.bg_exercise);
        }
        // Reloading triggers onPageStarted, which resets the flags and shows the loading overlay
        // again.
        btnRefresh.setOnClickListener(view -> mWebView.reload());
    }

    private WebViewClient mWebViewClient = new WebViewClient() {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            //开始加载网页
            super.onPageStarted(view, url, favicon);
            Log.e(TAG, "Web加载开始");

            // Each new load clears any earlier failure so that a successful retry can hide the
            // error overlay.
            isLoadOK = true;
            isLoadingComplete = false;

            if (loadingView.getParent() == null) {
                mWebLayout.addView(loadingView);
            }

        }

        /***
         * 与onReceivedError() 其一是为了实现加载失败
         */
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            // This fires for an HTTP error status on any resource the page loads, not only the
            // main document; only the main document's status marks the load as failed.
            super.onReceivedHttpError(view, request, errorResponse);
            if (!request.isForMainFrame()) {
                return;
            }
            // This flag keeps the error overlay visible after onPageFinished and stops back from
            // being handed to the page.
            isLoadOK = false;
            Log.e(TAG, "onReceivedHttpError:StatusCode==" + errorResponse.getStatusCode());

            if (errorView.getParent() == null) {
                mWebLayout.addView(errorView);
            }

            //将焦点转移到刷新按钮
            btnRefresh.requestFocus();
        }

        // Unlike onReceivedHttpError, this has no main-frame check, so every call marks the load
        // as failed.
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            //WebView加载失败
            Log.e(TAG, "onReceivedError:errorCode==" + errorCode);

            isLoadOK = false;

            if (errorView.getParent() == null) {
                mWebLayout.addView(errorView);
            }

            //将焦点转移到刷新按钮
            btnRefresh.requestFocus();

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            //WebView加载完成
            super.onPageFinished(view, url);
            Log.e(TAG, "Web加载结束");

            // Set even when the load failed, so the back-key path also depends on isLoadOK.
            isLoadingComplete = true;

            // The loading overlay is removed 300 ms after the page finishes. On a failed load,
            // only the loading overlay is removed and the error overlay stays.
            loadingView.postDelayed(() -> {
                Log.e(TAG, "延时显示界面,Web加载结束");
                // onDestroy clears the views when the screen closes within the delay.
                if (loadingView == null) {
                    return;
                }
                if(loadingView.getParent() != null){
                    mWebLayout.removeView(loadingView);
                }
                // The error overlay is only removed when the current load succeeded, for example
                // after a working refresh.
                if (isLoadOK && errorView.getParent() != null) {
                    mWebLayout.removeView(errorView);
                }

                //神笔状态
                if (url.contains("tv/paper/video")) {
                    // A zero-delay timer on the main thread sends the pen state asynchronously, as
                    // "1" if connected and "0" otherwise.
                    addDisposable(Flowable.timer(0, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                            .subscribe(aLong -> {
                                Log.e(TAG, "initViewsAndEvents: 调用神笔状态js==" + App.getInstance().isCoolpenConnected());
                                mAgentWeb.getJsEntraceAccess().quickCallJs("penState", App.getInstance().isCoolpenConnected() ? "1" : "0");
                            }));

                }
            }, 300);
        }
    };


    private void initWebView(String url) {
        // The custom client is attached before go(url), so the first load already drives the
        // overlays.
        mAgentWeb = AgentWeb.with(this)//传入Activity or Fragment
                .setAgentWebParent(mWebLayout, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))//传入AgentWeb 的父控件 ，如果父控件为 RelativeLayout ， 那么第二参数需要传入 RelativeLayout.LayoutParams ,第一个参数和第二个参数应该对应。
                .useDefaultIndicator()// 使用默认进度条
                .defaultProgressBarColor() // 使用默认进度条颜色
                .setWebViewClient(mWebViewClient)
                .createAgentWeb()
                .ready()
                .go(url);
        // Exposes AndroidInterface to the page's scripts under the name "android".
        mAgentWeb.getJsInterfaceHolder().addJavaObject("android", new AndroidInterface(this));

        // The web view is kept for the refresh button. clearCache(true) clears the disk cache as
        // well as the memory cache.
        mWebView = mAgentWeb.getWebCreator().get();
        mWebView.clearCache(true);
        mWebView.setFocusable(true);
        mWebView.setOverScrollMode(WebView.OVER_SCROLL_NEVER);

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
    protected void onDestroy() {
        // The overlays are nulled after the web view is destroyed, so a pending 300 ms callback
        // returns early.
        mAgentWeb.destroy();

        loadingView = null;
        errorView = null;
        super.onDestroy();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        // When the page loaded successfully, back is handled by the page's JS "back" and consumed.
        // Otherwise, for example after an error, default handling applies.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && isLoadingComplete && isLoadOK) {
            // 页面加载成功时由网页处理返回
            mAgentWeb.getJsEntraceAccess().quickCallJs("back");
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }

        return result;
    }

}
