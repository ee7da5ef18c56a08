/*
 * Keeps the app in one RongCloud chat room and sends text messages into it, recovering from lost
 * connections. joinChatRoom2 stores the room id, registers a connection listener with IMManager
 * and the advanced action listener, then joins. If the join fails because the client is not
 * connected, it connects and retries. When the status becomes CONNECTED, the listener rejoins the
 * stored room. sendMessage2 checks the connection and joined state first, and send errors for
 * not-in-room or not-connected lead to a rejoin and resend. leaveChatRoom clears the stored room
 * before quitting.
 */
package com.app.sdk.im

import app.basic.toast.ToastUtil
import com.basic.util.KLog
import io.rong.imlib.IRongCallback
import io.rong.imlib.IRongCoreCallback
import io.rong.imlib.IRongCoreEnum
import io.rong.imlib.RongIMClient
import io.rong.imlib.chatroom.base.RongChatRoomClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.TextMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ChatRoomManager {

    /**
     * Cached status that stays null until first read; afterwards only onConnectionStatusChanged
     * changes it.
     */
    private var connectionStatus: RongIMClient.ConnectionStatusListener.ConnectionStatus? = null

    /**
     * Held in a field so leaveChatRoom can remove the same instance that joinChatRoom2 added.
     */
    private val connectionStatusListener: RongIMClient.ConnectionStatusListener =
        RongIMClient.ConnectionStatusListener { status ->
            onConnectionStatusChanged(status)
        }

    private val chatRoomClient: RongChatRoomClient by lazy {
        RongChatRoomClient.getInstance()
    }

    /**
     * Every callback here only logs; none of them changes roomId or joined.
     */
    private val chatRoomAdvancedActionListener = object : RongChatRoomClient.ChatRoomAdvancedActionListener {
        override fun onDestroyed(roomId: String?, type: IRongCoreEnum.ChatRoomDestroyType?) {
            KLog.logInfo(logTag, "聊天室被销毁[$roomId]")
        }

        override fun onError(roomId: String?, code: IRongCoreEnum.CoreErrorCode?) {
            KLog.logError(logTag, "聊天室操作异常[$roomId],code:${code?.code} msg:${code?.message}")
        }

        override fun onJoined(roomId: String?) {
            KLog.logInfo(logTag, "加入聊天室成功[$roomId]")
        }

        override fun onJoining(roomId: String?) {
            KLog.logInfo(logTag, "正在加入聊天室[$roomId]")
        }

        override fun onQuited(roomId: String?) {
            KLog.logInfo(logTag, "退出聊天室[$roomId]")
        }

        override fun onReset(roomId: String?) {
            KLog.logInfo(logTag, "聊天室被重置[$roomId]")
        }
    }

    // 当前加入的聊天间
    private var roomId: String? = null

    /**
     * On a null cache it copies IMManager.connectionStatus. This also applies when the listener
     * reports null, so a null status is replaced by IMManager's value.
     */
    fun getConnectionStatus(): RongIMClient.ConnectionStatusListener.ConnectionStatus? {
        if (connectionStatus == null) {
            connectionStatus = IMManager.connectionStatus
        }
        return connectionStatus
    }

    /**
     * Becomes true only in the join success callback and is read by sendMessage2 to decide whether
     * to rejoin first.
     */
    private var joined: Boolean = false

    private fun onConnectionStatusChanged(newStatus: RongIMClient.ConnectionStatusListener.ConnectionStatus?) {
        // Read before the overwrite so the log shows the previous state; a null cache is first
        // filled from IMManager.
        val oldStatus = getConnectionStatus()
        connectionStatus = newStatus
        val newStatusStr = getConnectionStatus()
        KLog.logInfo(logTag, "融云连接状态改变：oldState: $oldStatus newState: $newStatusStr")
        when (newStatus) {
            RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED -> {
                KLog.logInfo(logTag, "融云重新连接")
                // With no stored room, checkAndReJoinRoom returns at once, so a reconnect after
                // leaving does nothing.
                checkAndReJoinRoom()
            }

            RongIMClient.ConnectionStatusListener.ConnectionStatus.NETWORK_UNAVAILABLE -> {
                KLog.logError(logTag, "消息连接已断开，请检查网络后重试")
                ToastUtil.showToast("消息连接已断开，请检查网络后重试")
            }

            else -> {}
        }
    }

    fun leaveChatRoom() {
        val roomId = this.roomId
        if (roomId == null) {
            return
        }

        KLog.logInfo(logTag, "调用退出聊天室[$roomId]")
        // Cleared before the quit call so a reconnect during quitting finds no room to rejoin.
        this.roomId = null
        joined = false

        // Removed whether or not the quit later succeeds.
        IMManager.removeConnectionStatusListener(connectionStatusListener)

        chatRoomClient.quitChatRoom(
            roomId,
            object : IRongCoreCallback.OperationCallback() {
                override fun onError(code: IRongCoreEnum.CoreErrorCode?) {
                    KLog.logError(logTag, "退出聊天室[$roomId]失败")
                }

                override fun onSuccess() {
                    // joined is already reset with roomId above; the listener is cleared only on a
                    // successful quit.
                    joined = false
                    // If the quit fails, the advanced action listener stays registered.
                    RongChatRoomClient.setChatRoomAdvancedActionListener(null)
                }
            }
        )
    }

    private fun connectIm(callback: (Boolean) -> Unit) {
        IMManager.connect(ConnectResultCallback(callback))
    }

    fun joinChatRoom2(roomId: String, callback: (Boolean) -> Unit = {}) {
        KLog.logInfo(logTag, "调用加入聊天室[$roomId]")
        // Stored before the join result arrives, so reconnect and send paths can still rejoin this
        // room after a failed join.
        this.roomId = roomId

        IMManager.addConnectionStatusListener(connectionStatusListener)
        RongChatRoomClient.setChatRoomAdvancedActionListener(chatRoomAdvancedActionListener)

        chatRoomClient.joinChatRoom(roomId, -1, object : IRongCoreCallback.OperationCallback() {
            override fun onSuccess() {
                joined = true
                callback.invoke(true)
            }

            override fun onError(code: IRongCoreEnum.CoreErrorCode?) {
                KLog.logError(logTag, "加入聊天室[$roomId]失败，code:${code?.value} msg:${code?.message}")
                joined = false
                // Only a not-connected error triggers a connect and a full retry with the same
                // callback; any other error reports false at once.
                if (code == IRongCoreEnum.CoreErrorCode.APP_NOT_CONNECT) {
                    // 未连接IM
                    connectIm { success ->
                        if (success) {
                            // 重新加入
                            joinChatRoom2(roomId, callback)
                        } else {
                            // 连接失败
                            callback.invoke(false)
                        }
                    }
                } else {
                    callback.invoke(false)
                }
            }
        })
    }

    /**
     * Sends only when the cached status is CONNECTED. If not joined, it joins the stored room
     * first; without a stored room the message is dropped after logging.
     */
    fun sendMessage2(messageContent: TextMessage) {
        KLog.logInfo(logTag, "发送消息: $messageContent")
        val imState = getConnectionStatus()
        if (imState != RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            KLog.logError(logTag, "IM未连接 imState: $imState")
            ToastUtil.showToast("消息连接已断开，请检查网络后重试")
            return
        }

        if (!joined) {
            KLog.logError(logTag, "不在聊天室[$roomId]")
            roomId?.let { rid ->
                joinChatRoom2(rid) { success ->
                    if (success) {
                        // Sends straight after a successful join, without checking the status
                        // again.
                        sendMessageToRong(messageContent)
                    }
                }
            } ?: KLog.logError(logTag, "roomId=null")
            return
        }

        sendMessageToRong(messageContent)
    }

    private fun sendMessageToRong(messageContent: TextMessage) {
        // Targets whatever roomId holds when the send runs, which may differ from the room at the
        // time sendMessage2 was called.
        RongIMClient.getInstance().sendMessage(
            Conversation.ConversationType.CHATROOM,
            roomId,
            messageContent,
            "",
            "",
            object : IRongCallback.ISendMessageCallback {
                override fun onAttached(message: Message) {

                }

                // rejoinAndSend resends through sendMessage2, so the connection and joined checks
                // run again; it gives up silently if no room is stored.
                override fun onError(message: Message, errorCode: RongIMClient.ErrorCode) {
                    // 重新加入聊天室后再次发送
                    fun rejoinAndSend() {
                        val rid = roomId ?: return
                        joinChatRoom2(rid) { success ->
                            if (success) sendMessage2(messageContent)
                            else ToastUtil.show("重新加入聊天室失败，请稍后重试")
                        }
                    }

                    KLog.logError(logTag, "消息发送失败 code:${errorCode.value} msg:${errorCode.message} $messageContent")
                    when (errorCode) {
                        RongIMClient.ErrorCode.NOT_IN_CHATROOM -> {
                            rejoinAndSend()
                        }
                        // Rejoins only when the connect succeeds; a failed connect drops the
                        // message. Error codes other than these two are only logged.
                        RongIMClient.ErrorCode.APP_NOT_CONNECT -> {
                            connectIm { success ->
                                if (success) rejoinAndSend()
                            }
                        }
                        else -> {}
                    }
                }

                override fun onSuccess(message: Message) {
                    KLog.logDebug(logTag, "消息发送成功 $messageContent")
                }
            }
        )
    }

    // 检查并重新加入之前的聊天室
    fun checkAndReJoinRoom() {
        KLog.logInfo(logTag, "检查是否存在已加入的聊天室")
        // With no stored room there is nothing to rejoin.
        val currentRoomId = roomId ?: return

        KLog.logInfo(logTag, "存在已加入的聊天室[$currentRoomId]")

        // The scope is a new one, not tied to this manager, and runs the join on the IO
        // dispatcher; no callback is passed, so the result is only logged.
        CoroutineScope(Dispatchers.IO).launch {
            KLog.logInfo(logTag, "开始重新加入直播间聊天室")
            joinChatRoom2(currentRoomId)
        }
    }

    /**
     * Maps the connect result to true on success and false on error; the database-open event is
     * ignored.
     */
    internal class ConnectResultCallback(private val callback: (Boolean) -> Unit) : RongIMClient.ConnectCallback() {
        override fun onDatabaseOpened(code: RongIMClient.DatabaseOpenStatus?) {
        }

        override fun onSuccess(userId: String?) {
            callback.invoke(true)
        }

        override fun onError(errorCode: RongIMClient.ConnectionErrorCode?) {
            callback.invoke(false)
        }
    }

    companion object {
        /**
         * Shares IMManager's tag so both classes log under one tag.
         */
        private val logTag = IMManager.TAG
    }
}
