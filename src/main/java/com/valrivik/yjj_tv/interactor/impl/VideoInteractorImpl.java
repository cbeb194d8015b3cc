/*
 * Loads course video data through a Retrofit VideoService: tier-two and tier-three syllabus
 * details for a student course id, and difficulty videos for a request body. Each fetch builds an
 * HttpUtil that supplies the service call, casts the response to the expected type for the
 * matching success callback, and sends failures as a code and message. Both syllabus tiers share
 * one failure callback. Every started HttpUtil is kept in a list so that cancelHttpRequest can
 * cancel them all at once.
 */
package com.valrivik.yjj_tv.interactor.impl;

import com.valrivik.library.utils.TLog;
import com.valrivik.yjj_tv.interactor.inf.VideoInteractor;
import com.valrivik.yjj_tv.modle.req.DifficultyVideoBody;
import com.valrivik.yjj_tv.modle.res.SyllabusDetailTier2Entity;
import com.valrivik.yjj_tv.modle.res.SyllabusDetailTier3Entity;
import com.valrivik.yjj_tv.network.HttpUtil;
import com.valrivik.yjj_tv.network.RetrofitUtil;
import com.valrivik.yjj_tv.network.service.VideoService;

import java.util.ArrayList;
import java.util.List;

public class VideoInteractorImpl implements VideoInteractor {
    private String TAG = VideoInteractorImpl.class.getSimpleName();
    private Callback callback;
    /**
     * Entries are appended after each start and never removed, so the list also holds requests
     * that have already finished.
     */
    private List<HttpUtil> httpUtilList;

    private VideoService videoService;

    public VideoInteractorImpl(Callback callback) {
        this.callback = callback;
        this.httpUtilList = new ArrayList<>();
        this.videoService =new RetrofitUtil.Builder().build().create(VideoService.class);

    }
    @Override
    public void getCourseDetail2FromServer(final String studentCourseId) {
        // Logs the course id at error level before the request is made.
        TLog.e(TAG,"课程视频二层结构，studentCourseId=="+studentCourseId);
        HttpUtil httpUtil = new HttpUtil()
                .setOnObservableLintener(() -> videoService.getCoursesDetail2(studentCourseId))
                .setOnResponseListener((response) -> callback.onGetCourseDetail2Success((SyllabusDetailTier2Entity)response))
                .setOnFailureListener((code,t) -> callback.onGetCourseDetailFailure(code,t.getMessage()));
        httpUtil.start();
        // Adding the request to the list is what lets cancelHttpRequest reach it later.
        httpUtilList.add(httpUtil);
    }

    @Override
    public void getCourseDetail3FromServer(final String studentCourseId) {
        TLog.e(TAG,"课程视频三层结构，studentCourseId=="+studentCourseId);
        HttpUtil httpUtil = new HttpUtil()
                .setOnObservableLintener(() -> videoService.getCoursesDetail3(studentCourseId))
                .setOnResponseListener((response) -> callback.onGetCourseDetail3Success((SyllabusDetailTier3Entity) response))
                .setOnFailureListener((code,t) -> callback.onGetCourseDetailFailure(code,t.getMessage()));
        httpUtil.start();
        httpUtilList.add(httpUtil);
    }

    @Override
    public void getDifficultyVideoFromServer(final DifficultyVideoBody body) {
        HttpUtil httpUtil = new HttpUtil()
                .setOnObservableLintener(() -> videoService.getDifficultyCourseVideo(body))
                .setOnResponseListener((response) -> callback.onGetDifficultyVideoSuccess((List) response))
                .setOnFailureListener((code,t) -> callback.onGetDifficultyVideoFailure(code,t.getMessage()));
        httpUtil.start();
        httpUtilList.add(httpUtil);
    }

    @Override
    public void cancelHttpRequest() {
        // Cancels every request started by this instance, in start order, whether or not it is
        // still running.
        for (HttpUtil httpUtil : httpUtilList){
            httpUtil.cancel();
        }
    }

}
