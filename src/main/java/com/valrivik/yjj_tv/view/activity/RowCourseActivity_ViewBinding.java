/*
 * Connects RowCourseActivity's list and hint fields to the views with the matching ids, and clears
 * them again when unbind is called.
 */
package com.valrivik.yjj_tv.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrivik.yjj_tv.R;

public class RowCourseActivity_ViewBinding implements Unbinder {
  private RowCourseActivity target;

  @UiThread
  public RowCourseActivity_ViewBinding(RowCourseActivity target) {
    // Without an explicit source view, it searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RowCourseActivity_ViewBinding(RowCourseActivity target, View source) {
    this.target = target;

    // The string names the field in the exception ButterKnife throws when the view is missing or
    // has another type.
    target.rvRowCourseList = Utils.findRequiredViewAsType(source, R.id.rv_row_course_list, "field 'rvRowCourseList'", RecyclerView.class);
    target.tvRowCourseHint = Utils.findRequiredViewAsType(source, R.id.tv_row_course_hint, "field 'tvRowCourseHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RowCourseActivity target = this.target;
    // A second unbind fails, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRowCourseList = null;
    target.tvRowCourseHint = null;
  }
}
