/*
 * Identity fields sent as the body of the GongMall captcha request.
 */
package com.app.user.wallet.income

import app.base2.BaseMarker

data class WithdrawAliPayGongMallSignBean(
    val userId: String,
    val mobile: String,
    val name: String,
    val identity: String
) : BaseMarker
