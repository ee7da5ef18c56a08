package com.app.room.two

import app.base2.BaseMarker

//一对一直播房用户列表
data class RoomTwoUserListRequestBean(
    //主播id
    val owner_id: String
) : BaseMarker
