/*
 * Links ClassAllActivity's rvClassAll field to the RecyclerView with id rv_class_all_list, and
 * clears that field again on unbind.
 */
package com.valrivik.yjj_tv.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrivik.yjj_tv.R;

public class ClassAllActivity_ViewBinding implements Unbinder {
  private ClassAllActivity target;

  @UiThread
  public ClassAllActivity_ViewBinding(ClassAllActivity target) {
    // With only the activity given, the window's decor view is the root searched for the view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassAllActivity_ViewBinding(ClassAllActivity target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if the id is missing or the view is not a
    // RecyclerView.
    target.rvClassAll = Utils.findRequiredViewAsType(source, R.id.rv_class_all_list, "field 'rvClassAll'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassAllActivity target = this.target;
    // A second unbind fails, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvClassAll = null;
  }
}
