/*
 * Wraps the integer type in a RoomCreateBody and sends that body through
 * RoomApi.instance.createRoom.
 */
package com.app.room

import com.app.room.bean.CreateRoomResponseBean
import com.basic.network.NetworkResult

suspend fun RoomRepo.createRoom(type: Int): NetworkResult<CreateRoomResponseBean> {
    val body = RoomCreateBody(type)
    return RoomApi.instance.createRoom(body)
}
