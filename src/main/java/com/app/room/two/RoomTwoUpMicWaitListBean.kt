/*
 * Holds one page of up-mic wait list users and a count.
 */
package com.app.room.two

import app.base2.BaseMarker
import com.app.business.user.QueryUserResponseBean

data class RoomTwoUpMicWaitListBean(
    val array: List<QueryUserResponseBean>? = null,
    val count: Int
) : BaseMarker
