/*
 * Wraps a notice-type room message for its list row. The message text is copied once into an
 * observable field at construction, so later changes to the message object do not reach the view.
 */
package roommessage

import androidx.databinding.ObservableField
import com.app.room.message_list.RoomMessageType
import com.basic.BaseViewModel
import com.basic.view.recycler_view.VHModel
import com.blind.date.pan.xin.R

class RoomMessageNoticeViewModel(
    baseViewModel: BaseViewModel,
    private val roomMessage: RoomMessageType,
) : VHModel(baseViewModel) {

    val messageText = ObservableField<String>(roomMessage.message)

    override fun getBindingVariableId() = 22

    override fun getLayoutResId() = R.layout.item_room_message_type_notice_new
}
