/*
 * Plays a full-screen MP4 gift effect. bindAndPlay builds a PlayerController on a GL texture view
 * and attaches it to the given layout. It then downloads the URL to a file in the owner's
 * lifecycle scope and hands that file to the player. The player's start and end events are bridged
 * to the caller's onLoaded and onCompleted, and onDestroy cancels the download and releases the
 * player.
 */
package com.app.room.three.gift.full_screen_gift

import android.content.Context
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.lifecycle.Destroyable
import mediaplayer.AnimEventListener
import playerconfig.ItemAdapter
import playerconfig.VideoConfigInfo
import com.app.mp4.alphaplayer.controller.PlayerController
import playerlistener.AnimListener
import playerlistener.PlayStateListener
import com.app.mp4.alphaplayer.model.AlphaVideoViewType
import com.app.mp4.alphaplayer.model.ScaleType
import com.basic.glide.GlideUtil
import com.basic.util.KLog
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * MP4特效播放
 */
class MP4GiftBLogic : Destroyable {
    /**
     * Set by bindAndPlay and cleared by onDestroy; the download coroutine rereads it so a released
     * controller is never asked to play.
     */
    private var player: PlayerController? = null
    private var playerContainer: FrameLayout? = null
    /**
     * Download coroutine of the latest bindAndPlay, cancelled on destroy so no callback or play
     * runs after teardown.
     */
    private var loadJob: Job? = null
    override fun onDestroy() {
        loadJob?.cancel()
        playerContainer?.let { player?.removeView(it) }
        player?.release()
        player = null
    }

    fun bindAndPlay(
        context: Context,
        owner: LifecycleOwner,
        playerView: FrameLayout,
        url: String,
        onLoaded: () -> Unit,
        onCompleted: () -> Unit
    ) {
        val configInfo = ItemAdapter(context, owner)
        configInfo.setViewType(AlphaVideoViewType.GL_TEXTURE_VIEW)
        val player = PlayerController.create(configInfo, AnimEventListener())
        // startAction and endAction map to onLoaded and onCompleted, while failures and size
        // changes reported here call neither callback.
        player.setAnimListener(object : AnimListener {
            override fun startAction() {
                KLog.logDebug("GiftEventManager") { "开始" }
                onLoaded.invoke()
            }

            override fun endAction() {
                KLog.logDebug("GiftEventManager") { "结束" }
                onCompleted.invoke()
            }

            override fun onFail(errorMsg: String?) {
            }

            override fun onVideoSizeChanged(width: Int, height: Int, scaleType: ScaleType) {
            }
        })
        player.setPlayStateListener(object : PlayStateListener {
            override fun onPlayEvent(
                success: Boolean,
                playType: String,
                what: Int,
                extra: Int,
                errorInfo: String
            ) {
            }
        })
        player.attachView(playerView)
        this.player = player
        // onLoaded fires as soon as the download returns, even when it yields null, and can fire
        // again from startAction once playback begins.
        loadJob = owner.lifecycleScope.launch {
            val file = GlideUtil.urlToFile(url)
            KLog.logDebug("GiftEventManager") { "file: ${file?.absolutePath}" }
            onLoaded.invoke()
            // Each path that does not start playback calls onCompleted: a null file or destroyed
            // player here, or an invalid config below; a started play completes through endAction.
            if (file != null && this@MP4GiftBLogic.player != null) {
                val info = VideoConfigInfo()
                    .setDirectory(file.parentFile?.path ?: "")
                    .setFileName(file.name, 1)
                    .setFileMatch(file.name, 1)
                info.setAbsolutePath(file.absolutePath)
                if (info.isValid) {
                    this@MP4GiftBLogic.player?.play(info)
                    return@launch
                }
                onCompleted.invoke()
                return@launch
            }
            onCompleted.invoke()
        }
    }

    companion object
}
