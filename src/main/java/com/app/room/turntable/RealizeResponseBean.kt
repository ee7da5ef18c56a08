/*
 * Response of cashOutStock, holding a coin count that may be null.
 */
package com.app.room.turntable

import app.base2.BaseMarker

data class RealizeResponseBean(
    val coin: Int? = null
) : BaseMarker
