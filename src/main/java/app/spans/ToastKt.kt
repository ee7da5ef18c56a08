package app.spans

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.ToastUtils

// 深色背景，亮色字体
/**
 * Toast 的默认背景颜色。
 */
val TOAST_BACKGROUND_COLOR = Color.parseColor("#cc000000")

/**
 * Toast 的默认文字颜色。
 */
val TOAST_TEXT_COLOR = Color.parseColor("#ffffff")


/**
 * 显示一个短时间的 Toast。
 *
 * @param msg Toast 的内容
 * @param gravity Toast 的位置，默认为 -1
 */
fun LifecycleOwner.showShortToast(msg: CharSequence, gravity: Int = -1) {
    // -1 is passed as gravity unless the caller gives one.
    showToast(msg, false, gravity)
}

fun LifecycleOwner.showCenteredToast(msg: CharSequence) {
    showToast(msg, false, Gravity.CENTER)
}


fun Context.showShortToast(msg: CharSequence, gravity: Int = -1) {
    showToast(msg, false, gravity)
}

fun Context.showCenteredToast(msg: CharSequence) {
    showToast(msg, false, Gravity.CENTER)
}

/**
 * Unlike showShortToast, gravity has no default here.
 */
fun Context.showLongToast(msg: CharSequence, gravity: Int) {
    showToast(msg, true, gravity)
}


/**
 * 显示一个 Toast。
 *
 * @param message Toast 的内容，为空时不显示
 * @param isLong 是否为长时间显示，默认为 false
 * @param gravity Toast 的位置，默认为 -1
 * @param backgroundColor Toast 的背景颜色
 * @param textColor Toast 的文字颜色
 * @param textSize Toast 的文字大小，默认为 -1
 */
@Synchronized
fun showToast(
    message: CharSequence,
    isLong: Boolean = false,
    gravity: Int = -1,
    backgroundColor: Int = TOAST_BACKGROUND_COLOR,
    textColor: Int = TOAST_TEXT_COLOR,
    textSize: Int = -1
) {
    // Empty messages return before the ToastUtils style is changed.
    if (message.isEmpty()) return

    // 设置 Toast 的样式
    val toast = ToastUtils.make().apply {
        // Style is set on every call. @Synchronized locks the file's class, so one call's style
        // and show are not interleaved with another's.
        setGravity(gravity, -1, -1)
        setBgColor(backgroundColor)
        setTextColor(textColor)
        setTextSize(textSize)
    }

    // 显示 Toast
    toast.setDurationIsLong(isLong).show(message)
}
