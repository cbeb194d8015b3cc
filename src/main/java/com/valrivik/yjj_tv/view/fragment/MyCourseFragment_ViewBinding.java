/*
 * Fills MyCourseFragment's list and placeholder fields from the inflated view by id, failing at
 * bind time if either is missing or of another type. unbind clears its own target first, so a
 * second call throws, then releases both views.
 */
package com.valrivik.yjj_tv.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrivik.yjj_tv.R;

public class MyCourseFragment_ViewBinding implements Unbinder {
  private MyCourseFragment target;

  @UiThread
  public MyCourseFragment_ViewBinding(MyCourseFragment target, View source) {
    this.target = target;

    target.rvMyCourseList = Utils.findRequiredViewAsType(source, R.id.rv_my_course_list, "field 'rvMyCourseList'", RecyclerView.class);
    target.rlMyCourseNothing = Utils.findRequiredViewAsType(source, R.id.rl_my_course_nothing, "field 'rlMyCourseNothing'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCourseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMyCourseList = null;
    target.rlMyCourseNothing = null;
  }
}
