/*
 * Routes incoming RongCloud IM text messages to one registered MessageHandler. The receive
 * listener takes JSON from the text message body and reads its integer type field. On the top
 * activity's UI thread, it then parses the JSON with Gson into the bean for that type and calls
 * the matching handler method. setHandler replaces any earlier handler by removing the listener
 * from ReceiveListenerHub and adding it again, and removeHandler detaches the listener and clears
 * the handler.
 */
package app.rongyun

import com.basic.PageManager
import app.im.receive.ReceiveListenerHub
import com.app.room.two.RYAnchorAgreeApplyMicBean
import com.app.room.two.RYApplyMicBean
import com.basic.util.KLog
import com.mitezo.blind.date.bean.rongyun.RYAppointChatMessageBean
import com.mitezo.blind.date.bean.rongyun.RYAvatarCoverMessageBean
import com.mitezo.blind.date.bean.rongyun.RYBanUserInputMessageBean
import com.mitezo.blind.date.bean.rongyun.RYChatMessageBean
import com.mitezo.blind.date.bean.rongyun.RYCloseRoomMessageBean
import com.mitezo.blind.date.bean.rongyun.RYGiftMessageBean
import com.mitezo.blind.date.bean.rongyun.RYInviteOnMicMessageBean
import com.mitezo.blind.date.bean.rongyun.RYKickOutUserMessageBean
import com.mitezo.blind.date.bean.rongyun.RYOnMicUserStageChangeMessageBean
import com.mitezo.blind.date.bean.rongyun.RYRoomOptionChangeMessageBean
import com.mitezo.blind.date.bean.rongyun.RYRoomTypeChangeMessageBean
import com.mitezo.blind.date.bean.rongyun.RYSystemNotificationMessageBean
import com.mitezo.blind.date.bean.rongyun.RYTurnMicStatusMessageBean
import com.mitezo.blind.date.bean.rongyun.RYTurnToPrivateMessageBean
import com.mitezo.blind.date.bean.rongyun.RYUserJoinOrLeftMessageBean
import com.google.gson.Gson
import com.google.gson.JsonParser
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message
import io.rong.message.TextMessage

object RongMessageDispatcher {

    /**
     * The one current target; dispatch reads it when each message is delivered, so nothing is
     * called while it is null.
     */
    private var handler : MessageHandler? = null

    /**
     * Keyed by the handler that was current when the listener was added, so removeHandler can find
     * what to detach; removeHandler empties it and setHandler calls removeHandler first, so with
     * these paths it holds at most one entry.
     */
    private val listenerMap = HashMap<MessageHandler?, RongIMClient.OnReceiveMessageWrapperListener>()

    /**
     * One shared listener instance serves every handler; it looks up handler per message instead
     * of capturing it.
     */
    private val receiveListener = object : RongIMClient.OnReceiveMessageWrapperListener() {
        override fun onReceived(
            message: Message?,
            left: Int,
            hasPackage: Boolean,
            offline: Boolean
        ): Boolean {
            KLog.logInfo("Robin", "收到消息:${message.toString()}")
            // Only TextMessage content is handled; a null message or any other content type falls
            // through to return false.
            val target = message?.content
            message?.conversationType
            if (target is TextMessage) {
                var jsonStr = target.content
                // The body falls back to extra when content is null; if both are null, parseString
                // throws and the message is ignored.
                if (jsonStr == null) {
                    jsonStr = target.extra
                }
                // Invalid JSON, a body that is not an object, or a missing or non-numeric type
                // field lands in the catch, so the listener returns false without dispatching.
                val type: Int = try {
                    val parser = JsonParser.parseString(jsonStr)
                    parser.asJsonObject.get("type").asInt
                } catch (e: Exception) {
                    return false
                }
                // With no top activity the message is dropped; otherwise every handler callback
                // runs on that activity's UI thread.
                PageManager.getTopActivity()?.run {
                    runOnUiThread { dispatch(type, jsonStr) }
                }
            }

            // Returns false for every message, including ones that were dispatched.
            return false
        }

        // Each case maps one type code to one bean class and one handler method, using a new Gson
        // each time; for example, a body with type 203 is parsed as RYUserJoinOrLeftMessageBean
        // and passed to onUserJoinOrLeft. Codes not listed are ignored.
        private fun dispatch(type: Int, json: String) {
            when (type) {
                1 -> { //消息
                    val targetMessage = Gson().fromJson(json, RYChatMessageBean::class.java)
                    handler?.onChatMessage(targetMessage)
                }
                2 -> { //约聊消息
                    val targetMessage = Gson().fromJson(json, RYAppointChatMessageBean::class.java)
                    handler?.onAppointChat(targetMessage)
                }
                200 -> { //关闭房间
                    val targetMessage = Gson().fromJson(json, RYCloseRoomMessageBean::class.java)
                    handler?.onCloseRoom(targetMessage)
                }
                201 -> { //用户禁麦
                    val targetMessage = Gson().fromJson(json, RYTurnMicStatusMessageBean::class.java)
                    handler?.onTurnMicStatus(targetMessage)
                }
                202 -> { //踢出房间
                    val targetMessage = Gson().fromJson(json, RYKickOutUserMessageBean::class.java)
                    handler?.onKickOutUser(targetMessage)
                }
                203 -> { //用户加入或离开
                    val targetMessage = Gson().fromJson(json, RYUserJoinOrLeftMessageBean::class.java)
                    handler?.onUserJoinOrLeft(targetMessage)
                }
                204 -> { //用户禁言
                    val targetMessage = Gson().fromJson(json, RYBanUserInputMessageBean::class.java)
                    handler?.onBanUserInput(targetMessage)
                }
                205 -> { //进入私密
                    val targetMessage = Gson().fromJson(json, RYTurnToPrivateMessageBean::class.java)
                    handler?.onTurnToPrivate(targetMessage)
                }
                206 -> { //房间选项变化
                    val targetMessage = Gson().fromJson(json, RYRoomOptionChangeMessageBean::class.java)
                    handler?.onRoomOptionChange(targetMessage)
                }
                207 -> { //麦上用户状态改变
                    val targetMessage = Gson().fromJson(json, RYOnMicUserStageChangeMessageBean::class.java)
                    handler?.onMicUserStageChange(targetMessage)
                }
                208 -> { //房间类型改变
                    val targetMessage = Gson().fromJson(json, RYRoomTypeChangeMessageBean::class.java)
                    handler?.onRoomTypeChange(targetMessage)
                }
                209 -> { //邀请上麦
                    val targetMessage = Gson().fromJson(json, RYInviteOnMicMessageBean::class.java)
                    handler?.onInviteOnMic(targetMessage)
                }
                210 -> { //系统消息通知
                    val targetMessage = Gson().fromJson(json, RYSystemNotificationMessageBean::class.java)
                    handler?.onSystemNotification(targetMessage)
                }
                211 -> { //用户头像封面变化
                    val targetMessage = Gson().fromJson(json, RYAvatarCoverMessageBean::class.java)
                    handler?.onAvatarCover(targetMessage)
                }
                // Codes 206 and 212 parse into the same bean class, RYRoomOptionChangeMessageBean,
                // but reach different handler methods.
                212 -> { //房间部分选项手动改变
                    val targetMessage = Gson().fromJson(json, RYRoomOptionChangeMessageBean::class.java)
                    handler?.onRoomOptionUpdate(targetMessage)
                }
                500 -> { //用户申请上麦
                    val targetMessage = Gson().fromJson(json, RYApplyMicBean::class.java)
                    handler?.onApplyMic(targetMessage)
                }
                501 -> { //主播同意用户申请上麦
                    val targetMessage = Gson().fromJson(json, RYAnchorAgreeApplyMicBean::class.java)
                    handler?.onAnchorAgreeApplyMic(targetMessage)
                }
                300 -> { //用户送礼物
                    val targetMessage = Gson().fromJson(json, RYGiftMessageBean::class.java)
                    handler?.onGift(targetMessage)
                }
            }
        }
    }

