/*
 * Suspending RoomRepo wrapper that routes complains to RoomApi.instance.createComplaint and
 * returns its ExposeResponseBean result unchanged.
 */
package com.app.room

import com.app.room.bean.ExposeRequestBean
import com.app.room.bean.ExposeResponseBean
import com.basic.network.NetworkResult

suspend fun RoomRepo.complains(requestBean: ExposeRequestBean): NetworkResult<ExposeResponseBean> {
    return RoomApi.instance.createComplaint(requestBean)
}
