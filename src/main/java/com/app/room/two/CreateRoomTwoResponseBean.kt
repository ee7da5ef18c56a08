/*
 * Holds an optional room and token string, both defaulting to null.
 */
package com.app.room.two

import app.base2.BaseMarker

data class CreateRoomTwoResponseBean(
    val room: RoomTwoBean? = null,
    val agora_room_token: String? = null,
) : BaseMarker
