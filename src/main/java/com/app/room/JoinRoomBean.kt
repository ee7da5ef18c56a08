/*
 * Bundles a nullable room and token; can_evaluate is non-null and defaults to false.
 */
package com.app.room

import app.base2.BaseMarker
import com.app.business.room.RoomBean

data class JoinRoomBean (
    val room: RoomBean?,
    val agora_room_token: String?,
    val can_evaluate: Boolean = false
) : BaseMarker
