/*
 * Search screen callbacks: show matching recommended-course covers, or show a toast message.
 */
package com.valrivik.yjj_tv.view.inf;

import com.valrivik.yjj_tv.modle.res.RcommendClassEntity;

import java.util.List;

public interface SearchView {


    void setSearchCover(List<RcommendClassEntity> recommendClass);

    void showViewToast(String msg);

}
