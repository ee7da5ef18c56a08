/*
 * Payment request fields sent by a web page; every field may be null.
 */
package com.app.h5

import app.base2.BaseMarker

data class RequestPayBean constructor(
    val paytype: String?,
    val showDialog: String?,
    val paymentId: String?,
    val payChannel: String?,
    val extra: RequestPayExtraBean?
) : BaseMarker
