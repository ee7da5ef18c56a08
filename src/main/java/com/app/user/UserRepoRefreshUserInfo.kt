/*
 * Refreshes the current user's info by querying UserApi with the id returned by
 * UserInfoUtils.getCurrentId().
 */
package com.app.user

import app.qrcode.UserInfoUtils
import com.app.business.user.QueryUserResponseBean
import com.basic.network.NetworkResult

@Suppress("Unused")
suspend fun UserRepo.refreshUserInfo(): NetworkResult<QueryUserResponseBean> {
    return UserApi.instance.queryUserInfo(UserInfoUtils.getCurrentId())
}
