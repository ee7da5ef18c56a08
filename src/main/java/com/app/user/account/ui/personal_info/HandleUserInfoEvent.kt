/*
 * Reloads the page data as a refresh on a refreshing state and ignores every other state.
 */
package com.app.user.account.ui.personal_info

import app.state2.ViewState

fun UserPersonalInfoAVM.handleUserInfoEvent(event: ViewState) {
    when (event) {
        is ViewState.RefreshingState -> {
            requestData(true)
        }
        else -> {}
    }
}
