/*
 * Carries a draw result as one nullable string, left unparsed here.
 */
package com.app.room.turntable

import app.base2.BaseMarker

data class LotteryResponseV2Bean(
    val draw_result: String? = null,
): BaseMarker
