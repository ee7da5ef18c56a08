package com.app.user.beans

import com.app.business.BaseRequestBean

/**
 * Mobile verification of a logged-in user: the phone and its SMS code.
 */
class CheckCheckCodeRequestBean : BaseRequestBean() {
    var mobile: String? = null
    var code: String? = null
    var sign: String? = null
}
