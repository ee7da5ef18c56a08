/*
 * Placeholder grid item that fills a whole row and shows one of two fixed hint texts, chosen by
 * isPictureFrame.
 */
package talmetra.ui

import androidx.recyclerview.widget.GridLayoutManager
import app.basic.event.EventCodes
import app.basic.event.LayoutIds
import com.basic.BaseViewModel
import com.basic.view.recycler_view.VHModel

class EmptyFrameHintModel(baseViewModel: BaseViewModel, isPictureFrame: Boolean) : VHModel(baseViewModel) {

    val hint = if (isPictureFrame) "你还没有头像框哦～" else "你还没有座驾哦～"

    override fun getLayoutResId() = LayoutIds.EMPTY_FRAME_HINT
    override fun getBindingVariableId() = EventCodes.MODEL
    /**
     * Returns the full span count, e.g. both columns in a two-column GridLayoutManager, so the
     * hint takes a row of its own.
     */
    override fun getSpanSize(gridLayoutManager: GridLayoutManager): Int = gridLayoutManager.spanCount

}
