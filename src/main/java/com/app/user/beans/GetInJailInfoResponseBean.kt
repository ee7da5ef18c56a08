package com.app.user.beans

import com.app.business.BaseResponseBean

/**
 * A ban: whose it is, why, and the server time in milliseconds at which it ends.
 */
class GetInJailInfoResponseBean : BaseResponseBean() {
    var user_id: String? = null
    var reason: String? = null
    var active_time: Long = 0
}
