package binding

import com.basic.BaseViewModel
import com.basic.view.recycler_view.VHModel
import com.blind.date.pan.xin.R

/**
 * The header row of the ended-room screen's list (layout view_blind_date_finish_header): the
 * avatar ([title], an image address) and the name ([subtitle]) of the room that ended. The first
 * commit names the class here and builds it with those two values.
 */
class ActivityConversationBinding(
    viewModel: BaseViewModel,
    val title: String?,
    val subtitle: String?
) : VHModel(viewModel) {
    override fun getLayoutResId(): Int = R.layout.view_blind_date_finish_header

    override fun getBindingVariableId(): Int? = 22
}
