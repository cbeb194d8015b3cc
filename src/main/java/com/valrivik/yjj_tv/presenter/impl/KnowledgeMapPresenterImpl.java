/*
 * Fetches the full knowledge map list through the interactor and hands the result unchanged to the
 * view. A failure with status -1 shows the no-data view. Any other code shows a toast with the
 * code appended.
 */
package com.valrivik.yjj_tv.presenter.impl;

import android.content.Context;

import com.valrivik.library.utils.TLog;
import com.valrivik.yjj_tv.R;
import com.valrivik.yjj_tv.interactor.impl.KnowledgeMapInteractorImpl;
import com.valrivik.yjj_tv.interactor.inf.KnowledgeMapInteractor;
import com.valrivik.yjj_tv.modle.res.KnowledgeMapEntity;
import com.valrivik.yjj_tv.presenter.inf.KnowledgeMapPresenter;
import com.valrivik.yjj_tv.view.inf.KnowledgeMapView;

import java.util.List;

/**
 *描    述：知识图谱业务逻辑实现
 */
public class KnowledgeMapPresenterImpl implements KnowledgeMapPresenter, KnowledgeMapInteractor.Callback {

    private String TAG = KnowledgeMapPresenterImpl.class.getSimpleName();


    private Context context;

    private KnowledgeMapView knowledgeMapView;

    private KnowledgeMapInteractor knowledgeMapInteractor;

    /**
     * The interactor gets this presenter as its callback, so its results arrive at the two
     * callback methods below.
     */
    public KnowledgeMapPresenterImpl(Context context, KnowledgeMapView knowledgeMapView) {
        this.context = context;
        this.knowledgeMapView = knowledgeMapView;

        knowledgeMapInteractor = new KnowledgeMapInteractorImpl(this);
    }

    // ************************************* 数据请求 ***********************************************

    /**
     * 获取全部知识图谱
     */
    @Override
    public void getAllKnowledgeMap() {

        // The result arrives at onGetAllKnowledgeMapSuccess or onGetKnowledgeMapFailure.
        knowledgeMapInteractor.getAllKnowledgeMapFromServer();
    }

    /**
     * View层生命周期结束时取消网络请求
     */
    @Override
    public void cancelHttpRequest() {

        knowledgeMapInteractor.cancelHttpRequest();
    }


    /**
     * The whole list is logged and then each entry, before the same list goes to
     * setAllKnowledgeMap. There is no empty check, so an empty list reaches the view as is.
     */
    @Override
    public void onGetAllKnowledgeMapSuccess(List<KnowledgeMapEntity> knowledgeMapEntityList) {
        TLog.e(TAG, "本周的knowledgeMapEntitySA===" + knowledgeMapEntityList.toString());
        for (KnowledgeMapEntity knowledgeMapEntity : knowledgeMapEntityList) {
            TLog.e(TAG, "全部的knowledgeMapEntity===" + knowledgeMapEntity.toString());
        }
        knowledgeMapView.setAllKnowledgeMap(knowledgeMapEntityList);
    }

    /**
     * 请求知识图谱失败
     *
     * @param statusCode     状态码
     * @param errorMsgString 错误信息
     */
    @Override
    public void onGetKnowledgeMapFailure(int statusCode, String errorMsgString) {
        TLog.e(TAG, "请求失败本周的knowledgeMapEntity===" + errorMsgString);
        // A network failure here switches to the no-data view instead of a toast. Other codes
        // toast the failure text with the code appended.
        if (statusCode == -1) {
            knowledgeMapView.showNoDataView();
        } else {
            knowledgeMapView.showViewToast(context.getString(R.string.get_knowledge_map_failure)
                    + statusCode);
        }
    }



}
