/*
 * Carries a pay token and optional payment details together.
 */
package com.app.sdk.pay

import app.base2.BaseMarker

data class PayParamBean(
    val pay_token: Any?,
    val payment: PaymentTokenResponseBean.Payment?,
) : BaseMarker
