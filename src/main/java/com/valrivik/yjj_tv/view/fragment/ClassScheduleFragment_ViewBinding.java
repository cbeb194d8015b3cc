/*
 * Links ClassScheduleFragment's fields to views under a given root. These are seven per-day
 * container layouts, then five views for each day from Monday to Sunday, then one schedule
 * background layout. Each day's five are a day text, a month-background view, a month text, an
 * indicator image and a horizontal scroll view. The constructor sets all 43 fields, and unbind
 * sets the same 43 back to null and drops the target.
 */
package com.valrivik.yjj_tv.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrivik.yjj_tv.R;

public class ClassScheduleFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings are already cleared.
   */
  private ClassScheduleFragment target;

  @UiThread
  public ClassScheduleFragment_ViewBinding(ClassScheduleFragment target, View source) {
    this.target = target;

    // The seven day containers come first, in order from Monday to Sunday.
    target.llMondayContainer = Utils.findRequiredViewAsType(source, R.id.ll_monday_container, "field 'llMondayContainer'", LinearLayout.class);
    target.llTuesdayContainer = Utils.findRequiredViewAsType(source, R.id.ll_tuesday_container, "field 'llTuesdayContainer'", LinearLayout.class);
    target.llWednesdayContainer = Utils.findRequiredViewAsType(source, R.id.ll_wednesday_container, "field 'llWednesdayContainer'", LinearLayout.class);
    target.llThursdayContainer = Utils.findRequiredViewAsType(source, R.id.ll_thursday_container, "field 'llThursdayContainer'", LinearLayout.class);
    target.llFridayContainer = Utils.findRequiredViewAsType(source, R.id.ll_friday_container, "field 'llFridayContainer'", LinearLayout.class);
    target.llSaturdayContainer = Utils.findRequiredViewAsType(source, R.id.ll_saturday_container, "field 'llSaturdayContainer'", LinearLayout.class);
    target.llSundayContainer = Utils.findRequiredViewAsType(source, R.id.ll_sunday_container, "field 'llSundayContainer'", LinearLayout.class);
    // Monday block. Every day repeats this order: day text, month background, month text,
    // indicator image, scroll view.
    target.tvMondayDay = Utils.findRequiredViewAsType(source, R.id.tv_monday_day, "field 'tvMondayDay'", TextView.class);
    // findRequiredView checks only that the view exists and hands back a plain View, so no class
    // check applies to this field.
    target.tvMondayMonthBg = Utils.findRequiredView(source, R.id.tv_monday_month_bg, "field 'tvMondayMonthBg'");
    target.tvMondayMonth = Utils.findRequiredViewAsType(source, R.id.tv_monday_month, "field 'tvMondayMonth'", TextView.class);
    target.ivMondayIndicator = Utils.findRequiredViewAsType(source, R.id.iv_monday_indicator, "field 'ivMondayIndicator'", ImageView.class);
    target.hsvMonday = Utils.findRequiredViewAsType(source, R.id.hsv_monday, "field 'hsvMonday'", HorizontalScrollView.class);
    // Tuesday block, in the same five-view order as Monday.
    target.tvTuesdayDay = Utils.findRequiredViewAsType(source, R.id.tv_tuesday_day, "field 'tvTuesdayDay'", TextView.class);
    target.tvTuesdayMonthBg = Utils.findRequiredView(source, R.id.tv_tuesday_month_bg, "field 'tvTuesdayMonthBg'");
    target.tvTuesdayMonth = Utils.findRequiredViewAsType(source, R.id.tv_tuesday_month, "field 'tvTuesdayMonth'", TextView.class);
    target.ivTuesdayIndicator = Utils.findRequiredViewAsType(source, R.id.iv_tuesday_indicator, "field 'ivTuesdayIndicator'", ImageView.class);
    target.hsvTuesday = Utils.findRequiredViewAsType(source, R.id.hsv_tuesday, "field 'hsvTuesday'", HorizontalScrollView.class);
    // Wednesday block, in the same order.
    target.tvWednesdayDay = Utils.findRequiredViewAsType(source, R.id.tv_wednesday_day, "field 'tvWednesdayDay'", TextView.class);
    target.tvWednesdayMonthBg = Utils.findRequiredView(source, R.id.tv_wednesday_month_bg, "field 'tvWednesdayMonthBg'");
    target.tvWednesdayMonth = Utils.findRequiredViewAsType(source, R.id.tv_wednesday_month, "field 'tvWednesdayMonth'", TextView.class);
    target.ivWednesdayIndicator = Utils.findRequiredViewAsType(source, R.id.iv_wednesday_indicator, "field 'ivWednesdayIndicator'", ImageView.class);
    target.hsvWednesday = Utils.findRequiredViewAsType(source, R.id.hsv_wednesday, "field 'hsvWednesday'", HorizontalScrollView.class);
    // Thursday block, in the same order.
    target.tvThursdayDay = Utils.findRequiredViewAsType(source, R.id.tv_thursday_day, "field 'tvThursdayDay'", TextView.class);
    target.tvThursdayMonthBg = Utils.findRequiredView(source, R.id.tv_thursday_month_bg, "field 'tvThursdayMonthBg'");
    target.tvThursdayMonth = Utils.findRequiredViewAsType(source, R.id.tv_thursday_month, "field 'tvThursdayMonth'", TextView.class);
    target.ivThursdayIndicator = Utils.findRequiredViewAsType(source, R.id.iv_thursday_indicator, "field 'ivThursdayIndicator'", ImageView.class);
    target.hsvThursday = Utils.findRequiredViewAsType(source, R.id.hsv_thursday, "field 'hsvThursday'", HorizontalScrollView.class);
    // Friday block, in the same order.
    target.tvFridayDay = Utils.findRequiredViewAsType(source, R.id.tv_friday_day, "field 'tvFridayDay'", TextView.class);
    target.tvFridayMonthBg = Utils.findRequiredView(source, R.id.tv_friday_month_bg, "field 'tvFridayMonthBg'");
    target.tvFridayMonth = Utils.findRequiredViewAsType(source, R.id.tv_friday_month, "field 'tvFridayMonth'", TextView.class);
    target.ivFridayIndicator = Utils.findRequiredViewAsType(source, R.id.iv_friday_indicator, "field 'ivFridayIndicator'", ImageView.class);
    target.hsvFriday = Utils.findRequiredViewAsType(source, R.id.hsv_friday, "field 'hsvFriday'", HorizontalScrollView.class);
    // Saturday block, in the same order.
    target.tvSaturdayDay = Utils.findRequiredViewAsType(source, R.id.tv_saturday_day, "field 'tvSaturdayDay'", TextView.class);
    target.tvSaturdayMonthBg = Utils.findRequiredView(source, R.id.tv_saturday_month_bg, "field 'tvSaturdayMonthBg'");
    target.tvSaturdayMonth = Utils.findRequiredViewAsType(source, R.id.tv_saturday_month, "field 'tvSaturdayMonth'", TextView.class);
    target.ivSaturdayIndicator = Utils.findRequiredViewAsType(source, R.id.iv_saturday_indicator, "field 'ivSaturdayIndicator'", ImageView.class);
    target.hsvSaturday = Utils.findRequiredViewAsType(source, R.id.hsv_saturday, "field 'hsvSaturday'", HorizontalScrollView.class);
    // Sunday block, in the same order.
    target.tvSundayDay = Utils.findRequiredViewAsType(source, R.id.tv_sunday_day, "field 'tvSundayDay'", TextView.class);
    target.tvSundayMonthBg = Utils.findRequiredView(source, R.id.tv_sunday_month_bg, "field 'tvSundayMonthBg'");
    target.tvSundayMonth = Utils.findRequiredViewAsType(source, R.id.tv_sunday_month, "field 'tvSundayMonth'", TextView.class);
    target.ivSundayIndicator = Utils.findRequiredViewAsType(source, R.id.iv_sunday_indicator, "field 'ivSundayIndicator'", ImageView.class);
    target.hsvSunday = Utils.findRequiredViewAsType(source, R.id.hsv_sunday, "field 'hsvSunday'", HorizontalScrollView.class);
    // The one field not tied to a day: the background layout for the whole schedule.
    target.rlScheduleBg = Utils.findRequiredViewAsType(source, R.id.rl_schedule_bg, "field 'rlScheduleBg'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassScheduleFragment target = this.target;
    // Bindings can be cleared only once, so a repeated unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so this binding holds no reference to
    // the fragment afterward.
    this.target = null;

    // Fields are cleared in the same order they were bound. After this, any use of them in the
    // fragment sees null.
    target.llMondayContainer = null;
    target.llTuesdayContainer = null;
    target.llWednesdayContainer = null;
    target.llThursdayContainer = null;
    target.llFridayContainer = null;
    target.llSaturdayContainer = null;
    target.llSundayContainer = null;
    // Per-day views are cleared day by day in the same five-view order used when binding.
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
    // The background layout is cleared last, which completes all 43 fields.
    target.rlScheduleBg = null;
  }
}
