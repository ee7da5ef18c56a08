/*
 * Debounces clicks for every implementer through one timestamp held in the companion object, so a
 * click on any listener blocks all listeners for 500 ms.
 */
package app.spans

import android.view.View

/**
 * 防抖点击监听接口。
 */
interface DebouncedClickListener : View.OnClickListener {

    // 两次点击间隔超过 500 毫秒才回调 onSingleClick
    override fun onClick(view: View) {
        val currentTime = System.currentTimeMillis()
        // If a click lands at 1000 ms, a click on any view at 1400 ms is dropped, and one at 1600
        // ms is delivered.
        if (currentTime - lastClickTime > 500) {
            lastClickTime = System.currentTimeMillis()
            onSingleClick(view)
        }
    }

    fun onSingleClick(view: View)

    // 所有实现共享的上次点击时间
    companion object ClickTimeHolder {
        var lastClickTime: Long = 0
    }
}
