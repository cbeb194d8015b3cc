package com.lansarix.ijkplayer;

import android.view.View;

/**
 * Control panel that a video view drives: IjkVideoView hands itself over through setMediaPlayer
 * and setAnchorView, and shows the panel on remote keys.
 */
public interface IMediaController {
    /**
     * The view the panel is added to; it must be a ViewGroup (IjkVideoView passes itself).
     */
    void setAnchorView(View view);

    void setMediaPlayer(IVideoController player);

    void show();

    /**
     * @param timeout ms until the panel hides again; 0 keeps it shown
     */
    void show(int timeout);

    boolean isShowing();

    void hide();
}
