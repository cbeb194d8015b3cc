/*
 * Declares auditorium requests: a paged listing filtered by type and grade code, tab data loading
 * and refresh, and cancellation.
 */
package com.valrivik.yjj_tv.presenter.inf;

/**
 * 展厅
 */
public interface AuditoriumPresenter {
    // 所有的展厅
    void getAuditoriumAll(long typeId, int pageSize, int pageNum, String gradeCode);

    void getAuditoriumTabData();
    void updateAuditoriumTabData();
    void getAuditorium(String gradeCode);

    void cancelHttpRequest();

}
