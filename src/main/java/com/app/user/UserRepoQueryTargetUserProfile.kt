/*
 * Loads another user's profile by id and returns UserApi's result unchanged.
 */
package com.app.user

import com.app.business.user.QueryUserResponseBean
import com.basic.network.NetworkResult

suspend fun UserRepo.queryTargetUserProfile(targetId: String): NetworkResult<QueryUserResponseBean> {
    return UserApi.instance.getUserProfile(targetId)
}
