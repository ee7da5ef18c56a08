/*
 * Builds the user-home intent from the user's _id via UserNavModuleService and has NavManager
 * navigate to it from the activity.
 */
package com.app.room.three

import com.app.business.user.QueryUserResponseBean
import com.app.business.user.UserNavModuleService
import com.basic.NavManager

//用户点击头像 进个人主页
internal suspend inline fun RoomThreeActivity.navigateUserAvatar(user:QueryUserResponseBean){
    NavManager.navTo(this, UserNavModuleService.getInstance().intentForUserHome(this, user._id))
}
