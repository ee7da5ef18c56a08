package app.basic.toast

import android.view.MotionEvent
import android.view.View

object ViewHitTest {
    /**
     * 判断一个点是否在指定 View 内
     *
     * @param view 要检查的 View
     * @param event 当前触摸事件（MotionEvent）
     * @return 如果点在 View 内，返回 true；否则返回 false
     */
    fun isPointInView(view: View?, event: MotionEvent?): Boolean {
        if (view == null || event == null) return false

        // 获取触摸点的坐标
        val x = event.x
        val y = event.y

        // 获取 View 的边界
        val left = view.left
        val right = view.right
        val top = view.top
        val bottom = view.bottom

        // 检查点是否在 View 的范围内
        val isWithinBounds = y > top && y < bottom
        val isWithinBounds2 = x > left && x < right

        return isWithinBounds && isWithinBounds2
    }
}
