package com.valrivik.yjj_tv.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrivik.yjj_tv.R;

/**
 * Binds UpdateActivity's version texts and its two buttons, whose clicks go to onViewClicked.
 * unbind() reverses this.
 */
public class UpdateActivity_ViewBinding implements Unbinder {
  private UpdateActivity target;

  private View btnNowUpgradingView;

  private View btnLaterUpgradeView;

  @UiThread
  public UpdateActivity_ViewBinding(UpdateActivity target) {
    // Binds against the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateActivity_ViewBinding(final UpdateActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.tvUpdateVersion = Utils.findRequiredViewAsType(source, R.id.tv_update_version, "field 'tvUpdateVersion'", TextView.class);
    target.tvUpdateVersionDetail = Utils.findRequiredViewAsType(source, R.id.tv_update_version_detail, "field 'tvUpdateVersionDetail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_now_upgrading, "field 'btnNowUpgrading' and method 'onViewClicked'");
    target.btnNowUpgrading = Utils.castView(view, R.id.btn_now_upgrading, "field 'btnNowUpgrading'", Button.class);
    // The view is kept so unbind can remove its listeners.
    btnNowUpgradingView = view;
    // DebouncingOnClickListener drops a repeat click that comes right after another, so a
    // double press acts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_later_upgrade, "field 'btnLaterUpgrade' and method 'onViewClicked'");
    target.btnLaterUpgrade = Utils.castView(view, R.id.btn_later_upgrade, "field 'btnLaterUpgrade'", Button.class);
    btnLaterUpgradeView = view;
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
    UpdateActivity target = this.target;
    // unbind may run only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUpdateVersion = null;
    target.tvUpdateVersionDetail = null;
    target.btnNowUpgrading = null;
    target.btnLaterUpgrade = null;

    // Clearing the listeners stops the views from keeping a reference to the target.
    btnNowUpgradingView.setOnClickListener(null);
    btnNowUpgradingView = null;
    btnLaterUpgradeView.setOnClickListener(null);
    btnLaterUpgradeView = null;
  }
}
