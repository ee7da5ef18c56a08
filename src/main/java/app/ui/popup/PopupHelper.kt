/*
 * Inflates a data-binding layout into a PopupWindow and shows it centred over an anchor on the
 * anchor's root view, or as a dropdown below the anchor. Each show call runs createPopup, which
 * dismisses the previous window, builds a new one, passes it and the binding to initView, and
 * sizes it from the given width and height or from the measured content. Only the newest window is
 * kept in popupWindow.
 */
package app.ui.popup

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.basic.util.KLog

class PopupHelper<T : ViewDataBinding>(
    // 布局资源ID
    private val layoutId: Int,

    // PopupWindow 宽度，为空时使用测量宽度
    private val width: Int? = null,

    // PopupWindow 高度，为空时使用测量高度
    private val height: Int? = null,

    // 在 Y 轴的偏移量
    private val yOffset: Int = 0,

    // 初始化布局的 Lambda 回调
    private val initView: ((PopupWindow?, T) -> Unit)? = null,
) {

    // PopupWindow 实例
    private var popupWindow: PopupWindow? = null

    // 以 rootView 为锚点，水平对齐 anchorView 中心显示
    fun showAtRootView(anchorView: View): PopupWindow? {
        // Each call dismisses any earlier window, inflates a new layout and replaces popupWindow.
        // Only the newest window is reachable by dismiss.
        createPopup(anchorView.context)

        // The local copy lets the mutable property be smart-cast after the null check.
        val popupWindow = popupWindow

        // If the root is not a ViewGroup, this returns null and the new window is never shown.
        val rootView = anchorView.rootView as? ViewGroup ?: return null

        val location = IntArray(2)
        anchorView.getLocationOnScreen(location)

        if (popupWindow != null) {
            // For example, an anchor at x=100 with width 200 and a popup width of 120 gives x =
            // 100 + 100 - 60 = 140. The y position is the anchor's top plus yOffset.
            popupWindow.showAtLocation(
                rootView,
                Gravity.NO_GRAVITY,
                location[0] + anchorView.width / 2 - popupWindow.width / 2,
                location[1] + yOffset
            )
        }

        return popupWindow
    }

    // 在锚点下方显示
    fun showBelowAnchor(anchorView: View): PopupWindow? {
        createPopup(anchorView.context)
        popupWindow?.showAsDropDown(anchorView, 0, yOffset)
        return popupWindow
    }

    // 隐藏 PopupWindow
    fun dismiss() {
        popupWindow?.dismiss()
        popupWindow = null
    }

    // 创建 PopupWindow
    private fun createPopup(context: Context) {
        popupWindow?.dismiss()
        popupWindow = PopupWindow()
        val inflater = LayoutInflater.from(context)
        val rootView = inflater.inflate(layoutId, null)
        // A null binding throws at the !! below, so the layout must be a data-binding layout.
        val binding = DataBindingUtil.bind<T>(rootView)

        // 调用初始化视图的回调
        initView?.invoke(popupWindow, binding!!)

        // 测量内容视图大小
        rootView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        KLog.logInfo(
            "CustomPopup", "measuredWidth: ${rootView.measuredWidth} " +
                    "measuredHeight: ${rootView.measuredHeight}"
        )

        // 设置 PopupWindow 宽高、内容和焦点行为
        popupWindow?.apply {
            // Null width or height falls back to the size measured above.
            width = this@PopupHelper.width ?: rootView.measuredWidth
            height = this@PopupHelper.height ?: rootView.measuredHeight
            this.contentView = rootView
            this.isFocusable = false
            this.isOutsideTouchable = true
        }
    }

    companion object

}
