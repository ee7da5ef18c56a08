package com.app.im

import app.im.receive.ReceiveListenerHub
import handle.IMModuleHandle
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message

/**
 * The unread count of the chosen kinds of conversation (system, private chats, groups), told to
 * [callback] now, on every message received and on refresh(), until onDestroy().
 */
class UnreadMessageCountBLogic(
    isSystem: Boolean,
    isChats: Boolean,
    isGroups: Boolean,
    private val callback: (Int) -> Unit
) : IMModuleHandle {

    private val types = listOfNotNull(
        Conversation.ConversationType.SYSTEM.takeIf { isSystem },
        Conversation.ConversationType.PRIVATE.takeIf { isChats },
        Conversation.ConversationType.GROUP.takeIf { isGroups }
    ).toTypedArray()

    private var destroyed = false

    private val receiveListener = object : RongIMClient.OnReceiveMessageWrapperListener() {
        override fun onReceived(message: Message, left: Int, hasPackage: Boolean, offline: Boolean): Boolean {
            refresh()
            return false
        }
    }

    init {
        ReceiveListenerHub.hub.register().addListener(receiveListener)
        refresh()
    }

    override fun refresh() {
        RongIMClient.getInstance().getUnreadCount(object : RongIMClient.ResultCallback<Int>() {
            override fun onSuccess(count: Int) {
                if (!destroyed) callback(count)
            }

            override fun onError(errorCode: RongIMClient.ErrorCode) {
            }
        }, *types)
    }

    override fun onDestroy() {
        destroyed = true
        ReceiveListenerHub.hub.removeListener(receiveListener)
    }
}
