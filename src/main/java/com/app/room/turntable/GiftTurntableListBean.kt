/*
 * Groups a turntable id, its prize entries and an optional ticket record.
 */
package com.app.room.turntable

import app.base2.BaseMarker

data class GiftTurntableListBean(
    val id: String? = null,
    val prizes: List<GiftTurntableBean>? = null,
    val giftTicket: TicketBean? = null,
) : BaseMarker
