/*
 * Holds a bank withdrawal's amount plus card number, phone, name and ID.
 */
package com.app.user.wallet.income

import app.base2.BaseMarker

data class WithdrawBankRequestBean(
    val amount: Int,
    val bank_no: String,
    val bank_mobile: String,
    val real_name: String,
    val real_id: String
) : BaseMarker
