/*
 * Withdrawal amount plus account and identity fields, without the captcha, product type and source
 * that WithdrawAliPayBigBean sends.
 */
package com.app.user.wallet.income

import app.base2.BaseMarker

data class WithdrawAliPayRequestBean(
    val amount: Int,          //      提现金额
    val ali_username: String,       //      阿里账号名称
    val linghou_mobile: String,        //      手机号
    val real_name: String,            //      真实姓名
    val real_id: String              //      实名认证
) : BaseMarker
