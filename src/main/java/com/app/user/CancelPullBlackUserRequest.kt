/*
 * Passes userId, then targetUserId, to unblockUser on UserApi's shared instance.
 */
package com.app.user

suspend fun cancelPullBlackUserRequest(userId:String,targetUserId:String) = UserApi.instance.unblockUser(userId,targetUserId)
