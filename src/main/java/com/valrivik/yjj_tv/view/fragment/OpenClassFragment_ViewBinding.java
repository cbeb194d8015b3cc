/*
 * Binds OpenClassFragment's seven view fields, the five tiles, the container and the moving frame,
 * to views found by id in the inflated layout. Each lookup is required and typed, so a missing id
 * or a view of another class fails at bind time instead of later. unbind clears its own target
 * first, so calling it twice throws, then sets every field back to null so the fragment no longer
 * holds the views.
 */
package com.valrivik.yjj_tv.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.open.androidtvwidget.view.MainLayout;
import com.open.androidtvwidget.view.MainUpView;
import com.open.androidtvwidget.view.ReflectItemView;
import com.valrivik.yjj_tv.R;

public class OpenClassFragment_ViewBinding implements Unbinder {
  private OpenClassFragment target;

  @UiThread
  public OpenClassFragment_ViewBinding(OpenClassFragment target, View source) {
    this.target = target;

    target.rivCourse1 = Utils.findRequiredViewAsType(source, R.id.riv_course_1, "field 'rivCourse1'", ReflectItemView.class);
    target.rivCourse2 = Utils.findRequiredViewAsType(source, R.id.riv_course_2, "field 'rivCourse2'", ReflectItemView.class);
    target.rivCourse3 = Utils.findRequiredViewAsType(source, R.id.riv_course_3, "field 'rivCourse3'", ReflectItemView.class);
    target.rivNoFunction = Utils.findRequiredViewAsType(source, R.id.riv_no_function, "field 'rivNoFunction'", ReflectItemView.class);
    target.rivFindAll = Utils.findRequiredViewAsType(source, R.id.riv_find_all, "field 'rivFindAll'", ReflectItemView.class);
    target.mlContainer = Utils.findRequiredViewAsType(source, R.id.ml_container, "field 'mlContainer'", MainLayout.class);
    target.muvMainUpView = Utils.findRequiredViewAsType(source, R.id.muv_main_up_view, "field 'muvMainUpView'", MainUpView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenClassFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields means any later unbind finds null and throws.
    this.target = null;

    target.rivCourse1 = null;
    target.rivCourse2 = null;
    target.rivCourse3 = null;
    target.rivNoFunction = null;
    target.rivFindAll = null;
    target.mlContainer = null;
    target.muvMainUpView = null;
  }
}
