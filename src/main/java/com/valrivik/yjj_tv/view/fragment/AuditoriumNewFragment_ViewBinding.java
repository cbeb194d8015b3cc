/*
 * Links AuditoriumNewFragment's rvAuditoriumWares field to the R.id.rv_auditorium_wares
 * RecyclerView found under the given root view, and clears that field again on unbind.
 */
package com.valrivik.yjj_tv.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrivik.yjj_tv.R;

public class AuditoriumNewFragment_ViewBinding implements Unbinder {
  private AuditoriumNewFragment target;

  @UiThread
  public AuditoriumNewFragment_ViewBinding(AuditoriumNewFragment target, View source) {
    this.target = target;

    target.rvAuditoriumWares = Utils.findRequiredViewAsType(source, R.id.rv_auditorium_wares, "field 'rvAuditoriumWares'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuditoriumNewFragment target = this.target;
    // Unbind works only once. The target is set to null first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAuditoriumWares = null;
  }
}
