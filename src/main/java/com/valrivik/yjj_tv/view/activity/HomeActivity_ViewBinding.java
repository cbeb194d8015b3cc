/*
 * Connects HomeActivity's layout views to its fields and wires four of them to one shared click
 * handler. The constructor looks up each id under the given source view and stores the result in
 * the activity's field. For the portrait and the search, notification and cool-pen buttons it also
 * keeps a private copy of the view and sets a listener that passes the clicked view to
 * onViewClicked. unbind() may run only once after construction: it nulls every field on the
 * activity, then detaches the four listeners through the private copies.
 */
package com.valrivik.yjj_tv.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.valrivik.yjj_tv.R;

/**
 * Binds HomeActivity's top bar, tab bar and page container, and routes clicks on the portrait and
 * the three top-bar buttons to onViewClicked. unbind() reverses this.
 */
public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first in unbind; a null here means the bindings are already
   * cleared.
   */
  private HomeActivity target;

  /**
   * Private copies of the four clickable views, kept apart from the activity's fields because
   * unbind nulls those fields before it removes the listeners.
   */
  private View sdvPortraitView;

  private View ibSearchView;

  private View ibNotificationView;

  private View ibCoolPenView;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // Binds against the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, so after castView the same object sits in both the activity
    // field and the private copy.
    View view;
    // Each required lookup throws if the id is missing or the view has another type, naming the
    // field in the message.
    view = Utils.findRequiredView(source, R.id.sdv_portrait, "field 'sdvPortrait' and method 'onViewClicked'");
    target.sdvPortrait = Utils.castView(view, R.id.sdv_portrait, "field 'sdvPortrait'", SimpleDraweeView.class);
    // The view is kept so unbind can remove its listeners.
    sdvPortraitView = view;
    // DebouncingOnClickListener drops a repeat click that comes right after another, so a
    // double press acts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same handler with the clicked view, so onViewClicked has to
        // tell them apart by that view, for example by its id.
        target.onViewClicked(p0);
      }
    });
    // Views with no listener go through findRequiredViewAsType, which finds and casts in one step.
    // If any lookup throws, the fields assigned above it stay set on the activity.
    target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tvWeek'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvWeather = Utils.findRequiredViewAsType(source, R.id.tv_weather, "field 'tvWeather'", TextView.class);
    target.flHome = Utils.findRequiredViewAsType(source, R.id.fl_home, "field 'flHome'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.ib_search, "field 'ibSearch' and method 'onViewClicked'");
    target.ibSearch = Utils.castView(view, R.id.ib_search, "field 'ibSearch'", ImageButton.class);
    ibSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_notification, "field 'ibNotification' and method 'onViewClicked'");
    target.ibNotification = Utils.castView(view, R.id.ib_notification, "field 'ibNotification'", ImageButton.class);
    ibNotificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only bound, not clickable; clicks in this area reach onViewClicked through ibNotification's
    // listener alone.
    target.ivMessageUnread = Utils.findRequiredViewAsType(source, R.id.iv_message_unread, "field 'ivMessageUnread'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ib_cool_pen, "field 'ibCoolPen' and method 'onViewClicked'");
    target.ibCoolPen = Utils.castView(view, R.id.ib_cool_pen, "field 'ibCoolPen'", ImageButton.class);
    ibCoolPenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivWifi = Utils.findRequiredViewAsType(source, R.id.iv_wifi, "field 'ivWifi'", ImageView.class);
    // Each tab label gets its own field. Every lookup is by its own id, so the order of these
    // lines does not change which view lands in which field.
    target.tvHome0 = Utils.findRequiredViewAsType(source, R.id.tv_home_0, "field 'tvHome0'", TextView.class);
    target.llFunctionContainer = Utils.findRequiredViewAsType(source, R.id.ll_function_container, "field 'llFunctionContainer'", LinearLayout.class);
    target.tvHome1 = Utils.findRequiredViewAsType(source, R.id.tv_home_1, "field 'tvHome1'", TextView.class);
    target.tvHome2 = Utils.findRequiredViewAsType(source, R.id.tv_home_2, "field 'tvHome2'", TextView.class);
    target.tvHome3 = Utils.findRequiredViewAsType(source, R.id.tv_home_3, "field 'tvHome3'", TextView.class);
    target.rlHomeTitle = Utils.findRequiredViewAsType(source, R.id.rl_home_title, "field 'rlHomeTitle'", RelativeLayout.class);
    target.rlNotification = Utils.findRequiredViewAsType(source, R.id.rl_notification, "field 'rlNotification'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // A second call throws here, because the line below has already nulled target during the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines, any code on the activity that reads a bound field gets null.
    target.sdvPortrait = null;
    target.tvWeek = null;
    target.tvTime = null;
    target.tvWeather = null;
    target.flHome = null;
    target.ibSearch = null;
    target.ibNotification = null;
    target.ivMessageUnread = null;
    target.ibCoolPen = null;
    target.ivWifi = null;
    target.tvHome0 = null;
    target.llFunctionContainer = null;
    target.tvHome1 = null;
    target.tvHome2 = null;
    target.tvHome3 = null;
    target.rlHomeTitle = null;
    target.rlNotification = null;

    // Clearing the listeners stops the views from keeping a reference to the target.
    sdvPortraitView.setOnClickListener(null);
    sdvPortraitView = null;
    // The private copy still points at the view even though the activity's field was nulled above,
    // so the listener can still be removed.
    ibSearchView.setOnClickListener(null);
    ibSearchView = null;
    ibNotificationView.setOnClickListener(null);
    ibNotificationView = null;
    ibCoolPenView.setOnClickListener(null);
    ibCoolPenView = null;
  }
}
