package com.app.business.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

/**
 * Frame that hands each of its draw passes to a listener (the gift panel takes its blurred
 * backdrop from there), with the bitmap blur helpers its callers use.
 */
class BlurLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var onDispatchDraw: ((BlurLayout, Canvas) -> Unit)? = null

    fun setOnDispatchDrawListener(listener: ((BlurLayout, Canvas) -> Unit)?) {
        onDispatchDraw = listener
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        onDispatchDraw?.invoke(this, canvas)
    }

    /** The layout as it looks now, drawn into a bitmap at half size and blurred with radius r. */
    fun blurBitmap(r: Float): Bitmap {
        val bitmap = Bitmap.createBitmap(width.coerceAtLeast(1), height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        draw(Canvas(bitmap))
        val blurred = blurBitmap(context, bitmap, r, bitmap.width / 2, bitmap.height / 2)
        recycle(bitmap)
        return blurred
    }

    companion object {
        /** Scales the bitmap to width x height and box-blurs it with the given radius. */
        @JvmStatic
        fun blurBitmap(context: Context, bitmap: Bitmap, radius: Float, width: Int, height: Int): Bitmap {
            val scaled = Bitmap.createScaledBitmap(bitmap, width.coerceAtLeast(1), height.coerceAtLeast(1), true)
            val w = scaled.width
            val h = scaled.height
            val r = radius.toInt().coerceAtLeast(1)
            val pixels = IntArray(w * h)
            scaled.getPixels(pixels, 0, w, 0, 0, w, h)
            val out = IntArray(w * h)
            // Horizontal pass, then vertical pass, each averaging the 2r+1 neighbours in range.
            for (pass in 0..1) {
                val src = if (pass == 0) pixels else out
                val dst = if (pass == 0) out else pixels
                for (y in 0 until h) for (x in 0 until w) {
                    var a = 0; var red = 0; var g = 0; var b = 0; var n = 0
                    for (k in -r..r) {
                        val xx = if (pass == 0) x + k else x
                        val yy = if (pass == 0) y else y + k
                        if (xx < 0 || yy < 0 || xx >= w || yy >= h) continue
                        val c = src[yy * w + xx]
                        a += c ushr 24; red += (c shr 16) and 0xff; g += (c shr 8) and 0xff; b += c and 0xff; n++
                    }
                    dst[y * w + x] = ((a / n) shl 24) or ((red / n) shl 16) or ((g / n) shl 8) or (b / n)
                }
            }
            val result = scaled.copy(Bitmap.Config.ARGB_8888, true)
            result.setPixels(pixels, 0, w, 0, 0, w, h)
            if (scaled !== bitmap && scaled !== result) scaled.recycle()
            return result
        }

        @JvmStatic
        fun recycle(bitmap: Bitmap?) {
            if (bitmap != null && !bitmap.isRecycled) bitmap.recycle()
        }

        /** Stops a layout from handing on its draw passes (the view is being torn down). */
        @JvmStatic
        fun release(view: View?) {
            (view as? BlurLayout)?.setOnDispatchDrawListener(null)
        }

        /** Frees the blurred bitmap an image view shows, before it gets a newer one or goes away. */
        @JvmStatic
        fun updateBlur(view: ImageView?) {
            val bitmap = (view?.drawable as? BitmapDrawable)?.bitmap ?: return
            view.setImageDrawable(null)
            recycle(bitmap)
        }
    }
}
