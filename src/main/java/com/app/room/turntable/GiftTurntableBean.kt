/*
 * Holds one turntable prize entry and builds a short display label from its type plus its count or
 * length, falling back to an empty string when no label applies.
 */
package com.app.room.turntable

import app.base2.BaseMarker
import app.wallet.duration.DayCountFormatter

data class GiftTurntableBean(
    val id: String? = null,
    val remark: String? = null,
    val type: Int? = null,
    val coin: Int? = null,
    val number: Int? = null,
    val length: Int? = null,
    val giftId: String? = null,
    val icon: String? = null,
    val gift: TurntableGiftBean? = null,
    val index: Int? = null,
) : BaseMarker {
    // Types 1, 5 and 6 are shown by count, types 2, 3 and 4 by length
    fun unit(): String =
        if (type == 1 || type == 5 || type == 6) {
            // A count of 3 gives "3个"; a null, zero or negative count gives an empty label.
            number?.takeIf { it > 0 }?.let { "${it}个" } ?: ""
        } else if (type == 2 || type == 3 || type == 4) {
            // A null result from the formatter becomes an empty label.
            DayCountFormatter.formatDayCount(length) ?: ""
        } else {
            ""
        }
}
