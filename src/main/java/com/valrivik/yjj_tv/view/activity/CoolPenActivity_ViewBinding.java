/*
 * Wires CoolPenActivity's annotated fields and its click handler to the inflated layout. The
 * constructor looks up each required view by id, assigns it to the matching field and routes both
 * clickable views to onViewClicked. It keeps those two clickable views so unbind can detach their
 * listeners later. unbind clears every bound field and may run only once.
 */
package com.valrivik.yjj_tv.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrivik.yjj_tv.R;

public class CoolPenActivity_ViewBinding implements Unbinder {
  private CoolPenActivity target;

  private View rlBluetoothRefreshView;

  private View btnBluetoothNextView;

  @UiThread
  public CoolPenActivity_ViewBinding(CoolPenActivity target) {
    // Uses the window's decor view as the root for every view lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoolPenActivity_ViewBinding(final CoolPenActivity target, View source) {
    this.target = target;

    target.rvBluetooth = Utils.findRequiredViewAsType(source, R.id.rv_bluetooth, "field 'rvBluetooth'", RecyclerView.class);
    target.rlStep1 = Utils.findRequiredViewAsType(source, R.id.rl_step_1, "field 'rlStep1'", RelativeLayout.class);
    target.rlStep2 = Utils.findRequiredViewAsType(source, R.id.rl_step_2, "field 'rlStep2'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_bluetooth_refresh, "field 'rlBluetoothRefresh' and method 'onViewClicked'");
    target.rlBluetoothRefresh = Utils.castView(view, R.id.rl_bluetooth_refresh, "field 'rlBluetoothRefresh'", RelativeLayout.class);
    rlBluetoothRefreshView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivBluetooth = Utils.findRequiredViewAsType(source, R.id.iv_bluetooth, "field 'ivBluetooth'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_bluetooth_next, "method 'onViewClicked'");
    btnBluetoothNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CoolPenActivity target = this.target;
    // The target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBluetooth = null;
    target.rlStep1 = null;
    target.rlStep2 = null;
    target.rlBluetoothRefresh = null;
    target.ivBluetooth = null;

    // Removing the listeners stops the views from keeping the activity reachable after unbind.
    rlBluetoothRefreshView.setOnClickListener(null);
    rlBluetoothRefreshView = null;
    btnBluetoothNextView.setOnClickListener(null);
    btnBluetoothNextView = null;
  }
}
