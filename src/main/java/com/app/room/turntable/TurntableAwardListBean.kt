/*
 * Holds a count and a nullable list of turntable award entries, both defaulting to null.
 */
package com.app.room.turntable

import app.base2.BaseMarker

data class TurntableAwardListBean(
    val count: Int? = null,
    val array: List<TurntableAwardBean>? = null,
) : BaseMarker
