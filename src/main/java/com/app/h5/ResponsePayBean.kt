/*
 * Payment result sent back to the page; amount stays null unless it is given.
 */
package com.app.h5

import app.base2.BaseMarker

data class ResponsePayBean constructor(
    val result: String?,
    val amount: String? = null
) : BaseMarker
