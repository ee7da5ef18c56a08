package im

import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message

/**
 * The unread count of the IM conversations of the chosen kinds (system, private chats, groups):
 * told to [callback] at once, again on every message received and on [refresh], until [onDestroy].
 */
class IMModuleHandle(
    isSystem: Boolean,
    isChats: Boolean,
    isGroups: Boolean,
    private val callback: (Int) -> Unit
) {
    private val types = listOfNotNull(
        Conversation.ConversationType.SYSTEM.takeIf { isSystem },
        Conversation.ConversationType.PRIVATE.takeIf { isChats },
        Conversation.ConversationType.GROUP.takeIf { isGroups }
    ).toTypedArray()

    private val listener = object : RongIMClient.OnReceiveMessageWrapperListener() {
        override fun onReceived(message: Message, left: Int, hasPackage: Boolean, offline: Boolean): Boolean {
            refresh()
            return false
        }
    }

    init {
        RongIMClient.addOnReceiveMessageListener(listener)
        refresh()
    }

    fun refresh() {
        RongIMClient.getInstance().getUnreadCount(types, object : RongIMClient.ResultCallback<Int>() {
            override fun onSuccess(count: Int) = callback(count)
            override fun onError(errorCode: RongIMClient.ErrorCode) {}
        })
    }

    fun onDestroy() = RongIMClient.removeOnReceiveMessageListener(listener)
}
