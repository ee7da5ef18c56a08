package com.app.user.wallet.income

import app.base2.BaseMarker

/**
 * Same fields as WithdrawAliPayBigBean without customized_type and source; amount is likewise in
 * cents.
 */
data class WithdrawAliPayGongMallBean(
    val amount_in_cents: Int,       //    提现金额	        int
    val alipay: String,             //    支付宝账号	        string
    val mobile: String,             //    手机号	            string
    val name: String,               //    真实姓名	        string
    val identity: String,           //    身份证号	        string
    val captcha: String?,           //    验证码	            string
) : BaseMarker
