/*
 * Fetches the data for one room by its ID.
 */
package com.app.room

import com.app.business.room.RoomBean
import com.basic.network.NetworkResult

suspend fun getRoomData(roomId: String?): NetworkResult<RoomBean> {
    val api = RoomApi.instance
    // A null roomId becomes an empty string, so the API always gets a non-null ID.
    return api.getRoom(
        roomId = roomId ?: ""
    )
}
