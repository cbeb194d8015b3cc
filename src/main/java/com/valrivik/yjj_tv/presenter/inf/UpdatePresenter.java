package com.valrivik.yjj_tv.presenter.inf;

/**
 * 获取版本更新地址
 */
public interface UpdatePresenter {

    /**
     * 请求服务器更新检测
     * @param appType app类型代码
     */
    void getUpdate(int appType);

    /**
     * Does not extend BasePresenter, so cancelling is its only teardown call.
     */
    void cancelHttpRequest();
}
