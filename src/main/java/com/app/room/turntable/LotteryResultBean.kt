/*
 * Holds a result index together with a nullable list of count-and-prize pairs.
 */
package com.app.room.turntable

import app.base2.BaseMarker

data class LotteryResultBean(
    val index: Int? = null,
    val prizes: List<LotteryBean>? = null,
) : BaseMarker
