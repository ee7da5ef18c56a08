/*
 * Reports exposure of the platform rules page; both methods send the same BuriedPointInfo, one
 * through BuriedPointHelper.show and the other through pageStart.
 */
package app.moments.track

import com.app.sdk.buried_point.BuriedPointHelper
import com.app.sdk.buried_point.BuriedPointInfo

/**
 * 平台规则页面埋点追踪类
 */
object PlatformRulesTracker {

    /**
     * 平台规则页面曝光
     */
    fun trackPageView() {
        BuriedPointHelper.show(BuriedPointInfo("platform_rules", "platform_rules_view_page", "平台规则页面曝光"))
    }

    /**
     * 平台规则页面曝光
     */
    fun trackPageViewDirect() {
        BuriedPointHelper.pageStart(BuriedPointInfo("platform_rules", "platform_rules_view_page", "平台规则页面曝光"))
    }
}
