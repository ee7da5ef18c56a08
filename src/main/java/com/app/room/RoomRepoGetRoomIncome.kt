/*
 * Fetches a room's income one page at a time, passing roomId, limit and skip by name.
 */
package com.app.room

import com.app.room.bean.GetRoomIncomeResponseBean
import com.basic.network.NetworkResult

suspend fun getRoomIncome(roomId:String,limit:Int,skip:Int): NetworkResult<GetRoomIncomeResponseBean> {
    val api = RoomApi.instance
    return api.getRoomIncome(roomId = roomId,limit=limit,skip=skip)
}
