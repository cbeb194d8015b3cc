/*
 * Video screen callbacks: load a regular course from its title and sections, load difficulty-point
 * course data, or show a toast message.
 */
package com.valrivik.yjj_tv.view.inf;

import com.valrivik.yjj_tv.modle.bean.DifficultyVideoBean;
import com.valrivik.yjj_tv.modle.bean.ModuleSection;

import java.util.List;

public interface VideoView {

    void setVideoCourseData(String cTitle,List<ModuleSection> sections);

    void setDifficultyCourseData(DifficultyVideoBean difficultyData);

    void showViewToast(String msg);

}
