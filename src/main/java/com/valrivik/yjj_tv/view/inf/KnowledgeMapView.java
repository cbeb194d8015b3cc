/*
 * Knowledge map screen callbacks: show an empty-data view, show all map entries, or show a toast.
 */
package com.valrivik.yjj_tv.view.inf;

import com.valrivik.yjj_tv.modle.res.KnowledgeMapEntity;

import java.util.List;

public interface KnowledgeMapView {

    void showNoDataView();

    void setAllKnowledgeMap(List<KnowledgeMapEntity> list);

    void showViewToast(String msg);

}
