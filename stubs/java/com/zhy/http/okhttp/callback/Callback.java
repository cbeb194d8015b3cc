// Stand-in for the okhttputils library's Callback (com.zhy.http.okhttp.callback): a small working
// replacement with only the members this app calls.
package com.zhy.http.okhttp.callback;

import android.os.Handler;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The answer to one request. {@link #parseNetworkResponse} runs on the network thread; the other
 * methods are called on the main thread.
 */
public abstract class Callback<T> {

    /** Progress of the transfer: {@code progress} is a fraction 0..1 of {@code total} bytes. */
    public void inProgress(float progress, long total) {
    }

    public abstract void onError(Call call, Exception e);

    public abstract void onResponse(T response);

    /**
     * Turns a successful response into the result, on the network thread. Progress goes through
     * {@code mainHandler}.
     */
    public abstract T parseNetworkResponse(Response response, Handler mainHandler) throws Exception;
}
