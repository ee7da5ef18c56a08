/*
 * Request body for cashOutStock; all defaults to 1, id_qty_string to null.
 */
package com.app.room.turntable

import app.base2.BaseMarker

data class RealizeRequestBean(
    val all: Int = 1,
    val id_qty_string: String? = null
) : BaseMarker
