package com.app.business.http

import com.app.business.BaseRequestBean

/**
 * Sets the login password of the logged-in user: the phone, its SMS code and the encoded password.
 */
class SetLoginPasswordRequestBean : BaseRequestBean() {
    var mobile: String? = null
    var code: String? = null
    var password: String? = null
}
