/*
 * Carries draw request fields: ticket count, config id, scene type and scene id.
 */
package com.app.room.turntable

import app.base2.BaseMarker

data class LotteryRequestBean(
    val ticketCount: Int? = null,
    val configId: String? = null,
    val sceneType: String? = null,
    val sceneId: String? = null,
) : BaseMarker
