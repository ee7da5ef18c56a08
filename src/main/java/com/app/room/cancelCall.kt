/*
 * Suspending RoomRepo wrapper around RoomApi.instance.cancelCall.
 */
package com.app.room

import com.basic.network.NetworkResult

suspend fun RoomRepo.cancelCall(callId: String?, bean: CancelCallRequestBean): NetworkResult<CallBean> {
    // A null callId is sent as an empty string.
    return RoomApi.instance.cancelCall(callId ?: "", bean)
}
