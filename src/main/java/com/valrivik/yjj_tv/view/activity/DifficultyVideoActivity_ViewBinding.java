package com.valrivik.yjj_tv.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansarix.ijkplayer.IjkVideoView;
import com.valrivik.yjj_tv.R;

/**
 * Binds DifficultyVideoActivity's player, loading views and buttons; clicks on the three buttons go
 * to onViewClicked. unbind() reverses this.
 */
public class DifficultyVideoActivity_ViewBinding implements Unbinder {
  private DifficultyVideoActivity target;

  private View btnPlayPauseView;

  private View btnFullScreenView;

  private View btnExerciseView;

  @UiThread
  public DifficultyVideoActivity_ViewBinding(DifficultyVideoActivity target) {
    // Binds against the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DifficultyVideoActivity_ViewBinding(final DifficultyVideoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, naming the
    // field in the message.
    view = Utils.findRequiredView(source, R.id.btn_play_pause, "field 'btnPlayPause' and method 'onViewClicked'");
    target.btnPlayPause = Utils.castView(view, R.id.btn_play_pause, "field 'btnPlayPause'", Button.class);
    // The view is kept so unbind can remove its listeners.
    btnPlayPauseView = view;
    // DebouncingOnClickListener drops a repeat click that comes right after another, so a
    // double press acts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_full_screen, "field 'btnFullScreen' and method 'onViewClicked'");
    target.btnFullScreen = Utils.castView(view, R.id.btn_full_screen, "field 'btnFullScreen'", Button.class);
    btnFullScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.ijkVideo = Utils.findRequiredViewAsType(source, R.id.ijk_video, "field 'ijkVideo'", IjkVideoView.class);
    view = Utils.findRequiredView(source, R.id.btn_exercise, "field 'btnExercise' and method 'onViewClicked'");
    target.btnExercise = Utils.castView(view, R.id.btn_exercise, "field 'btnExercise'", Button.class);
    btnExerciseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlVideoContainer = Utils.findRequiredViewAsType(source, R.id.rl_video_container, "field 'rlVideoContainer'", RelativeLayout.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LinearLayout.class);
    target.tvLoadingName = Utils.findRequiredViewAsType(source, R.id.tv_loading_name, "field 'tvLoadingName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DifficultyVideoActivity target = this.target;
    // unbind may run only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnPlayPause = null;
    target.btnFullScreen = null;
    target.tvCourseName = null;
    target.ijkVideo = null;
    target.btnExercise = null;
    target.rlVideoContainer = null;
    target.llLoading = null;
    target.tvLoadingName = null;

    // Clearing the listeners stops the views from keeping a reference to the target.
    btnPlayPauseView.setOnClickListener(null);
    btnPlayPauseView = null;
    btnFullScreenView.setOnClickListener(null);
    btnFullScreenView = null;
    btnExerciseView.setOnClickListener(null);
    btnExerciseView = null;
  }
}
