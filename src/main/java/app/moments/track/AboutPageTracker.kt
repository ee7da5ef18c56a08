/*
 * Reports exposure of the about page; both methods build the same BuriedPointInfo and differ only
 * in passing it to BuriedPointHelper.show or to pageStart.
 */
package app.moments.track

import com.app.sdk.buried_point.BuriedPointHelper
import com.app.sdk.buried_point.BuriedPointInfo

/**
 * 关于页面埋点追踪类
 */
object AboutPageTracker {

    /**
     * 关于介绍页面曝光
     */
    fun trackPageView() {
        BuriedPointHelper.show(BuriedPointInfo("about_page", "about_view_page", "关于示例介绍页面曝光"))
    }

    /**
     * 关于介绍页面曝光
     */
    fun trackPageViewDirect() {
        BuriedPointHelper.pageStart(BuriedPointInfo("about_page", "about_view_page", "关于示例介绍页面曝光"))
    }
}
