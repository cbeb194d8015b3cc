/*
 * Plays one explanation video from a parcelable bean and shows a loading overlay until the player
 * reports it is prepared. The isPlaying flag records whether the user wants playback, and both the
 * play/pause button and the lifecycle callbacks read it. A full-screen toggle switches the video
 * container's size and the window flag, and back leaves full screen before it can close the
 * screen. Another button opens a web page of practice questions built from the bean's codes.
 * onStop pauses the player, and onRestart resumes only if isPlaying is still true.
 */
package com.valrivik.yjj_tv.view.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lansarix.ijkplayer.IjkMediaController;
import com.lansarix.ijkplayer.IjkVideoView;
import com.umeng.analytics.MobclickAgent;
import com.valrivik.library.utils.MathUtils;
import com.valrivik.library.utils.ScreenUtils;
import com.valrivik.library.utils.TLog;
import com.valrivik.yjj_tv.R;
import com.valrivik.yjj_tv.constant.UserManager;
import com.valrivik.yjj_tv.modle.bean.DifficultyVideoBean;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 功能：难点攻克讲解视频
 */
public class DifficultyVideoActivity extends BaseActivity {

    @BindView(R.id.btn_play_pause)
    Button btnPlayPause;
    @BindView(R.id.btn_full_screen)
    Button btnFullScreen;
    @BindView(R.id.tv_course_name)
    TextView tvCourseName;
    @BindView(R.id.ijk_video)
    IjkVideoView ijkVideo;
    @BindView(R.id.btn_exercise)
    Button btnExercise;
    @BindView(R.id.rl_video_container)
    RelativeLayout rlVideoContainer;
    @BindView(R.id.ll_loading)
    LinearLayout llLoading;
    @BindView(R.id.tv_loading_name)
    TextView tvLoadingName;

    /**
     * Never assigned in this class; playback is driven directly through ijkVideo.
     */
    private IjkMediaController ijkMediaController;
    private DifficultyVideoBean difficultyVideoBean;
    /**
     * Set to true as soon as start is called, before preparation finishes. Only the play/pause
     * button sets it to false, so it reflects the user's choice rather than the player's state.
     */
    private boolean isPlaying = false;//视频是否正在播放
    /**
     * Read and flipped only by setFullScreen, and also read by onKeyDown to decide what back does.
     */
    private boolean isFullScreen = false;//当前视频是否为全屏

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_difficulty_video;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // initViewsAndEvents dereferences this bean without a null check, so the launching intent
        // must carry a parcelable under this key.
        difficultyVideoBean = extras.getParcelable("difficulty_point");
    }

    @Override
    protected void initViewsAndEvents() {

        tvCourseName.setText(difficultyVideoBean.getVideoName());
        tvLoadingName.setText("即将播放 : "+difficultyVideoBean.getVideoName());

        initPlayer();
        // Focus starts on the exercise button so the remote's first select opens the questions
        // rather than pausing the video.
        btnExercise.requestFocus();
    }

    private void initPlayer() {
        ijkVideo.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer iMediaPlayer) {
                // Hides the overlay only once the stream is ready, so the title stays on screen
                // during buffering.
                isPlaying=true;
                llLoading.setVisibility(View.GONE);
            }
        });
        ijkVideo.setVideoPath(difficultyVideoBean.getVideoUrl());
        ijkVideo.start();
        isPlaying = true;
        ijkVideo.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer iMediaPlayer) {
                TLog.e(TAG, "onCompletion=====");
            }
        });
        ijkVideo.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer iMediaPlayer, int i, int i1) {
                // Returning false reports the error as not handled, so the player's own default
                // handling applies.
                return false;
            }
        });
    }

    @OnClick({R.id.btn_full_screen, R.id.btn_play_pause, R.id.btn_exercise})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_full_screen://全屏
                setFullScreen();
                break;
            case R.id.btn_play_pause://播放暂停
                // Each press flips playback and the button label together, so the label always
                // names the next action.
                if (isPlaying) {
                    ijkVideo.pause();
                    btnPlayPause.setText("播放");
                    isPlaying = false;
                } else {
                    ijkVideo.start();
                    btnPlayPause.setText("暂停");
                    isPlaying = true;
                }
                break;
            case R.id.btn_exercise://难点攻克的练习题
                Bundle bundle = new Bundle();
                // The query joins the user's open id with the bean's grade, subject, book type
                // codes and video id. WebActivity receives the result under the web_url key.
                String webUrl = "https://h5.tv-edu.example" + "/tv/paper/video/accord?" +
                        "openId=" + UserManager.getInstance().getOpenId() +
                        "&gradeCode=" + difficultyVideoBean.getGradeCode() +
                        "&subjectCode=" + difficultyVideoBean.getSubjectCode() +
                        "&bookTypeCode=" + difficultyVideoBean.getBookTypeCode() +
                        "&videoIds=" + difficultyVideoBean.getId();
                TLog.e(TAG,"难点攻克的练习题=="+webUrl);
                bundle.putString("web_url",webUrl);
                readyGo(WebActivity.class,bundle);
                break;
        }
    }

    private void setFullScreen() {
        // Both branches test the old value of isFullScreen, which is flipped only after the branch
        // has run.
        if (!isFullScreen) {//全屏
            TLog.e(TAG, "难点攻克==全屏");
            //设置全屏的相关属性，获取当前的window的activity，同意设置FLAG_FULLSCREEN
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // MATCH_PARENT with zero padding drops the windowed inset, so the video fills the
            // screen.
            rlVideoContainer.setLayoutParams(new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT
            ));
            rlVideoContainer.setPadding(0,0,0,0);

        } else {//退出全屏
            TLog.e(TAG, "难点攻克==退出全屏");

            // 按1920x1080设计稿的比例还原窗口大小和边距
            rlVideoContainer.setLayoutParams(new RelativeLayout.LayoutParams(
                    ScreenUtils.dip2px(this,(int) (mScreenWidth*(MathUtils.scoreToDecimals(1300,1920)))),
                    ScreenUtils.dip2px(this,(int) (mScreenHeight*(MathUtils.scoreToDecimals(720,1080))))
            ));
            // Unlike the size above, the padding takes the screen size from ScreenUtils and
            // applies no dip2px conversion.
            rlVideoContainer.setPadding(
                    (int) (ScreenUtils.getScreenWidth(this)*MathUtils.scoreToDecimals(130,1920)),
                    (int) (ScreenUtils.getScreenHeight(this)*MathUtils.scoreToDecimals(274,1080)),
                    (int) (ScreenUtils.getScreenWidth(this)*MathUtils.scoreToDecimals(500,1920)),
                    (int) (ScreenUtils.getScreenHeight(this)*MathUtils.scoreToDecimals(74,1080))
            );

            // The window flag is cleared after the container has been restored; when entering full
            // screen it is set before the container is resized.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        isFullScreen=isFullScreen?false:true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = true;
        // In full screen, back only leaves full screen, and returning true keeps the activity open.
        if (isFullScreen && keyCode == KeyEvent.KEYCODE_BACK) {//全屏时的返回键
            setFullScreen();
        } else {
            // Every key other than back in full screen gets the base handling.
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports this page's visible period to the analytics agent, paired with onPause below.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Resumes playback when returning from the stopped state, unless the user had paused. It
        // pairs with the pause in onStop.
        if (ijkVideo != null && isPlaying && !ijkVideo.isPlaying()) {
            ijkVideo.start();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // isPlaying is left unchanged here, which is what lets onRestart tell a user pause from
        // this system pause.
        if (ijkVideo != null) {
            ijkVideo.pause();
        }
    }
}
