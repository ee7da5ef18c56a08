/*
 * Pairs a nullable list of CallBean with a nullable count; either may be null.
 */
package com.app.room

import app.base2.BaseMarker

data class GetCallListResponseBean (
    val array: List<CallBean>?,
    val count: Int?
) : BaseMarker
