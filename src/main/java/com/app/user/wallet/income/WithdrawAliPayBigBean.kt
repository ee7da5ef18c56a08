package com.app.user.wallet.income

import app.base2.BaseMarker

/**
 * Amount is in cents, so 1050 means 10.50; captcha is the only nullable field.
 */
data class WithdrawAliPayBigBean(
    val amount_in_cents: Int,      //    提现金额	        int
    val alipay: String,            //    支付宝账号	        string
    val mobile: String,            //    手机号	            string
    val name: String,              //    真实姓名	        string
    val identity: String,          //    身份证号	        string
    val captcha: String?,          //    验证码	            string
    val customized_type: Int,      //    产品类型	        int
    val source: Int,               //    来源	            int
    ) : BaseMarker
