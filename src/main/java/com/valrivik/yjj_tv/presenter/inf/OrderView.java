/*
 * View-side callbacks for orders: it receives an order list, one order's details, a raw response
 * string for refreshing the list, and toast messages.
 */
package com.valrivik.yjj_tv.presenter.inf;

import com.valrivik.yjj_tv.modle.res.OrderInfoEntity;

import java.util.List;

/**
 * 订单
 */
public interface OrderView {

    void showOrderList(List<OrderInfoEntity> orderInfoEntities);

    void orderDetails(OrderInfoEntity orderInfoEntity);

    void refreshOrderList(String response);

    void showViewToast(String msg);

}
