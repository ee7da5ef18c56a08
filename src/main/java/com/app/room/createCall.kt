/*
 * Suspending RoomRepo wrapper that passes the request bean straight to
 * RoomApi.instance.createCall.
 */
package com.app.room

import com.basic.network.NetworkResult

suspend fun RoomRepo.createCall(bean: CreateCallRequestBean): NetworkResult<CreateCallResponseBean> {
    return RoomApi.instance.createCall(bean)
}
