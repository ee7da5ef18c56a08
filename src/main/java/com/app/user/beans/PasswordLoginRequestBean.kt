/*
 * Password login body: mobile, password, device id and sign, each nullable and null until set.
 */
package com.app.user.beans

import com.app.business.BaseRequestBean

class PasswordLoginRequestBean : BaseRequestBean() {
    var mobile: String? = null
    var password: String? = null
    var device_id: String? = null
    var sign: String? = null
}
