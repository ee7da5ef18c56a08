/*
 * Reports events for the message_page list screen. There are three entry-button clicks (call log,
 * system notice and recent visitors) and a page exposure, which is sent either through pageStart
 * or through show. Each method builds a new BuriedPointInfo from a page id, an event id and a
 * description, takes no parameters and keeps no state.
 */
package app.moments.track

import com.app.sdk.buried_point.BuriedPointHelper
import com.app.sdk.buried_point.BuriedPointInfo

/**
 * 消息列表页面
 */
object MessageTracker {

    /**
     * 通话记录 (message_page_calllog_click)
     */
    fun trackCallLogClick() {
        BuriedPointHelper.click(
            BuriedPointInfo(
                "message_page",
                "message_page_calllog_click",
                "消息列表页面通话记录入口按钮点击"
            )
        )
    }

    /**
     * 系统通知 (message_systemmessage_click)
     */
    fun trackSystemMessageClick() {
        // Unlike the other two click event ids, this one has no page_ segment.
        BuriedPointHelper.click(
            BuriedPointInfo(
                "message_page",
                "message_systemmessage_click",
                "消息列表页面系统通知入口按钮点击"
            )
        )
    }

    /**
     * 点击最近访客 (message_page_visitors_click)
     */
    fun trackVisitorsClick() {
        BuriedPointHelper.click(
            BuriedPointInfo(
                "message_page",
                "message_page_visitors_click",
                "消息列表页面最近访客入口按钮点击"
            )
        )
    }


    fun trackMessagePageExposure() {
        BuriedPointHelper.pageStart(
            BuriedPointInfo(
                "message_page",
                "message_page_view_page",
                "消息列表页面曝光",
            )
        )
    }

    /**
     * Uses the same page id and event id as trackMessagePageExposure but goes through show instead
     * of pageStart, so calling both reports that event id twice.
     */
    fun trackMessagePageExposureDefaults() {
        BuriedPointHelper.show(
            BuriedPointInfo(
                "message_page",
                "message_page_view_page",
                "消息列表页面曝光"
            ),)
    }
}
