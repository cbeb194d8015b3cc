/*
 * Connects MainFragment to its inflated layout. The constructor looks up each bound view in source
 * and stores it in the fragment's field. It also gives the five interactive views click and focus
 * listeners that forward to onViewClicked and onFocusChange. It keeps its own references to those
 * five views so unbind can detach the listeners after clearing the fragment's fields. Construction
 * is marked for the UI thread, and unbind works only once.
 */
package com.valrivik.yjj_tv.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.valrivik.yjj_tv.R;

public class MainFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind nulls it first and treats a null here as the
   * already-cleared state.
   */
  private MainFragment target;

  /**
   * Held separately because unbind clears the target's fields before it removes listeners, so
   * these references are still needed for that step.
   */
  private View ibOpenClassScheduleView;
  private View ibFindAllView;
  private View rivMainCourse1View;
  private View rivMainCourse2View;
  private View rivMainCourse3View;

  @UiThread
  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    // Reused for each interactive view, so one lookup feeds the field, its click listener and its
    // focus listener.
    View view;
    target.sdvCourse1 = Utils.findRequiredViewAsType(source, R.id.sdv_course_1, "field 'sdvCourse1'", SimpleDraweeView.class);
    target.sdvCourse2 = Utils.findRequiredViewAsType(source, R.id.sdv_course_2, "field 'sdvCourse2'", SimpleDraweeView.class);
    target.sdvCourse3 = Utils.findRequiredViewAsType(source, R.id.sdv_course_3, "field 'sdvCourse3'", SimpleDraweeView.class);
    view = Utils.findRequiredView(source, R.id.ib_open_class_schedule, "field 'ibOpenClassSchedule', method 'onViewClicked', and method 'onFocusChange'");
    target.ibOpenClassSchedule = Utils.castView(view, R.id.ib_open_class_schedule, "field 'ibOpenClassSchedule'", ImageButton.class);
    ibOpenClassScheduleView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding; onViewClicked gets
    // the clicked view and switches on its id to pick the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Focus changes are forwarded to onFocusChange, which scales the view up or back down.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean hasFocus) {
        target.onFocusChange(p0, hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_find_all, "field 'ibFindAll', method 'onViewClicked', and method 'onFocusChange'");
    target.ibFindAll = Utils.castView(view, R.id.ib_find_all, "field 'ibFindAll'", ImageButton.class);
    ibFindAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean hasFocus) {
        target.onFocusChange(p0, hasFocus);
      }
    });
    // Text and image views get no listeners, so a single typed lookup is enough.
    target.tvMainName1 = Utils.findRequiredViewAsType(source, R.id.tv_main_name1, "field 'tvMainName1'", TextView.class);
    target.tvMainName2 = Utils.findRequiredViewAsType(source, R.id.tv_main_name2, "field 'tvMainName2'", TextView.class);
    target.tvMainName3 = Utils.findRequiredViewAsType(source, R.id.tv_main_name3, "field 'tvMainName3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.riv_course_1, "field 'rivMainCourse1', method 'onViewClicked', and method 'onFocusChange'");
    target.rivMainCourse1 = Utils.castView(view, R.id.riv_course_1, "field 'rivMainCourse1'", RelativeLayout.class);
    rivMainCourse1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean hasFocus) {
        target.onFocusChange(p0, hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.riv_course_2, "field 'rivMainCourse2', method 'onViewClicked', and method 'onFocusChange'");
    target.rivMainCourse2 = Utils.castView(view, R.id.riv_course_2, "field 'rivMainCourse2'", RelativeLayout.class);
    rivMainCourse2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean hasFocus) {
        target.onFocusChange(p0, hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.riv_course_3, "field 'rivMainCourse3', method 'onViewClicked', and method 'onFocusChange'");
    target.rivMainCourse3 = Utils.castView(view, R.id.riv_course_3, "field 'rivMainCourse3'", RelativeLayout.class);
    rivMainCourse3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean hasFocus) {
        target.onFocusChange(p0, hasFocus);
      }
    });
    target.ivBuyHint1 = Utils.findRequiredViewAsType(source, R.id.iv_buy_hint1, "field 'ivBuyHint1'", ImageView.class);
    target.ivBuyHint2 = Utils.findRequiredViewAsType(source, R.id.iv_buy_hint2, "field 'ivBuyHint2'", ImageView.class);
    target.ivBuyHint3 = Utils.findRequiredViewAsType(source, R.id.iv_buy_hint3, "field 'ivBuyHint3'", ImageView.class);
    target.rlMainFragment = Utils.findRequiredViewAsType(source, R.id.rl_main_fragment, "field 'rlMainFragment'", RelativeLayout.class);
  }

  /**
   * A second call throws IllegalStateException, because the first call already set target to null.
   */
  @Override
  @CallSuper
  public void unbind() {
    MainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment holds no view references, so any of its code that touches these
    // fields afterwards would find them null.
    target.sdvCourse1 = null;
    target.sdvCourse2 = null;
    target.sdvCourse3 = null;
    target.ibOpenClassSchedule = null;
    target.ibFindAll = null;
    target.tvMainName1 = null;
    target.tvMainName2 = null;
    target.tvMainName3 = null;
    target.rivMainCourse1 = null;
    target.rivMainCourse2 = null;
    target.rivMainCourse3 = null;
    target.ivBuyHint1 = null;
    target.ivBuyHint2 = null;
    target.ivBuyHint3 = null;
    target.rlMainFragment = null;

    // Listeners are removed from the views themselves so later clicks or focus changes no longer
    // reach the fragment, then each reference is released.
    ibOpenClassScheduleView.setOnClickListener(null);
    ibOpenClassScheduleView.setOnFocusChangeListener(null);
    ibOpenClassScheduleView = null;
    ibFindAllView.setOnClickListener(null);
    ibFindAllView.setOnFocusChangeListener(null);
    ibFindAllView = null;
    rivMainCourse1View.setOnClickListener(null);
    rivMainCourse1View.setOnFocusChangeListener(null);
    rivMainCourse1View = null;
    rivMainCourse2View.setOnClickListener(null);
    rivMainCourse2View.setOnFocusChangeListener(null);
    rivMainCourse2View = null;
    rivMainCourse3View.setOnClickListener(null);
    rivMainCourse3View.setOnFocusChangeListener(null);
    rivMainCourse3View = null;
  }
}
