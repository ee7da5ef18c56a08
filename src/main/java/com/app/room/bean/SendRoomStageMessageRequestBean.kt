package com.app.room.bean

import com.app.business.BaseRequestBean

/**
 * The stage the room has reached, as a message type: 0 private chat, 1 two-person room, 2 or 3
 * three-person room (3 with a female guest on mic).
 */
class SendRoomStageMessageRequestBean : BaseRequestBean() {
    var message_type: Int = -1
}
