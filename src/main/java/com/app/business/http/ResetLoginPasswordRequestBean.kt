package com.app.business.http

import com.app.business.BaseRequestBean

/**
 * Forgotten password: the phone, its SMS code and the new password, encrypted.
 */
class ResetLoginPasswordRequestBean : BaseRequestBean() {
    var mobile: String? = null
    var code: String? = null
    var password: String? = null
    var sign: String? = null
}
