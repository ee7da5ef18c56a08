/*
 * Suspending RoomRepo extension that passes the nullable room id and request bean unchanged to
 * RoomApi.instance.
 */
package com.app.room

import com.app.room.bean.RoomAddFriendRequestBean
import com.basic.network.NetworkResult

suspend fun RoomRepo.addFriendForGuest(roomId: String?, requestBean: RoomAddFriendRequestBean?): NetworkResult<Any> {
    return RoomApi.instance.addFriendForGuest(roomId, requestBean)
}
