/*
 * Looks up the order-details screen's views by id, stores them in OrderDetailsActivity's fields
 * and sends taps on the pay and cancel buttons to the activity's single onClick. The constructor
 * does all lookups at once, and unbind reverses them. Between the two, the binding keeps the
 * activity and the two clickable views so that unbind can null the fields and detach the
 * listeners.
 */
package com.valrivik.yjj_tv.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrivik.yjj_tv.R;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind uses it as the flag that binding is still
   * active.
   */
  private OrderDetailsActivity target;

  /**
   * Held apart from target.pay because unbind nulls the activity field before it detaches this
   * view's listener.
   */
  private View payView;

  private View cancelView;

  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up in the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field when the id is absent or the
    // view has another type, so a layout change surfaces here rather than as a later null.
    target.order_details_status = Utils.findRequiredViewAsType(source, R.id.order_details_status, "field 'order_details_status'", TextView.class);
    target.order_details_cost = Utils.findRequiredViewAsType(source, R.id.order_details_cost, "field 'order_details_cost'", TextView.class);
    target.order_details_time = Utils.findRequiredViewAsType(source, R.id.order_details_time, "field 'order_details_time'", TextView.class);
    target.order_details_number = Utils.findRequiredViewAsType(source, R.id.order_details_number, "field 'order_details_number'", TextView.class);
    target.order_details_info = Utils.findRequiredViewAsType(source, R.id.order_details_info, "field 'order_details_info'", TextView.class);
    target.order_details_send_time = Utils.findRequiredViewAsType(source, R.id.order_details_send_time, "field 'order_details_send_time'", TextView.class);
    target.order_details_send_user = Utils.findRequiredViewAsType(source, R.id.order_details_send_user, "field 'order_details_send_user'", TextView.class);
    target.course_name = Utils.findRequiredViewAsType(source, R.id.course_name, "field 'course_name'", TextView.class);
    target.course_cost = Utils.findRequiredViewAsType(source, R.id.course_cost, "field 'course_cost'", TextView.class);
    target.course = Utils.findRequiredViewAsType(source, R.id.course, "field 'course'", LinearLayout.class);
    // Fetched as a plain View first so the same instance can be cast into the field and also given
    // the listener.
    view = Utils.findRequiredView(source, R.id.pay, "field 'pay' and method 'onClick'");
    target.pay = Utils.castView(view, R.id.pay, "field 'pay'", Button.class);
    payView = view;
    // Pay and cancel both forward to the same target.onClick, which must tell them apart by the
    // view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClick'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", Button.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.course_img = Utils.findRequiredViewAsType(source, R.id.course_img, "field 'course_img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailsActivity target = this.target;
    // A second unbind fails here instead of silently repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.order_details_status = null;
    target.order_details_cost = null;
    target.order_details_time = null;
    target.order_details_number = null;
    target.order_details_info = null;
    target.order_details_send_time = null;
    target.order_details_send_user = null;
    target.course_name = null;
    target.course_cost = null;
    target.course = null;
    target.pay = null;
    target.cancel = null;
    target.course_img = null;

    // Detaching the listeners drops the anonymous classes that capture target, so the views no
    // longer keep the activity reachable.
    payView.setOnClickListener(null);
    payView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
