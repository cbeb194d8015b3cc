/*
 * Generated ButterKnife binding for CoachMaterialFragment. The constructor looks up the
 * RecyclerView and the nine detail TextViews in the given root view and writes them into the
 * fragment's package-visible fields. unbind clears those fields and its own reference, so it works
 * once per binding.
 */
package com.valrivik.yjj_tv.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrivik.yjj_tv.R;

public class CoachMaterialFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks a binding that was already released.
   */
  private CoachMaterialFragment target;

  @UiThread
  public CoachMaterialFragment_ViewBinding(CoachMaterialFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has the wrong type; the
    // quoted field name goes into that error message.
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_coach_material_image, "field 'rvImage'", RecyclerView.class);
    target.tvCoachClassName = Utils.findRequiredViewAsType(source, R.id.tv_coach_class, "field 'tvCoachClassName'", TextView.class);
    target.tvCoachPackaging = Utils.findRequiredViewAsType(source, R.id.tv_coach_packaging, "field 'tvCoachPackaging'", TextView.class);
    target.tvCoachPaperType = Utils.findRequiredViewAsType(source, R.id.tv_coach_paperType, "field 'tvCoachPaperType'", TextView.class);
    target.tvCoachISBN = Utils.findRequiredViewAsType(source, R.id.tv_coach_isbn, "field 'tvCoachISBN'", TextView.class);
    target.tvCoachNum = Utils.findRequiredViewAsType(source, R.id.tv_coach_num, "field 'tvCoachNum'", TextView.class);
    target.tvCoachLanguages = Utils.findRequiredViewAsType(source, R.id.tv_coach_languages, "field 'tvCoachLanguages'", TextView.class);
    target.tvCoachPublishingHouse = Utils.findRequiredViewAsType(source, R.id.tv_coach_publishingHouse, "field 'tvCoachPublishingHouse'", TextView.class);
    target.tvCoachBookSize = Utils.findRequiredViewAsType(source, R.id.tv_coach_bookSize, "field 'tvCoachBookSize'", TextView.class);
    target.tvCoachPublishingDate = Utils.findRequiredViewAsType(source, R.id.tv_coach_publishingDate, "field 'tvCoachPublishingDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoachMaterialFragment target = this.target;
    // A second unbind on the same binding throws instead of silently nulling again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the views; any later use of these
    // fields in the fragment would hit null.
    target.rvImage = null;
    target.tvCoachClassName = null;
    target.tvCoachPackaging = null;
    target.tvCoachPaperType = null;
    target.tvCoachISBN = null;
    target.tvCoachNum = null;
    target.tvCoachLanguages = null;
    target.tvCoachPublishingHouse = null;
    target.tvCoachBookSize = null;
    target.tvCoachPublishingDate = null;
  }
}
