package com.app.business.room

import com.app.business.BaseResponseBean

/**
 * One page of the rooms online.
 */
class GetRoomListResponseBean : BaseResponseBean() {
    var array: MutableList<RoomBean>? = null
    var count: Int = 0
}
