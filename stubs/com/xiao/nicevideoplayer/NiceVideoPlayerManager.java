// Stand-in for NiceVideoPlayerManager (not served): holds the one current player.
package com.xiao.nicevideoplayer;

public class NiceVideoPlayerManager {

    private static final NiceVideoPlayerManager instance = new NiceVideoPlayerManager();

    private NiceVideoPlayer current;

    /** The single instance. */
    public static NiceVideoPlayerManager instance() {
        return instance;
    }

    /** Called by NiceVideoPlayer.start. */
    void setCurrentNiceVideoPlayer(NiceVideoPlayer player) {
        // Just replaces the reference; the library's manager releases a different previous player
        // first.
        current = player;
    }

    /** Releases the current player and forgets it. */
    public void releaseNiceVideoPlayer() {
        if (current != null) {
            current.release();
            current = null;
        }
    }
}
