/*
 * Builds a playback control panel for an IVideoController that attaches along the bottom of an
 * anchor container. setAnchorView inflates the panel and wires its buttons and seek bar according
 * to a course type that setCourseType must set first; show then adds the view to the anchor and
 * hide removes it. While shown, mShowProgress re-posts itself about once a second to copy
 * position, duration and buffer level into the seek bar and time labels, and mFadeOut hides the
 * panel after a timeout that touches, keys, clicks and drags restart. Seek-bar drags turn the
 * 0-1000 progress into milliseconds and seek the player directly, suspending the periodic updates
 * until release. Next and refresh clicks go to an optional OnCotrollerClickListener.
 */
package com.lansarix.ijkplayer;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Formatter;
import java.util.Locale;

public class IjkMediaController extends FrameLayout implements IMediaController, View.OnClickListener {

    private static final String TAG = IjkMediaController.class.getName();

    private final Context mContext;
    private IVideoController mPlayer;

    /**
     * show adds this view into it and hide removes it; setAnchorView sets it.
     */
    private ViewGroup mAnchor; //跟布局
    private View mRootView; //跟布局下第一个view

    private ProgressBar mProgress; //进度条
    private TextView mEndTime, mCurTime;//结束时间、当前时间
    private ImageButton mBtnPause, mBtnRew, mBtnFfwd, mBtnNext, mBtnRefresh;
    private ImageButton mBtnPrev;

    private boolean mIsDragging; //是否正在拖动
    /**
     * Stops show from adding this view to the anchor twice, and mShowProgress only reschedules
     * while it is true.
     */
    private boolean mIsShowing; //视频控制面板展示和隐藏标志

    /**
     * Shared buffer for stringForTime; mFormatter appends into it, so it is cleared before every
     * format.
     */
    private StringBuilder mStrBuilder;
    private Formatter mFormatter;

    /**
     * Auto-hide delay in milliseconds, used by show() and by each user interaction.
     */
    private static final int DEFTIMEOUT = 5000;
    private final boolean mUseFastForward; //快进按钮 是否有效

    private TextView mTvCourseKnowledge; //知识点
    private TextView mTvCourseName;
    private TextView mTvCourseDetail;

    /**
     * Values for setCourseType; initController uses them to decide which of next, refresh, seek
     * bar and time labels are shown.
     */
    public static final int TYPE_VIDEO_COURSE = 0;
    public static final int TYPE_LIVE_COURSE = 1;
    public static final int TYPE_DIFFICULTY_COURSE = 2;
    public static final int TYPE_OPEN_CLASS_COURSE = 3;

    private int courseType = TYPE_VIDEO_COURSE;
    private OnCotrollerClickListener onCotrollerClickListener;

    private boolean mFromXml;

    /**
     * The child views are only found when setAnchorView inflates the layout, so setCourseName,
     * setCourseDetail and setCourseKnowledge need setAnchorView to have run first.
     */
    public IjkMediaController(@NonNull Context context) {
        super(context);
        mContext = context;
        mUseFastForward = true;
        mFromXml = true;
    }

    @Override
    public void setAnchorView(View view) { //设置跟布局
        // Throws ClassCastException if the anchor is not a ViewGroup; show later adds this view
        // into it.
        mAnchor = (ViewGroup) view;

        // Clears a previously inflated panel, so a repeated call replaces it instead of stacking a
        // second copy.
        removeAllViews();

        FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // initController reads courseType here, so setCourseType has to be called before this for
        // the type to take effect.
        mRootView = createControllerView(); //播放控制面板添加到这里
        addView(mRootView, frameParams);

    }

    protected View createControllerView() {
        LayoutInflater inflate = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflated with a null parent, so the layout params come from the addView call in
        // setAnchorView.
        mRootView = inflate.inflate(R.layout.ijk_media_controller, null);

        initController(mRootView);

        return mRootView;
    }

