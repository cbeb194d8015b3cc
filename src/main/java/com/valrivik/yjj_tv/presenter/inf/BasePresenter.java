/*
 * Single callback through which a view tells its presenter that it has been destroyed.
 */
package com.valrivik.yjj_tv.presenter.inf;

/**
 * 对应一个生命周期的基础接口
 */
public interface BasePresenter {

    void onViewDestroy();
}
