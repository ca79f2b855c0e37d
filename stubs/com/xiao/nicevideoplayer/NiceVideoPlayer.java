// Stand-in for NiceVideoPlayer (not served): a FrameLayout that plays a url with android.media.MediaPlayer.
package com.xiao.nicevideoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.io.IOException;
import java.util.Map;

public class NiceVideoPlayer extends FrameLayout implements TextureView.SurfaceTextureListener {

    /** The only player type: android.media.MediaPlayer. */
    public static final int TYPE_NATIVE = 222;

    /**
     * playerType is kept but never read, so every player here plays through
     * android.media.MediaPlayer; the library's player picks IjkPlayer or MediaPlayer from this
     * value.
     */
    private int playerType = TYPE_NATIVE;
    private String url;
    private Map<String, String> headers;
    private TxVideoPlayerController controller;
    private MediaPlayer mediaPlayer;
    private boolean prepared;
    private boolean paused;
    private TextureView textureView;
    private Surface surface;
    private boolean fullScreen;
    private int oldOrientation;

    public NiceVideoPlayer(Context context) {
        this(context, null);
    }

    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayerType(int playerType) {
        this.playerType = playerType;
    }

    /** Sets the url and the request headers (may be null). */
    public void setUp(String url, Map<String, String> headers) {
        this.url = url;
        this.headers = headers;
    }

    /** Puts the controller view on top and hands it this player. */
    public void setController(TxVideoPlayerController controller) {
        if (this.controller != null) {
            removeView(this.controller);
        }
        this.controller = controller;
        controller.setPlayer(this);
        addView(controller, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Becomes the manager's current player and prepares the url; playback starts once prepared.
     * The picture shows on a TextureView placed under the controller.
     */
    public void start() {
        NiceVideoPlayerManager.instance().setCurrentNiceVideoPlayer(this);
        if (textureView == null) {
            textureView = new TextureView(getContext());
            textureView.setSurfaceTextureListener(this);
            addView(textureView, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Each call makes a fresh MediaPlayer whatever state the player is in; the library's start
        // runs only from its idle state and also requests audio focus.
        mediaPlayer = new MediaPlayer();
        prepared = false;
        paused = false;
        mediaPlayer.setOnPreparedListener(mp -> {
            prepared = true;
            if (!paused) {
                mp.start();
            }
        });
        if (surface != null) {
            mediaPlayer.setSurface(surface);
        }
        try {
            mediaPlayer.setDataSource(getContext(), Uri.parse(url), headers);
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            Log.e("NiceVideoPlayer", "cannot open " + url, e);
        }
    }

    /** Play/pause from the controller; returns true when it is now meant to play. */
    boolean togglePlay() {
        paused = !paused;
        if (mediaPlayer != null && prepared) {
            if (paused) {
                mediaPlayer.pause();
            } else {
                mediaPlayer.start();
            }
        }
        return !paused;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    /** Full screen: the activity turns landscape and its window gets FLAG_FULLSCREEN. */
    public void enterFullScreen() {
        if (fullScreen) {
            return;
        }
        // The view stays in its own parent at its own size; the library's player also moves itself
        // into the activity's content view and hides the action bar.
        Activity activity = activity();
        oldOrientation = activity.getRequestedOrientation();
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        fullScreen = true;
    }

    /** Undoes enterFullScreen; false when not in full screen. */
    public boolean exitFullScreen() {
        if (!fullScreen) {
            return false;
        }
        Activity activity = activity();
        activity.setRequestedOrientation(oldOrientation);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        fullScreen = false;
        return true;
    }

    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
    }

    private Activity activity() {
        Context context = getContext();
        while (!(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        surface = new Surface(surfaceTexture);
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(null);
        }
        surface.release();
        surface = null;
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}
