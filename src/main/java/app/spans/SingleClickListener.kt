/*
 * Gives each listener instance its own one-second window. Only the first click in a window reaches
 * onSingleClick.
 */
package app.spans

import android.view.View

/**
 * 防止双击、多次点击的 View.OnClickListener。
 */
abstract class SingleClickListener : View.OnClickListener {
    companion object {
        private const val CLICK_INTERVAL_MS = 1000L // 1 second
    }

    private var lastClickTime: Long = 0

    /**
     * Final, so subclasses cannot bypass the time check.
     */
    final override fun onClick(view: View) {
        val currentTime = System.currentTimeMillis()
        // The comparison is strictly greater than. With a pass at t, a click at t+800 is ignored
        // and one at t+1200 passes. Ignored clicks do not restart the window.
        if (currentTime - lastClickTime > CLICK_INTERVAL_MS) {
            lastClickTime = System.currentTimeMillis()
            onSingleClick(view)
        }
    }

    /**
     * 当视图被点击时调用。
     *
     * @param v 被点击的视图
     */
    abstract fun onSingleClick(v: View)
}
