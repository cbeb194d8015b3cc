/*
 * Binds the day-schedule views of TestActivity's layout to that activity's fields, then releases
 * them again. The constructor looks up 42 views by resource id and writes each into a field on the
 * target: seven day containers first, then five views per weekday from Monday to Sunday. unbind()
 * reverses this by nulling the same 42 fields. The two calls must come in that order, and unbind()
 * can run only once per binding, because it clears its own reference to the activity before doing
 * anything else.
 */
package com.valrivik.yjj_tv.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrivik.yjj_tv.R;

/**
 * Holds one binding between a TestActivity and its view tree, and is used through the Unbinder
 * interface so the caller can release the views later.
 */
public class TestActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind(); unbind() uses null here to tell that it
   * has already run.
   */
  private TestActivity target;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * window and not just one sub-tree.
   */
  @UiThread
  public TestActivity_ViewBinding(TestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws an exception that names the field if the id is missing from the source tree
   * or the view has the wrong class. Construction therefore fails as soon as one of the 42 views
   * is absent.
   */
  @UiThread
  public TestActivity_ViewBinding(TestActivity target, View source) {
    this.target = target;

    // The seven per-day LinearLayout containers, bound in Monday-to-Sunday order.
    target.llMondayContainer = Utils.findRequiredViewAsType(source, R.id.ll_monday_container, "field 'llMondayContainer'", LinearLayout.class);
    target.llTuesdayContainer = Utils.findRequiredViewAsType(source, R.id.ll_tuesday_container, "field 'llTuesdayContainer'", LinearLayout.class);
    target.llWednesdayContainer = Utils.findRequiredViewAsType(source, R.id.ll_wednesday_container, "field 'llWednesdayContainer'", LinearLayout.class);
    target.llThursdayContainer = Utils.findRequiredViewAsType(source, R.id.ll_thursday_container, "field 'llThursdayContainer'", LinearLayout.class);
    target.llFridayContainer = Utils.findRequiredViewAsType(source, R.id.ll_friday_container, "field 'llFridayContainer'", LinearLayout.class);
    target.llSaturdayContainer = Utils.findRequiredViewAsType(source, R.id.ll_saturday_container, "field 'llSaturdayContainer'", LinearLayout.class);
    target.llSundayContainer = Utils.findRequiredViewAsType(source, R.id.ll_sunday_container, "field 'llSundayContainer'", LinearLayout.class);
    // From here on, each weekday gets the same five bindings in the same order: day TextView,
    // month background, month TextView, indicator ImageView and HorizontalScrollView. Adding a
    // view to one day means adding it to all seven groups and to the matching block in unbind().
    target.tvMondayDay = Utils.findRequiredViewAsType(source, R.id.tv_monday_day, "field 'tvMondayDay'", TextView.class);
    // Bound without a class check, so the month-background field only needs to be a plain View and
    // the layout may use any View subclass for it.
    target.tvMondayMonthBg = Utils.findRequiredView(source, R.id.tv_monday_month_bg, "field 'tvMondayMonthBg'");
    target.tvMondayMonth = Utils.findRequiredViewAsType(source, R.id.tv_monday_month, "field 'tvMondayMonth'", TextView.class);
    target.ivMondayIndicator = Utils.findRequiredViewAsType(source, R.id.iv_monday_indicator, "field 'ivMondayIndicator'", ImageView.class);
    // Each day's horizontal scroller ends its five-view group; Tuesday's group begins on the next
    // line.
    target.hsvMonday = Utils.findRequiredViewAsType(source, R.id.hsv_monday, "field 'hsvMonday'", HorizontalScrollView.class);
    target.tvTuesdayDay = Utils.findRequiredViewAsType(source, R.id.tv_tuesday_day, "field 'tvTuesdayDay'", TextView.class);
    target.tvTuesdayMonthBg = Utils.findRequiredView(source, R.id.tv_tuesday_month_bg, "field 'tvTuesdayMonthBg'");
    target.tvTuesdayMonth = Utils.findRequiredViewAsType(source, R.id.tv_tuesday_month, "field 'tvTuesdayMonth'", TextView.class);
    target.ivTuesdayIndicator = Utils.findRequiredViewAsType(source, R.id.iv_tuesday_indicator, "field 'ivTuesdayIndicator'", ImageView.class);
    target.hsvTuesday = Utils.findRequiredViewAsType(source, R.id.hsv_tuesday, "field 'hsvTuesday'", HorizontalScrollView.class);
    target.tvWednesdayDay = Utils.findRequiredViewAsType(source, R.id.tv_wednesday_day, "field 'tvWednesdayDay'", TextView.class);
    target.tvWednesdayMonthBg = Utils.findRequiredView(source, R.id.tv_wednesday_month_bg, "field 'tvWednesdayMonthBg'");
    target.tvWednesdayMonth = Utils.findRequiredViewAsType(source, R.id.tv_wednesday_month, "field 'tvWednesdayMonth'", TextView.class);
    target.ivWednesdayIndicator = Utils.findRequiredViewAsType(source, R.id.iv_wednesday_indicator, "field 'ivWednesdayIndicator'", ImageView.class);
    target.hsvWednesday = Utils.findRequiredViewAsType(source, R.id.hsv_wednesday, "field 'hsvWednesday'", HorizontalScrollView.class);
    target.tvThursdayDay = Utils.findRequiredViewAsType(source, R.id.tv_thursday_day, "field 'tvThursdayDay'", TextView.class);
    target.tvThursdayMonthBg = Utils.findRequiredView(source, R.id.tv_thursday_month_bg, "field 'tvThursdayMonthBg'");
    target.tvThursdayMonth = Utils.findRequiredViewAsType(source, R.id.tv_thursday_month, "field 'tvThursdayMonth'", TextView.class);
    target.ivThursdayIndicator = Utils.findRequiredViewAsType(source, R.id.iv_thursday_indicator, "field 'ivThursdayIndicator'", ImageView.class);
    target.hsvThursday = Utils.findRequiredViewAsType(source, R.id.hsv_thursday, "field 'hsvThursday'", HorizontalScrollView.class);
    target.tvFridayDay = Utils.findRequiredViewAsType(source, R.id.tv_friday_day, "field 'tvFridayDay'", TextView.class);
    target.tvFridayMonthBg = Utils.findRequiredView(source, R.id.tv_friday_month_bg, "field 'tvFridayMonthBg'");
    target.tvFridayMonth = Utils.findRequiredViewAsType(source, R.id.tv_friday_month, "field 'tvFridayMonth'", TextView.class);
    target.ivFridayIndicator = Utils.findRequiredViewAsType(source, R.id.iv_friday_indicator, "field 'ivFridayIndicator'", ImageView.class);
    target.hsvFriday = Utils.findRequiredViewAsType(source, R.id.hsv_friday, "field 'hsvFriday'", HorizontalScrollView.class);
    target.tvSaturdayDay = Utils.findRequiredViewAsType(source, R.id.tv_saturday_day, "field 'tvSaturdayDay'", TextView.class);
    target.tvSaturdayMonthBg = Utils.findRequiredView(source, R.id.tv_saturday_month_bg, "field 'tvSaturdayMonthBg'");
    target.tvSaturdayMonth = Utils.findRequiredViewAsType(source, R.id.tv_saturday_month, "field 'tvSaturdayMonth'", TextView.class);
    target.ivSaturdayIndicator = Utils.findRequiredViewAsType(source, R.id.iv_saturday_indicator, "field 'ivSaturdayIndicator'", ImageView.class);
    target.hsvSaturday = Utils.findRequiredViewAsType(source, R.id.hsv_saturday, "field 'hsvSaturday'", HorizontalScrollView.class);
    // The Sunday group is the last one; after this line all 42 fields on the target are set.
    target.tvSundayDay = Utils.findRequiredViewAsType(source, R.id.tv_sunday_day, "field 'tvSundayDay'", TextView.class);
    target.tvSundayMonthBg = Utils.findRequiredView(source, R.id.tv_sunday_month_bg, "field 'tvSundayMonthBg'");
    target.tvSundayMonth = Utils.findRequiredViewAsType(source, R.id.tv_sunday_month, "field 'tvSundayMonth'", TextView.class);
    target.ivSundayIndicator = Utils.findRequiredViewAsType(source, R.id.iv_sunday_indicator, "field 'ivSundayIndicator'", ImageView.class);
    target.hsvSunday = Utils.findRequiredViewAsType(source, R.id.hsv_sunday, "field 'hsvSunday'", HorizontalScrollView.class);
  }

  /**
   * Annotated so that any subclass overriding it must call this version. Otherwise the activity's
   * fields would keep their view references.
   */
  @Override
  @CallSuper
  public void unbind() {
    TestActivity target = this.target;
    // A second call finds target already null and throws, which makes double release an error
    // rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer points at
    // the activity even while clearing is in progress.
    this.target = null;

    // Nulls every field set in the constructor, in the same order, so the activity holds no view
    // references after unbinding. Any field added to the constructor must also be cleared here.
    target.llMondayContainer = null;
    target.llTuesdayContainer = null;
    target.llWednesdayContainer = null;
    target.llThursdayContainer = null;
    target.llFridayContainer = null;
    target.llSaturdayContainer = null;
    target.llSundayContainer = null;
    target.tvMondayDay = null;
    target.tvMondayMonthBg = null;
    target.tvMondayMonth = null;
    target.ivMondayIndicator = null;
    target.hsvMonday = null;
    target.tvTuesdayDay = null;
    target.tvTuesdayMonthBg = null;
    target.tvTuesdayMonth = null;
    target.ivTuesdayIndicator = null;
    target.hsvTuesday = null;
    target.tvWednesdayDay = null;
    target.tvWednesdayMonthBg = null;
    target.tvWednesdayMonth = null;
    target.ivWednesdayIndicator = null;
    target.hsvWednesday = null;
    target.tvThursdayDay = null;
    target.tvThursdayMonthBg = null;
    target.tvThursdayMonth = null;
    target.ivThursdayIndicator = null;
    target.hsvThursday = null;
    target.tvFridayDay = null;
    target.tvFridayMonthBg = null;
    target.tvFridayMonth = null;
    target.ivFridayIndicator = null;
    target.hsvFriday = null;
    target.tvSaturdayDay = null;
    target.tvSaturdayMonthBg = null;
    target.tvSaturdayMonth = null;
    target.ivSaturdayIndicator = null;
    target.hsvSaturday = null;
    target.tvSundayDay = null;
    target.tvSundayMonthBg = null;
    target.tvSundayMonth = null;
    target.ivSundayIndicator = null;
    target.hsvSunday = null;
  }
}
