/*
 * Holds a count plus a list of turntable winning records.
 */
package com.app.room.turntable

import app.base2.BaseMarker

data class TurntableRecordListBean(
    val count: Int? = null,
    val array: List<TurntableRecordBean>? = null,
) : BaseMarker
