package com.valrivik.yjj_tv.presenter.inf;

/**
 * 获取版本更新地址
 */
public interface UpdatePresenter {

    /**
     * 请求服务器更新检测
     * @param version 当前app的版本号
     */
    void getUpdate(int version);

    /**
     * Does not extend BasePresenter, so cancelling is its only teardown call.
     */
    void cancelHttpRequest();
}