    @JvmStatic
    fun removeHandler(){
        // Detaches the listener recorded for the current handler, then empties the map and drops
        // the handler reference.
        ReceiveListenerHub.hub.removeListener(listenerMap[handler])
        listenerMap.remove(handler)
        listenerMap.clear()
        handler = null
    }

    fun setHandler(targetMessageHandler: MessageHandler){
        // Removing first keeps the shared listener from being registered with the hub a second
        // time by this path.
        removeHandler()
        handler = targetMessageHandler
        addHandler()
    }

    fun getHandler(): MessageHandler? {
        return handler
    }

    /**
     * Registers the shared listener with the hub and records it under the current handler so
     * removeHandler can find it later.
     */
    fun addHandler(){
        val holder = ReceiveListenerHub.hub
        holder.addListener(receiveListener)
        listenerMap[handler] = receiveListener
    }


    /**
     * Callbacks for room and chat events. Only onApplyMic and onAnchorAgreeApplyMic have empty
     * default bodies, so implementers may leave those two out; every other method must be
     * implemented.
     */
    interface MessageHandler {
        //用户送礼物
        fun onGift(bean: RYGiftMessageBean)

        //用户进入房间或离开房间
        fun onUserJoinOrLeft(bean: RYUserJoinOrLeftMessageBean)

        //房间选项变化
        fun onRoomOptionChange(bean: RYRoomOptionChangeMessageBean)

        //房间选项手动改变
        fun onRoomOptionUpdate(bean: RYRoomOptionChangeMessageBean)

        //邀请上麦
        fun onInviteOnMic(bean: RYInviteOnMicMessageBean)

        //用户禁言
        fun onBanUserInput(bean: RYBanUserInputMessageBean)

        //进入私密
        fun onTurnToPrivate(bean: RYTurnToPrivateMessageBean)

        //踢出房间
        fun onKickOutUser(bean: RYKickOutUserMessageBean)

        //用户头像封面变化
        fun onAvatarCover(bean: RYAvatarCoverMessageBean)

        //系统消息通知
        fun onSystemNotification(bean: RYSystemNotificationMessageBean)

        //用户申请上麦
        fun onApplyMic(bean: RYApplyMicBean){

        }

        //主播同意用户申请上麦
        fun onAnchorAgreeApplyMic(bean: RYAnchorAgreeApplyMicBean){

        }

        //麦上用户状态改变
        fun onMicUserStageChange(bean: RYOnMicUserStageChangeMessageBean)

        //房间类型改变
        fun onRoomTypeChange(bean: RYRoomTypeChangeMessageBean)

        //约聊消息
        fun onAppointChat(bean: RYAppointChatMessageBean)

        //关闭房间
        fun onCloseRoom(bean: RYCloseRoomMessageBean)

        //用户禁麦下麦
        fun onTurnMicStatus(bean: RYTurnMicStatusMessageBean)

        //消息
        fun onChatMessage(bean: RYChatMessageBean)
    }
}
