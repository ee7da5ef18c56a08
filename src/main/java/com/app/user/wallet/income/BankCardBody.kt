/*
 * Request body carrying the bank card number sent by bindBankCard.
 */
package com.app.user.wallet.income

import app.base2.BaseMarker

data class BankCardBody (
    val bank_no: String
) : BaseMarker
