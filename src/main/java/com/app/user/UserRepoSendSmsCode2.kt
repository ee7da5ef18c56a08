/*
 * Requests an SMS code from UserApi using the given request bean.
 */
package com.app.user

import com.app.user.beans.GetSMSCodeRequestBean
import com.basic.network.NetworkResult

suspend fun userRepoSendSmsCode2(requestBean: GetSMSCodeRequestBean): NetworkResult<Any> = UserApi.instance.sendSmsCode(requestBean)
