// Stand-in for the okhttputils library's RequestCall (com.zhy.http.okhttp): a small working
// replacement with only the members this app calls.
package com.zhy.http.okhttp.request;

import android.os.Handler;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Runs one request asynchronously on OkHttp's dispatcher. The callback parses the response on
 * that background thread; its onResponse/onError (and progress) are delivered on the main thread.
 */
public class RequestCall {

    private final okhttp3.Request request;

    public RequestCall(okhttp3.Request request) {
        this.request = request;
    }

    public <T> void execute(final Callback<T> callback) {
        final Handler mainHandler = OkHttpUtils.getInstance().getMainHandler();
        Call call = OkHttpUtils.getInstance().getOkHttpClient().newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                mainHandler.post(() -> callback.onError(call, e));
            }

            @Override
            public void onResponse(final Call call, Response response) {
                try {
                    if (call.isCanceled()) {
                        throw new IOException("Canceled");
                    }
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " for " + request.url());
                    }
                    final T result = callback.parseNetworkResponse(response, mainHandler);
                    mainHandler.post(() -> callback.onResponse(result));
                } catch (final Exception e) {
                    mainHandler.post(() -> callback.onError(call, e));
                } finally {
                    response.close();
                }
            }
        });
    }
}
