package com.app.user.gift

import com.app.business.BaseRequestBean

/**
 * A gift sent: from whom to whom, which gift and how many, and where (a room, a call, a two-person
 * room or a moment).
 */
class SendGiftRequestBean : BaseRequestBean() {
    var from_user_id: String? = null
    var to_user_id: String? = null
    var gift_id: String? = null
    var qty: Int = 0
    var room_id: String? = null
    var call_id: String? = null
    var live_room_id: String? = null
    var moment_id: String? = null
}
