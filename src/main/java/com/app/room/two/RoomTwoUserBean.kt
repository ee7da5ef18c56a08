/*
 * Room user whose recharge and in-room flags come from gift value and timestamp, with null treated
 * as zero.
 */
package com.app.room.two

import com.app.business.user.QueryUserResponseBean

data class RoomTwoUserBean(
    val gift_value: Int? = null,
    val timestamp: Long? = null
) : QueryUserResponseBean() {

    val isRecharge: Boolean
        get() = (gift_value ?: 0) > 0


    val isUserInRoom: Boolean
        get() = (timestamp ?: 0L) > 1L
}
