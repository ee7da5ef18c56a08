package com.app.user

/**
 * The users whose WeChat the current user has added, as the last user info refresh reported them.
 */
class WeChatStatus {

    var addedUserIds: List<String> = emptyList()
        private set

    fun refreshCacheData() {
        addedUserIds = UserManager.instance.getUserInfo()?.qrcode_added ?: emptyList()
    }

    companion object {
        val instance: WeChatStatus by lazy { WeChatStatus() }
    }
}
