/*
 * Binds the feedback activity's one image field to its layout view, searching the window's decor
 * view when no source view is given, and clears the field on unbind.
 */
package com.valrivik.yjj_tv.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrivik.yjj_tv.R;

public class FeedbackQRCodeActivity_ViewBinding implements Unbinder {
  private FeedbackQRCodeActivity target;

  @UiThread
  public FeedbackQRCodeActivity_ViewBinding(FeedbackQRCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackQRCodeActivity_ViewBinding(FeedbackQRCodeActivity target, View source) {
    this.target = target;

    // This lookup throws if the layout has no view with that id or if the view is not an
    // ImageView.
    target.ivFeedbackCode = Utils.findRequiredViewAsType(source, R.id.iv_feedback_code, "field 'ivFeedbackCode'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackQRCodeActivity target = this.target;
    // Because target is nulled just below, unbind works only once and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFeedbackCode = null;
  }
}
