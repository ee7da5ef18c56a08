/*
 * Holds a single nullable count as its own marker-typed object.
 */
package com.app.room.turntable

import app.base2.BaseMarker

data class LotteryCountBean(
    val count: Int? = null,
) : BaseMarker
