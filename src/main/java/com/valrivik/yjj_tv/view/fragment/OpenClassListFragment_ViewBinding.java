/*
 * Butter Knife binding for OpenClassListFragment. The constructor finds the list, the down arrow
 * and the empty panel inside the inflated source view and stores them in the fragment's fields.
 * unbind() clears those fields again so the fragment stops referencing its views.
 */
package com.valrivik.yjj_tv.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrivik.yjj_tv.R;

public class OpenClassListFragment_ViewBinding implements Unbinder {
  private OpenClassListFragment target;

  @UiThread
  public OpenClassListFragment_ViewBinding(OpenClassListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // message names the field being bound.
    target.rvOpenClassList = Utils.findRequiredViewAsType(source, R.id.rv_open_class_list, "field 'rvOpenClassList'", RecyclerView.class);
    target.ivOpenClassDown = Utils.findRequiredViewAsType(source, R.id.iv_open_class_down, "field 'ivOpenClassDown'", ImageView.class);
    target.rlOpenClassNothing = Utils.findRequiredViewAsType(source, R.id.rl_open_class_nothing, "field 'rlOpenClassNothing'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenClassListFragment target = this.target;
    // Nulling target makes a second unbind() fail loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOpenClassList = null;
    target.ivOpenClassDown = null;
    target.rlOpenClassNothing = null;
  }
}
