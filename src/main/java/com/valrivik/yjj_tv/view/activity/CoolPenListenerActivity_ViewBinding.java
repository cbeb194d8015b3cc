/*
 * Wires the views of CoolPenListenerActivity's layout into its annotated fields and routes clicks
 * on the pen status area and the exercise button to onViewClicked. The constructor looks up each
 * id under the given root view, failing if a required view is missing or of the wrong type. unbind
 * reverses every step: it nulls the fields, removes the two click listeners and can run only once.
 */
package com.valrivik.yjj_tv.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrivik.yjj_tv.R;

public class CoolPenListenerActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null here marks the bindings as already cleared.
   */
  private CoolPenListenerActivity target;

  private View rlPenStatusView;
  private View btnGoExerciseView;

  @UiThread
  public CoolPenListenerActivity_ViewBinding(CoolPenListenerActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoolPenListenerActivity_ViewBinding(final CoolPenListenerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not an ImageView; the
    // quoted text names the field in that error.
    target.ivPenStatus = Utils.findRequiredViewAsType(source, R.id.iv_pen_status, "field 'ivPenStatus'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_pen_status, "field 'rlPenStatus' and method 'onViewClicked'");
    target.rlPenStatus = Utils.castView(view, R.id.rl_pen_status, "field 'rlPenStatus'", RelativeLayout.class);
    rlPenStatusView = view;
    // DebouncingOnClickListener drops further clicks that arrive before the current one finishes,
    // so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTiming = Utils.findRequiredViewAsType(source, R.id.tv_timing, "field 'tvTiming'", TextView.class);
    target.rlTiming = Utils.findRequiredViewAsType(source, R.id.rl_timing, "field 'rlTiming'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_go_exercise, "field 'btnGoExercise' and method 'onViewClicked'");
    target.btnGoExercise = Utils.castView(view, R.id.btn_go_exercise, "field 'btnGoExercise'", Button.class);
    btnGoExerciseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPenStatus = Utils.findRequiredViewAsType(source, R.id.tv_pen_status, "field 'tvPenStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoolPenListenerActivity target = this.target;
    // A second unbind call fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPenStatus = null;
    target.rlPenStatus = null;
    target.tvTiming = null;
    target.rlTiming = null;
    target.btnGoExercise = null;
    target.tvPenStatus = null;

    // The stored views are needed here because the target's fields were already nulled above.
    rlPenStatusView.setOnClickListener(null);
    rlPenStatusView = null;
    btnGoExerciseView.setOnClickListener(null);
    btnGoExerciseView = null;
  }
}
