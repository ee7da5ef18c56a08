package com.app.user

/**
 * There is no check here, so an empty evvaNixId reaches getEvvaNixChat unchanged.
 */
suspend fun clickChatFromEvvaNixRequest(evvaNixId: String) = UserApi.instance.getEvvaNixChat(evvaNixId)
