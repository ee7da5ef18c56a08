/*
 * Opens the home page of the given user, keyed by its _id, from RoomThreeActivity through
 * NavManager's navTo.
 */
package com.app.room.three

import com.app.business.user.QueryUserResponseBean
import com.app.business.user.UserNavModuleService
import com.basic.NavManager

internal suspend inline fun RoomThreeActivity.navigateHomeownerAvatar(user:QueryUserResponseBean){
    NavManager.navTo(this, UserNavModuleService.getInstance().intentForUserHome(this, user._id))
}
