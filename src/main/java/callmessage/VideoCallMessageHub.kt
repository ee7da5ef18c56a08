/*
 * Routes messages received in chat rooms to a single listener. register stores the listener and
 * adds one receive listener to the IM hub; unregister clears both. Each incoming chat-room message
 * goes through dispatch, which picks the callback by the content's class and, for text, by the
 * number under the JSON "type" key.
 */
package callmessage

import app.basic.toast.GsonProvider
import app.im.receive.ReceiveListenerHub
import com.app.im.ui.custom.VideoCallMessage
import com.app.room.video_call.notification.VideoCallMessageBean
import com.google.gson.JsonParser
import com.mitezo.blind.date.bean.rongyun.RYBalanceNotEnoughMessageBean
import com.mitezo.blind.date.bean.rongyun.RYGiftMessageBean
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.TextMessage

/**
 * The messages of a video call's chat room, handed to the one listener that watches them (the
 * call's VideoChatIMMessageVM): state changes come as VideoCallMessage with a VideoCallMessageBean
 * in its extra; gifts and balance warnings as text messages holding JSON with a "type".
 */
object VideoCallMessageHub {
    const val TYPE_GIFT = 300
    const val TYPE_BALANCE_NOT_ENOUGH = 400

    interface Listener {
        fun onReceiveBalanceNotEnoughMessage(bean: RYBalanceNotEnoughMessageBean?)

        fun onCallStateChangeMessage(bean: VideoCallMessageBean?)

        fun onReceiveGiftMessage(bean: RYGiftMessageBean?)
    }

    private var listener: Listener? = null

    private val receiveListener = object : RongIMClient.OnReceiveMessageWrapperListener() {
        override fun onReceived(message: Message, left: Int, hasPackage: Boolean, offline: Boolean): Boolean {
            if (message.conversationType == Conversation.ConversationType.CHATROOM) dispatch(message)
            return false
        }
    }

    /**
     * A second register replaces the earlier listener rather than adding another.
     */
    fun register(listener: Listener) {
        this.listener = listener
        ReceiveListenerHub.hub.register().addListener(receiveListener)
    }

    fun unregister() {
        listener = null
        ReceiveListenerHub.hub.removeListener(receiveListener)
    }

    private fun dispatch(message: Message) {
        // The field is read once into a local, so the checks below use one value even if
        // unregister clears the field meanwhile. With no listener registered, the message is
        // dropped.
        val listener = listener ?: return
        val gson = GsonProvider.gson
        // A VideoCallMessage whose extra fails to parse still reaches the listener, with a null
        // bean. Content of any other class is ignored.
        when (val content = message.content) {
            is VideoCallMessage -> listener.onCallStateChangeMessage(
                runCatching { gson.fromJson(content.extra, VideoCallMessageBean::class.java) }.getOrNull()
            )
            is TextMessage -> {
                val json = content.content ?: return
                // Any failure leaves type null, which matches no branch below, so the message is
                // ignored. Failures include text that is not JSON, not an object, has no "type"
                // key, or has a non-number there. For example, {"type":300,...} goes to
                // onReceiveGiftMessage, while type 500 is dropped.
                val type = runCatching { JsonParser.parseString(json).asJsonObject.get("type").asInt }.getOrNull()
                when (type) {
                    TYPE_GIFT -> listener.onReceiveGiftMessage(gson.fromJson(json, RYGiftMessageBean::class.java))
                    TYPE_BALANCE_NOT_ENOUGH -> listener.onReceiveBalanceNotEnoughMessage(
                        gson.fromJson(json, RYBalanceNotEnoughMessageBean::class.java)
                    )
                }
            }
        }
    }
}
