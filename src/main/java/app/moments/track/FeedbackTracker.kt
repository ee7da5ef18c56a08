/*
 * Reports exposure of the feedback page; both methods send one identical BuriedPointInfo, one
 * through BuriedPointHelper.show and the other through pageStart.
 */
package app.moments.track

import com.app.sdk.buried_point.BuriedPointHelper
import com.app.sdk.buried_point.BuriedPointInfo

/**
 * 意见反馈页面埋点追踪类
 */
object FeedbackTracker {

    /**
     * 意见反馈页面曝光
     */
    fun trackPageView() {
        BuriedPointHelper.show(BuriedPointInfo("feedback_page", "feedback_view_page", "意见反馈页面曝光"))
    }

    /**
     * 意见反馈页面曝光
     */
    fun trackPageViewDirect() {
        BuriedPointHelper.pageStart(BuriedPointInfo("feedback_page", "feedback_view_page", "意见反馈页面曝光"))
    }
}
