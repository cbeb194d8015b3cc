/*
 * Binds KnowledgeMapFragment's RecyclerView field to the rv_knowledge_map_h view in the given
 * root, failing if that view is missing, and clears the field again on unbind.
 */
package com.valrivik.yjj_tv.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrivik.yjj_tv.R;

public class KnowledgeMapFragment_ViewBinding implements Unbinder {
  private KnowledgeMapFragment target;

  @UiThread
  public KnowledgeMapFragment_ViewBinding(KnowledgeMapFragment target, View source) {
    this.target = target;

    target.rvKnowledgeMapH = Utils.findRequiredViewAsType(source, R.id.rv_knowledge_map_h, "field 'rvKnowledgeMapH'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KnowledgeMapFragment target = this.target;
    // A second unbind throws, because the first call sets the target reference to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvKnowledgeMapH = null;
  }
}
