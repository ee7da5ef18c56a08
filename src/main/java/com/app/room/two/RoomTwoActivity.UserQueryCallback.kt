/*
 * Passes a queried user to the overlay view model for display, ignoring a null result.
 */
package com.app.room.two

import com.app.business.user.QueryUserResponseBean
import com.app.room.message_list.RoomMessageListBLogic

class UserQueryCallback(
    private val avm: RoomTwoAVM
) : RoomMessageListBLogic.UserQueryCallback {
    override fun onUserQueried(bean: QueryUserResponseBean?) {
        bean?.let { avm.overlayVM.showUser(it) }
    }
}
