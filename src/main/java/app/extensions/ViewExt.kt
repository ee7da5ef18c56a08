/*
 * View extensions for selection, size, minimums, background, margins, enabled state and click
 * listeners, mostly ignoring null or keeping current values.
 */
package app.extensions

import android.view.View
import android.view.ViewGroup
import app.spans.DebouncedClickListener
import app.spans.SingleClickListener
import com.basic.expand.Margin
import com.basic.expand.ViewStyle

fun View.applySelected(selected: Boolean?) {
    if (selected != null) {
        setSelected(selected)
    }
}

// 设置宽高
fun View.setSize(width: Int?, height: Int?) {
    val layoutParams = this.layoutParams
    // A null width or height keeps the existing layout parameter, and requestLayout then applies
    // the change.
    layoutParams.width = width ?: layoutParams.width
    layoutParams.height = height ?: layoutParams.height
    requestLayout()
}

// 设置最小尺寸
fun View.setMinSize(
    width: Int?, height: Int?, minWidth: Int?, minHeight: Int?,
) {
    if (width != null || height != null) {
        // The size change is posted to run later on the view's queue, while the minimums below
        // apply at once, with null meaning 0.
        post { setSize(width, height) }
    }
    this.minimumWidth = minWidth ?: 0
    this.minimumHeight = minHeight ?: 0
}

// View的背景
fun View.setBackgroundResId(bg: Int?) {
    if (bg != null) {
        setBackgroundResource(bg)
    }
}

// View的长按
fun View.setOnLongClick(onClick: View.OnLongClickListener) {
    setOnLongClickListener(onClick)
}

// 设置margin
fun View.setMargins(
    left: Int?,
    top: Int?,
    right: Int?,
    bottom: Int?,
    horizontal: Int?,
    vertical: Int?,
    all: Int?,
) {
    // Views whose layout params lack margins are left untouched.
    if (this.layoutParams is ViewGroup.MarginLayoutParams) {
        val layoutParams = this.layoutParams as ViewGroup.MarginLayoutParams
        // Each side takes the first non-null of its own value, the axis value, all, then the
        // current margin; for example, left null, horizontal 8 and all 4 gives 8.
        ViewStyle<View>(
            margin = Margin(
                left ?: horizontal ?: all ?: layoutParams.marginStart,
                top ?: vertical ?: all ?: layoutParams.topMargin,
                right ?: horizontal ?: all ?: layoutParams.marginEnd,
                bottom ?: vertical ?: all ?: layoutParams.bottomMargin
            )
        ).invoke(this)
    }

}

// 点击监听
fun View.setOnClick(onClick: DebouncedClickListener?) {
    setOnClickListener(onClick)
}

// 是否可用
fun View.setEnableState(enabled: Boolean) {
    this.setEnabled(enabled)
}

// 设置点击事件
fun View.setOnClickAction(onClick: SingleClickListener?) {
    setOnClickListener(onClick)
}
