/*
 * Fetches the full gift list; the API's NetworkResult is held in a local and returned unchanged.
 */
package com.app.room

import com.app.sdk.gift.model.GetGiftListResponseBean
import com.basic.network.NetworkResult

suspend fun getGiftList(): NetworkResult<GetGiftListResponseBean> {
    val api = RoomApi.instance
    val response = api.getGiftList()
    return response
}
