/*
 * Operations for a schedule screen: clear its containers, fill a container by position with
 * classes or an empty marker, switch to a small background, and expand the first container.
 */
package com.valrivik.yjj_tv.view.inf;

import com.valrivik.yjj_tv.modle.res.ClassScheduleEntity;

import java.util.List;

public interface ClassScheduleView {

    void clearContainerView();

    void setNoClassInContainer(int position);

    void setSmallBg(boolean smallBg);

    void setClassInContainer(int position,List<ClassScheduleEntity> listBean);

    void setFirstExpandableContainer();

    void showViewToast(String msg);

}
