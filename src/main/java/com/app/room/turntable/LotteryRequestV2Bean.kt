/*
 * Draw request with required snake_case scene fields and a count defaulting to one.
 */
package com.app.room.turntable

import app.base2.BaseMarker

data class LotteryRequestV2Bean(
    val count: Int = 1,
    val scene_type: String,
    val scene_id: String,
) : BaseMarker
