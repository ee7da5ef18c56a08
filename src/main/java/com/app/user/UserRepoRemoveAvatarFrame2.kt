/*
 * Asks UserApi to remove the avatar pendant with the given id.
 */
package com.app.user

import com.basic.network.NetworkResult

suspend fun userRepoRemoveAvatarFrame2(id: String): NetworkResult<Any> = UserApi.instance.removeAvatarPendant(id)
