/*
 * Fetches the free on-mic count, returning the API's NetworkResult without any changes.
 */
package com.app.room

import com.app.room.bean.GetFreeOnMicCountResponseBean
import com.basic.network.NetworkResult

suspend fun getFreeOnMicCountV2(): NetworkResult<GetFreeOnMicCountResponseBean> {
    val api = RoomApi.instance
    return api.getFreeMicCount()
}
