// Stand-in for the AgentWeb library (com.just.library.AgentWeb): a small working replacement with
// only the members this app calls, built on android.webkit.WebView.
package com.just.library;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * A WebView placed into a parent view, with JavaScript and DOM storage on, an optional thin
 * progress bar along its top edge, a holder for JavaScript interfaces and a way to call page
 * functions. Built with
 * {@code AgentWeb.with(activity|fragment).setAgentWebParent(..).useDefaultIndicator()
 * [.defaultProgressBarColor()].setWebViewClient(..).createAgentWeb().ready().go(url)}.
 */
public class AgentWeb {

    private static final String TAG = "AgentWeb";
    private static final int DEFAULT_INDICATOR_COLOR = Color.parseColor("#2483D9");
    private static final int INDICATOR_HEIGHT_DP = 3;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final FrameLayout container;
    private final WebView webView;
    private final JsInterfaceHolder jsInterfaceHolder;
    private final JsEntraceAccess jsEntraceAccess;
    private final WebCreator webCreator;
    private boolean destroyed;

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static Builder with(Fragment fragment) {
        return new Builder(fragment.getActivity());
    }

    @SuppressLint("SetJavaScriptEnabled")
    private AgentWeb(Builder builder) {
        Context context = builder.context;
        webView = new WebView(context);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        if (builder.webViewClient != null) {
            // The app's own client gets every page event (started, finished, errors) directly.
            webView.setWebViewClient(builder.webViewClient);
        }

        container = new FrameLayout(context);
        container.addView(webView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        if (builder.indicator) {
            final ProgressBar progressBar = new ProgressBar(context, null,
                    android.R.attr.progressBarStyleHorizontal);
            progressBar.setMax(100);
            progressBar.setProgressTintList(ColorStateList.valueOf(DEFAULT_INDICATOR_COLOR));
            progressBar.setVisibility(View.GONE);
            int height = (int) (INDICATOR_HEIGHT_DP * context.getResources().getDisplayMetrics().density + 0.5f);
            container.addView(progressBar, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, height, Gravity.TOP));
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    super.onProgressChanged(view, newProgress);
                    progressBar.setProgress(newProgress);
                    progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
                }
            });
        }

        // Put first into the parent, so views the app adds later are drawn over the page.
        builder.parent.addView(container, 0, builder.layoutParams);

        jsInterfaceHolder = new JsInterfaceHolder();
        jsEntraceAccess = new JsEntraceAccess();
        webCreator = new WebCreator();
    }

    public PreAgentWeb ready() {
        return new PreAgentWeb();
    }

    public JsInterfaceHolder getJsInterfaceHolder() {
        return jsInterfaceHolder;
    }

    public JsEntraceAccess getJsEntraceAccess() {
        return jsEntraceAccess;
    }

    public WebCreator getWebCreator() {
        return webCreator;
    }

    /** Removes the WebView from its parent and destroys it. */
    public void destroy() {
        if (destroyed) {
            return;
        }
        destroyed = true;
        ViewGroup parent = (ViewGroup) container.getParent();
        if (parent != null) {
            parent.removeView(container);
        }
        webView.stopLoading();
        container.removeView(webView);
        webView.destroy();
    }

    private void runOnMain(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            mainHandler.post(action);
        }
    }

    /** The builder every step of the chain returns, up to {@link #createAgentWeb()}. */
    public static class Builder {
        private final Context context;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private boolean indicator;
        private WebViewClient webViewClient;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        /** Shows a thin progress bar over the top edge of the page while it loads. */
        public Builder useDefaultIndicator() {
            this.indicator = true;
            return this;
        }

        /** Uses the default colour for the progress bar. */
        public Builder defaultProgressBarColor() {
            return this;
        }

        public Builder setWebViewClient(WebViewClient webViewClient) {
            this.webViewClient = webViewClient;
            return this;
        }

        public AgentWeb createAgentWeb() {
            if (parent == null) {
                throw new IllegalStateException("setAgentWebParent must be called first");
            }
            return new AgentWeb(this);
        }
    }

    /** The step before loading: {@code ready().go(url)}. */
    public class PreAgentWeb {

        /**
         * Loads {@code url}. The load starts on the next turn of the main loop, so JavaScript
         * objects added right after this call are already there for the first page.
         */
        public AgentWeb go(final String url) {
            mainHandler.post(() -> {
                if (!destroyed && url != null) {
                    webView.loadUrl(url);
                }
            });
            return AgentWeb.this;
        }
    }

    /** Makes Java objects reachable from the page's scripts as {@code window.<name>}. */
    public class JsInterfaceHolder {

        @SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
        public JsInterfaceHolder addJavaObject(String name, Object object) {
            if (!destroyed) {
                webView.addJavascriptInterface(object, name);
            }
            return this;
        }
    }

    /** Calls JavaScript functions of the page. */
    public class JsEntraceAccess {

        /**
         * Evaluates {@code method('p1','p2',..)} in the page, with each parameter as a properly
         * escaped JavaScript string. May be called from any thread; it runs on the main thread.
         */
        public void quickCallJs(String method, String... params) {
            final String script = buildCall(method, params);
            runOnMain(() -> {
                if (destroyed) {
                    Log.w(TAG, "quickCallJs after destroy: " + script);
                    return;
                }
                webView.evaluateJavascript(script, null);
            });
        }
    }

    /** Gives access to the WebView itself. */
    public class WebCreator {
        public WebView get() {
            return webView;
        }
    }

    private static String buildCall(String method, String... params) {
        StringBuilder script = new StringBuilder(method).append('(');
        if (params != null) {
            for (int i = 0; i < params.length; i++) {
                if (i > 0) {
                    script.append(',');
                }
                appendJsString(script, params[i]);
            }
        }
        return script.append(')').toString();
    }

    private static void appendJsString(StringBuilder out, String value) {
        if (value == null) {
            out.append("null");
            return;
        }
        out.append('\'');
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '\\': out.append("\\\\"); break;
                case '\'': out.append("\\'"); break;
                case '"': out.append("\\\""); break;
                case '\n': out.append("\\n"); break;
                case '\r': out.append("\\r"); break;
                case '\t': out.append("\\t"); break;
                case '\u2028': out.append("\\u2028"); break;
                case '\u2029': out.append("\\u2029"); break;
                default:
                    if (c < 0x20) {
                        out.append(String.format("\\x%02X", (int) c));
                    } else {
                        out.append(c);
                    }
            }
        }
        out.append('\'');
    }
}
