/*
 * Draws the source bitmap through a shader-backed paint onto a pooled bitmap of the same size,
 * first as a round rect and then as an r-by-r square over each flagged corner, which fills that
 * corner back in. The radius and the four flags feed the drawing, the disk cache key, equals and
 * hashCode alike. Calling setCorners therefore changes what Glide treats as the same
 * transformation, so it belongs before the instance is handed to Glide.
 */
package com.basic.glide

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Rounds the corners of a bitmap with [radius] pixels; a corner given as excluded in [setCorners]
 * stays square.
 */
class RoundedCornersTransform(context: Context, private val radius: Int) : BitmapTransformation() {
    private var squareLeftTop = false
    private var squareRightTop = false
    private var squareLeftBottom = false
    private var squareRightBottom = false

    /** True keeps that corner square. */
    fun setCorners(leftTop: Boolean, rightTop: Boolean, leftBottom: Boolean, rightBottom: Boolean) {
        squareLeftTop = leftTop
        squareRightTop = rightTop
        squareLeftBottom = leftBottom
        squareRightBottom = rightBottom
    }

    /**
     * outWidth and outHeight are not read: the result keeps the source's size. It is an ARGB_8888
     * bitmap from the pool, so the cut corners can be transparent.
     */
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val width = toTransform.width
        val height = toTransform.height
        val result = pool.get(width, height, Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            // The shader maps the source at the canvas origin, so any shape drawn with this paint
            // shows the source's pixels at the same coordinates.
            shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }
        val canvas = Canvas(result)
        val r = radius.toFloat()
        canvas.drawRoundRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), r, r, paint)
        val w = width.toFloat()
        val h = height.toFloat()
        // E.g. for width 200, height 100 and radius 20 with the right top flagged, the rectangle
        // (180, 0)-(200, 20) is repainted from the source, undoing the rounding there.
        if (squareLeftTop) canvas.drawRect(0f, 0f, r, r, paint)
        if (squareRightTop) canvas.drawRect(w - r, 0f, w, r, paint)
        if (squareLeftBottom) canvas.drawRect(0f, h - r, r, h, paint)
        if (squareRightBottom) canvas.drawRect(w - r, h - r, w, h, paint)
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The key holds the radius and all four flags, so cached results of differently set
        // transforms stay apart.
        messageDigest.update("RoundedCornersTransform($radius,$squareLeftTop,$squareRightTop,$squareLeftBottom,$squareRightBottom)".toByteArray())
    }

    override fun equals(other: Any?) = other is RoundedCornersTransform && other.radius == radius &&
            other.squareLeftTop == squareLeftTop && other.squareRightTop == squareRightTop &&
            other.squareLeftBottom == squareLeftBottom && other.squareRightBottom == squareRightBottom

    override fun hashCode() = listOf(radius, squareLeftTop, squareRightTop, squareLeftBottom, squareRightBottom).hashCode()
}
