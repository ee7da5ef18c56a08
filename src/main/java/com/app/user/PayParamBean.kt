/*
 * Holds the untyped pay token and optional payment returned by getPayToken.
 */
package com.app.user

import app.base2.BaseMarker
import com.app.user.beans.PaymentTokenResponseBean

data class PayParamBean(
    val pay_token: Any?,
    val payment: PaymentTokenResponseBean.Payment?,
):BaseMarker
