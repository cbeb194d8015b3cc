/*
 * Binds each view field of a CourseInfoFragment to the view with the matching id inside an
 * inflated layout, and releases those references again. The constructor looks up every id under
 * the given root view with findRequiredViewAsType, which throws when a view is absent or of
 * another type, using the quoted field name in the message. unbind() must follow at most once per
 * binding: it drops the stored fragment first, so a second call finds it null and throws instead
 * of silently doing nothing.
 */
package com.valrivik.yjj_tv.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrivik.yjj_tv.R;

public class CourseInfoFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled here; set to null by unbind(), which also marks the binding
   * as spent.
   */
  private CourseInfoFragment target;

  @UiThread
  public CourseInfoFragment_ViewBinding(CourseInfoFragment target, View source) {
    this.target = target;

    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.rvSupplementary = Utils.findRequiredViewAsType(source, R.id.rv_supplementary, "field 'rvSupplementary'", RecyclerView.class);
    target.tvSupplementaryName = Utils.findRequiredViewAsType(source, R.id.tv_supplementary_name, "field 'tvSupplementaryName'", TextView.class);
    target.tvSupplementaryDescription = Utils.findRequiredViewAsType(source, R.id.tv_supplementary_description, "field 'tvSupplementaryDescription'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.tvCurrentPrice = Utils.findRequiredViewAsType(source, R.id.tv_current_price, "field 'tvCurrentPrice'", TextView.class);
    target.rlBgCourseInfo = Utils.findRequiredViewAsType(source, R.id.rl_bg_course_info, "field 'rlBgCourseInfo'", RelativeLayout.class);
    target.tvSubjectName = Utils.findRequiredViewAsType(source, R.id.tv_subject_name, "field 'tvSubjectName'", TextView.class);
    target.tvGradeName = Utils.findRequiredViewAsType(source, R.id.tv_grade_name, "field 'tvGradeName'", TextView.class);
    target.tvClassHour = Utils.findRequiredViewAsType(source, R.id.tv_class_hour, "field 'tvClassHour'", TextView.class);
    target.tvTerm = Utils.findRequiredViewAsType(source, R.id.tv_term, "field 'tvTerm'", TextView.class);
    target.tvTeachForm = Utils.findRequiredViewAsType(source, R.id.tv_teach_form, "field 'tvTeachForm'", TextView.class);
    target.tvBookType = Utils.findRequiredViewAsType(source, R.id.tv_book_type, "field 'tvBookType'", TextView.class);
    target.tvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tvTeacher'", TextView.class);
    target.rvCourseLabel = Utils.findRequiredViewAsType(source, R.id.rv_course_label, "field 'rvCourseLabel'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Kept in a local because the field is cleared before the fragment's view fields are nulled
    // below.
    CourseInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field keeps the fragment from holding views after its layout is gone;
    // any later access to these fields sees null.
    target.tvCourseName = null;
    target.rvSupplementary = null;
    target.tvSupplementaryName = null;
    target.tvSupplementaryDescription = null;
    target.tvOldPrice = null;
    target.tvDiscount = null;
    target.tvCurrentPrice = null;
    target.rlBgCourseInfo = null;
    target.tvSubjectName = null;
    target.tvGradeName = null;
    target.tvClassHour = null;
    target.tvTerm = null;
    target.tvTeachForm = null;
    target.tvBookType = null;
    target.tvTeacher = null;
    target.rvCourseLabel = null;
  }
}
