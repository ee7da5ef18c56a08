/*
 * Adds an avatar pendant by id through UserApi's shared instance.
 */
package com.app.user

suspend fun addAvatarFrameRequest(id:String) = UserApi.instance.addAvatarPendant(id)
