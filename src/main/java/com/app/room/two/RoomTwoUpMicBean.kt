/*
 * Bean that carries the Agora room token as one string.
 */
package com.app.room.two

import app.base2.BaseMarker

data class RoomTwoUpMicBean(//声网房间 token
    val agora_room_token: String
) : BaseMarker
