/*
 * Main screen callbacks that set recommended course covers one position at a time or all at once,
 * plus toasts.
 */
package com.valrivik.yjj_tv.view.inf;

import com.valrivik.yjj_tv.modle.res.RcommendClassEntity;

import java.util.List;

public interface MainView {

    void setWaresCover(int position, RcommendClassEntity bean, int size);

    void setWaresCoverAll(List<RcommendClassEntity> list);

    void showViewToast(String msg);

}
