package app.video.tracking

import com.app.sdk.buried_point.BuriedPointHelper
import com.app.sdk.buried_point.BuriedPointInfo

/**
 * 视频通话余额不足提醒页面（videonomoney_page）埋点工具。
 */
object VideoNoMoneyTracker {

    /** 页面曝光 */
    fun trackPageShow() {
        // Exposure goes through show, while the two clicks below go through click; every event
        // here uses the page id videonomoney_page.
        BuriedPointHelper.show(
            BuriedPointInfo("videonomoney_page", "videonomoney_page_show", "视频通话余额不足提醒页面曝光")
        )
    }

    /** 点击取消 */
    fun trackCancelClick() {
        BuriedPointHelper.click(
            BuriedPointInfo("videonomoney_page", "videonomoney_cancel_click", "视频通话余额不足提醒页面取消点击")
        )
    }

    /** 点击充值 */
    fun trackRechargeClick() {
        BuriedPointHelper.click(
            BuriedPointInfo("videonomoney_page", "videonomoney_recharge_click", "视频通话余额不足提醒页面充值点击")
        )
    }
}
