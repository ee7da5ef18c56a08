/*
 * Request body for createRoom, serialized with its single integer type field.
 */
package com.app.room

import app.base2.BaseMarker

data class RoomCreateBody(
    val type: Int
) : BaseMarker
