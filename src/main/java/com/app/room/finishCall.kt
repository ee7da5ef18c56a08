/*
 * Forwards to RoomApi.instance.finishCall and sends a null callId as an empty string.
 */
package com.app.room

import com.basic.network.NetworkResult

suspend fun RoomRepo.finishCall(callId: String?, bean: FinishCallRequestBean): NetworkResult<CallBean> {
    return RoomApi.instance.finishCall(callId ?: "", bean)
}
