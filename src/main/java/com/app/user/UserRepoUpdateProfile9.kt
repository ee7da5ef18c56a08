/*
 * Submits the profile update through UserApi and returns the user data wrapped in NetworkResult.
 */
package com.app.user

import com.app.business.user.QueryUserResponseBean
import com.app.business.user.UpdateUserProfileRequestBean
import com.basic.network.NetworkResult

suspend fun userRepoUpdateProfile9(bean: UpdateUserProfileRequestBean): NetworkResult<QueryUserResponseBean> {
    return UserApi.instance.updateUserProfileInfo(bean)
}
