/*
 * Response bean with a nullable room list and a nullable total count.
 */
package com.app.room.two

import app.base2.BaseMarker

data class RoomTwoListBean(
    //房间列表
    val array: List<RoomTwoBean>? = null,
    //聊天房总数
    val count: Int? = null
) : BaseMarker
