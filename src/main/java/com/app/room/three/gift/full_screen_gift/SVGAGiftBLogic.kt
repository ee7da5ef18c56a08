/*
 * Plays an SVGA gift effect once in a given SVGAImageView. bindAndPlay sets up a single pass that
 * clears on finish, downloads the URL through GlideUtil in the owner's lifecycle scope, then loads
 * it into the view with Glide. Completion reaches the caller only through
 * CompletionCallback.onFinished.
 */
package com.app.room.three.gift.full_screen_gift

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.lifecycle.Destroyable
import com.basic.glide.GlideUtil
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAImageView
import kotlinx.coroutines.launch

/**
 * SVGA礼物特效
 */
class SVGAGiftBLogic : Destroyable {

    fun bindAndPlay(
        owner: LifecycleOwner,
        svgaImageView: SVGAImageView,
        url: String,
        onLoaded: () -> Unit,
        onCompleted: () -> Unit
    ) {
        // One loop with FillMode.Clear means onFinished fires after a single pass and leaves the
        // view blank rather than holding the last frame.
        svgaImageView.loops = 1
        svgaImageView.clearsAfterDetached = true
        svgaImageView.fillMode = SVGAImageView.FillMode.Clear
        svgaImageView.callback = CompletionCallback(onCompleted)
        owner.lifecycleScope.launch {
            // The returned file is not kept; the call only delays onLoaded and the Glide load,
            // which bypasses Glide's memory cache.
            GlideUtil.urlToFile(url)
            onLoaded.invoke()
            GlideUtil.requestManager(svgaImageView.context)
                .load(url).skipMemoryCache(true).into(svgaImageView)
        }
    }

    override fun onDestroy() {
    }

    /**
     * Adapts SVGACallback to one completion lambda; step and pause events are ignored.
     */
    class CompletionCallback(
        private val complete:  () -> Unit
    ): SVGACallback {
        override fun onFinished() {
            complete.invoke()
        }

        override fun onStep(frame: Int, percentage: Double) {

        }

        override fun onPause() {

        }
    }

    companion object
}
