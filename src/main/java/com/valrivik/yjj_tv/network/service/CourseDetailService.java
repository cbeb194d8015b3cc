/*
 * Declares a GET for one course's detail and a POST that sends a PayReportBody to create an order,
 * which is answered with a string.
 */
package com.valrivik.yjj_tv.network.service;

import com.valrivik.yjj_tv.modle.req.PayReportBody;
import com.valrivik.yjj_tv.modle.res.BaseResEntity;
import com.valrivik.yjj_tv.modle.res.CourseDetailEntity;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * 课程详情接口
 */
public interface CourseDetailService {
    /**
     * Both ids become URL path segments, and Retrofit rejects a null path value.
     */
    @GET("wares/search/{openId}/{waresId}")
    Observable<BaseResEntity<CourseDetailEntity>> getCourseDetail( @Path("openId") String openId,
                                                                    @Path("waresId") String waresId);
    //创建订单
    @POST("order/create")
    Observable<BaseResEntity<String>> placeOrder(@Body PayReportBody body);
}
