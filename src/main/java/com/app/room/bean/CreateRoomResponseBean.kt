package com.app.room.bean

import com.app.business.BaseResponseBean
import com.app.business.room.RoomBean

/**
 * The room just created and the RTC token to join its channel.
 */
class CreateRoomResponseBean : BaseResponseBean() {
    var room: RoomBean? = null
    var agora_room_token: String? = null
}
