/*
 * Forwards a call rejection to RoomApi; a null callId becomes an empty id.
 */
package com.app.room

import com.basic.network.NetworkResult

suspend fun rejectCall(callId: String?, bean: RejectCallRequestBean): NetworkResult<CallBean> =
    RoomApi.instance.rejectCall(callId ?: "", bean)
