/*
 * Shows an embedded web page inside the fragment's rl_web container. When the base fragment sets
 * up its views, initWebView builds an AgentWeb that fills the container, shows a default progress
 * bar, routes page events to mWebViewClient (which only logs them) and starts loading a fixed
 * page. After loading has started, it registers an AndroidInterface under the script name
 * "android" so page JavaScript can call back into the hosting activity. It then takes the WebView
 * that AgentWeb created and adjusts its cache, focus and overscroll.
 */
package com.valrivik.yjj_tv.view.fragment;

import android.graphics.Bitmap;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.just.library.AgentWeb;
import com.valrivik.yjj_tv.R;
import com.valrivik.yjj_tv.view.inf.AndroidInterface;

public class WebFragment extends BaseFragment {


    private WebView mWebView;
    private AgentWeb mAgentWeb;

    @BindView(R.id.rl_web)
    RelativeLayout rlWeb;

    /**
     * Each callback only writes to the log under TAG; all but the legacy error callback also call
     * super so the default WebViewClient handling still runs.
     */
    private WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            Log.e(TAG, "Web加载开始");
        }

        // Runs only on API 21 and above, where request and response objects exist; getStatusCode
        // gives the HTTP status of the failed resource, for example 404.
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            Log.e(TAG, "onReceivedHttpError:StatusCode==" + errorResponse.getStatusCode());
        }

        // Older callback signature that receives a numeric WebViewClient error code rather than an
        // HTTP status.
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            Log.e(TAG, "onReceivedError:errorCode==" + errorCode);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            Log.e(TAG, "Web加载结束");
        }
    };


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_web;
    }

    @Override
    protected void initViewsAndEvents() {
        initWebView();
    }

    private void initWebView(){
        // The layout params make the AgentWeb view fill the whole RelativeLayout.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(rlWeb, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()//默认进度条
                .setWebViewClient(mWebViewClient)
                .createAgentWeb()
                .ready()
                .go("https://tv-portal.example/tv/aboutus");

        mAgentWeb.getJsInterfaceHolder()
                .addJavaObject("android", new AndroidInterface(getActivity()));
        // Gets the WebView that AgentWeb created so its settings can be changed directly.
        mWebView = mAgentWeb.getWebCreator().get();
        // Passing true also clears cached files on disk, not only the in-memory cache.
        mWebView.clearCache(true);
        // Allows the WebView to take focus so key events can reach the page.
        mWebView.setFocusable(true);
        mWebView.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

}
