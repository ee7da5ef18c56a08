package com.mitezo.blind.date.rongyun.messageinterceptor

import app.basic.event.EventBusMessage
import app.basic.toast.AppContextHolder
import app.database.AppDatabaseHelper
import app.im.intercept.MessageInterceptorHub
import app.qrcode.UserInfoUtils
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.mitezo.blind.date.rongyun.bean.SystemNotificationMessageBean
import com.mitezo.blind.date.rongyun.provider.messagetype.RongYunCustomSystemMessage
import io.rong.imlib.model.Message
import org.greenrobot.eventbus.EventBus

/**
 * The app's own handling of IM messages: a received system notice is kept in the local store that
 * the system-notification and recent-visitor entries of the message tab read. Nothing is
 * intercepted, so the listeners still get every message.
 */
class DefaultMessageInterceptor : MessageInterceptorHub.ReceivedMessageInterceptor,
    MessageInterceptorHub.SendMessageInterceptor, MessageInterceptorHub.SentMessageInterceptor {

    override fun interceptReceivedMessage(message: Message?, left: Int, hasPackage: Boolean, offLine: Boolean): Boolean {
        val content = message?.content as? RongYunCustomSystemMessage ?: return false
        val userId = UserInfoUtils.getCurrentId()
        if (userId.isNullOrEmpty()) return false
        val notice = SystemNotificationMessageBean()
        notice.content = content.content
        notice.extra = try {
            Gson().fromJson(content.extra, SystemNotificationMessageBean.Extra::class.java)
        } catch (e: Exception) {
            null
        }
        // A visit notice (jump 1 with the visitor and the time in extraContent) opens a profile,
        // which needs VIP, and counts as a new visitor.
        val extraContent = try {
            JsonParser.parseString(content.extra).asJsonObject.getAsJsonObject("extraContent")
        } catch (e: Exception) {
            null
        }
        val isVisit = notice.extra?.jump_instruction == 1 && extraContent != null &&
                extraContent.has("visitor") && extraContent.has("time")
        if (isVisit) {
            notice.localType = "1"
            val visitor = extraContent!!.getAsJsonObject("visitor")
            if (notice.extra.extraContent == null) notice.extra.extraContent = SystemNotificationMessageBean.ExtraContent()
            notice.extra.extraContent.userId = visitor?.get("_id")?.asString
        }
        val context = AppContextHolder.context
        AppDatabaseHelper.insertImSystemNotification(context, userId, Gson().toJson(notice))
        EventBus.getDefault().post(EventBusMessage<Any>("REFRESH_SYSTEM_NOTIFICATION"))
        if (isVisit) {
            AppDatabaseHelper.insertImRecentVisitor(context, userId, content.extra, message.sentTime)
            EventBus.getDefault().post(EventBusMessage<Any>("REFRESH_RECENT_VISITOR"))
        }
        EventBus.getDefault().post(EventBusMessage<Any>("REFRESH_IM_UNREAD_MESSAGE"))
        return false
    }

    override fun interceptOnSendMessage(message: Message?): Boolean = false

    override fun interceptOnSentMessage(message: Message?): Boolean = false
}
