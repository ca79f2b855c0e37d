// Stand-in for NiceVideoPlayer's TxVideoPlayerController (not served): title, play/pause and full-screen views made in code.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TxVideoPlayerController extends FrameLayout {

    private final TextView title;
    private final Button playPause;
    private final Button fullScreen;
    private NiceVideoPlayer player;

    public TxVideoPlayerController(Context context) {
        super(context);
        // Only these three views exist; the library's controller also has a seek bar, position,
        // duration, loading and error views.
        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        addView(title, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.START));

        playPause = new Button(context);
        playPause.setText("暂停");
        playPause.setOnClickListener(v -> playPause.setText(player.togglePlay() ? "暂停" : "播放"));
        addView(playPause, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));

        fullScreen = new Button(context);
        fullScreen.setText("全屏");
        fullScreen.setOnClickListener(v -> {
            if (player.isFullScreen()) {
                player.exitFullScreen();
            } else {
                player.enterFullScreen();
            }
        });
        addView(fullScreen, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END));
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    /** Called by NiceVideoPlayer.setController. */
    void setPlayer(NiceVideoPlayer player) {
        this.player = player;
    }
}
