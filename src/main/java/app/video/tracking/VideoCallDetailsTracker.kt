/*
 * Reports click events for the video call details page under page id videocalldetails_page; it has
 * no exposure event, and only the camera button sends an extra parameter.
 */
package app.video.tracking

import com.app.sdk.buried_point.BuriedPointHelper
import com.app.sdk.buried_point.BuriedPointInfo

/**
 * 视频通话详情页（videocalldetails_page）埋点工具。
 */
object VideoCallDetailsTracker {

    /** 页面头像区域点击 */
    fun trackHeadClick() {
        BuriedPointHelper.click(
            BuriedPointInfo("videocalldetails_page", "videocalldetails_head_click", "视频通话详情页面头像区域点击")
        )
    }

    /** 页面礼物按钮点击 */
    fun trackGiftClick() {
        BuriedPointHelper.click(
            BuriedPointInfo("videocalldetails_page", "videocalldetails_gift_click", "视频通话详情页面礼物按钮点击")
        )
    }

    /** 页面美颜按钮点击 */
    fun trackBeautyClick() {
        BuriedPointHelper.click(
            BuriedPointInfo("videocalldetails_page", "videocalldetails_beauty_click", "视频通话详情页面美颜按钮点击")
        )
    }

    /**
     * 页面关闭摄像头按钮点击
     * @param resultType 以 result_type 上报
     */
    fun trackCloseCameraClick(resultType: Int) {
        // resultType is boxed into the map as an Int under result_type and passed on without any
        // range check.
        BuriedPointHelper.click(
            BuriedPointInfo("videocalldetails_page", "videocalldetails_closecamera_click", "视频通话详情页面关闭摄像头按钮点击"),
            hashMapOf<String, Any>("result_type" to resultType)
        )
    }
}
