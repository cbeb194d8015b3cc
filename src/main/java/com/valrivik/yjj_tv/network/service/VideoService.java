/*
 * Declares a POST that sends a DifficultyVideoBody to fetch videos by knowledge point. It also
 * declares two GETs on one course detail endpoint, which parse the same response into
 * SyllabusDetailTier2Entity or SyllabusDetailTier3Entity.
 */
package com.valrivik.yjj_tv.network.service;

import com.valrivik.yjj_tv.modle.req.DifficultyVideoBody;
import com.valrivik.yjj_tv.modle.res.BaseResEntity;
import com.valrivik.yjj_tv.modle.res.DifficultyCourseVideoEntity;
import com.valrivik.yjj_tv.modle.res.SyllabusDetailTier2Entity;
import com.valrivik.yjj_tv.modle.res.SyllabusDetailTier3Entity;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 获取视频资源相关接口
 */
public interface VideoService {

    //根据知识点获取视频列表
    @POST("resource/getvideolistbyknowledges")
    Observable<BaseResEntity<List<DifficultyCourseVideoEntity>>> getDifficultyCourseVideo(@Body DifficultyVideoBody difficultyVideoBody);

//    studentCourseId	string		学生课程Id
    @GET("teaching/student/course/detail")
    Observable<BaseResEntity<SyllabusDetailTier2Entity>> getCoursesDetail2(@Query("studentCourseId") String studentCourseId);

    /**
     * Unlike the matching methods in MyCourseService, this path has no leading slash, so Retrofit
     * appends it to the base URL's path.
     */
    @GET("teaching/student/course/detail")
    Observable<BaseResEntity<SyllabusDetailTier3Entity>> getCoursesDetail3(@Query("studentCourseId") String studentCourseId);




}
