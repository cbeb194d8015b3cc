package com.valrivik.yjj_tv.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrivik.yjj_tv.R;

/**
 * Binds SearchActivity's search box, result list and its empty and loading states. No listeners are
 * set, so unbind() only clears fields.
 */
public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Binds against the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search_text, "field 'et_search'", EditText.class);
    target.rvSearchResult = Utils.findRequiredViewAsType(source, R.id.rv_search_result, "field 'rvSearchResult'", RecyclerView.class);
    target.rlSearchNothing = Utils.findRequiredViewAsType(source, R.id.rl_search_nothing, "field 'rlSearchNothing'", RelativeLayout.class);
    target.rlSearchLoading = Utils.findRequiredViewAsType(source, R.id.rl_search_loading, "field 'rlSearchLoading'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // unbind may run only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_search = null;
    target.rvSearchResult = null;
    target.rlSearchNothing = null;
    target.rlSearchLoading = null;
  }
}
