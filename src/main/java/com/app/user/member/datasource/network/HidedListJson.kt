/*
 * Wraps a list of user query results in one field named array.
 */
package com.app.user.member.datasource.network

import app.base2.BaseMarker
import com.app.business.user.QueryUserResponseBean

data class HidedListJson(
    val array: List<QueryUserResponseBean>,
): BaseMarker
