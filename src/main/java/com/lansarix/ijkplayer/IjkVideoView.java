package com.lansarix.ijkplayer;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import java.io.IOException;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Video view over android.media.MediaPlayer, drawn into a SurfaceView child. It keeps VideoView's
 * rules: start() before the video is prepared means "play once prepared", isPlaying() is false
 * until then, a new setVideoPath releases the previous player, and every listener is called on the
 * main thread. Positions and durations are in milliseconds.
 * <p>
 * The player is opened at once and the surface is attached whenever it exists, so playback does
 * not wait for the surface. The view takes focus; while the controller is hidden the remote keys
 * (DPAD, ENTER, media keys) reach this view and show it.
 */
public class IjkVideoView extends FrameLayout implements IVideoController {
    private static final String TAG = "IjkVideoView";

    private static final int STATE_ERROR = -1;
    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PREPARED = 2;
    private static final int STATE_PLAYING = 3;
    private static final int STATE_PAUSED = 4;
    private static final int STATE_PLAYBACK_COMPLETED = 5;

    /** What the player is in now, and what the caller asked for (applied once prepared). */
    private int mCurrentState = STATE_IDLE;
    private int mTargetState = STATE_IDLE;

    private String mPath;
    private MediaPlayer mMediaPlayer;
    private SurfaceView mSurfaceView;
    private SurfaceHolder mSurfaceHolder;
    private IMediaController mMediaController;

    private int mVideoWidth;
    private int mVideoHeight;
    private int mCurrentBufferPercentage;
    private int mSeekWhenPrepared; // ms

    private IMediaPlayer.OnPreparedListener mOnPreparedListener;
    private IMediaPlayer.OnCompletionListener mOnCompletionListener;
    private IMediaPlayer.OnErrorListener mOnErrorListener;

    /** Handed to the listeners in place of the ijkplayer instance; the app never reads it. */
    private final IMediaPlayer mListenerPlayer = new IMediaPlayer() {
    };

    public IjkVideoView(Context context) {
        super(context);
        initVideoView(context);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initVideoView(context);
    }

    private void initVideoView(Context context) {
        setBackgroundColor(Color.BLACK);
        mSurfaceView = new SurfaceView(context);
        mSurfaceView.getHolder().addCallback(mSHCallback);
        addView(mSurfaceView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));

