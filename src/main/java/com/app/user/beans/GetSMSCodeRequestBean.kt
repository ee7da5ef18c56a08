/*
 * Request body with a mobile number and a sign, both nullable and null until set.
 */
package com.app.user.beans

import com.app.business.BaseRequestBean

class GetSMSCodeRequestBean : BaseRequestBean() {
    var mobile: String? = null
    var sign: String? = null
}
