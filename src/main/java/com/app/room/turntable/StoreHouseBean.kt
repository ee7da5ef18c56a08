/*
 * Response of getStoreHouse, whose stock arrives as a nullable string.
 */
package com.app.room.turntable

import app.base2.BaseMarker

data class StoreHouseBean(
    val stock: String?
) : BaseMarker
