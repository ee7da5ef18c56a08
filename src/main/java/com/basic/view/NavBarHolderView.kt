/*
 * Reserves vertical space equal to the navigation bar height. The height is read once during
 * construction, reduced when it is large, and then used as the height in every measure pass
 * instead of the parent's height constraint.
 */
package com.basic.view

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.WindowManager
import app.basic.toast.AppContextHolder
import app.util.ResourceUtils
import com.basic.util.KLog

class NavBarHolderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, style: Int = 0) : View(context, attrs, style) {
    /**
     * Public and mutable, but assigning it does not request a new layout, so a new value only
     * shows up on the next measure pass.
     */
    var navBarHeight: Int = 0

    init {
        navBarHeight = ResourceUtils.getNavBarHeight(AppContextHolder.context)

        // Halve unusually large navigation bar heights
        navBarHeight = if (navBarHeight > 150) {
            // For example, a reading of 168 becomes 84, while 150 or less is kept unchanged.
            navBarHeight / 2
        } else {
            navBarHeight
        }
    }

    private fun getActivityHeight(): Int {
        try {
            val frame = Rect()
            (context as Activity).window.decorView.getWindowVisibleDisplayFrame(frame)
            return frame.height()
        } catch (e: ClassCastException) {
            e.printStackTrace()
        }
        return 0
    }

    @Suppress("DEPRECATION")
    private fun getRealHeight(): Int {
        val metrics = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = metrics.defaultDisplay
        val point = Point()
        display.getRealSize(point)
        return point.y
    }

    companion object {
        private const val TAG = "NavBarHolderView"
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        KLog.logDebug(TAG, "top:$top")
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        KLog.logDebug(TAG, "navBarHeight:$navBarHeight")

        // View.onMeasure takes the size of an AT_MOST spec as the measured height. The view is
        // therefore exactly navBarHeight tall, or zero when the lookup returns zero, whatever
        // height the parent offers.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(navBarHeight, MeasureSpec.AT_MOST))
    }
}
