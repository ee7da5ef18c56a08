/*
 * Body that reports a device id with its sign; both are nullable.
 */
package com.app.user.beans

import com.app.business.BaseRequestBean

class ReportDeviceIdRequestBean : BaseRequestBean() {
    var device_id: String? = null
    var sign: String? = null
}
