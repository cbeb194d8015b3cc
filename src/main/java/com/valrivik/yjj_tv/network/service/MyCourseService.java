/*
 * Declares a GET for a student's course list and three GETs to one course detail endpoint. The
 * three differ only in the entity type the response is parsed into.
 */
package com.valrivik.yjj_tv.network.service;

import com.valrivik.yjj_tv.modle.res.BaseResEntity;
import com.valrivik.yjj_tv.modle.res.CourseDetails1Entity;
import com.valrivik.yjj_tv.modle.res.CourseDetails2Entity;
import com.valrivik.yjj_tv.modle.res.CourseDetailsEntity;
import com.valrivik.yjj_tv.modle.res.MyCourseEntity;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 我的课程接口
 */
public interface MyCourseService {

    @GET("teaching/student/courses")
    Observable<BaseResEntity<List<MyCourseEntity>>> getMyCourseDetail(@Query("openId") String openId);

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * segment of the base URL. The same holds for the two methods below.
     */
    @GET("/teaching/student/course/detail")
    Observable<BaseResEntity<CourseDetailsEntity>> getCourseDetails(@Query("studentCourseId")String studentCourseId );
    @GET("/teaching/student/course/detail")
    Observable<BaseResEntity<CourseDetails1Entity>> getCourseDetails1(@Query("studentCourseId")String studentCourseId);
    @GET("/teaching/student/course/detail")
    Observable<BaseResEntity<CourseDetails2Entity>> getCourseDetails2(@Query("studentCourseId")String studentCourseId);

}
