package com.valrivik.yjj_tv.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.valrivik.yjj_tv.R;
import com.valrivik.yjj_tv.view.widgets.UnSlipViewPager;

/**
 * Binds WaresDetailActivity's tab strip, pager, price, cover and QR code. No listeners are set, so
 * unbind() only clears fields.
 */
public class WaresDetailActivity_ViewBinding implements Unbinder {
  private WaresDetailActivity target;

  @UiThread
  public WaresDetailActivity_ViewBinding(WaresDetailActivity target) {
    // Binds against the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaresDetailActivity_ViewBinding(WaresDetailActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.mTab = Utils.findRequiredViewAsType(source, R.id.stl_tab, "field 'mTab'", SmartTabLayout.class);
    target.vpOrder = Utils.findRequiredViewAsType(source, R.id.vp_order, "field 'vpOrder'", UnSlipViewPager.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.sdvCourseCoverMain = Utils.findRequiredViewAsType(source, R.id.sdv_course_cover_main, "field 'sdvCourseCoverMain'", SimpleDraweeView.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaresDetailActivity target = this.target;
    // unbind may run only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTab = null;
    target.vpOrder = null;
    target.tvTotal = null;
    target.sdvCourseCoverMain = null;
    target.ivQrCode = null;
  }
}
