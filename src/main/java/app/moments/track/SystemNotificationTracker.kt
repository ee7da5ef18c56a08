/*
 * Reports the system notification page: exposure goes through show or pageStart, and a tap on a
 * message's view button goes through click with a map built from the arguments and the current
 * user id.
 */
package app.moments.track

import com.app.business.user.UserModuleService
import com.app.sdk.buried_point.BuriedPointHelper
import com.app.sdk.buried_point.BuriedPointInfo

import java.util.HashMap

/**
 * 系统通知页面埋点追踪类
 */
object SystemNotificationTracker {

    /**
     * 系统通知页面曝光
     */
    fun trackPageView() {
        BuriedPointHelper.show(BuriedPointInfo("system_notification", "system_notification_view_page", "系统通知页面曝光"))
    }

    /**
     * 具体消息点击查看按钮点击
     * @param action 消息动作
     * @param jumpUrl 跳转链接
     * @param sendTime 发布时间类型
     */
    fun trackDetailClick(action: Int, jumpUrl: String?, sendTime: String) {
        BuriedPointHelper.click(
            BuriedPointInfo("system_notification", "systemmessage_detail_click", "具体消息点击查看按钮点击"),
            HashMap<String, Any>().apply {
                // The date_type key holds the current user id, or an empty string when getUserId
                // returns null, so the key is always present.
                put("date_type", UserModuleService.getInstance().getUserId() ?: "")
                put("action", action)
                // When jumpUrl is null, the jumpUrl key is left out of the map entirely.
                jumpUrl?.let { put("jumpUrl", it) }
                put("time_type", sendTime)
            }
        )
    }

    /**
     * 系统通知页面曝光
     */
    fun trackPageViewDirect() {
        BuriedPointHelper.pageStart(BuriedPointInfo("system_notification", "system_notification_view_page", "系统通知页面曝光"))
    }
}
