/*
 * Returns the API's first recommended room as the exclusive room.
 */
package com.app.room

import com.app.business.room.RoomBean
import com.basic.network.NetworkResult

suspend fun getExclusiveRoom(): NetworkResult<RoomBean> {
    return RoomApi.instance.getFirstRecommendedRoom()
}
