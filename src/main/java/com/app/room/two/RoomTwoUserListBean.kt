/*
 * Holds one page of room users together with a count.
 */
package com.app.room.two

import app.base2.BaseMarker

data class RoomTwoUserListBean(
    val array: List<RoomTwoUserBean>? = null,
    val count: Int
) : BaseMarker
