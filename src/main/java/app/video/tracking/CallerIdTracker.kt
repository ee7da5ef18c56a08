/*
 * Reports analytics events for the caller ID popup page, each built with page id callerid_page, an
 * event id and a description; accept and hangup taps go through click.
 */
package app.video.tracking

import com.app.sdk.buried_point.BuriedPointHelper
import com.app.sdk.buried_point.BuriedPointInfo

/**
 * 来电显示弹窗页面（callerid_page）埋点工具。
 */
object CallerIdTracker {

    /** 页面曝光（[BuriedPointHelper.pageStart]）。 */
    fun trackPageShowRaw() {
        // Sends the same event info as trackPageShow; only the helper entry point differs,
        // pageStart here versus show there.
        BuriedPointHelper.pageStart(
            BuriedPointInfo("callerid_page", "callerid_page_show", "来电显示弹窗页面曝光")
        )
    }

    /** 页面曝光（[BuriedPointHelper.show]）。 */
    fun trackPageShow() {
        BuriedPointHelper.show(
            BuriedPointInfo("callerid_page", "callerid_page_show", "来电显示弹窗页面曝光")
        )
    }

    /**
     * 页面接听按钮点击
     */
    fun trackAcceptClick() {
        BuriedPointHelper.click(
            BuriedPointInfo("callerid_page", "callerid_accept_click", "来电显示弹窗页面接听按钮点击")
        )
    }

    /**
     * 页面挂断按钮点击
     */
    fun trackHangupClick() {
        BuriedPointHelper.click(
            BuriedPointInfo("callerid_page", "callerid_hangup_click", "来电显示弹窗页面挂断按钮点击")
        )
    }
}
