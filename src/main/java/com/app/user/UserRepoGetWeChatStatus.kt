/*
 * Fetches the WeChat status between two user ids by delegating straight to UserApi.
 */
package com.app.user

import com.basic.network.NetworkResult

suspend fun UserRepo.getWeChatStatus(currentId: String, targetId: String): NetworkResult<WeChatStatusBean> {
    return UserApi.instance.getWeChatStatus(currentId, targetId)
}
