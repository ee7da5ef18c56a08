/*
 * Gets guest details by asking the API for that user's mic info.
 */
package com.app.room

import com.basic.network.NetworkResult

suspend fun getGuestDetails(user_id: String): NetworkResult<GuestDetailsReplenishBean> {
    val api = RoomApi.instance
    return api.getUserMicInfo(user_id)
}
