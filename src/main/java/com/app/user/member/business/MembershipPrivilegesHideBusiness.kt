/*
 * Gates a hide-from-user feature behind membership and runs its confirm dialogs, repository calls
 * and loading UI events. Non-members get a prompt whose confirm button opens the member center.
 * For members, a confirm dialog suspends the coroutine until it is dismissed. If the user
 * confirmed, the view model shows loading while the repository call runs with the current user's
 * id. On success the cached user info is refreshed, and isHided later reads that cache; loading is
 * reset to default whether the call succeeds or fails.
 */
package com.app.user.member.business

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.base2.LoadingState
import app.basic.toast.AppContextHolder
import com.app.business.DialogRepo
import com.app.user.UserManager
import com.app.user.UserRepo
import com.app.user.member.datasource.network.HidedListJson
import com.app.user.member.datasource.repository.HideRepository
import com.app.user.member.ui.member.center.MemberCenterActivity
import com.app.user.member.ui.member.hide_list.HideListActivity
import com.basic.BaseViewModel
import com.basic.NavManager
import com.basic.network.NetworkResult
import com.basic.util.KLog
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class MembershipPrivilegesHideBusiness{

    companion object

    val repository:HideRepository by lazy { HideRepository() }
    val userRepository:UserRepo by lazy { UserRepo() }

    suspend fun hided(activity: FragmentActivity, vm:BaseViewModel ,userId:String){
        if (!MemberManager.getInstance().isMember()) {
            DialogRepo.showCancelConfirmDialog(activity,"开通VIP才能使用该功能",textConfirm = "去开通"){
                it.dismissAllowingStateLoss()
                activity.lifecycleScope.launch {
                    NavManager.navTo(
                        activity,
                        MemberCenterActivity.createIntent(activity)
                    )
                }
            }
            return
        }

        // suspendCoroutine turns the callback dialog into a Boolean result. The dismiss listener
        // fires after both confirm and cancel, so isSure is true only when the confirm lambda ran
        // before dismissal.
        val isRemove = suspendCoroutine<Boolean> { continuation ->
            var isSure = false
            DialogRepo.showCancelConfirmDialog(activity,
                content = "对其隐身后，对方将看不到您的在线状态") {
                isSure = true
                it.dismissAllowingStateLoss()
            }.addOnDismissListener {
                continuation.resume(isSure)
            }


        }
        if(isRemove){
            vm.sendUIEvent(LoadingState.createLoading())
            val result = repository.hided(UserManager.instance.getUserInfo()?._id?:"",userId)
            if (result.isSuccess) {
                // Refreshing pulls the updated hided list into the cached user info, so isHided
                // reflects the new state.
                userRepository.refreshUserInfo()
            }else{
                vm.sendUIEvent(LoadingState.createDefault())
                return
            }
            vm.sendUIEvent(LoadingState.createDefault())
        }
    }

    fun isHided(userId: String):Boolean{
        val userInfo = UserManager.instance.getUserInfo()
        //只有会员才有隐身功能，所以非会员都是未隐身
        if (userInfo?.secure?.isVip != true) return false
        // The result is true only when the target id appears in the cached hided list; a null list
        // yields false.
        val isHide = userInfo?.hided?.firstOrNull { it==userId} != null
        KLog.logDebug("MembershipPrivilegesHide","isHide: $isHide self:${UserManager.instance.getUserInfo()?._id} target:$userId hided:${UserManager.instance.getUserInfo()?.hided}")
        return isHide
    }

    fun navTo(activity: FragmentActivity){
        if (!MemberManager.getInstance().isMember()) {
            DialogRepo.showCancelConfirmDialog(activity,"开通VIP才能使用该功能",textConfirm = "去开通"){
                it.dismissAllowingStateLoss()
                activity.lifecycleScope.launch {
                    NavManager.navTo(
                        activity,
                        MemberCenterActivity.createIntent(activity)
                    )
                }
            }
            return
        }
        // Unlike the member-center jump, which uses the activity's lifecycleScope, this navigation
        // is launched on the app-wide scope.
        AppContextHolder.glScope.launch {
            NavManager.navTo(
                activity,
                HideListActivity.createIntent(activity)
            )
        }
    }

    /**
     * Direct pass-through to the repository, with limit and skip used for paging.
     */
    suspend fun loadHidedList(userId:String,limit:Int,skip:Int):NetworkResult<HidedListJson>{
        return repository.getHidedList(userId,limit,skip)
    }

    /**
     * Returns userId after a successful removal so the caller can drop that entry. It returns null
     * when the user cancels or the request fails.
     */
    suspend fun removeHided(activity: FragmentActivity, vm:BaseViewModel,userId: String):String?{
        val isRemove = suspendCoroutine<Boolean> { continuation ->
            var isSure = false
            DialogRepo.showCancelConfirmDialog(activity,
                content = "确定取消对其隐身？") {
                isSure = true
                it.dismissAllowingStateLoss()
            }.addOnDismissListener {
                continuation.resume(isSure)
            }
        }
        if(isRemove){
            vm.sendUIEvent(LoadingState.createLoading())
            val result = repository.removeHide(UserManager.instance.getUserInfo()?._id?:"",userId)
            if (result.isSuccess) {
                // withContext does not return until its launched child finishes, so the refresh
                // completes before loading is reset below.
                withContext(EmptyCoroutineContext){
                    launch {
                        userRepository.refreshUserInfo()
                    }
                }
            }else{
                vm.sendUIEvent(LoadingState.createDefault())
                return null
            }
            vm.sendUIEvent(LoadingState.createDefault())
            return userId
        }else{
            return null
        }
    }

}