        setFocusable(true);
        setFocusableInTouchMode(true);
        requestFocus();
    }

    /**************************************************************************************/

    public void setVideoPath(String path) {
        mPath = path;
        mSeekWhenPrepared = 0;
        openVideo();
        requestLayout();
        invalidate();
    }

    public void stopPlayback() {
        release(true);
        setKeepScreenOn(false);
    }

    /**
     * Sets the controller and at once gives it this view as player and as anchor, so its panel
     * exists before anything is posted to it. Any earlier controller is hidden first.
     */
    public void setMediaController(IMediaController controller) {
        if (mMediaController != null) {
            mMediaController.hide();
        }
        mMediaController = controller;
        if (mMediaController != null) {
            mMediaController.setMediaPlayer(this);
            mMediaController.setAnchorView(this);
        }
    }

    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener l) {
        mOnPreparedListener = l;
    }

    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener l) {
        mOnCompletionListener = l;
    }

    /**
     * A listener that returns false leaves the error to this view: it shows a toast and then calls
     * the completion listener, as VideoView does.
     */
    public void setOnErrorListener(IMediaPlayer.OnErrorListener l) {
        mOnErrorListener = l;
    }

    /**************************************************************************************/

    private void openVideo() {
        if (mPath == null) {
            return;
        }
        // A new source always gets a new player; the target state (e.g. playing) is kept.
        release(false);
        MediaPlayer player = new MediaPlayer();
        mMediaPlayer = player;
        try {
            player.setOnPreparedListener(mPreparedListener);
            player.setOnVideoSizeChangedListener(mSizeChangedListener);
            player.setOnCompletionListener(mCompletionListener);
            player.setOnErrorListener(mErrorListener);
            player.setOnBufferingUpdateListener(mBufferingUpdateListener);
            mCurrentBufferPercentage = 0;
            player.setDataSource(mPath);
            attachDisplay();
            player.prepareAsync();
            mCurrentState = STATE_PREPARING;
        } catch (IOException | IllegalArgumentException | IllegalStateException | SecurityException ex) {
            Log.w(TAG, "Unable to open content: " + mPath, ex);
            mCurrentState = STATE_ERROR;
            mTargetState = STATE_ERROR;
            // Posted, so a listener set right after setVideoPath still hears of it.
            post(() -> {
                if (mMediaPlayer == player) {
                    handleError(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
                }
            });
        }
    }

    private void release(boolean clearTargetState) {
        if (mMediaPlayer != null) {
            MediaPlayer player = mMediaPlayer;
            mMediaPlayer = null;
            try {
                player.reset();
            } catch (IllegalStateException ignored) {
                // released below anyway
            }
            player.release();
            mCurrentState = STATE_IDLE;
            if (clearTargetState) {
                mTargetState = STATE_IDLE;
            }
        }
    }

    private void attachDisplay() {
        if (mMediaPlayer == null) {
            return;
        }
        try {
            mMediaPlayer.setDisplay(mSurfaceHolder);
        } catch (IllegalStateException | IllegalArgumentException ex) {
            Log.w(TAG, "setDisplay failed", ex);
        }
    }

    private boolean isInPlaybackState() {
        return mMediaPlayer != null
                && mCurrentState != STATE_ERROR
                && mCurrentState != STATE_IDLE
                && mCurrentState != STATE_PREPARING;
    }

    private void handleError(int what, int extra) {
        Log.w(TAG, "Error: " + what + "," + extra + " " + mPath);
        mCurrentState = STATE_ERROR;
        mTargetState = STATE_ERROR;
        setKeepScreenOn(false);
        if (mMediaController != null) {
            mMediaController.hide();
        }
        if (mOnErrorListener != null && mOnErrorListener.onError(mListenerPlayer, what, extra)) {
            return;
        }
        Toast.makeText(getContext(), "无法播放该视频", Toast.LENGTH_SHORT).show();
        if (mOnCompletionListener != null) {
            mOnCompletionListener.onCompletion(mListenerPlayer);
        }
    }

    private final MediaPlayer.OnPreparedListener mPreparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {
            if (mp != mMediaPlayer) return;
            mCurrentState = STATE_PREPARED;
            mVideoWidth = mp.getVideoWidth();
            mVideoHeight = mp.getVideoHeight();

            if (mOnPreparedListener != null) {
                mOnPreparedListener.onPrepared(mListenerPlayer);
            }
            if (mp != mMediaPlayer) return; // the listener opened another video

            int seekToPosition = mSeekWhenPrepared;
            if (seekToPosition != 0) {
                seekTo(seekToPosition);
            }
            if (mVideoWidth != 0 && mVideoHeight != 0) {
                mSurfaceView.getHolder().setFixedSize(mVideoWidth, mVideoHeight);
                requestLayout();
            }
            if (mTargetState == STATE_PLAYING) {
                start();
                // Shows the course texts on start, but never takes focus away from a menu.
                if (mMediaController != null && hasFocus()) {
                    mMediaController.show();
                }
            }
        }
    };

    private final MediaPlayer.OnVideoSizeChangedListener mSizeChangedListener = new MediaPlayer.OnVideoSizeChangedListener() {
        @Override
        public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
            if (mp != mMediaPlayer) return;
            mVideoWidth = width;
            mVideoHeight = height;
            if (mVideoWidth != 0 && mVideoHeight != 0) {
                mSurfaceView.getHolder().setFixedSize(mVideoWidth, mVideoHeight);
                requestLayout();
            }
        }
    };

    private final MediaPlayer.OnCompletionListener mCompletionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            if (mp != mMediaPlayer) return;
            mCurrentState = STATE_PLAYBACK_COMPLETED;
            mTargetState = STATE_PLAYBACK_COMPLETED;
            setKeepScreenOn(false);
            if (mMediaController != null) {
                mMediaController.hide();
            }
            if (mOnCompletionListener != null) {
                mOnCompletionListener.onCompletion(mListenerPlayer);
            }
        }
    };

    private final MediaPlayer.OnErrorListener mErrorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            if (mp != mMediaPlayer) return true;
            handleError(what, extra);
            return true;
        }
    };

    private final MediaPlayer.OnBufferingUpdateListener mBufferingUpdateListener = new MediaPlayer.OnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(MediaPlayer mp, int percent) {
            if (mp == mMediaPlayer) {
                mCurrentBufferPercentage = percent;
            }
        }
    };

    private final SurfaceHolder.Callback mSHCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            mSurfaceHolder = holder;
            attachDisplay();
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            // The player keeps its state (the activity pauses it) and gets the new surface later.
            mSurfaceHolder = null;
            attachDisplay();
        }
    };

    /**************************************************************************************/

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Keeps the video's aspect ratio: the surface is fitted and centred inside this view.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        ViewGroup.LayoutParams lp = mSurfaceView.getLayoutParams();
        if (mVideoWidth > 0 && mVideoHeight > 0 && width > 0 && height > 0) {
            if ((long) mVideoWidth * height > (long) width * mVideoHeight) {
                lp.width = width;
                lp.height = (int) ((long) width * mVideoHeight / mVideoWidth);
            } else {
                lp.width = (int) ((long) height * mVideoWidth / mVideoHeight);
                lp.height = height;
            }
        } else {
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_HEADSETHOOK:
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                if (isPlaying()) {
                    pause();
                } else {
                    start();
                }
                showController();
                return true;
            case KeyEvent.KEYCODE_MEDIA_PLAY:
                if (!isPlaying()) {
                    start();
                }
                showController();
                return true;
            case KeyEvent.KEYCODE_MEDIA_STOP:
            case KeyEvent.KEYCODE_MEDIA_PAUSE:
                if (isPlaying()) {
                    pause();
                }
                showController();
                return true;
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
            case KeyEvent.KEYCODE_NUMPAD_ENTER:
            case KeyEvent.KEYCODE_DPAD_UP:
            case KeyEvent.KEYCODE_DPAD_DOWN:
            case KeyEvent.KEYCODE_DPAD_LEFT:
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                // Without a controller the keys move focus as usual.
                if (mMediaController != null) {
                    showController();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void showController() {
        if (mMediaController != null) {
            mMediaController.show();
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // The controller asks its pause button for focus before the button is attached, which
        // only works when the global touch mode is off. Now that it is attached, the remote focus
        // moves from this view to that button.
        if (child == mMediaController && isFocused()) {
            View pause = child.findViewById(R.id.ijk_seek_pause);
            (pause != null ? pause : child).requestFocus();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The window is gone (activity destroyed): no sound may go on playing.
        stopPlayback();
    }

    /*********************************** IVideoController ***********************************/

    @Override
    public void start() {
        if (isInPlaybackState()) {
            mMediaPlayer.start();
            mCurrentState = STATE_PLAYING;
            setKeepScreenOn(true);
        }
        mTargetState = STATE_PLAYING;
    }

    @Override
    public void pause() {
        if (isInPlaybackState() && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            mCurrentState = STATE_PAUSED;
            setKeepScreenOn(false);
        }
        mTargetState = STATE_PAUSED;
    }

    /**
     * @return ms, 0 until the video is prepared
     */
    @Override
    public int getDuration() {
        return isInPlaybackState() ? mMediaPlayer.getDuration() : 0;
    }

    /**
     * @return ms, 0 until the video is prepared
     */
    @Override
    public int getCurrentPosition() {
        return isInPlaybackState() ? mMediaPlayer.getCurrentPosition() : 0;
    }

    /**
     * @param pos ms; before the video is prepared it is applied once prepared
     */
    @Override
    public void seekTo(int pos) {
        if (isInPlaybackState()) {
            mMediaPlayer.seekTo(Math.max(pos, 0));
            mSeekWhenPrepared = 0;
        } else {
            mSeekWhenPrepared = pos;
        }
    }

    @Override
    public boolean isPlaying() {
        return isInPlaybackState() && mMediaPlayer.isPlaying();
    }

    /**
     * @return 0-100, as the player last reported buffering
     */
    @Override
    public int getBufferPercentage() {
        return mMediaPlayer != null ? mCurrentBufferPercentage : 0;
    }

    @Override
    public boolean canPause() {
        return true;
    }

    /** A stream without a duration (live) cannot seek. */
    @Override
    public boolean canSeekBackward() {
        return getDuration() > 0;
    }

    @Override
    public boolean canSeekForward() {
        return getDuration() > 0;
    }

    /** True when this view is as large as its window's root view. */
    @Override
    public boolean isFullScreen() {
        View root = getRootView();
        return root != null && getWidth() >= root.getWidth() && getHeight() >= root.getHeight();
    }

    /** Stretches this view over its parent. */
    @Override
    public void fullScreen() {
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp != null) {
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            setLayoutParams(lp);
        }
    }

    /** Opens the current path again (e.g. a live stream), keeping whether it should play. */
    @Override
    public void refresh() {
        if (mPath != null) {
            mSeekWhenPrepared = 0;
            openVideo();
        }
    }

    @Override
    public int getCurPosition() {
        return getCurrentPosition();
    }
}
