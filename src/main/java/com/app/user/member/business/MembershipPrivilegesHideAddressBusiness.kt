/*
 * Switches whether the current user's address is hidden by setting bit 1 of the profile hide flags
 * and saving it through UserRepo. Hiding needs membership, and a non-member gets a confirm dialog
 * leading to the member center instead. While saving, modify drives a loading state through the
 * view model and resets it on every exit after it starts.
 */
package com.app.user.member.business

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.base2.LoadingState
import app.common.bits.withBit
import com.app.business.DialogRepo
import com.app.business.user.QueryUserResponseBean
import com.app.user.UserRepo
import com.app.user.member.ui.member.center.MemberCenterActivity
import com.basic.BaseViewModel
import com.basic.NavManager
import kotlinx.coroutines.launch
import app.qrcode.UserInfoUtils

/**
 * 隐藏地址
 */
internal class MembershipPrivilegesHideAddressBusiness {
    private val userRepository by lazy { UserRepo() }

    suspend fun modify(
        activity: FragmentActivity,
        vm: BaseViewModel,
        isHide: Boolean,
    ): Boolean {
        val isMember = MemberManager.getInstance().isMember()
        // Only hiding is gated: with isHide false a non-member still proceeds, so an existing
        // hidden flag can be cleared.
        if (isHide && !isMember) {
            DialogRepo.showCancelConfirmDialog(
                activity = activity,
                content = "会员功能需要开通会员才可以使用哦，是否前往开通会员？",
                textConfirm = "前往开通",
                onConfirm = {
                    it.dismissAllowingStateLoss()

                    activity.lifecycleScope.launch {
                        val intent = MemberCenterActivity.createIntent(activity)
                        NavManager.navTo(activity, intent)
                    }
                }
            )
            // Returns before any loading state is sent; navigation, if confirmed, runs later in
            // the activity's lifecycleScope.
            return false
        }
        vm.sendUIEvent(LoadingState.createLoading())
        val userInfo = UserInfoUtils.getCurrentUser() ?: run {
            vm.sendUIEvent(LoadingState.createDefault())
            return false
        }
        val profile = userInfo.profile ?: run {
            vm.sendUIEvent(LoadingState.createDefault())
            return false
        }
        val defProperties = profile.hide

        // Bit 1 of the hide flags holds the hidden-address state
        val properties = defProperties.withBit(1, isHide)

        val result = userRepository.updateProfileFields(
            hide = properties
        )
        if (!result.isSuccess) {
            vm.sendUIEvent(LoadingState.createDefault())
            return false
        }
        // Runs only after a successful save and before loading ends; true is returned only once
        // both steps complete.
        userRepository.refreshUserInfo()
        vm.sendUIEvent(LoadingState.createDefault())
        return true
    }

    /**
     * False whenever membership is off, even if the profile still has hideLocation set.
     */
    fun canHideLocation(profile: QueryUserResponseBean.Profile): Boolean {
        return profile.hideLocation && MemberManager.getInstance().isMember()
    }
}
