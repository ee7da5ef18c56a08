/*
 * Users returned by search and recommend; array can be null.
 */
package com.app.user.account.datasource.network

import app.base2.BaseMarker
import com.app.business.user.QueryUserResponseBean

data class UserListJson(
    val array: List<QueryUserResponseBean>?
) : BaseMarker
