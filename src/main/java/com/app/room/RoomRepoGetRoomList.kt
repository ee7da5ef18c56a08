/*
 * Fetches one page of the room list, passing limit and skip to the API unchanged.
 */
package com.app.room

import com.app.business.room.GetRoomListResponseBean
import com.basic.network.NetworkResult

suspend fun getRoomList(limit:Int,skip:Int): NetworkResult<GetRoomListResponseBean> {
    val api = RoomApi.instance
    return api.getRoomList(limit = limit, skip = skip)
}
