/*
 * Builds a private-conversation message for a target id, optionally allows expansion with the
 * given map, and hands it to RongIM with a callback. The callback only logs success or failure, so
 * callers get no result back and a failed send shows up only as a debug log line.
 */
package app.chat.message2

import com.basic.util.KLog
import io.rong.imkit.RongIM
import io.rong.imlib.IRongCallback
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent

internal object MessageSender {

    fun sendPrivateMessage(messageContent:MessageContent,targetId:String, map: HashMap<String, String>? = null) {
        val message = Message.obtain(targetId, Conversation.ConversationType.PRIVATE, messageContent)
        //添加拓展消息
        if (map != null) {
            // Expansion is enabled only when a map is passed, so a null map sends a plain message.
            message.setCanIncludeExpansion(true)
            message.setExpansion(map)
        }
        // 调用发送消息的接口
        RongIM.getInstance().sendMessage(
            message,
            "",
            "",
            SendCallback()
        )
    }

    class SendCallback : IRongCallback.ISendMessageCallback {
        override fun onAttached(message: Message) {
        }

        // 消息发送成功的回调
        override fun onSuccess(message: Message) {
            KLog.logDebug("IMMessageVM", "消息发成功......${message}")
        }

        // 消息发送失败的回调
        override fun onError(
            message: Message,
            errorCode: RongIMClient.ErrorCode
        ) {
            KLog.logDebug(
                "IMMessageVM",
                "私聊 消息发失败......errorCode = $errorCode message=$message"
            )
        }
    }
}
