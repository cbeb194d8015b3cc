/*
 * Forwards order requests from an OrderView to an OrderInteractorImpl and passes its OrderCallBack
 * results straight back. Error strings become toasts, a fetched list is unwrapped to its inner
 * list, and detail and refresh results reach the view unchanged. orderDetails is overloaded: the
 * String form requests details by order number and the entity form delivers them. onViewDestroy
 * cancels the interactor's work.
 */
package com.valrivik.yjj_tv.presenter.impl;

import com.valrivik.yjj_tv.interactor.impl.OrderInteractorImpl;
import com.valrivik.yjj_tv.interactor.inf.OrderInteractor;
import com.valrivik.yjj_tv.modle.res.OrderInfoEntity;
import com.valrivik.yjj_tv.modle.res.OrderListEntity;
import com.valrivik.yjj_tv.presenter.inf.OrderPresenter;
import com.valrivik.yjj_tv.presenter.inf.OrderView;

public class OrderPresenterImpl implements OrderPresenter, OrderInteractor.OrderCallBack {

    private OrderInteractor mOrderInteractor;
    private OrderView mOrderView;

    public OrderPresenterImpl(OrderView mOrderView) {
        this.mOrderView = mOrderView;
        this.mOrderInteractor = new OrderInteractorImpl(this);
    }

    @Override
    public void getOrderList(int orderStatus, int pageNo, int pageSize) {
        mOrderInteractor.getOrderList(orderStatus, pageNo, pageSize);
    }

    @Override
    public void orderCancel(String orderNo) {
        mOrderInteractor.orderCancel(orderNo);
    }

    @Override
    public void orderDetails(String orderNo) {
        mOrderInteractor.getOrderInfo(orderNo);
    }

    @Override
    public void showErr(String err) {
        // The error text is shown exactly as the interactor supplies it, without a prefix or
        // status code.
        mOrderView.showViewToast(err);
    }


    @Override
    public void refreshOrderList(String response) {
        mOrderView.refreshOrderList(response);
    }

    @Override
    public void orderDetails(OrderInfoEntity orderInfoEntity) {
        mOrderView.orderDetails(orderInfoEntity);
    }

    @Override
    public void setOrderList(OrderListEntity orderList) {
        // Only getList() of the response reaches the view.
        mOrderView.showOrderList(orderList.getList());
    }

    @Override
    public void onViewDestroy() {
        mOrderInteractor.cancel();
    }
}
