/*
 * Looks up the personal-menu screen's seven views by id and stores them in PersonalMenuActivity's
 * fields, then clears them in unbind. No listeners are attached, so unbind has only fields to
 * null.
 */
package com.valrivik.yjj_tv.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrivik.yjj_tv.R;

public class PersonalMenuActivity_ViewBinding implements Unbinder {
  private PersonalMenuActivity target;

  @UiThread
  public PersonalMenuActivity_ViewBinding(PersonalMenuActivity target) {
    // Searches from the window's decor view, covering the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalMenuActivity_ViewBinding(PersonalMenuActivity target, View source) {
    this.target = target;

    // Any missing id or wrong view type fails here with an exception naming the field.
    target.tvSwitchUser = Utils.findRequiredViewAsType(source, R.id.tv_switch_user, "field 'tvSwitchUser'", TextView.class);
    target.tvMyCourse = Utils.findRequiredViewAsType(source, R.id.tv_my_course, "field 'tvMyCourse'", TextView.class);
    target.tv_my_order = Utils.findRequiredViewAsType(source, R.id.tv_my_order, "field 'tv_my_order'", TextView.class);
    target.tvFeedback = Utils.findRequiredViewAsType(source, R.id.tv_feedback, "field 'tvFeedback'", TextView.class);
    target.tvAboutUs = Utils.findRequiredViewAsType(source, R.id.tv_about_us, "field 'tvAboutUs'", TextView.class);
    target.llMenuContainer = Utils.findRequiredViewAsType(source, R.id.ll_menu_container, "field 'llMenuContainer'", LinearLayout.class);
    target.flPersonalMenu = Utils.findRequiredViewAsType(source, R.id.fl_personal_menu, "field 'flPersonalMenu'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalMenuActivity target = this.target;
    // A second unbind throws rather than clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSwitchUser = null;
    target.tvMyCourse = null;
    target.tv_my_order = null;
    target.tvFeedback = null;
    target.tvAboutUs = null;
    target.llMenuContainer = null;
    target.flPersonalMenu = null;
  }
}
