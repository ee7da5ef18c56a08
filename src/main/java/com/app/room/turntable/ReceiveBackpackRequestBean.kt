/*
 * Body for receiveBackpackGift: required bundle, all defaulting to 1, optional id_qty_string.
 */
package com.app.room.turntable

import app.base2.BaseMarker

data class ReceiveBackpackRequestBean(
    val bundle: Int,
    val all: Int = 1,
    val id_qty_string: String? = null
) : BaseMarker
