/*
 * Binds VideoActivity's player, course menus, loading overlay and related views to the activity's
 * fields and clears them again. The constructor looks up 17 views by id and assigns them to the
 * target, and unbind() nulls those same 17 fields. unbind() may be called only once.
 */
package com.valrivik.yjj_tv.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansarix.ijkplayer.IjkVideoView;
import com.valrivik.library.widgets.AnimatedExpandableListView;
import com.valrivik.yjj_tv.R;

public class VideoActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by the first unbind(); a null value is what marks the
   * bindings as cleared.
   */
  private VideoActivity target;

  @UiThread
  public VideoActivity_ViewBinding(VideoActivity target) {
    // Searches from the window's decor view, so the ids may sit anywhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoActivity_ViewBinding(VideoActivity target, View source) {
    this.target = target;

    // The video player view comes first. Each lookup throws with the field's name if its id is
    // missing or has the wrong class, so a layout that lacks any of these views fails at binding
    // time.
    target.ijkVideo = Utils.findRequiredViewAsType(source, R.id.ijk_video, "field 'ijkVideo'", IjkVideoView.class);
    target.aelvVideoCourseMenu = Utils.findRequiredViewAsType(source, R.id.aelv_video_course_menu, "field 'aelvVideoCourseMenu'", AnimatedExpandableListView.class);
    target.llVideoCourseMenu = Utils.findRequiredViewAsType(source, R.id.ll_video_course_menu, "field 'llVideoCourseMenu'", LinearLayout.class);
    target.tvLabelCourse = Utils.findRequiredViewAsType(source, R.id.tv_label_course, "field 'tvLabelCourse'", TextView.class);
    target.tvVideoCourseName = Utils.findRequiredViewAsType(source, R.id.tv_video_course_name, "field 'tvVideoCourseName'", TextView.class);
    target.tvLiveCourseName = Utils.findRequiredViewAsType(source, R.id.tv_live_course_name, "field 'tvLiveCourseName'", TextView.class);
    target.lvLiveCourseMenu = Utils.findRequiredViewAsType(source, R.id.lv_live_course_menu, "field 'lvLiveCourseMenu'", ListView.class);
    target.llLiveCourseMenu = Utils.findRequiredViewAsType(source, R.id.ll_live_course_menu, "field 'llLiveCourseMenu'", LinearLayout.class);
    // Looked up without a type check, so the course divider field only has to accept a plain View.
    target.viewCourseLine = Utils.findRequiredView(source, R.id.view_course_line, "field 'viewCourseLine'");
    target.ivSectionLocked = Utils.findRequiredViewAsType(source, R.id.iv_section_locked, "field 'ivSectionLocked'", ImageView.class);
    target.lvDifficultyMenu = Utils.findRequiredViewAsType(source, R.id.lv_difficulty_menu, "field 'lvDifficultyMenu'", ListView.class);
    target.llDifficultyMenu = Utils.findRequiredViewAsType(source, R.id.ll_difficulty_menu, "field 'llDifficultyMenu'", LinearLayout.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'rlLoading'", RelativeLayout.class);
    target.tvLabelLiveCourse = Utils.findRequiredViewAsType(source, R.id.tv_label_live_course, "field 'tvLabelLiveCourse'", TextView.class);
    target.tvOpenClassName = Utils.findRequiredViewAsType(source, R.id.tv_open_class_name, "field 'tvOpenClassName'", TextView.class);
    target.lvOpenClassMenu = Utils.findRequiredViewAsType(source, R.id.lv_open_class_menu, "field 'lvOpenClassMenu'", ListView.class);
    target.llOpenClassMenu = Utils.findRequiredViewAsType(source, R.id.ll_open_class_menu, "field 'llOpenClassMenu'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoActivity target = this.target;
    // Calling unbind() a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fields in the order they were bound. A view added to the constructor needs a
    // matching line here, or the activity keeps a reference to it after unbinding.
    target.ijkVideo = null;
    target.aelvVideoCourseMenu = null;
    target.llVideoCourseMenu = null;
    target.tvLabelCourse = null;
    target.tvVideoCourseName = null;
    target.tvLiveCourseName = null;
    target.lvLiveCourseMenu = null;
    target.llLiveCourseMenu = null;
    target.viewCourseLine = null;
    target.ivSectionLocked = null;
    target.lvDifficultyMenu = null;
    target.llDifficultyMenu = null;
    target.rlLoading = null;
    target.tvLabelLiveCourse = null;
    target.tvOpenClassName = null;
    target.lvOpenClassMenu = null;
    target.llOpenClassMenu = null;
  }
}
