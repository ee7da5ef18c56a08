package com.app.business.room

import app.room.attribute.RoomType
import com.app.business.BaseResponseBean
import com.app.business.user.QueryUserResponseBean

/**
 * A three-person room: its matchmaker (owner) and the two guest seats, the stage the guests have
 * reached, its option bits and when each seat and stage began (server milliseconds).
 */
class RoomBean : BaseResponseBean() {
    var _id: String = ""
    var name: String? = null
    var type: Int = 0
    var status: Int = 0
    var option: Long = 0
    var stage: Int = 0
    var stage_created_at: Long = 0
    var owner: QueryUserResponseBean? = null
    var male: QueryUserResponseBean? = null
    var male_created_at: Long = 0
    var female: QueryUserResponseBean? = null
    var female_created_at: Long = 0
    var active_user_count: Int = 0

    /**
     * 专属房: a public or quasi-exclusive room that has turned exclusive.
     */
    val isPrivateRoom: Boolean
        get() = RoomType(type).isExclusive()
}
