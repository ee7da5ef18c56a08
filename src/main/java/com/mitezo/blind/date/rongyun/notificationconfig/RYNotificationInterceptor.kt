/*
 * Plugs into the RongCloud IM kit notification flow and decides, for each incoming message,
 * whether the SDK shows its own notification. Messages whose object name is "YH:Custom" are
 * blocked from the SDK path and passed to showCustomSystemMessage, which posts a local
 * notification built from the message text and its extra navigation data. All other messages go
 * through unchanged. Every message is reported as high priority, and the SDK's pending intent and
 * default channel are returned as given.
 */
package com.mitezo.blind.date.rongyun.notificationconfig

import android.app.NotificationChannel
import android.app.PendingIntent
import android.content.Intent

import app.basic.toast.AppContextHolder
import app.message.NavParser
import app.notification.ChannelImportance
import app.notification.NotificationChannelBean
import app.notification.applyActivityIntent
import app.notification.applyTitleAndContent
import app.notification.showNotification

import com.app.nav.push.PushMessageActivity
import com.app.sdk.im.IMManager
import com.basic.notification.NotificationUtil
import com.basic.util.KLog
import com.blind.date.pan.xin.R
import com.mitezo.blind.date.rongyun.provider.messagetype.RongYunCustomSystemMessage

import io.rong.imkit.notification.DefaultInterceptor
import io.rong.imlib.model.Message

class RYNotificationInterceptor : DefaultInterceptor() {

    companion object {
        val TAG = IMManager.TAG
    }

    /**
     * 自定义消息过滤
     * 在此处自定义消息过滤规则，是否过滤掉某些消息不显示推送（前台不接收推送的情况下）。
     * @param message 收到的消息
     * @return true 不显示推送；false 显示
     */
    override fun isNotificationIntercepted(message: Message): Boolean {
        KLog.logInfo(TAG, "isNotificationIntercepted: $message")
        // The object name alone decides interception. If the content is not a
        // RongYunCustomSystemMessage, the safe cast yields null and showCustomSystemMessage posts
        // nothing, so that message shows no notification from either path.
        if ("YH:Custom" == message.objectName) {
            val content = message.content
            showCustomSystemMessage(content as? RongYunCustomSystemMessage)
            //不再显示系统通知消息
            return true
        }
        return false
    }

    /**
     * @param pendingIntent 最终处理用的 PendingIntent。
     * @param intent 打开页面使用的 Intent。
     * @return 父类处理后的 PendingIntent。
     */
    override fun onPendingIntent(
        pendingIntent: PendingIntent,
        intent: Intent
    ): PendingIntent {
        KLog.logInfo(TAG, "onPendingIntent: ")
        return super.onPendingIntent(pendingIntent, intent)
    }

    /**
     * Does nothing for null. Otherwise it posts a high-importance notification on its own channel
     * "ry_system_notification", separate from the SDK channel returned by onRegisterChannel. The
     * title is fixed and the body is message.content.
     */
    fun showCustomSystemMessage(message: RongYunCustomSystemMessage?) {
        if (message != null) {
            val channelBean = NotificationChannelBean(
                channelId = "ry_system_notification",
                logoRes = R.mipmap.ic_launcher,
                channelName = "盼心消息",
                description = "开启此权限后可收到好友动态、访客消息、系统通知等",
                importance = ChannelImportance.IMPORTANCE_HIGH
            )

            val notification = NotificationUtil.buildNotification(channelBean) {
                applyTitleAndContent(
                    title = "盼心",
                    content = message.content
                )
                // The extra string is parsed into a navigation target. When one exists, tapping
                // opens PushMessageActivity with it, using FLAG_ACTIVITY_NEW_TASK and request code
                // 1311. Without one, an empty Intent is attached.
                val navBean = NavParser().parse(message.extra).navBean
                if (navBean != null) {
                    val intent = PushMessageActivity.createIntent(AppContextHolder.context, navBean)
                    applyActivityIntent(
                        AppContextHolder.context,
                        intent,
                        Intent.FLAG_ACTIVITY_NEW_TASK,
                        1311
                    )
                } else {
                    KLog.logInfo(TAG, "无跳转")
                    applyActivityIntent(
                        context = AppContextHolder.context,
                        intent = Intent()
                    )
                }
            }

            // The notification id comes from NotificationUtil.nextRequestCode(). Notifications
            // posted under different ids stay side by side instead of replacing one another.
            notification.showNotification(NotificationUtil.nextRequestCode())
        }
    }

    /**
     * 自定义消息是否高优先级
     * 在此处自定义消息的优先级,是否属于高优先级.
     * @param message 收到的消息
     * @return true 属于高优先级;false 不属于高优先级
     */
    override fun isHighPriorityMessage(message: Message): Boolean {
        // No filtering by content: every message, custom or not, counts as high priority.
        return true
    }

    /**
     * @param defaultChannel SDK默认的通知渠道信息.
     * @return SDK默认的通知渠道.
     */
    override fun onRegisterChannel(defaultChannel: NotificationChannel): NotificationChannel {
        return defaultChannel
    }
}
