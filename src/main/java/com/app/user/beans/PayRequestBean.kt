package com.app.user.beans

import com.app.business.BaseRequestBean

/**
 * The payment option to buy and the recharge source.
 */
class PayRequestBean : BaseRequestBean() {
    var payment_option_id: String? = null
    var source: Int = 0
}
