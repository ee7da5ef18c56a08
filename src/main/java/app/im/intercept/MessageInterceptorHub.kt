/*
 * Fans out the IM SDK's message-interception callbacks to app-registered interceptors, kept in
 * three separate lists for send, sent and received messages. One shared hub is built in the
 * companion, with a single DefaultMessageInterceptor registered in all three lists. For each
 * callback the hub asks its interceptors in registration order and stops at the first that returns
 * true, reporting true to the SDK; otherwise it reports false. Insert callbacks are never
 * intercepted.
 */
package app.im.intercept

import com.app.sdk.im.IMManager
import com.mitezo.blind.date.rongyun.messageinterceptor.DefaultMessageInterceptor
import io.rong.imkit.MessageInterceptor
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent

class MessageInterceptorHub : MessageInterceptor {

    companion object HubHolder {

        private val imAppKey: String = IMManager.TAG

        @JvmStatic
        val hub: MessageInterceptorHub = MessageInterceptorHub().apply {
            val messageInterceptor = DefaultMessageInterceptor()
            this.addReceivedInterceptor(messageInterceptor)
            this.addSendInterceptor(messageInterceptor)
            this.addSentInterceptor(messageInterceptor)
        }
    }

    private val receivedInterceptors = mutableListOf<ReceivedMessageInterceptor>()

    private val sendInterceptors = mutableListOf<SendMessageInterceptor>()

    private val sentInterceptors = mutableListOf<SentMessageInterceptor>()

    fun removeSendInterceptor(interceptor: SendMessageInterceptor) {
        sendInterceptors.remove(interceptor)
    }

    fun removeSentInterceptor(interceptor: SentMessageInterceptor) {
        sentInterceptors.remove(interceptor)
    }

    fun addSendInterceptor(interceptor: SendMessageInterceptor) {
        // A duplicate registration is ignored, so the same interceptor is never asked twice about
        // one message.
        if (sendInterceptors.contains(interceptor)) return
        sendInterceptors.add(interceptor)
    }

    fun addSentInterceptor(interceptor: SentMessageInterceptor) {
        if (sentInterceptors.contains(interceptor)) return
        sentInterceptors.add(interceptor)
    }

    fun addReceivedInterceptor(interceptor: ReceivedMessageInterceptor) {
        if (receivedInterceptors.contains(interceptor)) return
        receivedInterceptors.add(interceptor)
    }

    override fun interceptOnInsertIncomingMessage(
        type: Conversation.ConversationType?,
        targetId: String?,
        senderId: String?,
        status: Message.ReceivedStatus?,
        content: MessageContent?,
        sentTime: Long
    ): Boolean {
        // Always false, so incoming messages being inserted are not intercepted here.
        return false
    }

    override fun interceptOnInsertOutgoingMessage(
        type: Conversation.ConversationType?,
        targetId: String?,
        status: Message.SentStatus?,
        content: MessageContent?,
        sentTime: Long
    ): Boolean {
        return false
    }

    override fun interceptReceivedMessage(
        message: Message,
        left: Int,
        hasPackage: Boolean,
        offLine: Boolean
    ): Boolean {
        // With interceptors A then B, if A returns true then B is never called for this message.
        receivedInterceptors.forEach {
            if (it.interceptReceivedMessage(message, left, hasPackage, offLine)) {
                return true
            }
        }

        return false
    }

    override fun interceptOnSentMessage(message: Message): Boolean {
        sentInterceptors.forEach {
            if (it.interceptOnSentMessage(message)) {
                return true
            }
        }

        return false
    }

    /**
     * Uses the same first-true-wins loop before a message goes out; with an empty list the result
     * is false.
     */
    override fun interceptOnSendMessage(message: Message): Boolean {
        sendInterceptors.forEach {
            if (it.interceptOnSendMessage(message)) {
                return true
            }
        }

        return false
    }

    /**
     * 消息发送前，监听类
     */
    interface SendMessageInterceptor {
        /**
         *
         * @return true:拦截，app不去处理消息，false:app自己处理消息
         */
        fun interceptOnSendMessage(message: Message?): Boolean
    }

    interface SentMessageInterceptor {
        /**
         *
         * @return true:拦截，app不去处理消息，false:app自己处理消息
         */
        fun interceptOnSentMessage(message: Message?): Boolean
    }

    interface ReceivedMessageInterceptor {
        /**
         *
         * @return true:拦截，app不去处理消息，false:app自己处理消息
         */
        fun interceptReceivedMessage(message: Message?, left: Int, hasPackage: Boolean, offLine: Boolean): Boolean
    }

}
