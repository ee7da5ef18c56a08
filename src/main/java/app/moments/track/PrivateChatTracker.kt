/*
 * Reports private_chat_page events: clicks on the video-call and add-friend buttons, and a page
 * exposure. The exposure is sent through pageStart or through show under the same event id. Each
 * call builds its own BuriedPointInfo and carries no extra parameters.
 */
package app.moments.track

import com.app.sdk.buried_point.BuriedPointHelper
import com.app.sdk.buried_point.BuriedPointInfo

/**
 * 私聊页面
 */
object PrivateChatTracker {

    /**
     * 视频通话按钮点击 (private_chat_videocall_click)
     */
    fun trackVideoCallClick() {
        BuriedPointHelper.click(
            BuriedPointInfo(
                "private_chat_page",
                "private_chat_videocall_click",
                "私聊页面视频通话按钮点击",
            )
        )
    }

    fun trackPageExposure() {
        BuriedPointHelper.pageStart(
            BuriedPointInfo(
                "private_chat_page",
                "private_chat_page_view_page",
                "私聊页面曝光"
            )
        )
    }
    /**
     * This event id has no _click suffix, unlike the video-call event.
     */
    fun trackAddFriendClick() {
        BuriedPointHelper.click(
            BuriedPointInfo(
                "private_chat_page",
                "private_chat_add_friend",
                "私聊加好友"
            )
        )
    }

    /**
     * Sends the same ids as trackPageExposure, but routes them through show instead of pageStart.
     */
    fun trackPageExposureDefaults() {
        BuriedPointHelper.show(
            BuriedPointInfo(
                "private_chat_page",
                "private_chat_page_view_page",
                "私聊页面曝光"
            ),)
    }
}
