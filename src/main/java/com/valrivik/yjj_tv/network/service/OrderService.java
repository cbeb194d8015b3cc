package com.valrivik.yjj_tv.network.service;

import com.valrivik.yjj_tv.modle.res.BaseResEntity;
import com.valrivik.yjj_tv.modle.res.OrderInfoEntity;
import com.valrivik.yjj_tv.modle.res.OrderListEntity;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Query;

/**
 * 订单接口相关
 */
public interface OrderService {
    //订单列表
    //openId	string		   登陆账号Id
    //pageSize	int		每页数量
    //pageNo	int		第几页
    //status	int		订单状态
    @GET("order/user/orders")
    Observable<BaseResEntity<OrderListEntity>> getOrderList(@Query("openId") String openId,
                                                            @Query("pageNo") int pageNo,
                                                            @Query("pageSize") int pageSize,
                                                            @Query("status") int status);

    //    订单详情
//    orderNo		string		   订单号
    @GET("order/detail")
    Observable<BaseResEntity<OrderInfoEntity>> getOrderInfo(@Query("orderNo") String orderNo);

    //    取消订单
//    orderNo		string		订单号
    @PUT("order/cancel")
    Observable<BaseResEntity<String>> orderCancel(@Query("orderNo") String orderNo);

}
