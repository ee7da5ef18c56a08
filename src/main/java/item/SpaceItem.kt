package item

import app.basic.event.EventCodes
import com.basic.BaseViewModel
import com.basic.view.recycler_view.VHModel
import com.blind.date.pan.xin.R

/** A blank row of the given height (px) that fills a short list (FrameSpaceItemBinding). */
class SpaceItem(viewModel: BaseViewModel, val size: Int) : VHModel(viewModel) {
    override fun getLayoutResId(): Int = R.layout.user_blind_date_community_space

    override fun getBindingVariableId(): Int? = EventCodes.eventLoad
}
