/*
 * Request body naming the sender and receiver of a friend request.
 */
package com.app.room.two

import app.base2.BaseMarker

data class RoomTwoAddFriendRequestBean(
    val from_id: String,
    val to_id: String
) : BaseMarker
