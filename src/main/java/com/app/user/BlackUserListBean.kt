/*
 * Pairs an Int count with a nullable list of QueryUserResponseBean entries.
 */
package com.app.user

import app.base2.BaseMarker
import com.app.business.user.QueryUserResponseBean

data class BlackUserListBean(val count: Int, val array: List<QueryUserResponseBean>?) : BaseMarker
