/*
 * Fetches one page of on-mic records, passing pageLimit to the API as its limit and skip
 * unchanged.
 */
package com.app.room

import com.app.room.bean.GetOnMicRecordResponseBean
import com.basic.network.NetworkResult

suspend fun getOnMicRecord(pageLimit:Int,skip:Int): NetworkResult<GetOnMicRecordResponseBean> {
    val api = RoomApi.instance
    return api.getOnMicRecord(limit = pageLimit, skip = skip)
}
