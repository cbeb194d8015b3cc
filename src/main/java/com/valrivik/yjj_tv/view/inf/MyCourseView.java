/*
 * Callbacks for a course list screen: deliver the user's course entities or show a toast.
 */
package com.valrivik.yjj_tv.view.inf;

import com.valrivik.yjj_tv.modle.res.MyCourseEntity;

import java.util.List;

public interface MyCourseView {

    void showViewToast(String msg);

    void getMyCourseDetail(List<MyCourseEntity> list);


}
