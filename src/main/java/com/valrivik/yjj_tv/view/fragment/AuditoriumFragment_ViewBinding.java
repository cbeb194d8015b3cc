/*
 * Connects AuditoriumFragment to its views. The constructor looks up eight views into the
 * fragment's fields. It also attaches a debounced click listener and a focus listener to five
 * views, each forwarding to the fragment's onViewClicked and onFocusChange. Those five views are
 * kept here so unbind() can detach their listeners after nulling the fragment's fields. Every id
 * is searched under source, so source must already hold the inflated layout when the constructor
 * runs.
 */
package com.valrivik.yjj_tv.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.valrivik.yjj_tv.R;

/**
 * Binds AuditoriumFragment's three covers and names and its two buttons, and routes clicks and focus
 * changes on the three tiles and the two buttons to onViewClicked and onFocusChange. unbind()
 * reverses this.
 */
public class AuditoriumFragment_ViewBinding implements Unbinder {
  private AuditoriumFragment target;

  /**
   * Held only so unbind can clear this view's listeners; the fragment field ibFindAll points at
   * the same view.
   */
  private View ibFindAllView;

  private View ibAuditoriumScheduleView;

  /**
   * The three tile views have no field on the fragment, so these are the only references to them
   * that are kept.
   */
  private View rivAuditorium1View;

  private View rivAuditorium2View;

  private View rivAuditorium3View;

  @UiThread
  public AuditoriumFragment_ViewBinding(final AuditoriumFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.sdvAuditorium1 = Utils.findRequiredViewAsType(source, R.id.sdv_auditorium_1, "field 'sdvAuditorium1'", SimpleDraweeView.class);
    target.tvAuditoriumName1 = Utils.findRequiredViewAsType(source, R.id.tv_auditorium_name1, "field 'tvAuditoriumName1'", TextView.class);
    target.sdvAuditorium2 = Utils.findRequiredViewAsType(source, R.id.sdv_auditorium_2, "field 'sdvAuditorium2'", SimpleDraweeView.class);
    target.tvAuditoriumName2 = Utils.findRequiredViewAsType(source, R.id.tv_auditorium_name2, "field 'tvAuditoriumName2'", TextView.class);
    target.sdvAuditorium3 = Utils.findRequiredViewAsType(source, R.id.sdv_auditorium_3, "field 'sdvAuditorium3'", SimpleDraweeView.class);
    target.tvAuditoriumName3 = Utils.findRequiredViewAsType(source, R.id.tv_auditorium_name3, "field 'tvAuditoriumName3'", TextView.class);
    // The description names the field and both methods, so a missing id reports everything that
    // depends on it.
    view = Utils.findRequiredView(source, R.id.ib_find_all, "field 'ibFindAll', method 'onViewClicked', and method 'onFocusChange'");
    target.ibFindAll = Utils.castView(view, R.id.ib_find_all, "field 'ibFindAll'", ImageButton.class);
    // The view is kept so unbind can remove its listeners.
    ibFindAllView = view;
    // DebouncingOnClickListener drops a repeat click that comes right after another, so a
    // double press acts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Focus changes are not debounced, so each gain and each loss reaches onFocusChange with its
    // hasFocus value.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean hasFocus) {
        target.onFocusChange(p0, hasFocus);
      }
    });
    // Same steps as for ibFindAll: the view is cast to ImageButton for the fragment field and kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.ib_auditorium_schedule, "field 'ibAuditoriumSchedule', method 'onViewClicked', and method 'onFocusChange'");
    target.ibAuditoriumSchedule = Utils.castView(view, R.id.ib_auditorium_schedule, "field 'ibAuditoriumSchedule'", ImageButton.class);
    ibAuditoriumScheduleView = view;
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
    // findRequiredView without castView accepts any View type here, because no fragment field
    // receives this view.
    view = Utils.findRequiredView(source, R.id.riv_auditorium_1, "method 'onViewClicked' and method 'onFocusChange'");
    rivAuditorium1View = view;
    // All five views share onViewClicked and onFocusChange, and the View argument is the only way
    // those methods can tell the sources apart.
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
    view = Utils.findRequiredView(source, R.id.riv_auditorium_2, "method 'onViewClicked' and method 'onFocusChange'");
    rivAuditorium2View = view;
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
    view = Utils.findRequiredView(source, R.id.riv_auditorium_3, "method 'onViewClicked' and method 'onFocusChange'");
    rivAuditorium3View = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    AuditoriumFragment target = this.target;
    // unbind may run only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines the fragment's view fields are null, so fragment code must not touch them
    // once unbind has run.
    target.sdvAuditorium1 = null;
    target.tvAuditoriumName1 = null;
    target.sdvAuditorium2 = null;
    target.tvAuditoriumName2 = null;
    target.sdvAuditorium3 = null;
    target.tvAuditoriumName3 = null;
    target.ibFindAll = null;
    target.ibAuditoriumSchedule = null;

    // Clearing the listeners stops the views from keeping a reference to the target.
    ibFindAllView.setOnClickListener(null);
    // The focus listener also captures the fragment, so it is removed along with the click
    // listener.
    ibFindAllView.setOnFocusChangeListener(null);
    ibFindAllView = null;
    ibAuditoriumScheduleView.setOnClickListener(null);
    ibAuditoriumScheduleView.setOnFocusChangeListener(null);
    ibAuditoriumScheduleView = null;
    rivAuditorium1View.setOnClickListener(null);
    rivAuditorium1View.setOnFocusChangeListener(null);
    rivAuditorium1View = null;
    rivAuditorium2View.setOnClickListener(null);
    rivAuditorium2View.setOnFocusChangeListener(null);
    rivAuditorium2View = null;
    rivAuditorium3View.setOnClickListener(null);
    rivAuditorium3View.setOnFocusChangeListener(null);
    // Nulling each held view drops this binding's last references to the layout, even if the
    // binding object itself stays reachable.
    rivAuditorium3View = null;
  }
}
