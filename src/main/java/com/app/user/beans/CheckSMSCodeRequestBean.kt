package com.app.user.beans

import com.app.business.BaseRequestBean

/**
 * Sent as the query of check_sms_code, so no field is null.
 */
class CheckSMSCodeRequestBean : BaseRequestBean() {
    var mobile: String = ""
    var code: String = ""
    var sign: String = ""
}
