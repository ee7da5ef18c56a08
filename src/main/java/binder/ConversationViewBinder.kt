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
 * The system notices' list shows its times the same way.
 */
class ConversationViewBinder private constructor() {

    fun bind(view: TextView, position: Int, conversation: BaseUiConversation) {
        view.text = format(conversation.mCore?.sentTime ?: 0L)
    }

    /** A message time in milliseconds as a row shows it (the chat list, the system notices). */
    fun format(time: Long): String = when {
        time <= 0L -> ""
        DateUtils.isToday(time) -> SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(time))
        else -> SimpleDateFormat("MM-dd", Locale.getDefault()).format(Date(time))
    }

    companion object {
        private val instance = ConversationViewBinder()

        @JvmStatic
        fun getInstance() = instance
    }
}
