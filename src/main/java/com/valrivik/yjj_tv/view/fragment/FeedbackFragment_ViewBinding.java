package com.valrivik.yjj_tv.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrivik.yjj_tv.R;

/**
 * Binds FeedbackFragment's bug list and its two buttons, whose clicks go to onViewClicked. unbind()
 * reverses this.
 */
public class FeedbackFragment_ViewBinding implements Unbinder {
  private FeedbackFragment target;

  private View btnOtherBugsView;

  private View btnSubmitView;

  @UiThread
  public FeedbackFragment_ViewBinding(final FeedbackFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.rvBugs = Utils.findRequiredViewAsType(source, R.id.rv_bugs, "field 'rvBugs'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_other_bugs, "field 'btnOtherBugs' and method 'onViewClicked'");
    target.btnOtherBugs = Utils.castView(view, R.id.btn_other_bugs, "field 'btnOtherBugs'", Button.class);
    // The view is kept so unbind can remove its listeners.
    btnOtherBugsView = view;
    // DebouncingOnClickListener drops a repeat click that comes right after another, so a
    // double press acts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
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
    FeedbackFragment target = this.target;
    // unbind may run only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBugs = null;
    target.btnOtherBugs = null;
    target.btnSubmit = null;

    // Clearing the listeners stops the views from keeping a reference to the target.
    btnOtherBugsView.setOnClickListener(null);
    btnOtherBugsView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
