/*
 * Plays one effect video into a TextureView that it creates and owns. attachView must run first,
 * and the view's surface must be ready before play, because play reads the SurfaceTexture at call
 * time and otherwise passes null. Playback callbacks update the public state and are passed on to
 * the optional anim and play-state listeners. release hands release to the media player but leaves
 * the view in place for removeView.
 */
package com.app.mp4.alphaplayer.controller

import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.TextureView
import android.view.ViewGroup
import android.widget.FrameLayout
import com.app.mp4.alphaplayer.model.ScaleType
import com.app.mp4.alphaplayer.player.PlayerState
import mediaplayer.AnimEventListener
import playerconfig.ItemAdapter
import playerconfig.VideoConfigInfo
import playerlistener.AnimListener
import playerlistener.PlayStateListener

/**
 * Plays an effect video in a view. The video is drawn as it is onto a TextureView (no alpha
 * compositing of the mask half: the renderer is not rebuilt here).
 */
class PlayerController private constructor(
    private val config: ItemAdapter,
    private val mediaPlayer: AnimEventListener
) {
    private var animListener: AnimListener? = null
    private var playStateListener: PlayStateListener? = null
    private var textureView: TextureView? = null
    /**
     * Goes NOT_PREPARED, PREPARED, STARTED, then STOPPED on completion or error; release sets
     * RELEASE. Only this class writes it.
     */
    var state = PlayerState.NOT_PREPARED
        private set

    companion object {
        fun create(config: ItemAdapter, mediaPlayer: AnimEventListener): PlayerController =
            PlayerController(config, mediaPlayer)
    }

    fun setAnimListener(listener: AnimListener?) {
        animListener = listener
    }

    fun setPlayStateListener(listener: PlayStateListener?) {
        playStateListener = listener
    }

    fun attachView(container: FrameLayout) {
        // Reuses one TextureView and first detaches it from any old parent, since adding a view
        // that still has a parent throws.
        val view = textureView ?: TextureView(config.context).also { textureView = it }
        (view.parent as? ViewGroup)?.removeView(view)
        container.addView(view, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
    }

    fun removeView(container: FrameLayout) {
        textureView?.let { container.removeView(it) }
    }

    fun play(info: VideoConfigInfo) {
        val texture: SurfaceTexture? = textureView?.surfaceTexture
        // In onPrepared, listeners get the video size before start, and startAction comes only
        // once state is STARTED. On error, endAction follows the failure report as it does after
        // completion, so cleanup runs on both paths.
        mediaPlayer.open(
            info.file.absolutePath,
            texture?.let { Surface(it) },
            onPrepared = { width, height ->
                state = PlayerState.PREPARED
                animListener?.onVideoSizeChanged(width, height, ScaleType.ScaleAspectFill)
                mediaPlayer.start()
                state = PlayerState.STARTED
                playStateListener?.onPlayEvent(true, mediaPlayer.playerType, 0, 0, "")
                animListener?.startAction()
            },
            onCompletion = {
                state = PlayerState.STOPPED
                animListener?.endAction()
            },
            onError = { what, extra ->
                state = PlayerState.STOPPED
                playStateListener?.onPlayEvent(false, mediaPlayer.playerType, what, extra, "play failed")
                animListener?.onFail("play failed: $what/$extra")
                animListener?.endAction()
            }
        )
    }

    fun release() {
        mediaPlayer.release()
        state = PlayerState.RELEASE
    }
}
