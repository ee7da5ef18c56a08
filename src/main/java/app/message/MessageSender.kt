/*
 * Wraps RongIM calls for three jobs: writing a local outgoing notice, sending a media message
 * whose upload step is completed with a Uri the caller supplies, and deleting messages locally or
 * on the server. Every method returns at once. Outcomes arrive only in callbacks, which log them
 * or do nothing, so callers get no result back.
 */
package app.message

import android.net.Uri
import com.basic.util.KLog
import io.rong.imkit.IMCenter
import io.rong.imkit.RongIM
import io.rong.imlib.IRongCallback
import io.rong.imlib.RongIMClient.ErrorCode
import io.rong.imlib.RongIMClient.OperationCallback
import io.rong.imlib.RongIMClient.ResultCallback
import io.rong.imlib.model.Conversation.ConversationType
import io.rong.imlib.model.Conversation.ConversationType.PRIVATE
import io.rong.imlib.model.Message
import io.rong.imlib.model.Message.SentStatus
import io.rong.imlib.model.MessageContent
import io.rong.message.MediaMessageContent

/**
 * 消息发送工具：插入提示消息、媒体消息、删除消息。
 */
object MessageSender {

    /**
     * 插入提示消息到本地会话。
     */
    fun insertMessage(targetId: String, content: MessageContent) {
        // The current time becomes the message timestamp. The insert always goes into a PRIVATE
        // conversation marked SENT, so the notice appears as already sent by this user.
        val receivedTime: Long = System.currentTimeMillis()
        RongIM.getInstance().insertOutgoingMessage(
            PRIVATE,
            targetId,
            SentStatus.SENT,
            content,
            receivedTime,
            object : ResultCallback<Message>() {
                override fun onSuccess(message: Message) {
                    KLog.logDebug("发送提示消息成功: $message")
                }

                override fun onError(e: ErrorCode) {
                    KLog.logDebug("发送提示消息失败: ${e.value} , ${e.getMessage()}")
                }
            })
    }

    /**
     * 发送媒体消息。
     */
    fun sendMediaMessage2(
        content: MediaMessageContent,
        conversationType: ConversationType,
        targetId: String,
        pushType: String?,
        pushContent: String?,
        uri: Uri?
    ) {
        // The Uri is set on the content before the message is built, so the message carries it
        // from the start.
        content.setMediaUrl(uri)

        // 构造完整消息后调用 sendMediaMessage
        val message = Message.obtain(targetId, conversationType, content)
        IMCenter.getInstance().sendMediaMessage(message, pushContent, null,
            object : IRongCallback.ISendMediaMessageCallbackWithUploader() {
                override fun onProgress(message: Message?, progress: Int) {}
                // No upload happens here: the uploader is told at once that the file already sits
                // at uri, so sending continues with that address. A null uploader is skipped.
                override fun onAttached(message: Message?, uploader: IRongCallback.MediaMessageUploader?) {
                    uploader?.success(uri)
                }
                override fun onSuccess(message: Message?) {}
                override fun onError(message: Message?, code: ErrorCode?) {}
                override fun onCanceled(message: Message?) {}
            })
    }

    /**
     * 删除本地消息。
     */
    fun deleteMessages2(
        conversationType: ConversationType,
        targetId: String,
        id: Int
    ) {
        // The single id is wrapped in a one-element array because the call deletes a batch.
        IMCenter.getInstance().deleteMessages(conversationType, targetId, intArrayOf(id),
            object : ResultCallback<Boolean?>() {
                fun onDeleteSuccess(aBoolean: Boolean) {
                    KLog.logDebug("delete success: $aBoolean")
                }

                override fun onError(e: ErrorCode) {
                    KLog.logDebug("delete error: ${e.value} ${e.getMessage()}")
                }

                // The nullable result is unwrapped and forwarded to the logging helper.
                override fun onSuccess(result: Boolean?) {
                    onDeleteSuccess(result!!)
                }
            })
    }

    /**
     * 删除远程消息。
     */
    fun deleteRemoteMessages2(
        conversationType: ConversationType,
        targetId: String,
        messages: Array<Message>
    ) {
        // Server-side deletion takes full Message objects rather than ids, and success or failure
        // is only logged at info level.
        IMCenter.getInstance().deleteRemoteMessages(conversationType, targetId, messages,
            object : OperationCallback() {
                override fun onSuccess() {
                    KLog.logInfo("delete remote message success")
                }

                override fun onError(code: ErrorCode) {
                    KLog.logInfo("delete remote message fail $code")
                }
            })
    }
}
