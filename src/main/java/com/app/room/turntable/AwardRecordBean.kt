/*
 * Holds one draw record and works out a display time from its date text on first read, then caches
 * it.
 */
package com.app.room.turntable

import app.base2.BaseMarker
import app.basic.toast.formatDate
import app.basic.toast.parseDate
import com.app.business.user.QueryUserResponseBean

data class AwardRecordBean(
    val date: String?,
    val result: String?,
    val user: QueryUserResponseBean?,
) : BaseMarker {
    // 标准时间
    var standardDateTime: String? = null
        get() {
            if (field.isNullOrEmpty()) {
                // Adds 28,800,000 ms (eight hours) to the parsed time. If the date is null, the
                // field stays null and each later read tries again.
                field = date?.let { it.parseDate("yyyy-MM-dd'T'HH:mm:ss") }?.let {
                    (it.time + 8 * 60 * 60 * 1000L).formatDate("yyyy-MM-dd HH:mm:ss")
                }
            }
            return field
        }
}
