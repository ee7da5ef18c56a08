/*
 * Pairs a first-recharge flag with the coin options offered for it.
 */
package com.app.user

import app.base2.BaseMarker

data class HaveFirstRechargeBean(
    val have_first_payment: Boolean, // 是否已有首冲
    val first_options: List<PayFaithBean.CoinBean> // 首冲限时活动项
) : BaseMarker
