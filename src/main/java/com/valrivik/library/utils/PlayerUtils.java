/*
 * Lazily created, process-wide wrapper around one MediaPlayer that plays a path or URL on the
 * music stream. setDataSource resets the player and prepares it asynchronously. The internal
 * prepared listener sets the prepared flag and forwards to the optional caller listener, and
 * start, pause, seekTo and isPlaying act only once that flag is true. release frees the
 * MediaPlayer and nulls it; the next setDataSource builds a new one with the same listeners. stop,
 * release and isPlaying synchronize on MediaPlayer.class.
 */
package com.valrivik.library.utils;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;

import java.io.IOException;

public class PlayerUtils {

    /**
     * volatile so that the double-checked getInstance publishes a fully constructed instance to
     * other threads.
     */
    private static volatile PlayerUtils player = null;
    private MediaPlayer mediaPlayer;
    /**
     * Set to true only by the prepared callback and cleared by setDataSource and stop; it guards
     * calls that MediaPlayer rejects before preparation.
     */
    private boolean prepared = false;

    /**
     * 单例模式
     * @return
     */
    public static PlayerUtils getInstance() {
        if (player == null) {
            // The second null check inside the lock stops two racing first callers from creating
            // two instances.
            synchronized (PlayerUtils.class) {
                if (player == null) {
                    player = new PlayerUtils();
                }
            }
        }
        return player;
    }

    private PlayerUtils() {
        // Instance field initializers run before this body, so the listener fields declared
        // further down are already non-null when registered here.
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnErrorListener(onErrorListener);
        mediaPlayer.setOnPreparedListener(onPreparedListener);
        mediaPlayer.setOnCompletionListener(onCompletionListener);
        Log.e("PlayerUtils", "PlayerUtils");
    }

    public interface onPlayerPreparedListener{
        public void onPrepared(MediaPlayer mp);
    }
    public interface onPlayerCompletionListener{
        public void onCompletion(MediaPlayer mp);
    }

    /**
     * One caller callback of each kind; setting a new one replaces the old, and null turns
     * forwarding off.
     */
    private onPlayerPreparedListener mOnPreparedListener;
    private onPlayerCompletionListener mOnCompletionListener;

    public void setOnPlayerPreparedListener(onPlayerPreparedListener onPlayerPreparedListener1){
        mOnPreparedListener = onPlayerPreparedListener1 ;
    }

    public void setOnCompletionListener(onPlayerCompletionListener onPlayerCompletionListener1){
        mOnCompletionListener = onPlayerCompletionListener1 ;

    }

    /**
     * 设置地址，异步模式。
     *
     * @param path 地址
     */
    public void setDataSource(String path) {
        // Cleared first so start and pause ignore the player until the new source finishes
        // preparing.
        prepared = false;
        // After release the player is null, so it is rebuilt here with the same setup as the
        // constructor.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnErrorListener(onErrorListener);
            mediaPlayer.setOnPreparedListener(onPreparedListener);
            mediaPlayer.setOnCompletionListener(onCompletionListener);
        }
        Log.e("PlayerUtils", path);
        try {
            // reset returns the player to the idle state, where setDataSource is allowed whatever
            // state the player was in before.
            mediaPlayer.reset();
            Log.e("PlayerUtils","reset");
            mediaPlayer.setDataSource(path);
            Log.e("PlayerUtils","setDataSource");
            // Returns at once; the prepared callback later sets prepared. Exceptions here are only
            // printed, and prepared stays false.
            mediaPlayer.prepareAsync();
            Log.e("PlayerUtils","prepareAsync");
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 开始
     */
    public void start() {
        // Does nothing before preparation completes, so calling start right after setDataSource
        // has no effect; call it from the prepared listener instead.
        if (mediaPlayer != null && prepared) {
            Log.e("PlayerUtils", "start");
            mediaPlayer.start();
        }
    }

    /**
     * 暂停
     *
     * @return true：操作成功；false：操作失败
     */
    public boolean pause() {
        // Returns false when the player is not prepared or is not playing, e.g. when it is already
        // paused.
        if (mediaPlayer != null && prepared && mediaPlayer.isPlaying()) {
            Log.e("PlayerUtils", "pause");
            mediaPlayer.pause();
            return true;
        } else {
            return false;
        }
    }

    /**
     * 停止并重置
     *
     * @return true：操作成功；false：操作失败
     */
    public boolean stop() {
        if (mediaPlayer != null) {
            // Uses the same MediaPlayer.class lock as release and isPlaying. Returns true whenever
            // a player exists, even if nothing was playing.
            synchronized (MediaPlayer.class) {
                if (prepared) {
                    // stop then reset brings the player back to idle; prepared is cleared, so a
                    // new setDataSource is needed before start works again.
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                    prepared = false;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * 释放
     */
    public void release() {
        if (mediaPlayer != null) {
            synchronized (MediaPlayer.class) {
                if (mediaPlayer != null) {
                    // isPlaying takes the same MediaPlayer.class lock again; Java monitors are
                    // reentrant, so this does not block.
                    if (isPlaying())
                        mediaPlayer.stop();
                    mediaPlayer.release();
                    // Nulled so the other methods see no player and setDataSource builds a new
                    // one.
                    mediaPlayer = null;
                    Log.e("PlayerUtils", "release");
                }
            }
        }
    }

    /**
     * 定位播放
     *
     * @param msec 开始位置
     * @return true：操作成功；false：操作失败
     */
    private boolean seekTo(int msec) {
        // Only positions strictly less than the duration are accepted; e.g. msec equal to
        // getDuration() returns false.
        if (mediaPlayer != null && prepared && mediaPlayer.getDuration() > msec) {
            Log.e("PlayerUtils", "seekTo");
            mediaPlayer.seekTo(msec);
            return true;
        } else
            return false;
    }

    /**
     * 设置音量
     *
     * @param left  左音量0.0 - 1.0
     * @param right 右音量0.0 - 1.0
     */
    private void setVolume(float left, float right) {
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(left, right);
        }
    }

    /**
     * 是否在播放中
     *
     * @return true：播放中；false：停止或者没播放
     */
    public boolean isPlaying() {
        if (mediaPlayer != null && prepared) {
            synchronized (MediaPlayer.class) {
                // Checked again under the lock because release may have nulled the player between
                // the two checks.
                if (mediaPlayer != null && prepared) {
                    Log.e("PlayerUtils", "isPlaying");
                    return mediaPlayer.isPlaying();
                }
            }
        }
        return false;
    }

    /**
     * getter
     *
     * @return 是否是准备状态
     */
    public boolean isPrepared() {
        Log.e("PlayerUtils", "isPrepared");
        return prepared;
    }

    /**
     * 播放前准备完成事件
     */
    MediaPlayer.OnPreparedListener onPreparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {
            // prepared is set before forwarding, so the caller's listener can call start
            // immediately.
            prepared = true;
            if (null != mOnPreparedListener)
                mOnPreparedListener.onPrepared(mp);
        }
    };
    /**
     * 播放结束事件
     */
    MediaPlayer.OnCompletionListener onCompletionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            if (null != mOnCompletionListener)
                mOnCompletionListener.onCompletion(mp);

        }
    };
    /**
     * 错误事件
     */
    MediaPlayer.OnErrorListener onErrorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            // Returning false marks the error as unhandled, and MediaPlayer then calls the
            // completion listener.
            return false;
        }
    };
}
