/*
 * Optional bank card, Alipay, name, ID and phone values, each null by default, so partial data
 * fits.
 */
package com.app.user.wallet.income

import app.base2.BaseMarker

data class WithdrawCacheBean(
    val bankCardNum: String? = null,
    val aliPayNum: String? = null,
    val realName: String? = null,
    val idCard: String? = null,
    val bankMobile: String? = null,
    val aliPayMobile: String? = null
) : BaseMarker
