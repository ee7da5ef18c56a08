package com.app.room.turntable

import app.base2.BaseMarker

/**
 * Award record
 */
data class TurntableAwardBean(
    val userId: String? = null,
    val dateTime: String? = null,
    val prize: GiftTurntableBean? = null,
) :
    BaseMarker
