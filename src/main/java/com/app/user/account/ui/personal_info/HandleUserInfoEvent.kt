package com.app.user.account.ui.personal_info

import event.BaseRegisterBinding
import event.RefreshBinding

fun UserPersonalInfoAVM.handleUserInfoEvent(event: BaseRegisterBinding) {
    // Only RefreshBinding is handled; any other event type is ignored.
    when (event) {
        is RefreshBinding -> {
            requestData(true)
        }
    }
}
