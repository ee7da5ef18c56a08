/*
 * Starts a one-to-one video call with the viewed user from the top activity and routes the call
 * result to either a brief chat prompt or the join-room handler.
 */
package com.app.user.account.ui.personal_info

import androidx.lifecycle.viewModelScope
import app.base2.BaseDataBindingActivity
import app.spans.toVisibility
import com.app.business.app.APPModuleService
import com.basic.PageManager
import call.CallErrorCodes
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend inline fun UserPersonalInfoAVM.startOneToOneVideoCall() {
    // Returns without calling when there is no top activity or it is not a data binding activity.
    val activity = PageManager.getTopActivity() as? BaseDataBindingActivity<*> ?: return
    // A missing user bean or id yields an empty uid.
    val uid = userBean?._id ?: ""
    APPModuleService.getInstance().createCall(
        activity,
        uid,
        false
    ) { isSuccess, msgCode, msgTip ->
        if (msgCode == CallErrorCodes.selfCode()) {
            // Toggle the chat visibility on for two seconds, then off again
            viewModelScope.launch {
                chatVisible.set(true.toVisibility())
                delay(2000)
                chatVisible.set(false.toVisibility())
            }
        } else {
            // Every other code, success included, goes to onJoinRoomResult with the same uid and
            // activity.
            APPModuleService.getInstance().onJoinRoomResult(
                isSuccess,
                msgCode,
                msgTip,
                uid,
                activity
            )
        }
    }
}
