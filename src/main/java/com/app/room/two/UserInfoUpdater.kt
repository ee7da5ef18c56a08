/*
 * A function object that passes each QueryUserResponseBean it receives to the view model's
 * overlayVM.updateUserInfo.
 */
package com.app.room.two

import com.app.business.user.QueryUserResponseBean

class UserInfoUpdater(private val avm: RoomTwoAVM) : (QueryUserResponseBean) -> Unit {
    override fun invoke(userInfo: QueryUserResponseBean): Unit = avm.overlayVM.updateUserInfo(userInfo)
}
