/*
 * Forwards to RoomApi.instance.getCall and sends a null callId as an empty string.
 */
package com.app.room

import com.basic.network.NetworkResult

suspend fun RoomRepo.getCall(callId: String?): NetworkResult<CallBean> {
    return RoomApi.instance.getCall(callId ?: "")
}
