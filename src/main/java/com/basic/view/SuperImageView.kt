/*
 * Draws an image view with rounded or elliptical corners by rendering the view into an offscreen
 * bitmap, erasing corner pieces from that bitmap, then copying it onto the real canvas. Each open
 * flag decides whether its corner is cut; the cut piece is the area between the corner point and a
 * quarter ellipse with radii roundWidth and roundHeight. onMeasure sets those radii: half the
 * measured size when circle is true, otherwise the sizes read from XML. draw relies on measurement
 * having happened, since both the bitmap size and the radii come from measured dimensions.
 */
package com.basic.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.base2.ResourceIds

open class SuperImageView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleRes: Int = 0
) : AppCompatImageView(context, attrs, defStyleRes) {

    // DST_OUT clears destination pixels wherever the source is opaque, so filling a corner path
    // with this opaque paint makes that area transparent; the colour itself does not show.
    private var cornerPaint = Paint().apply {
        color = Color.WHITE
        isAntiAlias = true
        xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
    }

    // Plain paint for copying the finished bitmap onto the real canvas.
    private var bitmapPaint = Paint().apply {
        xfermode = null
    }

    // Radii actually used by the corner paths; onMeasure overwrites them on every measure, so set
    // defaultRoundWidth/defaultRoundHeight or circle instead.
    var roundWidth: Int = 0
    var roundHeight: Int = 0
    var openLeftTop = true
    var openRightTop = true
    var openLeftBottom = true
    var openRightBottom = true
    var circle: Boolean = false
    var defaultRoundWidth: Int = 0
    var defaultRoundHeight: Int = 0

    init {
        context.obtainStyledAttributes(attrs, ResourceIds.SuperImageView).apply {
            circle = getBoolean(ResourceIds.circle, circle)
            // The fallback is roundWidth, which is still 0 here, so a missing attribute means
            // square corners.
            defaultRoundWidth = getDimensionPixelOffset(ResourceIds.roundWidth, roundWidth)
            defaultRoundHeight = getDimensionPixelOffset(ResourceIds.roundHeight, roundHeight)
            openLeftTop = getBoolean(ResourceIds.openLeftTop, openLeftTop)
            openRightTop = getBoolean(ResourceIds.openRightTop, openRightTop)
            openLeftBottom = getBoolean(ResourceIds.openLeftBottom, openLeftBottom)
            openRightBottom = getBoolean(ResourceIds.openRightBottom, openRightBottom)
        }.recycle()
    }

    override fun draw(canvas: Canvas) {
        // Bitmap.createBitmap throws for a zero width or height, so an unmeasured view draws
        // without rounding.
        if ((measuredHeight == 0 || measuredWidth == 0)) {
            super.draw(canvas)
            return
        }
        //bitmap 不可重复使用 参考Bitmap.recycle() 方法注解
        val bitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888).also {
            Canvas(it).apply {
                // Rendering offscreen first means the erasing paths cut only this view's pixels
                // and not whatever the parent has already drawn beneath it.
                super@SuperImageView.draw(this)
                if (openLeftTop) drawLeftTopCorner(this)
                if (openRightTop) drawRightTopCorner(this)
                if (openLeftBottom) drawLeftBottomCorner(this)
                if (openRightBottom) drawRightBottomCorner(this)
            }
        }
        canvas.drawBitmap(bitmap, 0f, 0f, bitmapPaint)
        // A new bitmap is created and recycled on every draw call.
        bitmap.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (circle) {
            // A 200x100 view gets radii 100 and 50, so the four quarter-ellipses meet and the
            // image is clipped to an ellipse, a circle only when width equals height.
            roundWidth = measuredWidth / 2
            roundHeight = measuredHeight / 2
        } else {
            roundWidth = defaultRoundWidth
            roundHeight = defaultRoundHeight
        }
    }

    private fun drawLeftTopCorner(canvas: Canvas) {
        // Outline: from (0, rh) up to the corner, across to (rw, 0), then an arc starting at the
        // top of a 2rw by 2rh ellipse and sweeping back to its left point, enclosing only the
        // piece outside the curve; with rw = rh = 20 the arc centre is (20, 20).
        val path = Path().apply {
            moveTo(0f, roundHeight.toFloat())
            lineTo(0f, 0f)
            lineTo(roundWidth.toFloat(), 0f)
            arcTo(
                RectF(0f, 0f, (roundWidth * 2).toFloat(), (roundHeight * 2).toFloat()),
                -90f, -90f
            )
            close()
        }
        canvas.drawPath(path, cornerPaint)
    }

    private fun drawLeftBottomCorner(canvas: Canvas) {
        val path = Path().apply {
            // Mirror of the top-left piece: down to the bottom-left corner, right to (rw, bottom),
            // then the arc from its bottom point (90°) around to its left point (180°).
            moveTo(0f, (measuredHeight - roundHeight).toFloat())
            lineTo(0f, measuredHeight.toFloat())
            lineTo(roundWidth.toFloat(), height.toFloat())
            arcTo(
                RectF(
                    0f, (height - roundHeight * 2).toFloat(),
                    (roundWidth * 2 + 0).toFloat(), measuredHeight.toFloat()
                ),
                90f, 90f
            )
            close()
        }
        canvas.drawPath(path, cornerPaint)
    }


    private fun drawRightBottomCorner(canvas: Canvas) {
        val path = Path().apply {
            // Corner piece bounded by the bottom edge, the right edge and an arc from the
            // ellipse's right point (0°) to its bottom point (90°).
            moveTo((measuredWidth - roundWidth).toFloat(), measuredHeight.toFloat())
            lineTo(measuredWidth.toFloat(), height.toFloat())
            lineTo(measuredWidth.toFloat(), (measuredHeight - roundHeight).toFloat())
            arcTo(
                RectF(
                    (measuredWidth - roundWidth * 2).toFloat(), (height - roundHeight * 2).toFloat(), measuredWidth.toFloat(), measuredHeight.toFloat()
                ),
                0f, 90f
            )
            close()
        }
        canvas.drawPath(path, cornerPaint)
    }

    private fun drawRightTopCorner(canvas: Canvas) {
        val path = Path().apply {
            // Corner piece bounded by the right edge, the top edge and an arc from the ellipse's
            // top point (-90°) clockwise to its right point.
            moveTo(measuredWidth.toFloat(), roundHeight.toFloat())
            lineTo(measuredWidth.toFloat(), 0f)
            lineTo((measuredWidth - roundWidth).toFloat(), 0f)
            arcTo(
                RectF((measuredWidth - roundWidth * 2).toFloat(), 0f, measuredWidth.toFloat(), (roundHeight * 2 + 0).toFloat()),
                -90f, 90f
            )
        }
        canvas.drawPath(path, cornerPaint)
    }
}
