/*
 * Decides VIP membership by comparing a locally held expiry time with the server clock, and builds
 * or shows the prompts that invite non-members to join. setExpireTime is the only writer of that
 * expiry; when the member state flips, it emits an event on a shared flow that consume callers
 * collect on the main scope. Each guide prompt is gated by profile checks and by a timestamp in
 * KvStore, which limits how often it appears. Navigation goes to the member center intent or other
 * business helpers.
 */
package com.app.user.member.business

import events.MemberEvent
import events.VipStatusChanged

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

import android.content.Context
import android.content.Intent

import app.base2.BaseDataBindingActivity
import app.basic.toast.KvStore
import app.basic.toast.TimeUtil

import com.app.business.network.ServiceTimeManager
import com.app.user.UserManager
import com.app.user.member.ui.member.center.MemberCenterActivity
import com.app.user.member.ui.member.guide.PersonalInfoOpenVipGuideVH
import com.app.user.member.ui.member.guide.PrivateChatOpenVipGuideDialog
import com.app.user.member.ui.member.guide.RoomThreeOpenVipGuideDialog
import com.basic.BaseViewModel
import com.basic.NavManager
import com.basic.PageManager
import com.basic.dialog.BasicDialogRepo
import com.basic.view.recycler_view.VHModel

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class MemberManagerImpl :MemberManager{

    companion object{

    }
    /**
     * Expiry in milliseconds, read only by isMember. It starts at 0, so isMember returns false
     * until setExpireTime stores a time later than the server clock.
     */
    private var vipExpiredAt: Long = 0

    private val userManager by lazy { UserManager.instance }

    private val scope= MainScope()

    /**
     * The flow has no replay and no buffer, so emit suspends until collectors take the event, and
     * events sent while nobody collects are lost.
     */
    private val eventFlow = MutableSharedFlow<MemberEvent>()

    private val event by lazy { eventFlow.asSharedFlow() }

    override fun buildMemberItem(viewModel: BaseViewModel,userId:String): VHModel? {
        // When user info is null, the id comparison is true, so non-members still get the guide
        // row.
        return  if (!isMember() && userId != UserManager.instance.getUserInfo()?._id) {
            return PersonalInfoOpenVipGuideVH(viewModel)
        }else{
            null
        }
    }

    /**
     * Each call starts a new collector that is never cancelled here. collectLatest cancels a
     * running action when a newer event arrives, because coroutineScope waits for the inner
     * launch.
     */
    override fun consume(action: suspend (MemberEvent) -> Unit) {
        scope.launch {
            event.collectLatest{
                coroutineScope {
                    launch {
                        action(it)
                    }
                }
            }
        }
    }

    override fun showVideoCallTipsDialog() {
        if(isMember()){
            return
        }
        val lastTime=KvStore.getLong("userTimeVideoCallTip",0)
        // Zero means never shown. Otherwise TimeUtil.isWithinNextDay on the stored time decides
        // whether to skip the tip.
        if(lastTime!=0L){
            val isWithinMonth = TimeUtil.isWithinNextDay(lastTime)
            if(isWithinMonth){
                return
            }
        }
        // This is written before the activity lookup, so if no FragmentActivity is on top the tip
        // is skipped but still counts as shown.
        KvStore.putLong("userTimeVideoCallTip",System.currentTimeMillis())
        val activity = PageManager.getTopActivity() as? FragmentActivity ?: return
        BasicDialogRepo.confirm(
            content = "开通会员即享视频聊天半价等多项福利，快去看看吧",
            textRight = "开通会员",
        ) {
            it.lifecycleScope.launch {
                NavManager.navTo(activity,buildOpenIntent(activity))
                it.dismissAllowingStateLoss()
            }
        }.show( activity.supportFragmentManager, "vipTips")

    }

    /**
     * This reads user info rather than vipExpiredAt, so it can differ from what isMember uses.
     */
    override fun getExpireTime(): Long {
        return userManager.getUserInfo()?.secure?.vip_expired_at ?: 0
    }

    override fun setExpireTime(expireTime: Long) {
        // The event is emitted only on a state change. For example, going from 0 to an expiry in
        // the future emits VipStatusChanged(true), while setting a second future expiry emits
        // nothing.
        val oldStatus=isMember()
        vipExpiredAt=expireTime
        if(oldStatus!=isMember()){
            scope.launch {
                eventFlow.emit(VipStatusChanged(isMember()))
            }
        }
    }

    override fun reportError(activity: BaseDataBindingActivity<*>,coinCount:Int,roomId:String) {
        CoinExchangeVipBusiness.start(activity,coinCount,roomId)
    }

    override fun buildOpenIntent(context: Context): Intent {
        return MemberCenterActivity.createIntent(context)
    }

    override fun openMemberPage(activity: FragmentActivity) {
        MembershipPrivilegesHideBusiness().navTo(activity)
    }

    override fun isMember(): Boolean {
        // The comparison is strict, so at the exact expiry millisecond the user is no longer a
        // member.
        return ServiceTimeManager.getServiceTimeMillis()<vipExpiredAt
    }

    override fun showRoomThreeOpenVipGuideDialog(activity: BaseDataBindingActivity<*>,price:Int) {
        if(UserManager.instance.getUserInfo()?.profile?.isFemale==true){
            return
        }
        if(UserManager.instance.getMemberManager().isMember()){
            return
        }
        val time=KvStore.getLong("userTimeRoomThreeGuide",0)
        if(time!=0L){
            val currentTime=TimeUtil.getStartOfTodayMillis()
            // This allows one prompt per calendar day: a stored time at or after today's start
            // means the prompt was already shown today.
            if(time>=currentTime){
                return
            }
        }
        // The timestamp is saved before the delay, so a prompt skipped because the user joined
        // during the wait still uses up today's slot.
        KvStore.putLong("userTimeRoomThreeGuide",System.currentTimeMillis())
        activity.lifecycleScope.launch {
            // The 15-second wait is cancelled with the activity's lifecycle scope, and membership
            // is then checked again.
            delay(15000)
            if(UserManager.instance.getMemberManager().isMember()){
                return@launch
            }
            RoomThreeOpenVipGuideDialog().show(activity,price)
        }
    }


    override fun showPrivateChatOpenVipGuideDialog(activity: BaseDataBindingActivity<*>,status:Boolean,price:Int) {
        if(!status){
            return
        }
        if(UserManager.instance.getUserInfo()?.profile?.isFemale==true){
            return
        }
        if(UserManager.instance.getUserInfo()?.isAdmin()==true){
            return
        }
        if(UserManager.instance.getMemberManager().isMember()){
            return
        }
        val time=KvStore.getLong("userTimePrivateChatGuide",0)
        if(time!=0L){
            val currentTime=TimeUtil.getStartOfTodayMillis()
            if(time>=currentTime){
                return
            }
        }
        KvStore.putLong("userTimePrivateChatGuide",System.currentTimeMillis())
        // Unlike the room prompt there is no delay, so this recheck runs almost immediately.
        activity.lifecycleScope.launch {
            if(UserManager.instance.getMemberManager().isMember()){
                return@launch
            }
            PrivateChatOpenVipGuideDialog().show(activity,price)
        }
    }

}
