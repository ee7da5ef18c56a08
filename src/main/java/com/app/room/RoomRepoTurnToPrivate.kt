/*
 * Asks RoomApi to change the given room to the numeric type, which is wrapped in a request bean.
 */
package com.app.room

import com.app.business.http.TurnRoomTypeRequestBean
import com.basic.network.NetworkResult

suspend fun turnToPrivate(roomId: String, type: Int): NetworkResult<Any> =
    RoomApi.instance.changeRoomType(
        roomId,
        TurnRoomTypeRequestBean().apply {
            this.type = type
        }
    )
