/*
 * Each draw scales the whole bitmap to the current bounds through a shader matrix, then fills a
 * rounded path with that shader, so only pixels inside the path are painted. Alpha and the colour
 * filter go to that same paint.
 */
package com.mitezo.blind.date.ui.view.drawable

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable

/**
 * Draws a bitmap stretched over the bounds with rounded corners. The top corners are always
 * rounded; [topLeftRadius2] and [bottomRightRadius] round the two bottom corners (left, right).
 */
class RoundRectDrawable(
    private val resources: Resources,
    private val bitmap: Bitmap,
    private val radius: Int,
    private val topLeftRadius2: Boolean = true,
    private val bottomRightRadius: Boolean = true
) : Drawable() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun draw(canvas: Canvas) {
        val b = bounds
        if (b.isEmpty) return
        val shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        shader.setLocalMatrix(android.graphics.Matrix().apply {
            // Scale first, then translate: a 100x50 bitmap in bounds 200x100 at (10,20) scales by
            // 2 on both axes and moves by 10,20, so its corner meets the bounds' corner.
            setScale(b.width().toFloat() / bitmap.width, b.height().toFloat() / bitmap.height)
            postTranslate(b.left.toFloat(), b.top.toFloat())
        })
        paint.shader = shader
        val r = radius.toFloat()
        val bl = if (topLeftRadius2) r else 0f
        val br = if (bottomRightRadius) r else 0f
        val path = Path().apply {
            // Radii run top-left, top-right, bottom-right, bottom-left, as an x,y pair for each
            // corner; a flag set to false gives that bottom corner radius 0.
            addRoundRect(RectF(b), floatArrayOf(r, r, r, r, br, br, bl, bl), Path.Direction.CW)
        }
        canvas.drawPath(path, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    /**
     * Translucent whatever the bitmap holds, because the cut corners stay transparent.
     */
    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