    /**
     * Looks up each control by id and sets its visibility and listener per courseType; a missing
     * id leaves that control null and skipped, and a courseType outside the four constants leaves
     * next, refresh, seek bar and time labels at their layout visibility with no listeners.
     */
    private void initController(View v) {

        mBtnPause = v.findViewById(R.id.ijk_seek_pause);
        if (mBtnPause != null) mBtnPause.setOnClickListener(this);

        mBtnNext = v.findViewById(R.id.ijk_seek_next);
        if (mBtnNext != null) {
            if (courseType == TYPE_VIDEO_COURSE) {//视频课
                mBtnNext.setVisibility(VISIBLE);
                mBtnNext.setOnClickListener(this);
            } else if (courseType == TYPE_LIVE_COURSE) {//直播课，隐藏下一个
                mBtnNext.setVisibility(GONE);
            } else if (courseType == TYPE_DIFFICULTY_COURSE) {//历年真题，隐藏下一个
                mBtnNext.setVisibility(GONE);
            } else if (courseType == TYPE_OPEN_CLASS_COURSE) {//公开课
                mBtnNext.setVisibility(VISIBLE);
                mBtnNext.setOnClickListener(this);
            }
        }

        mBtnRefresh = v.findViewById(R.id.ijk_seek_refresh);
        if (mBtnRefresh != null) {
            if (courseType == TYPE_VIDEO_COURSE) {
                mBtnRefresh.setVisibility(GONE);
            } else if (courseType == TYPE_LIVE_COURSE) {//直播课，显示刷新
                mBtnRefresh.setVisibility(VISIBLE);
                mBtnRefresh.setOnClickListener(this);
            } else if (courseType == TYPE_DIFFICULTY_COURSE) {//历年真题，隐藏刷新
                mBtnRefresh.setVisibility(GONE);
            } else if (courseType == TYPE_OPEN_CLASS_COURSE) {//公开课
                mBtnRefresh.setVisibility(GONE);
            }
        }

        // The range is fixed at 0 to 1000, so progress is in tenths of a percent; setProgress and
        // onProgressChanged both rely on that scale. Live courses hide the bar and attach no
        // listener.
        mProgress = (SeekBar) v.findViewById(R.id.ijk_seek_bar);
        if (mProgress != null) {
            if (courseType == TYPE_VIDEO_COURSE) {
                mProgress.setVisibility(VISIBLE);
                if (mProgress instanceof SeekBar) {
                    SeekBar seeker = (SeekBar) mProgress;
                    seeker.setOnSeekBarChangeListener(mSeekListener);
                }
                mProgress.setMax(1000);
            }else if (courseType == TYPE_LIVE_COURSE) {
                mProgress.setVisibility(GONE);
            }else if (courseType == TYPE_DIFFICULTY_COURSE) {
                mProgress.setVisibility(VISIBLE);
                if (mProgress instanceof SeekBar) {
                    SeekBar seeker = (SeekBar) mProgress;
                    seeker.setOnSeekBarChangeListener(mSeekListener);
                }
                mProgress.setMax(1000);
            }else if (courseType == TYPE_OPEN_CLASS_COURSE) {
                mProgress.setVisibility(VISIBLE);
                if (mProgress instanceof SeekBar) {
                    SeekBar seeker = (SeekBar) mProgress;
                    seeker.setOnSeekBarChangeListener(mSeekListener);
                }
                mProgress.setMax(1000);
            }
        }

        mEndTime = v.findViewById(R.id.ijk_seek_end_time);
        if (mEndTime != null) {
            if (courseType == TYPE_VIDEO_COURSE) {
                mEndTime.setVisibility(VISIBLE);
            }else if (courseType == TYPE_LIVE_COURSE) {
                mEndTime.setVisibility(GONE);
            }else if (courseType == TYPE_DIFFICULTY_COURSE) {
                mEndTime.setVisibility(VISIBLE);
            }else if (courseType == TYPE_OPEN_CLASS_COURSE) {
                mEndTime.setVisibility(VISIBLE);
            }
        }

        mCurTime = v.findViewById(R.id.ijk_seek_cur_time);
        if (mCurTime != null) {
            if (courseType == TYPE_VIDEO_COURSE) {
                mCurTime.setVisibility(VISIBLE);
            }else if (courseType == TYPE_LIVE_COURSE) {
                mCurTime.setVisibility(GONE);
            }else if (courseType == TYPE_DIFFICULTY_COURSE) {
                mCurTime.setVisibility(VISIBLE);
            }else if (courseType == TYPE_OPEN_CLASS_COURSE) {
                mCurTime.setVisibility(VISIBLE);
            }
        }

        mTvCourseName = v.findViewById(R.id.ijk_course_name);
        mTvCourseDetail = v.findViewById(R.id.ijk_course_detail);
        mTvCourseKnowledge = v.findViewById(R.id.ijk_course_knowledge);

        mStrBuilder = new StringBuilder();
        mFormatter = new Formatter(mStrBuilder, Locale.getDefault());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ijk_seek_pause) {
            // Toggles playback and restarts the countdown, then reads isPlaying again 200 ms later
            // so the icon also matches the player's state at that point.
            doPauseResume();
            show(DEFTIMEOUT);
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    updatePausePlay();
                }
            }, 200);

        }else if (id == R.id.ijk_seek_next){
            // With a listener the panel hides after notifying it; without one, pressing next only
            // shows a toast and nothing else changes.
            if (onCotrollerClickListener != null) {
                onCotrollerClickListener.onNextVideo();
                hide();
            }else {
                Toast.makeText(mContext, "已经是最后一个视频了", Toast.LENGTH_SHORT).show();
            }

        }else if (id == R.id.ijk_seek_refresh){
            if (onCotrollerClickListener != null) {
                onCotrollerClickListener.onRefresh();
            }
            // The refresh toast appears whether or not a listener is registered.
            Toast.makeText(mContext, "刷新", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Consumes every touch on the panel and restarts the five-second countdown, so tapping
        // keeps it visible.
        show(DEFTIMEOUT);
        return true;
    }

    @Override
    public boolean onTrackballEvent(MotionEvent ev) {
        // Restarts the countdown but returns false, leaving the trackball event unconsumed.
        show(DEFTIMEOUT);
        return false;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // With no player set, every key is consumed by returning true and never reaches super.
        // uniqueDown holds only for the first ACTION_DOWN of a press, so a held key or a key-up
        // does not toggle or hide again, though those events are still consumed.
        boolean handled = true;
        if (mPlayer != null) {
            int keyCode = event.getKeyCode();
            final boolean uniqueDown = event.getRepeatCount() == 0
                    && event.getAction() == KeyEvent.ACTION_DOWN;

            if (keyCode == KeyEvent.KEYCODE_HEADSETHOOK
                || keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE
                || keyCode == KeyEvent.KEYCODE_SPACE) {
                if (uniqueDown) {
                    doPauseResume();
                    show(DEFTIMEOUT);
                    if (mBtnPause != null) {
                        mBtnPause.requestFocus();
                    }
                }
            } else if (keyCode == KeyEvent.KEYCODE_MEDIA_PLAY) {
                // Play only starts a paused player and pause or stop only pause a playing one, so
                // repeated presses do not flip the state.
                if (uniqueDown  && !mPlayer.isPlaying()) {
                    mPlayer.start();
                    updatePausePlay();
                    show(DEFTIMEOUT);
                }
            } else if (keyCode == KeyEvent.KEYCODE_MEDIA_STOP
                || keyCode == KeyEvent.KEYCODE_MEDIA_PAUSE) {
                if (uniqueDown  && mPlayer.isPlaying()) {
                    mPlayer.pause();
                    updatePausePlay();
                    show(DEFTIMEOUT);
                }
            }  else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN
                || keyCode == KeyEvent.KEYCODE_VOLUME_UP
                || keyCode == KeyEvent.KEYCODE_VOLUME_MUTE) {
                // don't show the controller for volume adjustment
                handled = super.dispatchKeyEvent(event);
            }  else if (keyCode == KeyEvent.KEYCODE_BACK) {
                // Back hides the panel and, by returning true, keeps the key from going further.
                if (uniqueDown ) {
                    hide();
                }
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN
                || keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                if (uniqueDown ) {
                    show(DEFTIMEOUT);
                }
                // Arrow keys restart the countdown and still go to super, so the focused child
                // receives them.
                handled = super.dispatchKeyEvent(event);
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT
                || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                if (uniqueDown ) {
                    show(DEFTIMEOUT);
                }
                handled = super.dispatchKeyEvent(event);
            } else {
                handled = super.dispatchKeyEvent(event);
            }
        }
        return handled;
    }

    /**
     * Refreshes progress and reposts itself at the next whole second of playback: at position
     * 12345 ms the delay is 1000 - 345 = 655 ms. It stops rescheduling while dragging, hidden or
     * paused, and show and onStopTrackingTouch restart it.
     */
    private final Runnable mShowProgress = new Runnable() {
        @Override
        public void run() {
            int pos = setProgress();
            if (!mIsDragging && mIsShowing && mPlayer.isPlaying()) {
                postDelayed(mShowProgress, 1000 - (pos % 1000));
            }
        }
    };

    /**
     * show posts this with its timeout and removes any pending copy first, so each interaction
     * restarts the countdown.
     */
    private final Runnable mFadeOut = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    private SeekBar.OnSeekBarChangeListener mSeekListener
            = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onStartTrackingTouch(SeekBar bar) {
            // The hour-long timeout keeps the panel from fading mid-drag. Removing mShowProgress
            // stops periodic updates from moving the thumb under the finger.
            show(3600000); //拖动期间保持显示一小时
            mIsDragging = true;
            removeCallbacks(mShowProgress);
        }

        @Override
        public void onProgressChanged(SeekBar bar, int progress, boolean fromuser) {
            // Progress set by setProgress arrives with fromuser false and is ignored, so only user
            // drags seek.
            if (!fromuser || mPlayer == null) return;

            long duration = mPlayer.getDuration();
            // Long arithmetic keeps duration * progress from overflowing int; duration 600000 ms
            // at progress 250 gives 150000 ms. Each drag step seeks right away, not only on
            // release.
            int newposition = (int) (duration * progress / 1000L);
            mPlayer.seekTo(newposition);
            if (mCurTime != null)
                mCurTime.setText(stringForTime(newposition));
        }

        @Override
        public void onStopTrackingTouch(SeekBar bar) {
            // The flag is cleared before setProgress, which returns early while dragging; then the
            // normal timeout is restored and the ticker restarted.
            mIsDragging = false;
            setProgress();
            updatePausePlay();
            show(DEFTIMEOUT);

            post(mShowProgress);
        }
    };

    /**
     * Returns the position in ms so mShowProgress can align its next tick; the result is 0, with
     * nothing updated, when there is no player or a drag is in progress.
     */
    private int setProgress() {
        int position = 0;

        if (mPlayer == null || mIsDragging) return position;

        position = mPlayer.getCurrentPosition();
        int duration = mPlayer.getDuration();

        if (mProgress != null) {
            // A duration of 0 or less leaves the primary progress unchanged and avoids dividing by
            // zero; position 150000 of 600000 gives 250.
            if (duration > 0){
                long pos = 1000L * position / duration; //进度最大值1000
                mProgress.setProgress((int) pos);
            }

            int percent = mPlayer.getBufferPercentage(); //buffer percent "0-100"
            // Multiplying by 10 maps the 0-100 buffer percentage onto the 0-1000 scale, e.g. 45
            // becomes 450.
            mProgress.setSecondaryProgress(percent * 10); //最大值1000
        }

        if (mEndTime != null) {//total time
            mEndTime.setText("/" + stringForTime(duration));
        }

        if (mCurTime != null) {//current time
            mCurTime.setText(stringForTime(position));
        }

        return position;
    }

    public void updatePausePlay() {
        // Does nothing until the panel is built, the pause button exists and a player is set.
        if (mRootView == null || mBtnPause == null || mPlayer == null)
            return;

        if (mPlayer.isPlaying()) {
            mBtnPause.setImageResource(R.drawable.selector_ijk_pause);
        } else {
            mBtnPause.setImageResource(R.drawable.selector_ijk_play);
        }
    }

    private void doPauseResume() {
        // Dereferences mPlayer without a check, so callers need a player to have been set.
        if (mPlayer.isPlaying())
            mPlayer.pause();
        else
            mPlayer.start();

        updatePausePlay();
    }


    /**************************************************************************************/
    public void setCourseType(int courseType) { //课程类型  不同类型显示不同的按钮
        // Only initController reads this, so it affects the panel built by the next setAnchorView
        // call.
        this.courseType = courseType;
    }

    public void setCourseName(String courseName){ //课程标题
        // A null value hides the label; a later non-null call only sets text and does not make it
        // visible again.
        if (courseName != null) {
            mTvCourseName.setText(courseName);
        } else {
            mTvCourseName.setVisibility(GONE);
        }
    }

    public void setCourseDetail(String courseDetail) { //课程详情
        if (courseDetail != null) {
            mTvCourseDetail.setText(courseDetail);
        } else {
            mTvCourseDetail.setVisibility(GONE);
        }
    }

    public void setCourseKnowledge(String courseKnowledge) { //课程知识点
        if (courseKnowledge != null) {
            mTvCourseKnowledge.setText(courseKnowledge);
        } else {
            mTvCourseKnowledge.setVisibility(GONE);
        }
    }
    /**************************************************************************************/
    /**
     * 控制面板按钮点击事件
     */
    public void setOnCotrollerClickListener(OnCotrollerClickListener onCotrollerClickListener){
        this.onCotrollerClickListener = onCotrollerClickListener;
    }

    public interface OnCotrollerClickListener{
        /**
         * 下一个视频
         */
        void onNextVideo();

        /**
         * 刷新课程
         */
        void onRefresh();
    }
    /**************************************************************************************/

    @Override
    public void setMediaPlayer(IVideoController player) {
        mPlayer = player;
        // Syncs the pause icon with the new player's state right away.
        updatePausePlay();
    }

    @Override
    public void show() {
        show(DEFTIMEOUT);
    }


    @Override
    public void show(int timeout) {
        // Adds the view only once, full width and wrapped height at the bottom of the anchor,
        // after refreshing progress so it appears with current values. Without an anchor nothing
        // is added, but the ticker and timeout are still posted.
        if (!mIsShowing && mAnchor != null) {

            setProgress();
            if (mBtnPause != null) {
                mBtnPause.requestFocus();
            }

            FrameLayout.LayoutParams tlp = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);

            mAnchor.addView(this, tlp);
            mIsShowing = true;
        }

        updatePausePlay();

        post(mShowProgress);

        // A timeout of 0 keeps the panel until hide is called; any other value replaces the
        // pending fade-out.
        if (timeout != 0) {
            removeCallbacks(mFadeOut);
            postDelayed(mFadeOut, timeout); //timeout时间后隐藏视频控制面板
        }
    }

    @Override
    public boolean isShowing() {
        return mIsShowing;
    }

    @Override
    public void hide() {
        // Without an anchor the flag stays unchanged.
        if (mAnchor == null)
            return;

        if (mIsShowing) {
            try {
                // The progress ticker is stopped here. A pending mFadeOut stays posted and, when
                // it runs, finds the panel already hidden.
                mAnchor.removeView(this);
                removeCallbacks(mShowProgress);
            } catch (IllegalArgumentException ex) {
                ex.printStackTrace();
            }

            // Cleared even when removeView throws IllegalArgumentException, which is only logged.
            mIsShowing = false;
        }
    }

    private String stringForTime(int timeMs) {
        // Milliseconds are truncated to whole seconds: 3725000 ms becomes 3725 s, formatted as
        // 01:02:05. Hours are not wrapped, so long durations print more than two digits.
        int totalSeconds = timeMs / 1000;

        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours   = totalSeconds / 3600;

        // The Formatter appends into mStrBuilder, so it is emptied first and the text is copied
        // out with toString.
        mStrBuilder.setLength(0);
        return mFormatter.format("%02d:%02d:%02d", hours, minutes, seconds).toString();
    }

    /**
     * Disables each button that is present and whose capability the player reports as false; it
     * never re-enables one, and an IncompatibleClassChangeError from the player is only logged.
     */
    private void disableUnsupportedButtons() {
        if (mPlayer == null)
            return;

        try {
            if (mBtnPause != null && !mPlayer.canPause()) {
                mBtnPause.setEnabled(false);
            }
            if (mBtnRew != null && !mPlayer.canSeekBackward()) {
                mBtnRew.setEnabled(false);
            }
            if (mBtnFfwd != null && !mPlayer.canSeekForward()) {
                mBtnFfwd.setEnabled(false);
            }
        } catch (IncompatibleClassChangeError ex) {
            ex.printStackTrace();
        }
    }
}
