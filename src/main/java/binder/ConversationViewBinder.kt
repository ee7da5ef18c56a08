package binder

import android.text.format.DateUtils
import android.widget.TextView
import io.rong.imkit.conversationlist.model.BaseUiConversation
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Writes the time of a chat's latest message into a row of the chat list: the hour today, the
 * date before.
 */
class ConversationViewBinder private constructor() {

    fun bind(view: TextView, position: Int, conversation: BaseUiConversation) {
        val time = conversation.mCore?.sentTime ?: 0L
        view.text = when {
            time <= 0L -> ""
            DateUtils.isToday(time) -> SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(time))
            else -> SimpleDateFormat("MM-dd", Locale.getDefault()).format(Date(time))
        }
    }

    companion object {
        private val instance = ConversationViewBinder()

        @JvmStatic
        fun getInstance() = instance
    }
}
