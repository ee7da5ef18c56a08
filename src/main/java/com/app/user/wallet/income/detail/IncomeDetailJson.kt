/*
 * Carries the income detail entries as one list and implements BaseMarker.
 */
package com.app.user.wallet.income.detail

import app.base2.BaseMarker

class IncomeDetailJson (
    val array: List<IncomeDetailBean>
) : BaseMarker
