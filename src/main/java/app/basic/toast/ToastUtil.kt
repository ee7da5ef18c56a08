package app.basic.toast

import app.spans.showToast

/**
 * Short toasts with the app's default style; an empty or null message shows nothing.
 */
object ToastUtil {
    @JvmStatic
    fun show(message: CharSequence?) {
        if (!message.isNullOrEmpty()) app.spans.showToast(message)
    }

    @JvmStatic
    fun showToast(message: CharSequence?) = show(message)

    @JvmStatic
    fun showRes(resId: Int) = show(AppContextHolder.context.getString(resId))
}
