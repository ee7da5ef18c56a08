package com.mitezo.blind.date.rongyun.bean

import app.base2.BaseMarker

/**
 * The invitation into a room that RongYunInviteMessage carries as JSON in its extra.
 */
class RongYunInviteMessageBean : BaseMarker {
    var avatar: String? = null
    var nickname: String? = null
    var info: String? = null
    var roomType: Int = 0
    var roomId: String? = null
    var twoRoom: Boolean = false

    fun isTwoRoom(): Boolean = twoRoom

    /** Type 0 is the public room; every other type is exclusive. */
    fun isRoomOpened(): Boolean = roomType == 0
}
