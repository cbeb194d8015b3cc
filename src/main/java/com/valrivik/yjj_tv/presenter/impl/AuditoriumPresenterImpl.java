/*
 * Connects the lecture-hall screen to its interactor. Request methods forward to the interactor,
 * which answers through the Callback methods implemented here, and those callbacks either update
 * the view or write the Hawk cache. The isUpdateBasicTabData flag is fixed by which constructor is
 * used. It decides whether tab results are stored under "tab_auditorium" or sorted and shown. The
 * one-argument constructor leaves mAuditoriumView unset, so with it only the tab-caching path
 * avoids touching the view.
 */
package com.valrivik.yjj_tv.presenter.impl;

import android.content.Context;
import android.util.Log;

import com.orhanobut.hawk.Hawk;
import com.valrivik.library.utils.TLog;
import com.valrivik.yjj_tv.R;
import com.valrivik.yjj_tv.interactor.impl.AuditoriumInteractorImpl;
import com.valrivik.yjj_tv.interactor.inf.AuditoriumInteractor;
import com.valrivik.yjj_tv.modle.bean.AuditoriumTabBean;
import com.valrivik.yjj_tv.modle.res.AuditoriumEntity;
import com.valrivik.yjj_tv.presenter.inf.AuditoriumPresenter;
import com.valrivik.yjj_tv.view.inf.AuditoriumView;

import java.util.Collections;
import java.util.List;

/**
 * 描    述：大讲堂业务逻辑实现
 */
public class AuditoriumPresenterImpl implements AuditoriumPresenter, AuditoriumInteractor.Callback {

    private String TAG = AuditoriumPresenterImpl.class.getSimpleName();

    private Context context;

    // ******************************* View ***********************************
    private AuditoriumView mAuditoriumView;

    // ********************************** 业务逻辑层 ******************************************
    private AuditoriumInteractor mAuditoriumInteractor;

    /**
     * Set only by the constructors: true in the view-less cache-refresh mode and false when a view
     * is supplied. Read only in onGetAuditoriumTabSuccess.
     */
    private boolean isUpdateBasicTabData;

    /**
     * Cache-refresh mode: no view is stored, and tab results are written to Hawk instead of being
     * displayed.
     */
    public AuditoriumPresenterImpl(Context context) {
        this.context = context;
        mAuditoriumInteractor = new AuditoriumInteractorImpl(this);
        isUpdateBasicTabData = true;
    }

    /**
     * Display mode: tab results are sorted and passed to the view, never cached.
     */
    public AuditoriumPresenterImpl(Context context, AuditoriumView mAuditoriumView) {
        this.context = context;
        this.mAuditoriumView = mAuditoriumView;
        mAuditoriumInteractor = new AuditoriumInteractorImpl(this);
        isUpdateBasicTabData = false;
    }

    // ************************************* 数据请求 ***********************************************

    @Override
    public void getAuditoriumTabData() {
        // 请求数据库中的Tab中的数据
        mAuditoriumInteractor.getAuditoriumTabDataFromDB();
    }

    /**
     * getAuditoriumTabData reads the local database, but this asks the server instead. Tab results
     * that reach onGetAuditoriumTabSuccess are cached or shown according to isUpdateBasicTabData.
     */
    @Override
    public void updateAuditoriumTabData() {
        // 更新缓存数据
        mAuditoriumInteractor.getAuditoriumTabDataFromServer();
    }

    @Override
    public void getAuditorium(String gradeCode) {
        // 获取大讲堂推荐课程列表
        mAuditoriumInteractor.getAuditoriumFromServer(gradeCode);
    }

    /**
     * Arguments pass through unchanged, and the answer comes back to onGetAuditoriumAllSuccess or
     * onGetAuditoriumAllFailure, where the failure carries the same typeId.
     */
    @Override
    public void getAuditoriumAll(long typeId, int pageSize, int pageNum, String gradeCode) {
        // 根据typeId获取大讲堂分类课程列表
        mAuditoriumInteractor.getAuditoriumAllFromServer(typeId, pageSize, pageNum, gradeCode);

    }

    // ***************************************** 数据处理 ************************************************

