/*
 * Pairs a nullable list of QueryUserResponseBean with a nullable count, neither defaulted.
 */
package com.app.room

import app.base2.BaseMarker
import com.app.business.user.QueryUserResponseBean

data class GetOne2OneResponseBean(
    val array: List<QueryUserResponseBean>?,
    val count: Int?
) : BaseMarker
