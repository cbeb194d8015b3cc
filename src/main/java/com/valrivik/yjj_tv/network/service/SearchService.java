/*
 * Declares one GET on wares/recommend, the endpoint RecommendService.getRecommendClass also uses.
 * Here it is filtered by paperId and parsed into SearchEntity items.
 */
package com.valrivik.yjj_tv.network.service;

import com.valrivik.yjj_tv.modle.res.BaseResEntity;
import com.valrivik.yjj_tv.modle.res.SearchEntity;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SearchService {
    /**
     * A null paperId or other argument is omitted from the query.
     */
    @GET("wares/recommend")
    Observable<BaseResEntity<List<SearchEntity>>> getSearch(@Query("openId") String openId,
                                                            @Query("gradeCode") String gradeCode,
                                                            @Query("paperId") String paperId);
}
