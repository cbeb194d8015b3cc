/*
 * Runs one Rx request and turns its response envelope into callbacks. The caller supplies the
 * Observable through OnObservableLintener, registers listeners with the chained setters, then
 * calls start, which subscribes on the io scheduler and delivers on the main thread. cancel
 * disposes the subscription that start stored.
 */
package com.valrivik.yjj_tv.network;

import com.valrivik.yjj_tv.modle.res.BaseResEntity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 一次网络请求: 在 io 线程订阅，回调在主线程。
 * 成功(code 为 0)回调 onResponse(data)，data 可为 null；服务器错误码带着服务器的 msg 回调 onFailure；
 * 网络异常回调 onFailure(-1, t)。
 */
public class HttpUtil<T> {

    private OnObservableLintener onObservableLintener;
    private OnResponseListener<T> onResponseListener;
    private OnFailureListener onFailureListener;
    /**
     * Holds only the latest start's subscription, so cancel stops only that one.
     */
    private Disposable disposable;

    public HttpUtil<T> setOnObservableLintener(OnObservableLintener onObservableLintener) {
        this.onObservableLintener = onObservableLintener;
        return this;
    }

    public HttpUtil<T> setOnResponseListener(OnResponseListener<T> onResponseListener) {
        this.onResponseListener = onResponseListener;
        return this;
    }

    public HttpUtil<T> setOnFailureListener(OnFailureListener onFailureListener) {
        this.onFailureListener = onFailureListener;
        return this;
    }

    /**
     * The supplier returns a raw Observable, so assigning it to the typed variable needs the
     * unchecked suppression.
     */
    @SuppressWarnings("unchecked")
    public void start() {
        // The supplier must be set before start; it is called here without a null check.
        Observable<BaseResEntity<T>> observable = onObservableLintener.onObserver();
        disposable = observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    if (res.getCode() == BaseResEntity.SUCCESS) {
                        if (onResponseListener != null) {
                            onResponseListener.onResponse(res.getData());
                        }
                    } else if (onFailureListener != null) {
                        // The server's own code is passed on, with its msg as the Throwable's
                        // message.
                        onFailureListener.onFailure(res.getCode(), new Throwable(res.getMsg()));
                    }
                }, t -> {
                    if (onFailureListener != null) {
                        // -1 is used for every error the stream throws, such as a network or parse
                        // failure.
                        onFailureListener.onFailure(-1, t);
                    }
                });
    }

    public void cancel() {
        // Does nothing before start or once the subscription is already disposed.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public interface OnObservableLintener {
        Observable onObserver();
    }

    public interface OnResponseListener<T> {
        void onResponse(T data);
    }

    public interface OnFailureListener {
        void onFailure(int code, Throwable t);
    }
}
