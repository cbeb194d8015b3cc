/*
 * Callbacks that update the auditorium screen: show an empty state, set up tabs, set cover items
 * one position at a time or as a whole list, and show toasts.
 */
package com.valrivik.yjj_tv.view.inf;

import com.valrivik.yjj_tv.modle.bean.AuditoriumTabBean;
import com.valrivik.yjj_tv.modle.res.AuditoriumEntity;

import java.util.List;

public interface AuditoriumView {

    void isShowNothing();

    void initAuditoriumTabs(List<AuditoriumTabBean> tabBeen);

    void setAuditoriumWaresCover(int position, AuditoriumEntity.ListBean bean, int size);

    void setAuditoriumWaresCover(List<AuditoriumEntity.ListBean> list);

    void setAuditoriumWaresCoverAll(List<AuditoriumEntity.ListBean> list);

    void showViewToast(String msg);

}
