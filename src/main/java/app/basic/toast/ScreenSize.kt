/*
 * Returns the display width and height in pixels, using a cached value when one is set and
 * otherwise reading the default display's metrics.
 */
package app.basic.toast

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager

object ScreenSize {
	var cachedWidth: Int? = null
	var cachedHeight: Int? = null

	fun getScreenHeight(context: Context) : Int {
		if (cachedHeight != null) return cachedHeight!!
		var windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
		var metrics = DisplayMetrics()
		windowManager.defaultDisplay.getMetrics(metrics)
		// Fresh metrics are not stored in the cache, so each uncached call queries the display
		// again.
		return metrics.heightPixels
	}

	fun getScreenWidth(context: Context) : Int {
		if (cachedWidth != null) return cachedWidth!!
		var windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
		var metrics = DisplayMetrics()
		windowManager.defaultDisplay.getMetrics(metrics)
		return metrics.widthPixels
	}
}
