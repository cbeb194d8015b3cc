package com.valrivik.yjj_tv.presenter.inf;

/**
 * 订单
 */
public interface OrderPresenter extends BasePresenter {
    //获得订单列表(待支付或交易完成）
    void getOrderList(int orderStatus, int pageNo, int pageSize);

    //订单详情
    void orderDetails(String oId);

    //订单取消
    void orderCancel(String oId);

}
