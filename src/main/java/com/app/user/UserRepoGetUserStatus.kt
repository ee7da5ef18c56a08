/*
 * Forwards the request bean's mobile and signString to UserApi's login-info endpoint.
 */
package com.app.user

import com.basic.network.NetworkResult

suspend fun UserRepo.getUserStatus(bean: UserStatusRequestBean): NetworkResult<UserStatusBean> {
    return UserApi.instance.getUserLoginInfo(bean.mobile, bean.signString)
}
