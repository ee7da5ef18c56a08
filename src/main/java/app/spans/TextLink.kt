package app.spans

import android.view.View
import android.widget.TextView

/**
 * 链接点击回调接口。
 */
interface TextLink {
    /**
     * Defaults to null, so implementers need only override onClick.
     */
    val textView: TextView? get() = null

    /**
     * 当链接被点击时调用。
     * @param view 被点击的视图
     */
    fun onClick(view: View)
}
