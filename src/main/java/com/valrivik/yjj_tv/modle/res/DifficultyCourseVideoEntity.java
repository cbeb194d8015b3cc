/*
 * Pairs two strings, knowledge and knowledgeName, with a list of difficulty video beans. All three
 * are null until set, and the list setter keeps the caller's list itself rather than a copy.
 */
package com.valrivik.yjj_tv.modle.res;

import com.valrivik.yjj_tv.modle.bean.DifficultyVideoBean;

import java.util.List;

/**
 * 描    述：难点视频
 */
public class DifficultyCourseVideoEntity {

    private String knowledge;
    private String knowledgeName;
    private List<DifficultyVideoBean> resourceVideoList;

    public String getKnowledge() {
        return knowledge;
    }

    public void setKnowledge(String knowledge) {
        this.knowledge = knowledge;
    }

    public String getKnowledgeName() {
        return knowledgeName;
    }

    public void setKnowledgeName(String knowledgeName) {
        this.knowledgeName = knowledgeName;
    }

    /**
     * Returns that same stored list, so changes made through it alter this entity's data.
     */
    public List<DifficultyVideoBean> getResourceVideoList() {
        return resourceVideoList;
    }

    public void setResourceVideoList(List<DifficultyVideoBean> resourceVideoList) {
        this.resourceVideoList = resourceVideoList;
    }
}
