/*
 * Groups a gift id, gift count, ticket count and gift; all optional.
 */
package com.app.room.turntable

import app.base2.BaseMarker

data class TicketBean(
    val giftId: String? = null,
    val giftCount: Int? = null,
    val ticketCount: Int? = null,
    val gift: TurntableGiftBean? = null
) : BaseMarker
