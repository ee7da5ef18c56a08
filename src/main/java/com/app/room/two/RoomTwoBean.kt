/*
 * Room state as returned by getRoomInfo, with labels derived from its type and status.
 */
package com.app.room.two

import app.base2.BaseMarker
import com.app.business.user.QueryUserResponseBean

data class RoomTwoBean(
    val _id: String = "",
    val name: String? = null,
    val display_name: String? = null,
    val owner: QueryUserResponseBean? = null,
    val mic: QueryUserResponseBean? = null,
    val mic_created_at: Long? = null,
    val type: Int? = null,
    val status: Int? = null,
    val income: Int? = null,
    val option: Int? = null,
    val active_user_count: Int? = null,
    val recording_url: String? = null
) : BaseMarker {
    /**
     * Maps type 0 and type 1 to display labels, and any other or missing type yields null.
     */
    val typeStr: String?
        get() = when (type) {
            0 -> "交友"
            1 -> "专属"
            else -> null
        }

    /**
     * A null type counts as not private.
     */
    val isPrivateRoom: Boolean
        get() = type == 1

    // Both -1 and -2 mark a closed room
    val isRoomClosed: Boolean
        get() = status == -1 || status == -2
}
