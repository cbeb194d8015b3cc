// Stand-in for ijkplayer's IMediaPlayer (tv.danmaku.ijk.media.player): only the listener
// interfaces this app uses; the player itself is not part of it.
package tv.danmaku.ijk.media.player;

/**
 * A media player as its listeners see it. The video view passes itself or a small adapter as the
 * {@code mp} argument; the app never reads it. Callbacks are expected on the main thread.
 */
public interface IMediaPlayer {

    interface OnPreparedListener {
        void onPrepared(IMediaPlayer mp);
    }

    interface OnCompletionListener {
        void onCompletion(IMediaPlayer mp);
    }

    interface OnErrorListener {
        /** @return true if the error was handled, false to let the player handle it */
        boolean onError(IMediaPlayer mp, int what, int extra);
    }
}
