/*
 * Pairs one prize entry with a count; both may be null.
 */
package com.app.room.turntable

import app.base2.BaseMarker

data class LotteryBean(
    val count: Int? = null,
    val prize: GiftTurntableBean? = null,
) : BaseMarker
