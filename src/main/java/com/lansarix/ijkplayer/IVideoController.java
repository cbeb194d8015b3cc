/*
 * Abstracts the player that the media controller drives: playback, seeking, position and buffer
 * queries, capability checks, full-screen and refresh.
 */
package com.lansarix.ijkplayer;

public interface IVideoController {
    void start();

    void pause();

    int getDuration();

    int getCurrentPosition();

    void seekTo(int pos);

    boolean isPlaying();

    int getBufferPercentage();

    boolean canPause();

    boolean canSeekBackward();

    boolean canSeekForward();

    boolean isFullScreen();

    void fullScreen();

    void refresh();

    int getCurPosition();
}
