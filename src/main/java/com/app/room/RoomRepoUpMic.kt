/*
 * Joins the room's mic through RoomApi; a null roomId becomes an empty id.
 */
package com.app.room

import com.basic.network.NetworkResult

suspend fun upMic(roomId: String?): NetworkResult<JoinRoomBean> =
    RoomApi.instance.joinMic(roomId = roomId ?: "")
