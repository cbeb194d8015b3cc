/*
 * Binds SyllabusFragment's RecyclerView to the rl_syllabus view of the inflated layout and
 * releases it on unbind.
 */
package com.valrivik.yjj_tv.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrivik.yjj_tv.R;

public class SyllabusFragment_ViewBinding implements Unbinder {
  private SyllabusFragment target;

  @UiThread
  public SyllabusFragment_ViewBinding(SyllabusFragment target, View source) {
    this.target = target;

    // Throws if the layout has no such id or the view is not a RecyclerView.
    target.rlSyllabus = Utils.findRequiredViewAsType(source, R.id.rl_syllabus, "field 'rlSyllabus'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SyllabusFragment target = this.target;
    // A second unbind throws; the first one nulls the field, so the fragment no longer holds the
    // view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlSyllabus = null;
  }
}
