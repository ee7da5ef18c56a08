/*
 * Holds one history entry with a user id and a draw count that defaults to zero. A display time is
 * worked out from its date and cached.
 */
package com.app.room.turntable

import app.base2.BaseMarker
import app.basic.toast.formatDate
import app.basic.toast.parseDate

data class AwardRecordHistoryBean(
    val date: String?,
    val result: String?,
    val user_id: String?,
    val draw_count: Int = 0,
) : BaseMarker {
    // 标准时间
    var standardDateTime: String? = null
        get() {
            if (field.isNullOrEmpty()) {
                // Adds eight hours (28,800,000 ms) before formatting as yyyy-MM-dd HH:mm:ss. A
                // null date caches nothing.
                field = date?.let { it.parseDate("yyyy-MM-dd'T'HH:mm:ss") }?.let {
                    (it.time + 8 * 60 * 60 * 1000L).formatDate("yyyy-MM-dd HH:mm:ss")
                }
            }
            return field
        }
}
