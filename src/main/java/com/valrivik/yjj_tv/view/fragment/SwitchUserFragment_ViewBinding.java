/*
 * Connects SwitchUserFragment's four view fields to the inflated layout and sends sign-out button
 * clicks to onViewClicked; unbind undoes both.
 */
package com.valrivik.yjj_tv.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrivik.yjj_tv.R;

public class SwitchUserFragment_ViewBinding implements Unbinder {
  private SwitchUserFragment target;

  /**
   * Kept so unbind can remove the click listener it installed.
   */
  private View btnPersonalSingOutView;

  @UiThread
  public SwitchUserFragment_ViewBinding(final SwitchUserFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has another
    // type.
    target.rvUser = Utils.findRequiredViewAsType(source, R.id.rv_user, "field 'rvUser'", RecyclerView.class);
    target.tvLoginHint = Utils.findRequiredViewAsType(source, R.id.tv_personal_hint, "field 'tvLoginHint'", TextView.class);
    target.ivQr_Code = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQr_Code'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_personal_signout, "field 'btnPersonalSingOut' and method 'onViewClicked'");
    target.btnPersonalSingOut = Utils.castView(view, R.id.btn_personal_signout, "field 'btnPersonalSingOut'", Button.class);
    btnPersonalSingOutView = view;
    // The debouncing listener ignores repeat clicks that arrive before the first one is handled,
    // so a quick double press opens a single dialog.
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
    SwitchUserFragment target = this.target;
    // unbind can run once; a second call finds target cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvUser = null;
    target.tvLoginHint = null;
    target.ivQr_Code = null;
    target.btnPersonalSingOut = null;

    btnPersonalSingOutView.setOnClickListener(null);
    btnPersonalSingOutView = null;
  }
}
