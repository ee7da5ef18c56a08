package com.app.user.member.business

import action.ActionScope
import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.base2.BaseDataBindingActivity
import com.basic.BaseViewModel
import com.basic.ModuleService
import com.basic.view.recycler_view.VHModel
import events.MemberEvent
import app.module.ModuleAnnotation

@ModuleAnnotation("com.app.user.member.business.MemberManagerImpl")
interface MemberManager : ModuleService {
    fun runAction(action: suspend ActionScope.() -> Unit)

    fun updateStatus(activity: BaseDataBindingActivity<*>, isMember: Boolean, expireTime: Int)

    fun refresh()

    fun buildMemberItem(viewModel: BaseViewModel, userId: String): VHModel

    fun setExpireTime(expireTime: Long)

    fun PageSizeC(activity: BaseDataBindingActivity<*>, pageSize: Int)

    fun applyPageSize(activity: BaseDataBindingActivity<*>, pageSize: Int, text: String)

    fun buildIntent(context: Context): Intent

    fun bindActivity(activity: FragmentActivity)

    fun isMember(): Boolean

    fun getExpireTime(): Long

    fun consume(action: suspend (MemberEvent) -> Unit)

    fun showVideoCallTipsDialog()

    fun reportError(activity: BaseDataBindingActivity<*>, coinCount: Int, roomId: String)

    fun buildOpenIntent(context: Context): Intent

    companion object {
        /**
         * Resolved once, on the first getInstance call, and reused after that: the class named in
         * @ModuleAnnotation.
         */
        private val lazyInstance = lazy {
            ModuleService.getInstanceByAnnotation(MemberManager::class)
        }

        fun getInstance(): MemberManager {
            return lazyInstance.value
        }
    }
}
