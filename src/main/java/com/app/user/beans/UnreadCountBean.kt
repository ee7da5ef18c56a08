package com.app.user.beans

import com.app.business.BaseResponseBean

/**
 * Number of unread calls.
 */
class UnreadCountBean : BaseResponseBean() {
    var count: Int = 0
}
