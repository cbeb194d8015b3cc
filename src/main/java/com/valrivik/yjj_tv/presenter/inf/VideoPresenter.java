/*
 * Implemented by VideoPresenterImpl: a course video request keyed by student course id, tier and
 * section id, a difficulty video request, and cancellation.
 */
package com.valrivik.yjj_tv.presenter.inf;

import com.valrivik.yjj_tv.modle.bean.DifficultyKnowledgeBean;

/**
 * 听课
 */
public interface VideoPresenter {

    void getVideoCourseData(String studentCourseId, int courseTier, int studentSectionId);

    void getDifficultyCourseVideo(DifficultyKnowledgeBean entity);

    void cancelHttpRequest();
}
