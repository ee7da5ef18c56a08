package com.app.room.turntable

import app.base2.BaseMarker

/**
 * @description 幸运转盘记录（中奖列表）
 */
data class TurntableRecordBean(
    val userId: String? = null,
    val nickname: String? = null,
    val dateTime: String? = null,
    val prize: GiftTurntableBean? = null,
) : BaseMarker
