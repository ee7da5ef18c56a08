package util

import android.content.Context
import io.rong.imkit.utils.RouteUtils
import io.rong.imlib.model.Conversation

/**
 * Opens the private chat with a user (the IM user ids are the app's user ids). The chat screen
 * takes its title from the user's info; the title given here names the chat for the caller.
 */
object ChatLauncher {
    @JvmStatic
    fun startChat(context: Context, targetId: String, title: String?) {
        RouteUtils.routeToConversationActivity(context, Conversation.ConversationType.PRIVATE, targetId)
    }
}
