/*
 * Maps downMic onto RoomApi.instance.leaveMic and turns either null id into an empty string.
 */
package com.app.room

import com.basic.network.NetworkResult

suspend fun RoomRepo.downMic(roomId: String?, targetUserId: String?): NetworkResult<JoinRoomBean> {
    return RoomApi.instance.leaveMic(roomId ?: "", targetUserId ?: "")
}
