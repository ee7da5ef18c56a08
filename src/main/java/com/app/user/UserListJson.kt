/*
 * Response of batchGetUsers; its nullable user array defaults to null.
 */
package com.app.user

import app.base2.BaseMarker
import com.app.business.user.QueryUserResponseBean

data class UserListJson(val array:List<QueryUserResponseBean>?=null): BaseMarker
