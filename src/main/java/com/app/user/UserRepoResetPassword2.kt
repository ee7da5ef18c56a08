/*
 * Passes the reset-password request straight to UserApi and returns the NetworkResult it yields.
 */
package com.app.user

import com.app.business.http.ResetLoginPasswordRequestBean
import com.basic.network.NetworkResult

suspend fun userRepoResetPassword2(requestBean: ResetLoginPasswordRequestBean): NetworkResult<Any> {
    return UserApi.instance.resetPassword(requestBean)
}
