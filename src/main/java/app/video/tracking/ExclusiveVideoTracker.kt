/*
 * Reports analytics events for the exclusive video page under page id exclusivevideo_page:
 * exposure through pageStart or show, and taps on back, video call and the avatar area through
 * click.
 */
package app.video.tracking

import com.app.sdk.buried_point.BuriedPointHelper
import com.app.sdk.buried_point.BuriedPointInfo

/**
 * 专属视频页（exclusivevideo_page）埋点工具。
 */
object ExclusiveVideoTracker {

    /** 页面曝光（[BuriedPointHelper.pageStart]）。 */
    fun trackPageShowRaw() {
        // Only the helper entry point distinguishes this from trackPageShow; the event info is
        // identical.
        BuriedPointHelper.pageStart(
            BuriedPointInfo("exclusivevideo_page", "exclusivevideo_page_show", "专属视频页面曝光")
        )
    }

    /** 页面曝光（[BuriedPointHelper.show]）。 */
    fun trackPageShow() {
        BuriedPointHelper.show(
            BuriedPointInfo("exclusivevideo_page", "exclusivevideo_page_show", "专属视频页面曝光")
        )
    }

    /** 页面返回按钮点击 */
    fun trackBackClick() {
        BuriedPointHelper.click(
            BuriedPointInfo("exclusivevideo_page", "exclusivevideo_fanhui_click", "专属视频页面返回按钮点击")
        )
    }

    /**
     * 页面视频通话按钮点击
     * @param targetUserId 以 date_type 上报
     */
    fun trackVideoCallClick(targetUserId: String) {
        // The target user id goes in as an extra parameter under the key date_type, the same key
        // trackDataClick uses, so both clicks carry the user in one field.
        BuriedPointHelper.click(
            BuriedPointInfo("exclusivevideo_page", "exclusivevideo_videobutton_click", "专属视频页面视频通话按钮点击"),
            hashMapOf<String, Any>("date_type" to targetUserId)
        )
    }

    /**
     * 页面头像资料区点击
     * @param targetUserId 以 date_type 上报
     */
    fun trackDataClick(targetUserId: String) {
        BuriedPointHelper.click(
            BuriedPointInfo("exclusivevideo_page", "exclusivevideo_data_click", "专属视频页面头像资料区点击"),
            hashMapOf<String, Any>("date_type" to targetUserId)
        )
    }
}
