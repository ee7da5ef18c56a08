/*
 * Extra request data, holding only a nullable recharge source.
 */
package com.app.h5

import app.base2.BaseMarker

data class RequestPayExtraBean constructor(
    val rechargeSource: String?
) : BaseMarker
