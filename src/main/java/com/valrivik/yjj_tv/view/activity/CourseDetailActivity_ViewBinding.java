/*
 * Connects CourseDetailActivity's annotated view fields to views looked up by id under a root
 * view, and routes clicks on the pay button to onViewClicked. The constructor fills every field;
 * unbind later clears them and removes the click listener. The single-argument constructor uses
 * the window's decor view as the root, so lookups cover the whole screen. Each lookup requires its
 * view to exist with the expected type.
 */
package com.valrivik.yjj_tv.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.valrivik.yjj_tv.R;

public class CourseDetailActivity_ViewBinding implements Unbinder {
  private CourseDetailActivity target;

  /**
   * Kept so unbind can detach the listener even after the activity's field has been cleared.
   */
  private View btnDangbeiPayView;

  @UiThread
  public CourseDetailActivity_ViewBinding(CourseDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseDetailActivity_ViewBinding(final CourseDetailActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type makes the lookup throw, naming the field in the message.
    target.flCourseDetail = Utils.findRequiredViewAsType(source, R.id.fl_course_detail, "field 'flCourseDetail'", FrameLayout.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    target.tvTotalQR = Utils.findRequiredViewAsType(source, R.id.tv_total_qr, "field 'tvTotalQR'", TextView.class);
    target.tvTotalPay = Utils.findRequiredViewAsType(source, R.id.tv_total_pay, "field 'tvTotalPay'", TextView.class);
    target.sdvCourseCoverMain = Utils.findRequiredViewAsType(source, R.id.sdv_course_cover_main, "field 'sdvCourseCoverMain'", SimpleDraweeView.class);
    target.tvCourseInfo = Utils.findRequiredViewAsType(source, R.id.tv_course_info, "field 'tvCourseInfo'", TextView.class);
    target.tvCourseOutline = Utils.findRequiredViewAsType(source, R.id.tv_course_outline, "field 'tvCourseOutline'", TextView.class);
    target.tvCourseSyllabus = Utils.findRequiredViewAsType(source, R.id.tv_course_syllabus, "field 'tvCourseSyllabus'", TextView.class);
    target.llTabContainer = Utils.findRequiredViewAsType(source, R.id.ll_tab_container, "field 'llTabContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_dangbei_pay, "field 'btnDangbeiPay' and method 'onViewClicked'");
    target.btnDangbeiPay = Utils.castView(view, R.id.btn_dangbei_pay, "field 'btnDangbeiPay'", Button.class);
    btnDangbeiPayView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double press sends only one
    // pay report.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPayHint = Utils.findRequiredViewAsType(source, R.id.tv_pay_hint, "field 'tvPayHint'", TextView.class);
    target.rlPayQRbg = Utils.findRequiredViewAsType(source, R.id.rl_pay_qr_bg, "field 'rlPayQRbg'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseDetailActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flCourseDetail = null;
    target.ivQrCode = null;
    target.tvTotalQR = null;
    target.tvTotalPay = null;
    target.sdvCourseCoverMain = null;
    target.tvCourseInfo = null;
    target.tvCourseOutline = null;
    target.tvCourseSyllabus = null;
    target.llTabContainer = null;
    target.btnDangbeiPay = null;
    target.tvPayHint = null;
    target.rlPayQRbg = null;

    btnDangbeiPayView.setOnClickListener(null);
    btnDangbeiPayView = null;
  }
}
