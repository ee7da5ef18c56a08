/*
 * Declares the membership service contract: membership state and expiry, membership dialogs, list
 * items, member-page navigation and an event consumer. Callers reach the implementation only
 * through getInstance, which asks ModuleService for the class named in ModuleAnnotation.
 */
package com.app.user.member.business

import events.MemberEvent
import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.base2.BaseDataBindingActivity
import com.basic.BaseViewModel
import com.basic.ModuleService
import com.basic.view.recycler_view.VHModel
import app.module.ModuleAnnotation

/**
 * The string must name the implementing class; getInstanceByAnnotation reads it when the instance
 * is first resolved.
 */
@ModuleAnnotation("com.app.user.member.business.MemberManagerImpl")
interface MemberManager : ModuleService {
    fun consume(action: suspend (MemberEvent) -> Unit)

    fun showPrivateChatOpenVipGuideDialog(activity: BaseDataBindingActivity<*>, status: Boolean, price: Int)

    fun showVideoCallTipsDialog()

    fun buildMemberItem(viewModel: BaseViewModel, userId: String): VHModel?

    fun setExpireTime(expireTime: Long)

    fun showRoomThreeOpenVipGuideDialog(activity: BaseDataBindingActivity<*>, price: Int)

    fun reportError(activity: BaseDataBindingActivity<*>, coinCount: Int, roomId: String)

    fun buildOpenIntent(context: Context): Intent

    fun openMemberPage(activity: FragmentActivity)

    fun isMember(): Boolean

    fun getExpireTime(): Long

    companion object {
        /**
         * Resolved once, on the first getInstance call, and reused after that: the class named in
         * @ModuleAnnotation.
         */
        private val lazyInstance = lazy {
            ModuleService.getInstanceByAnnotation(MemberManager::class)
        }

        fun getInstance(): MemberManager {
            // Kotlin's default lazy is synchronized, so concurrent first callers share one
            // resolved instance.
            return lazyInstance.value
        }
    }
}
