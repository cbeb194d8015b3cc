/*
 * Declares one Retrofit GET that returns a student's knowledge map entries for a grade, subjects
 * and region, wrapped in BaseResEntity.
 */
package com.valrivik.yjj_tv.network.service;

import com.valrivik.yjj_tv.modle.res.BaseResEntity;
import com.valrivik.yjj_tv.modle.res.KnowledgeMapEntity;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 获取全部知识地图的接口
 */
public interface KnowledgeMapService {
    /**
     * All four filters are strings sent as query parameters, and a null one is left out of the
     * URL. subjectCodes is passed as a single string rather than a list.
     */
    @GET("teaching/student/knowledge/count/tv")
    Observable<BaseResEntity<List<KnowledgeMapEntity>>> getAllKnowledgeMap(@Query("openId") String openId,
                                                                           @Query("gradeCode") String gradeCode,
                                                                           @Query("subjectCodes") String subjectCodes,
                                                                           @Query("regionCode") String regionCode);

}
