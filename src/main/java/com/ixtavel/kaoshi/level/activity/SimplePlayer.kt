/*
 * Plays a single video from the url extra, titled from the title extra on both the top bar and the
 * player controller. initPlayer sets the player type, the source and the controller, in that
 * order, and then starts playback. onDestroy releases the player through NiceVideoPlayerManager
 * before super runs, and back leaves full screen before anything else.
 */
package com.ixtavel.kaoshi.level.activity

import com.ixtavel.kaoshi.level.R
import com.ixtavel.kaoshi.level.ViewIds
import com.ixtavel.kaoshi.level.base.BaseActivity
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.xiao.nicevideoplayer.NiceVideoPlayer
import com.xiao.nicevideoplayer.TxVideoPlayerController
import com.xiao.nicevideoplayer.NiceVideoPlayerManager

class SimplePlayer : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_simple_player
    }

    override fun isLightStatusBar(): Boolean {
        return false
    }

    override fun initView() {
        initPlayer()
    }

    fun initPlayer() {
        val title = intent.getStringExtra("title")
        val url = intent.getStringExtra("url")
        v<QMUITopBarLayout>(ViewIds.topBar).setTitle(title)
        v<QMUITopBarLayout>(ViewIds.topBar).addLeftBackImageButton().setOnClickListener {
            finish()
        }
        // Type and source are set before the controller is attached and before start is called.
        v<NiceVideoPlayer>(ViewIds.videoPlayer).setPlayerType(NiceVideoPlayer.TYPE_NATIVE)
        v<NiceVideoPlayer>(ViewIds.videoPlayer).setUp(url, null)
        val controller = TxVideoPlayerController(this)
        controller.setTitle(title)
        v<NiceVideoPlayer>(ViewIds.videoPlayer).setController(controller)
        v<NiceVideoPlayer>(ViewIds.videoPlayer).start()
    }

    override fun onDestroy() {
        // Released before super.onDestroy, so playback ends while the activity is still tearing
        // down.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer()
        super.onDestroy()
    }

    /**
     * In full screen, back only leaves full screen and super.doOnBackPressed() is skipped.
     * Otherwise it falls through to super.doOnBackPressed().
     */
    override fun doOnBackPressed() {
        if (v<NiceVideoPlayer>(ViewIds.videoPlayer) != null && v<NiceVideoPlayer>(ViewIds.videoPlayer).isFullScreen()) {
            v<NiceVideoPlayer>(ViewIds.videoPlayer).exitFullScreen()
            return
        }
        super.doOnBackPressed()
    }
}
