/*
 * Reports the recent_visitors page exposure through either pageStart or show. Both methods send
 * the same page id, event id and description.
 */
package app.moments.track

import com.app.sdk.buried_point.BuriedPointHelper
import com.app.sdk.buried_point.BuriedPointInfo

object RecentVisitorsTracker {


    fun trackVisitorsExposure() {
        BuriedPointHelper.pageStart(
            BuriedPointInfo(
                "recent_visitors",
                "recent_visitors_view_page",
                "最近访客页面曝光",
            )
        )
    }

    /**
     * The only difference from trackVisitorsExposure is the helper call used.
     */
    fun trackVisitorsExposureDefaults() {
        BuriedPointHelper.show(
            BuriedPointInfo(
                "recent_visitors",
                "recent_visitors_view_page",
                "最近访客页面曝光"
            ),)
    }
}
