/*
 * Sends the profile update request through UserApi and returns its NetworkResult unchanged.
 */
package com.app.user

import com.app.business.user.UpdateUserProfileRequestBean
import com.basic.network.NetworkResult

suspend fun userRepoRegister2(requestBean: UpdateUserProfileRequestBean): NetworkResult<Any> = UserApi.instance.updateUserProfile(requestBean)
