@file:JvmName("VisibilityKt")

package app.spans

import android.view.View

/**
 * 扩展函数：检查该值是否表示可见。
 *
 * @return 如果值等于 1，则返回 true；否则返回 false。
 */
fun Int.isVisible() = this == 1

/**
 * 扩展函数：将布尔值转换为视图可见性。
 *
 * @receiver 如果为 true，则返回 View.VISIBLE
 * @param isPlaceholder 接收者为 false 时，如果为 true，则返回 View.INVISIBLE；否则返回 View.GONE
 * @return 视图的可见性状态
 */
fun Boolean.toVisibility(
    isPlaceholder: Boolean = false,
): Int {
    return when {
        this -> View.VISIBLE
        // Receiver is false here. INVISIBLE keeps the layout space and GONE does not.
        !this && isPlaceholder -> View.INVISIBLE
        else -> View.GONE
    }
}
