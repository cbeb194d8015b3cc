/*
 * Binds the activity's view fields by looking up four ids in a source view and casting them to
 * their field types. It also routes clicks on the search button to onViewClicked. unbind reverses
 * both, clearing the fields and the click listener, and can run only once.
 */
package com.valrivik.yjj_tv.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrivik.yjj_tv.R;

public class AuditoriumActivity_ViewBinding implements Unbinder {
  private AuditoriumActivity target;

  private View ibSearchView;

  @UiThread
  public AuditoriumActivity_ViewBinding(AuditoriumActivity target) {
    // Searches from the window's decor view, so the activity's content must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuditoriumActivity_ViewBinding(final AuditoriumActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error raised when the id is not
    // found.
    view = Utils.findRequiredView(source, R.id.ib_auditorium_search, "field 'ibSearch' and method 'onViewClicked'");
    target.ibSearch = Utils.castView(view, R.id.ib_auditorium_search, "field 'ibSearch'", ImageButton.class);
    ibSearchView = view;
    // The debouncing listener filters rapid repeat clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llAuditoriumContainer = Utils.findRequiredViewAsType(source, R.id.ll_auditorium_container, "field 'llAuditoriumContainer'", LinearLayout.class);
    target.flAuditoriumMenu = Utils.findRequiredViewAsType(source, R.id.fl_auditorium_menu, "field 'flAuditoriumMenu'", FrameLayout.class);
    target.vpAuditorium = Utils.findRequiredViewAsType(source, R.id.vp_auditorium, "field 'vpAuditorium'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuditoriumActivity target = this.target;
    // target is nulled before the fields, so a second unbind fails at the check above instead of
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibSearch = null;
    target.llAuditoriumContainer = null;
    target.flAuditoriumMenu = null;
    target.vpAuditorium = null;

    // Removing the listener drops the anonymous class's hold on the activity through the button.
    ibSearchView.setOnClickListener(null);
    ibSearchView = null;
  }
}
