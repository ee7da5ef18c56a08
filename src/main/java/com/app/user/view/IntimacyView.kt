/*
 * A frame animation view that stretches one of eleven drawables to its size, choosing it by
 * currentFrame. restart posts advanceFrame on the UI thread. Each call picks the next frame from
 * frameCount, redraws and posts the same runnable again, so the loop keeps running until its
 * callback is removed.
 */
package com.app.user.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import app.basic.event.ViewResIds

/**
 * 亲密度动画
 */
@SuppressLint("UseCompatLoadingForDrawables")
class IntimacyView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var frameCount: Int = 10
    private var frameDelay: Long = 150L

    private var currentFrame: Int = 0
    private var cycleCounter: Int = 0

    companion object {
        /**
         * There are eleven entries, so indices 0..10 all resolve, matching the 0..10 clamps in
         * setDefault and setProgress.
         */
        private val drawableIds = arrayOf(
            ViewResIds.textRetry,
            ViewResIds.layoutScroll,
            ViewResIds.textDone,
            ViewResIds.layoutCard,
            ViewResIds.imageThumb,
            ViewResIds.textSuccess,
            ViewResIds.fieldAddress,
            ViewResIds.buttonReset,
            ViewResIds.fieldUser,
            ViewResIds.imageAvatar,
            ViewResIds.buttonSubmit
        )
    }

    /**
     * Loaded on the first draw rather than at construction.
     */
    private val drawableList: List<Drawable> by lazy {
        drawableIds.map { id -> context.resources.getDrawable(id) }
    }

    // One shared instance, so removeCallbacks can cancel what was posted before
    private val refreshRunnable = Runnable { advanceFrame() }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (canvas == null) {
            return
        }
        val drawable = this.drawableList.getOrNull(this.currentFrame) ?: return
        drawable.setBounds(0, 0, width, height)
        drawable.draw(canvas)
    }

    fun setDefault(default: Int) {
        this.currentFrame = Math.min(10, Math.max(0, default))
    }

    fun setProgress(progress: Int) {
        this.frameCount = Math.min(10, Math.max(0, progress))
    }

    /**
     * Removing first keeps repeated restarts from running two loops at once.
     */
    fun restart() {
        removeCallbacks(refreshRunnable)
        cycleCounter = 0
        postDelayed(refreshRunnable, frameDelay)
    }

    /**
     * Take frameCount 3: as the counter goes 1, 2, 3, 4, 5, the frames are 2, 3, 1, 2, 3, with a
     * 30 s pause after each 3. With frameCount 1 every step pauses. With 0 or 10 the frame stays
     * fixed but is still posted again every frameDelay.
     */
    fun advanceFrame() {
        when (this.frameCount) {
            0 -> {
                currentFrame = 0
            }

            10 -> {
                currentFrame = drawableIds.size - 1
            }

            else -> {
                cycleCounter++
                currentFrame = 1 + (cycleCounter % this.frameCount)
                val reachedNewMax = currentFrame == this.frameCount
                if (reachedNewMax) {
                    invalidate()
                    postDelayed(refreshRunnable, 30_000L)
                    return
                }
            }
        }
        invalidate()
        postDelayed(refreshRunnable, frameDelay)
    }
}
