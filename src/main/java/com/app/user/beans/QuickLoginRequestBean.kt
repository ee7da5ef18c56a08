package com.app.user.beans

import com.app.business.BaseRequestBean

/**
 * One-key login: the carrier token.
 */
class QuickLoginRequestBean : BaseRequestBean() {
    var token: String? = null
    var device_id: String? = null
}
