/*
 * Runs the registration calls in viewModelScope and reports each outcome to the UI as a
 * ValueHolder-wrapped UiEvent through sendUIEvent. A successful register chains into
 * refreshUserInfo, so UiEvent.Idle is emitted only after both the registration and the user-info
 * refresh succeed.
 */
package com.app.user.account.ui.register

import androidx.lifecycle.viewModelScope
import app.base2.ValueHolder
import app.ui.event.UiEvent
import com.app.business.app.APPModuleService
import com.app.business.user.UpdateUserProfileRequestBean
import com.app.user.UserRepo
import com.basic.BaseViewModel
import kotlinx.coroutines.launch

class RegisterVM : BaseViewModel() {

    /**
     * The repository is created on first use of userRepo.
     */
    private val userRepoLazy: Lazy<UserRepo> = lazy { UserRepo() }
    val userRepo: UserRepo by userRepoLazy

    fun register(requestBean: UpdateUserProfileRequestBean) {
        viewModelScope.launch {
            val result = userRepo.register(requestBean)
            if (result.isSuccess) {
                refreshUserInfo()
            } else {
                // This failure passes true as the second argument, and the refresh failure omits
                // it, so observers can tell the two stages apart.
                sendUIEvent(ValueHolder(UiEvent.RegisterFail(result.message, true)))
            }
        }
    }

    fun refreshUserInfo() {
        viewModelScope.launch {
            val response = userRepo.refreshUserInfo()
            if (response.isSuccess) {
                sendUIEvent(ValueHolder(UiEvent.Idle))
            } else {
                sendUIEvent(ValueHolder(UiEvent.RegisterFail(response.message)))
            }
        }
    }

    fun getExclusiveRoom() {
        viewModelScope.launch {
            // Room info comes from the app module service; success carries its data and failure
            // carries only the message.
            val result = APPModuleService.getInstance().fetchRoomInfo()
            if (result.isSuccess) {
                sendUIEvent(ValueHolder(UiEvent.GetRecommendRoomSuccess(result.data)))
            } else {
                sendUIEvent(ValueHolder(UiEvent.GetRecommendRoomFail(result.message)))
            }
        }
    }
}
