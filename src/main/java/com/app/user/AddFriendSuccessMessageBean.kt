/*
 * Carries both parties' nicknames and avatars for a friend-accept notice; all are nullable.
 */
package com.app.user

import app.base2.BaseMarker

/**
 * 同意加好友通知
 */
data class AddFriendSuccessMessageBean(val sender_profile_avatar: Avatar?, val receiver_profile_avatar: Avatar?,
                                       val sender_profile_nick: String?, val receiver_profile_nick: String?) : BaseMarker {

    /**
     * Being inner, constructing one needs an enclosing bean instance.
     */
    inner class Avatar(val url: String?) : BaseMarker
}
