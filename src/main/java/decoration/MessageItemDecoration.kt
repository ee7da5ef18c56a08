/*
 * Adds a bottom offset to every message row, including the last one, sized by DensityUtil.dpToPx
 * from 6 with the row's context.
 */
package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util.DensityUtil

/**
 * 房间弹幕列表：每条消息下留出间隔
 */
class MessageItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.bottom = DensityUtil.dpToPx(view.context, 6f)
    }
}
