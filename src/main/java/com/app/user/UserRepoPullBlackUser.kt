/*
 * Blocks a user through UserApi.blockUser, with the response body typed only as Any.
 */
package com.app.user

import com.app.user.beans.BlockUserRequestBean
import com.basic.network.NetworkResult

suspend fun UserRepo.pullBlackUser(userId: String, requestBean: BlockUserRequestBean): NetworkResult<Any> {
    return UserApi.instance.blockUser(userId, requestBean)
}
