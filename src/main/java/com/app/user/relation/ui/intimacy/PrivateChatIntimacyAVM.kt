/*
 * Holds the state behind a private chat's intimacy header: both avatars, the target's nickname,
 * the intimacy level display and the click handling. Call loadData first. It stores the target
 * user and gives the target's id to the child IntimacyVM. It then fetches the intimacy data and
 * the level config together and chooses which area to show by comparing the two users' genders.
 * The refresh and dialog methods depend on targetUser and on the child model's data, so before
 * loadData runs, isSameGender reads false.
 */
package com.app.user.relation.ui.intimacy

import android.view.View
import androidx.databinding.ObservableField
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import app.base2.ActionEvent
import app.base2.EmptyListItem
import com.app.business.runtime_parameter.RuntimeParametersUtil
import com.app.business.user.QueryUserResponseBean
import com.app.business.user.UserNavModuleService
import com.app.user.UserManager
import com.app.user.relation.business.IntimaciesManager
import com.app.user.relation.ui.intimacy.detail.IntimacyDialog
import com.basic.BaseViewModel
import com.basic.PageManager
import com.basic.util.KLog
import app.basic.event.ViewResIds
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import app.qrcode.UserInfoUtils
import app.spans.DebouncedClickListener
import app.spans.toVisibility
import app.basic.toast.AppContextHolder
import app.basic.toast.ToastUtil

class PrivateChatIntimacyAVM : BaseViewModel() {

    /** 目标用户 */
    var targetUser: QueryUserResponseBean? = null
        /**
         * Only loadData assigns this, so it stays null until the first load.
         */
        private set

    // ── UI 状态 ──

    /** 私聊界面亲密度是否显示 */
    val intimacyVisibility = ObservableField(View.GONE)

    /** 同性时显示 */
    val sameGenderVisibility = ObservableField(View.GONE)

    val nickName = ObservableField<CharSequence>("")

    /** 亲密度点击，发送 showIntimacy 事件 */
    val intimacyClickListener = object : DebouncedClickListener {
        override fun onSingleClick(v: View) {
            sendUIEvent(ActionEvent("showIntimacy", null))
        }
    }

    /** 个人头像点击 */
    val clickMineAvatar = object : DebouncedClickListener {
        override fun onSingleClick(v: View) {
            viewModelScope.launch {
                // With no top activity the click does nothing.
                val activity= PageManager.getTopActivity()?:return@launch
                activity.startActivity(UserNavModuleService.getInstance().intentForUserHome(AppContextHolder.context,UserInfoUtils.getCurrentId()))
            }
        }
    }
    val clickTargetAvatar = object : DebouncedClickListener {
        override fun onSingleClick(v: View) {
            viewModelScope.launch {
                // The checks run in order: assistant ids stop first, then closed accounts show a
                // toast, and only after both does navigation happen.
                if(RuntimeParametersUtil.isXiaomishu(targetUser?._id)){
                    // 小助手没有个人主页
                    KLog.logDebug(TAG,"小助手没有个人主页")
                    return@launch
                }
                if(targetUser?.isCloseAccount()==true){
                    ToastUtil.showToast("该用户已被官方永久封禁")
                    return@launch
                }
                val activity= PageManager.getTopActivity()?:return@launch
                // When targetUser is null, the id falls back to an empty string.
                activity.startActivity(UserNavModuleService.getInstance().intentForUserHome(AppContextHolder.context,targetUser?._id?:""))
            }
        }
    }
    val levelIconRes = ObservableField(ViewResIds.menuExit)
    val selfAvatarUrl = ObservableField(UserManager.instance.getUserInfo()?.profile?.avatar?.url)
    val targetAvatarUrl: ObservableField<String?> = ObservableField()

    /**
     * The child model is built on first access and registered with addChildViewModel at that
     * point, so it is registered once.
     */
    private val intimacyVmLazy: Lazy<IntimacyVM> = lazy {
        IntimacyVM().also { addChildViewModel(it) }
    }

    /** 亲密度子 ViewModel */
    val intimacyVM get() = intimacyVmLazy.value

    /** 是否与目标用户同性 */
    val isSameGender: Boolean
        get() = targetUser?.let { target ->
            val bean= UserManager.instance.getUserInfo()?:return@let false
            // Returns false when there is no current user or no target. If both genders are equal,
            // the result is true.
            return@let bean?.profile?.gender == target.profile.gender
        } ?: false

    /** 非同性时刷新亲密度 */
    fun refreshIfDifferentGender() {
        // Same-gender chats skip the refresh because their intimacy area is not the one shown.
        if (!isSameGender) {
            intimacyVM.onIntimacyUpdate()
        }
    }

    /** 尚未加载且非同性时刷新亲密度 */
    fun refreshIntimacyIfNeeded(hasLoaded: Boolean) {
        // A true hasLoaded returns before the gender check is made.
        if (hasLoaded) return
        if (!isSameGender) {
            intimacyVM.onIntimacyUpgrade()
        }
    }

    companion object {
        private const val TAG = "PrivateChat"
    }
    override fun onDestroy() {
        super.onDestroy()
    }

    fun refreshIntimacyState() {
        intimacyVM.refreshLevelDisplay()
    }

    fun showIntimacyDialog(marginTop: Int) {
        viewModelScope.launch {
            // Nothing is shown if the top activity is not a FragmentActivity, or if the intimacy
            // bean or level config is still null.
            val activity= PageManager.getTopActivity() as? FragmentActivity?:return@launch
            val bean = intimacyVM.intimacyBean ?: return@launch
            val levelConfig = intimacyVM.localIntimacyLevelConfig ?: return@launch
            IntimacyDialog.create(bean, levelConfig, marginTop)
                .show(activity.supportFragmentManager, "IntimacyDialog")
        }
    }

    /**
     * 设置目标用户，并拉取亲密度及亲密度配置
     */
    fun loadData(targetUser: QueryUserResponseBean) {
        this.targetUser = targetUser
        intimacyVM.userId = targetUser._id
        targetAvatarUrl.set(targetUser.profile.avatar.url)
        nickName.set(targetUser.profile.nick)

        viewModelScope.launch {
            // 并行请求亲密度和亲密度配置
            val intimacyDeferred = async {
                IntimaciesManager.instance.getIntimacyLevel(targetUser._id)
            }
            val configDeferred = async {
                IntimaciesManager.instance.getIntimacyLevelConfig()
            }
            // Both requests are already running, so awaiting them one after the other costs about
            // as long as the slower request.
            val intimacyResult = intimacyDeferred.await()
            val configResult = configDeferred.await()
            // If either request fails, the load stops here. EmptyListItem is sent, and both
            // visibilities keep their GONE default.
            if (intimacyResult.isFailure || configResult.isFailure) {
                KLog.logInfo(TAG, "获取亲密度失败")
                sendUIEvent(EmptyListItem)
                return@launch
            }
            intimacyVM.setIntimacy(intimacyResult.data, configResult.data)

            // 同性亲密度文字显示
            val isSame = isSameGender
            intimacyVisibility.set((!isSame).toVisibility())
            sameGenderVisibility.set(isSame.toVisibility())

            // Runs last, after the intimacy data and the visibilities are set.
            refreshIntimacyState()
        }
    }
}
