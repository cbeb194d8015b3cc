/*
 * Update check callbacks: show the new version's notes, report that no update is needed, or show a
 * toast.
 */
package com.valrivik.yjj_tv.view.inf;

import com.valrivik.yjj_tv.modle.res.UpdateEntity;

public interface UpdateView {

    void showViewToast(String msg);

    void getUpdateVerRemark(UpdateEntity entity);

    void notUpdated();

}
