/*
 * Draws a solid rounded rectangle in one color that fills its bounds, with corner radius
 * cornerSize in pixels. Intrinsic width and height just repeat the last bounds, so they are 0
 * until onBoundsChange runs. setAlpha and setColorFilter change the shared paint and ask for a
 * redraw.
 */
package com.basic.view.banner.drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable

class RoundDrawable(private val color: Int, private val cornerSize: Int) : Drawable() {

    private var intrinsicWidth = 0

    private var intrinsicHeight = 0

    override fun getIntrinsicWidth(): Int {
        return intrinsicWidth
    }

    override fun getIntrinsicHeight(): Int {
        return intrinsicHeight
    }

    private val paint by lazy {
        Paint().apply {
            isAntiAlias = true
            isDither = false
            color = this@RoundDrawable.color
        }
    }

    private val mRect = RectF()

    override fun draw(canvas: Canvas) {
        canvas.drawRoundRect(mRect, cornerSize.toFloat(), cornerSize.toFloat(), paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(cf: ColorFilter?) {
        paint.colorFilter = cf
        invalidateSelf()
    }

    override fun getOpacity(): Int {
        return if (paint.xfermode == null) {
            val alpha = paint.alpha
            when (alpha) {
                0 -> PixelFormat.TRANSPARENT
                // Even at full alpha the rounded corners leave pixels uncovered, so cornerSize 8
                // reports TRANSLUCENT while cornerSize 0 reports OPAQUE.
                255 -> if (cornerSize > 0) PixelFormat.TRANSLUCENT else PixelFormat.OPAQUE
                else -> PixelFormat.TRANSLUCENT
            }
        } else {
            // A transfer mode can blend with what lies below, so the drawable is not reported as
            // opaque.
            PixelFormat.TRANSLUCENT
        }
    }

    override fun onBoundsChange(bounds: Rect) {
        intrinsicWidth = bounds.width()
        intrinsicHeight = bounds.height()
        mRect.set(bounds)
    }
}
