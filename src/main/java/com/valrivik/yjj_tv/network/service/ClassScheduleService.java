/*
 * Declares one Retrofit GET for a student's class schedule between two dates. The request is sent
 * only when the returned Observable is subscribed.
 */
package com.valrivik.yjj_tv.network.service;

import com.valrivik.yjj_tv.modle.res.BaseResEntity;
import com.valrivik.yjj_tv.modle.res.ClassScheduleEntity;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 课程表接口
 */
public interface ClassScheduleService {
    /**
     * Retrofit drops any argument passed as null from the query string.
     */
    @GET("teaching/student/classschedule")
    Observable<BaseResEntity<List<ClassScheduleEntity>>> getClassSchedule(@Query("openId") String openId,
                                                                    @Query("beginDate") String beginDate,
                                                                    @Query("endDate") String endDate);

}
