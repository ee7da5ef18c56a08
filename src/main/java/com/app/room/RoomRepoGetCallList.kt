/*
 * Fetches one page of the call list, passing limit and skip straight to the API.
 */
package com.app.room

import com.basic.network.NetworkResult

suspend fun getCallList(limit:Int,skip:Int): NetworkResult<GetCallListResponseBean> {
    val api = RoomApi.instance
    return api.getCallList(limit = limit, skip = skip)
}
