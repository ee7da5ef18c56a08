/*
 * Identifies one analytics event by page id, event code and name, and @Keep keeps it from being
 * stripped by code shrinking.
 */
package com.app.sdk.buried_point

import androidx.annotation.Keep
import app.base2.BaseMarker

@Keep
data class BuriedPointInfo(
    val pageId: String,
    val eventCode: String,
    val eventName: String,
) : BaseMarker {

}
