/*
 * Suspending RoomRepo extension that forwards both nullable arguments unchanged to
 * RoomApi.instance.addWXForGuest and returns its result as is.
 */
package com.app.room

import com.app.room.bean.OnMicAddWxResponseBean
import com.app.room.bean.RoomAddWxRequestBean
import com.basic.network.NetworkResult

suspend fun RoomRepo.addWXForGuest(roomId: String?, requestBean: RoomAddWxRequestBean?): NetworkResult<OnMicAddWxResponseBean> {
    return RoomApi.instance.addWXForGuest(roomId, requestBean)
}
