/*
 * Butter Knife binding for OpenClassScheduleFragment. The constructor looks up the seven
 * day-column LinearLayouts by id in the inflated view and assigns them to the fragment's fields,
 * so initViewsAndEvents can add schedule blocks to them. unbind() sets all seven fields back to
 * null and drops the reference to the fragment.
 */
package com.valrivik.yjj_tv.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrivik.yjj_tv.R;

public class OpenClassScheduleFragment_ViewBinding implements Unbinder {
  private OpenClassScheduleFragment target;

  @UiThread
  public OpenClassScheduleFragment_ViewBinding(OpenClassScheduleFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent from the layout or is not a LinearLayout, and the
    // error names the field that failed.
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
    OpenClassScheduleFragment target = this.target;
    // A second unbind() throws, because the first one already set target to null.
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
