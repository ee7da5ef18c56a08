/*
 * Reports the setting_page exposure, sending the same BuriedPointInfo through pageStart in one
 * method and through show in the other. Neither method takes input or holds state.
 */
package app.moments.track

import com.app.sdk.buried_point.BuriedPointHelper
import com.app.sdk.buried_point.BuriedPointInfo

/**
 * 设置页面
 */
object SettingTracker {


    fun trackSettingExposure() {
        BuriedPointHelper.pageStart(
            BuriedPointInfo(
                "setting_page",
                "setting_view_page",
                "设置页面曝光",
            )
        )
    }

    fun trackSettingExposureDefaults() {
        BuriedPointHelper.show(
            BuriedPointInfo(
                "setting_page",
                "setting_view_page",
                "设置页面曝光"
            ),)
    }

}
