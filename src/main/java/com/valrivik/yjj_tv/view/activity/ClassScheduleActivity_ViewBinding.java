/*
 * Looks up the seven weekday rows of ClassScheduleActivity by id and writes them into its fields.
 * On unbind it sets all seven fields back to null.
 */
package com.valrivik.yjj_tv.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrivik.yjj_tv.R;

public class ClassScheduleActivity_ViewBinding implements Unbinder {
  private ClassScheduleActivity target;

  @UiThread
  public ClassScheduleActivity_ViewBinding(ClassScheduleActivity target) {
    // With only the activity given, the window's decor view is the root searched for all seven
    // rows.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassScheduleActivity_ViewBinding(ClassScheduleActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or is not a LinearLayout, so after
    // binding no row field is left null.
    target.llMonday = Utils.findRequiredViewAsType(source, R.id.ll_monday, "field 'llMonday'", LinearLayout.class);
    target.llTuesday = Utils.findRequiredViewAsType(source, R.id.ll_tuesday, "field 'llTuesday'", LinearLayout.class);
    target.llWednesday = Utils.findRequiredViewAsType(source, R.id.ll_wednesday, "field 'llWednesday'", LinearLayout.class);
    target.llThursday = Utils.findRequiredViewAsType(source, R.id.ll_thursday, "field 'llThursday'", LinearLayout.class);
    target.llFriday = Utils.findRequiredViewAsType(source, R.id.ll_friday, "field 'llFriday'", LinearLayout.class);
    target.llSaturday = Utils.findRequiredViewAsType(source, R.id.ll_saturday, "field 'llSaturday'", LinearLayout.class);
    target.llSunday = Utils.findRequiredViewAsType(source, R.id.ll_sunday, "field 'llSunday'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassScheduleActivity target = this.target;
    // Unbinding twice throws, because target is set to null before the fields are cleared and the
    // next call finds it empty.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llMonday = null;
    target.llTuesday = null;
    target.llWednesday = null;
    target.llThursday = null;
    target.llFriday = null;
    target.llSaturday = null;
    target.llSunday = null;
  }
}
