/*
 * Holds a single optional reason string, null when not supplied.
 */
package com.app.room.two

import app.base2.BaseMarker

data class CloseRoomTwoBean(
    val reason: String? = null,
) : BaseMarker
