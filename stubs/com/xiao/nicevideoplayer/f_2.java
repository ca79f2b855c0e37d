// Stand-in for NiceVideoPlayerManager (not served): holds the one current player.
package com.xiao.nicevideoplayer;

public class f_2 {

    private static final f_2 instance = new f_2();

    private NiceVideoPlayer current;

    /** The single instance. */
    public static f_2 a() {
        return instance;
    }

    /** Called by NiceVideoPlayer.start. */
    void set(NiceVideoPlayer player) {
        current = player;
    }

    /** Releases the current player and forgets it. */
    public void b() {
        if (current != null) {
            current.release();
            current = null;
        }
    }
}
