/*
 * Reports the report_page exposure through two helper calls, pageStart and show. Both carry the
 * same page id, event id and description, so a caller can pick one or log both under a single
 * event id.
 */
package app.moments.track

import com.app.sdk.buried_point.BuriedPointHelper
import com.app.sdk.buried_point.BuriedPointInfo

/**
 * 举报页面
 */
object ReportTracker {


    fun trackReportExposure() {
        BuriedPointHelper.pageStart(
            BuriedPointInfo(
                "report_page",
                "report_view_page",
                "举报页面曝光",
            )
        )
    }

    fun trackReportExposureDefaults() {
        BuriedPointHelper.show(
            BuriedPointInfo(
                "report_page",
                "report_view_page",
                "举报页面曝光",
            )
        )
    }
}