    /**
     * 请求大讲堂推荐课程成功
     *
     * @param pAuditoriumEntityList 返回的数据集合
     */
    @Override
    public void onGetAuditoriumSuccess(List<AuditoriumEntity.ListBean> pAuditoriumEntityList) {
        Log.e(TAG, "大讲堂推荐课程返回结果==" + pAuditoriumEntityList.size());
        // 不够6个用空的进行补充。
        int spaceBlockCount = 6 - pAuditoriumEntityList.size();
        // The list is padded in place, so it must be mutable. For example, 4 results give
        // spaceBlockCount 2 and two empty ListBeans are appended, making 6. With 6 or more results
        // the count is zero or negative, so nothing is added and nothing is trimmed.
        for (int i = 0; i < spaceBlockCount; i++) {
            pAuditoriumEntityList.add(new AuditoriumEntity.ListBean());
        }
        Log.e(TAG, "大讲堂推荐课程返回已处理数据==" + pAuditoriumEntityList.size());
        mAuditoriumView.setAuditoriumWaresCover(pAuditoriumEntityList);
    }

    /**
     * 请求大讲堂推荐课程失败
     *
     * @param statusCode     状态码
     * @param errorMsgString 错误信息
     */
    @Override
    public void onGetAuditoriumFailure(int statusCode, String errorMsgString) {
        Log.e(TAG, "大讲堂推荐课程异常==" + statusCode);
        // Status -1 is treated as a network problem. Any other code is appended to the failure
        // text, so 500 gives the message followed by "500".
        if (statusCode == -1) {
            mAuditoriumView.showViewToast(context.getString(R.string.network_state_anomaly));
        } else {
            mAuditoriumView.showViewToast(context.getString(R.string.get_Auditorium_failure) +
                    statusCode);
        }
    }

    /**
     * 请求大讲堂全部分类列表成功
     *
     * @param pAuditoriumEntityList 大讲堂全部课程返回结果
     */
    @Override
    public void onGetAuditoriumAllSuccess(List<AuditoriumEntity.ListBean> pAuditoriumEntityList) {
        TLog.e(TAG, "请求大讲堂分类列表返回结果==" + pAuditoriumEntityList.toString());
        // An empty page does not replace the list; the view shows its nothing-found state instead.
        if (pAuditoriumEntityList.size() > 0) {
            mAuditoriumView.setAuditoriumWaresCoverAll(pAuditoriumEntityList);
        } else {
            mAuditoriumView.isShowNothing();
        }
    }

    /**
     * 请求大讲堂全部分类列表失败
     *
     * @param typeId         大讲堂类别ID
     * @param statusCode     状态码
     * @param errorMsgString 错误信息
     */
    @Override
    public void onGetAuditoriumAllFailure(long typeId, int statusCode, String errorMsgString) {
        TLog.e(TAG, "请求大讲堂分类列表异常typeId：" + typeId);
        // Same split as the recommended-course failure, but the toast also names the category id
        // that failed.
        if (statusCode == -1) {
            mAuditoriumView.showViewToast(context.getString(R.string.network_state_anomaly));
        } else {
            mAuditoriumView.showViewToast(context.getString(R.string.get_Auditorium_list_failure) +
                    statusCode + ",类别ID：" + typeId);
        }
    }


    /**
     * 请求大讲堂Tab请求成功
     *
     * @param pAuditoriumEntityList 返回数据的集合
     */
    @Override
    public void onGetAuditoriumTabSuccess(List<AuditoriumTabBean> pAuditoriumEntityList) {

        // Cache-refresh mode only logs and stores the list, and the view is never called in this
        // branch.
        if (isUpdateBasicTabData) {
            for (AuditoriumTabBean auditoriumEntity : pAuditoriumEntityList) {
                TLog.e(TAG, "大讲堂Tab类别==" + auditoriumEntity.toString());
            }
            // 缓存数据更新，每次都删除重新添加
            Hawk.delete("tab_auditorium");
            // Deleting before putting replaces the whole stored list under the key rather than
            // merging with the old one.
            Hawk.put("tab_auditorium", pAuditoriumEntityList);
        } else {
            // 先进行排序
            Collections.sort(pAuditoriumEntityList);
            // Collections.sort uses AuditoriumTabBean's natural ordering, which the bean must
            // provide through Comparable. It reorders the caller's list in place before the view
            // receives it.
            for (AuditoriumTabBean auditoriumEntity : pAuditoriumEntityList) {
                TLog.e(TAG, "大讲堂Tab类别排序后==" + auditoriumEntity.toString());
            }
            // 展示Tab
            mAuditoriumView.initAuditoriumTabs(pAuditoriumEntityList);
        }
    }

    /**
     * 请求大讲堂Tab请求失败
     */
    @Override
    public void onGetAuditoriumTabFailure(int statusCode, String errorMsgString) {
    }

    /**
     * View层生命周期结束时取消网络请求
     */
    @Override
    public void cancelHttpRequest() {
        // Only forwards to the interactor; whether in-flight callbacks still arrive afterwards
        // depends on the interactor.
        mAuditoriumInteractor.cancelHttpRequest();
    }

}
