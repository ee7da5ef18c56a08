/*
 * Request body that carries the new room type as an Int.
 */
package com.app.room.two

import app.base2.BaseMarker

data class RoomTwoResetRoomTypeRequestBean(
    val type: Int   //房间类型
) : BaseMarker
