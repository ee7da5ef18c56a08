package com.app.user.beans

import com.app.business.BaseResponseBean

/**
 * A payment's state: "-2" cancelled, "-1" failed, "0" waiting, "1" paid.
 */
class PaymentsResponseBean : BaseResponseBean() {
    var _id: String? = null
    var status: String? = null
}
