/*
 * Sends course covers to a main screen and search results to a search screen; which view is set
 * depends on the constructor, and the other field stays null. All requests go to one
 * RecommendInteractorImpl, which calls back here. The recommended-class callbacks write to
 * mainView and the search callbacks write to searchView. Each callback therefore needs the
 * matching constructor to have been used.
 */
package com.valrivik.yjj_tv.presenter.impl;

import android.content.Context;
import android.util.Log;

import com.valrivik.yjj_tv.R;
import com.valrivik.yjj_tv.interactor.impl.RecommendInteractorImpl;
import com.valrivik.yjj_tv.interactor.inf.RecommendInteractor;
import com.valrivik.yjj_tv.modle.res.RcommendClassEntity;
import com.valrivik.yjj_tv.presenter.inf.RecommendPresenter;
import com.valrivik.yjj_tv.view.inf.MainView;
import com.valrivik.yjj_tv.view.inf.SearchView;

import java.util.List;

public class RecommendPresenterImpl implements RecommendPresenter, RecommendInteractor.Callback {
    private MainView mainView;
    private SearchView searchView;
    private RecommendInteractor recommendInteractor;
    private Context context;

    public RecommendPresenterImpl(Context context, MainView mainView) {
        this.context = context;
        this.mainView = mainView;
        this.recommendInteractor = new RecommendInteractorImpl(this);
    }

    public RecommendPresenterImpl(Context context, SearchView searchView) {
        this.context = context;
        this.searchView = searchView;
        this.recommendInteractor = new RecommendInteractorImpl(this);
    }

    @Override
    /*获取主页推荐课程*/
    public void getCommendClass() {
        recommendInteractor.getCommendClassFromServer();
    }

    @Override
    public void onGetRecommendClassSuccess(List<RcommendClassEntity> recommendClassList) {
        // An empty list leaves the view untouched.
        if (recommendClassList.size() > 0) {
            // Fills at most three cover slots. A list of 5 fills slots 0 to 2, and a list of 2
            // fills slots 0 and 1. The full list size is passed as the third argument each time.
            for (int i = 0; i < (recommendClassList.size() > 3 ? 3 : recommendClassList.size()); i++) {
                Log.e("首页推荐课程======", "" + recommendClassList.get(i).getWaresName());
                mainView.setWaresCover(i, recommendClassList.get(i), recommendClassList.size());
            }
        }
    }

    @Override
    public void onGetRecommendClassFailure(int statusCode, String msg) {
        // A network failure (-1) shows nothing for the short list, unlike the full-list and search
        // failures below.
        if (statusCode != -1) {
            mainView.showViewToast(context.getString(R.string.get_recommend_class_failure) + statusCode);
        }
    }

    /*获取主页全部推荐课程*/
    @Override
    public void getCommendAllClass() {
        recommendInteractor.getCommendAllClassFromServer();
    }

    /*搜索课程*/
    @Override
    public void searchCourse(String courseSpell) {
        // The courseSpell text goes to the interactor unchanged, and the results arrive in
        // onSearchCourseSuccess.
        recommendInteractor.searchCourseFromServer(courseSpell);
    }

    @Override
    public void onGetRecommendAllClassSuccess(List<RcommendClassEntity> recommendClassList) {
        Log.e("首页全部推荐课程=======", "" + recommendClassList.toString());
        // The full list goes to the view without the three-slot cap used for the short list.
        mainView.setWaresCoverAll(recommendClassList);
    }

    @Override
    public void onGetRecommendAllClassFailure(int statusCode, String msg) {
        if (statusCode == -1) {
            mainView.showViewToast(context.getString(R.string.network_state_anomaly));
        } else {
            mainView.showViewToast(context.getString(R.string.get_recommend_all_class_failure) + statusCode);
        }
    }

    @Override
    public void onSearchCourseSuccess(List<RcommendClassEntity> recommendClassList) {
        Log.e("搜索课程结果=======", "" + recommendClassList.toString());
        searchView.setSearchCover(recommendClassList);
    }

    @Override
    public void onSearchCourseFailure(int statusCode, String msg) {
        // As with the full list, -1 shows the network-problem text and any other code is appended
        // to the search-failure text.
        if (statusCode == -1) {
            searchView.showViewToast(context.getString(R.string.network_state_anomaly));
        } else {
            searchView.showViewToast(context.getString(R.string.get_search_course_failure) + statusCode);
        }
    }

    @Override
    public void cancelHttpRequest() {
        recommendInteractor.cancelHttpRequest();
    }
}
