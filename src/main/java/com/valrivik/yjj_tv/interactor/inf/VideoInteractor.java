/*
 * Loads tier 2 and tier 3 syllabus details for a student course and fetches difficulty videos from
 * a request body. Results come back through the nested Callback.
 */
package com.valrivik.yjj_tv.interactor.inf;

import com.valrivik.yjj_tv.modle.req.DifficultyVideoBody;
import com.valrivik.yjj_tv.modle.res.DifficultyCourseVideoEntity;
import com.valrivik.yjj_tv.modle.res.SyllabusDetailTier2Entity;
import com.valrivik.yjj_tv.modle.res.SyllabusDetailTier3Entity;

import java.util.List;

public interface VideoInteractor {
    void getCourseDetail2FromServer(String studentCourseId);
    void getCourseDetail3FromServer(String studentCourseId);
    void getDifficultyVideoFromServer(DifficultyVideoBody body);
    void cancelHttpRequest();
    public interface Callback {
        void onGetCourseDetail2Success(SyllabusDetailTier2Entity result);
        void onGetCourseDetail3Success(SyllabusDetailTier3Entity result);
        /**
         * Both course-detail requests report errors here with only a code and message, so a caller
         * that issues both cannot tell which one failed. The difficulty-video request has its own
         * failure method.
         */
        void onGetCourseDetailFailure(int code, String message);
        void onGetDifficultyVideoSuccess(List<DifficultyCourseVideoEntity> result);
        void onGetDifficultyVideoFailure(int code, String message);
    }

}
