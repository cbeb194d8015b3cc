/*
 * Declares the course recommendation calls: a short list from wares/recommend, and paged listings
 * from wares/recommendAll with or without a nameSpell filter. Each method returns a cold
 * Observable, so the request goes out once per subscription, and a caller that resubscribes sends
 * it again. The paged methods take pageNo and pageSize as ints, so those are always sent, while
 * String arguments passed as null are left out.
 */
package com.valrivik.yjj_tv.network.service;

import com.valrivik.yjj_tv.modle.res.BaseResEntity;
import com.valrivik.yjj_tv.modle.res.RcommendClassEntity;
import com.valrivik.yjj_tv.modle.res.RecommendAllClassEntity;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 推荐课程接口
 */
public interface RecommendService {

    /**
     * productType is an int and so is always present in the query, unlike openId and gradeCode.
     */
    @GET("wares/recommend")
    Observable<BaseResEntity<List<RcommendClassEntity>>> getRecommendClass(@Query("openId") String openId,
                                                                           @Query("gradeCode") String gradeCode,
                                                                           @Query("productType") int productType);
    //查询全部课程
    @GET("wares/recommendAll")
    Observable<BaseResEntity<RecommendAllClassEntity>> getRecommendAllClass(@Query("openId") String openId,
                                                                            @Query("gradeCode") String gradeCode,
                                                                            @Query("productType") int productType,
                                                                            @Query("regionCode") int regionCode,
                                                                            @Query("pageNo") int pageNo,
                                                                            @Query("pageSize") int pageSize);
    /**
     * Uses the same endpoint and parameters as getRecommendAllClass, plus nameSpell. Passing null
     * for nameSpell yields the same request as getRecommendAllClass.
     */
    @GET("wares/recommendAll")
    Observable<BaseResEntity<RecommendAllClassEntity>> searchCourse(@Query("openId") String openId,
                                                                    @Query("gradeCode") String gradeCode,
                                                                    @Query("productType") int productType,
                                                                    @Query("regionCode") int regionCode,
                                                                    @Query("pageNo") int pageNo,
                                                                    @Query("pageSize") int pageSize,
                                                                    @Query("nameSpell") String nameSpell);




}
