package app.basic.toast

/**
 * Short toasts with the app's default style; an empty or null message shows nothing.
 */
object ToastUtil {
    @JvmStatic
    fun show(message: CharSequence?) {
        // The top-level app.spans.showToast, named in full: inside this object the bare name is
        // this object's own showToast, which calls show again.
        if (!message.isNullOrEmpty()) app.spans.showToast(message)
    }

    @JvmStatic
    fun showToast(message: CharSequence?) = show(message)

    @JvmStatic
    fun showRes(resId: Int) = show(AppContextHolder.context.getString(resId))
}
