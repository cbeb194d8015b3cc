/*
 * Runs the order screens' network calls: fetching a page of orders, cancelling an order and
 * loading one order's details, each reporting back through the OrderCallBack given to the
 * constructor. Every call builds a fresh Retrofit instance and OrderService, wires a new HttpUtil
 * with a factory for the request Observable plus response and failure listeners, then starts it.
 * The list request is kept in httpOrder, while cancel and detail requests share
 * httpChangOrderStatus, so that field holds whichever of the two was started last. cancel() stops
 * whatever request each field holds at that moment.
 */
package com.valrivik.yjj_tv.interactor.impl;

import com.valrivik.library.utils.TLog;
import com.valrivik.yjj_tv.constant.UserManager;
import com.valrivik.yjj_tv.interactor.inf.OrderInteractor;
import com.valrivik.yjj_tv.modle.res.BaseResEntity;
import com.valrivik.yjj_tv.modle.res.OrderInfoEntity;
import com.valrivik.yjj_tv.modle.res.OrderListEntity;
import com.valrivik.yjj_tv.network.HttpUtil;
import com.valrivik.yjj_tv.network.RetrofitUtil;
import com.valrivik.yjj_tv.network.service.OrderService;

import io.reactivex.Observable;

import retrofit2.Retrofit;

public class OrderInteractorImpl implements OrderInteractor {
    private static final String TAG = OrderInteractorImpl.class.getName();

    /**
     * Receives every result and error; each listener calls it without a null check, so it must be
     * non-null.
     */
    OrderCallBack mOrderCallBack;
    private HttpUtil httpChangOrderStatus;
    HttpUtil httpOrder;

    public OrderInteractorImpl(OrderCallBack orderCallBack) {
        this.mOrderCallBack = orderCallBack;
    }

    /**
     * Requests one page of orders filtered by status; the openId is read from UserManager inside
     * onObserver, when HttpUtil asks for the Observable, and the parsed OrderListEntity is handed
     * to setOrderList.
     */
    @Override
    public void getOrderList(final int status, final int pageNo, final int pageSize) {
        Retrofit retrofit = new RetrofitUtil
                .Builder()
                .build();

        final OrderService orderService = retrofit.create(OrderService.class);
        // Replacing httpOrder means a later cancel() reaches only the newest list request; an
        // earlier one still running is no longer referenced by this object.
        httpOrder = new HttpUtil();
        httpOrder
                .setOnObservableLintener(new HttpUtil.OnObservableLintener() {
                    @Override
                    public Observable onObserver() {
                        TLog.e(TAG, "请求订单列表参数 " + "  ==   openId = " + UserManager.getInstance().getOpenId() + " pageNo  =  " + pageNo + "  pageSize=  " + pageSize + "  status=  " + status);
                        return orderService.getOrderList(UserManager.getInstance().getOpenId(), pageNo, pageSize, status);
                    }
                })
                .setOnResponseListener(new HttpUtil.OnResponseListener<OrderListEntity>() {
                    @Override
                    public void onResponse(OrderListEntity response) {
                        TLog.e(TAG, response.toString());
                        mOrderCallBack.setOrderList(response);
                    }
                })
                .setOnFailureListener(new HttpUtil.OnFailureListener() {
                    @Override
                    public void onFailure(int code, Throwable t) {
                        // Only the Throwable's message reaches the callback; the error code is
                        // dropped, and the message may be null.
                        mOrderCallBack.showErr(t.getMessage());
                    }
                });
        httpOrder.start();
    }

    /**
     * Cancels the order with this number and passes the String payload of the reply to
     * refreshOrderList.
     */
    @Override
    public void orderCancel(final String orderNo) {
        Retrofit retrofit = new RetrofitUtil.Builder().build();

        final OrderService orderService = retrofit.create(OrderService.class);
        httpChangOrderStatus = new HttpUtil();
        httpChangOrderStatus
                .setOnObservableLintener(new HttpUtil.OnObservableLintener() {
                    @Override
                    public Observable<BaseResEntity<String>> onObserver() {
                        return orderService.orderCancel(orderNo);
                    }
                })
                .setOnResponseListener(new HttpUtil.OnResponseListener<String>() {
                    @Override
                    public void onResponse(String response) {
                        mOrderCallBack.refreshOrderList(response);
                    }
                })
                .setOnFailureListener(new HttpUtil.OnFailureListener() {
                    @Override
                    public void onFailure(int code, Throwable t) {
                        mOrderCallBack.showErr(t.getMessage());
                    }
                });
        httpChangOrderStatus.start();
    }

    /**
     * Loads one order's details into orderDetails; it reuses httpChangOrderStatus, so starting it
     * replaces any cancel request held there, and a later orderCancel replaces it in turn.
     */
    @Override
    public void getOrderInfo(final String orderNo) {
        Retrofit retrofit = new RetrofitUtil.Builder().build();

        final OrderService orderService = retrofit.create(OrderService.class);
        httpChangOrderStatus = new HttpUtil();
        httpChangOrderStatus
                .setOnObservableLintener(new HttpUtil.OnObservableLintener() {
                    @Override
                    public Observable<BaseResEntity<OrderInfoEntity>> onObserver() {
                        return orderService.getOrderInfo(orderNo);
                    }
                })
                .setOnResponseListener(new HttpUtil.OnResponseListener<OrderInfoEntity>() {
                    @Override
                    public void onResponse(OrderInfoEntity response) {
                        mOrderCallBack.orderDetails(response);
                    }
                })
                .setOnFailureListener(new HttpUtil.OnFailureListener() {
                    @Override
                    public void onFailure(int code, Throwable t) {
                        mOrderCallBack.showErr(t.getMessage());
                    }
                });
        httpChangOrderStatus.start();
    }

    /**
     * Either field is still null if its kind of request was never started, hence the checks before
     * cancelling.
     */
    @Override
    public void cancel() {
        if (httpOrder != null) {
            httpOrder.cancel();
        }
        if (httpChangOrderStatus != null) {
            httpChangOrderStatus.cancel();
        }
    }
}
