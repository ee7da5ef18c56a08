/*
 * Shows a user's profile page: a header, a paged list of the user's moments, and bottom actions
 * for chatting, video calling and blocking. Each load first queries the user. handleResult then
 * posts the page status and, on success, fetches a page of moments and sends all the rows as one
 * ModelListUpdate. Only after that is the user stored in userBean and the bottom controls
 * recomputed from it. Refresh, retry and membership updates reload from the first page, while
 * load-more re-queries the user before fetching the next page.
 */
package com.app.user.account.ui.personal_info

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import com.app.business.app.APPModuleService
import com.app.business.runtime_parameter.RuntimeParametersUtil
import com.app.business.user.QueryUserResponseBean
import com.app.user.UserManager
import com.app.user.UserRepo
import com.basic.BaseViewModel
import com.basic.mixin.NetworkPagingMixin
import com.basic.mixin.PagingData
import com.basic.network.NetworkResult
import com.basic.util.KLog
import com.basic.view.page.PageStatusLayout
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.launch
import app.common.ActivityNavigator
import app.base2.ModelListUpdate
import app.moments.view.PageStatusHelper
import app.moments.view.PageStatusHolder
import com.app.user.dynamic.DynamicVH
import com.basic.view.recycler_view.VHModel
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import userinfo.UserPersonalInfoViewModel
import app.basic.event.MiscResIds
import app.basic.event.ViewResIds
import app.moments.track.AccountTracker
import app.basic.toast.DrawableUtils
import app.basic.toast.ToastUtil
import app.qrcode.UserInfoUtils
import app.spans.SingleClickListener
import app.spans.toVisibility
import util.ChatLauncher

/** 用户个人信息 ViewModel */
class UserPersonalInfoAVM(val userId2: String) : BaseViewModel(), NetworkPagingMixin, PageStatusHolder {

    val userRepository by lazy { UserRepo() }
    /**
     * Evaluated once, on first access, against the current user id at that moment; later account
     * changes do not re-evaluate it.
     */
    val isSelf by lazy { userId2 == UserInfoUtils.getCurrentId() }

    /**
     * Set only when a query returns data, so a failed reload keeps the previous user; the click
     * listeners see null before the first successful load.
     */
    var userBean: QueryUserResponseBean? = null

    /** 分页 */
    override val pageCounter: AtomicInteger = AtomicInteger()
    override val pagingData: ObservableField<PagingData> = ObservableField(PagingData())
    /**
     * Every result counts as a full page of 10, whatever it holds.
     */
    override fun getResultPageSize(result: NetworkResult<*>): Int = 10

    override fun markCleared() {
        super.markCleared()
        requestData(true)
        // 非成功状态时隐藏底部区域
        pageStatusField.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                // Any status other than SUCCESS hides the three bottom areas; initBottomBtn shows
                // them again on the next load that returns a user.
                if (pageStatusField.get() != PageStatusLayout.PageStatus.SUCCESS) {
                    emptyVisible.set(false.toVisibility())
                    selfVisible.set(false.toVisibility())
                    notSelfVisible.set(false.toVisibility())
                }
            }
        })
        viewModelScope.launch {
            // Each time this block runs, the page reloads from the first page.
            UserManager.instance.getMemberManager().consume { requestData(true) }
        }
    }

    fun requestData(isRefresh: Boolean) {
        viewModelScope.launch {
            val result = userRepository.getUserInfo(userId2)
            // handleResult runs before userBean is assigned, so the rows are built from
            // result.data directly while userBean still holds the previous user.
            handleResult(result, isRefresh)
            result.data?.let {
                userBean = it
                initBottomBtn(it)
            }
        }
    }

    /** 刷新列表 */
    val refreshListener = OnRefreshListener { requestData(true) }

    /** 加载更多 */
    val loadMoreListener = OnLoadMoreListener { requestData(false) }

    /** 状态页 - 状态标记 */
    override val pageStatusField: ObservableField<PageStatusLayout.PageStatus> =
        ObservableField(PageStatusLayout.PageStatus.SUCCESS)

    override fun setPageStatus(status: PageStatusLayout.PageStatus) = PageStatusHelper.switchPageStatus(this, status)

    /**
     * The page: the user's header, then a page of the user's moments (or the empty row). A failed
     * user query leaves the list as it was.
     */
    private suspend fun handleResult(result: NetworkResult<QueryUserResponseBean>, isRefresh: Boolean) {
        // A null user counts as empty for the status page.
        PageStatusHelper.applyResult(this, result, result.data == null)
        val user = result.data ?: return
        val models = ArrayList<VHModel>()
        if (isRefresh) {
            models.add(UserPersonalInfoViewModel(this, user))
        }
        // Traced: a refresh with no moments yields [header, empty row], while a load-more with no
        // moments sends an empty list with isRefresh false.
        val dynamics = dynamicRequest(isRefresh).data?.array.orEmpty()
        if (dynamics.isEmpty() && isRefresh) {
            models.add(UserDynamicEmptyVH(this, isSelf))
        }
        dynamics.forEach { models.add(DynamicVH(this, user, it, isSelf)) }
        sendUIEvent(ModelListUpdate(isRefresh, models))
    }

    /** 状态页 - 重新加载 */
    val retryListener = PageStatusLayout.ReloadListener { requestData(true) }

    val selfVisible = ObservableField(isSelf.toVisibility())
    val blackUserClick = BlackUserClickListener()

    val notSelfVisible = ObservableField(isSelf.not().toVisibility())
    val emptyVisible = ObservableField(false.toVisibility())
    val genderChanged = ObservableField(false.toVisibility())
    val bottomBtnText = ObservableField<Int>()
    val callIcon = ObservableField<Drawable?>()

    private fun initBottomBtn(bean: QueryUserResponseBean) {
        val selfCanCall = UserManager.instance.getUserInfo()?.one2one?.canVideoCall() == true
        val targetCanCall = bean.one2one?.canVideoCall() == true
        // Either side being able to video call is enough: if self cannot, the target can, the
        // remote switch is open and this is another user's page, entryOpen is true.
        val canPractice = selfCanCall || targetCanCall
        val controllerOpen = RuntimeParametersUtil.isOne2OneOpen
        //入口是否开放
        val entryOpen = canPractice && controllerOpen && !isSelf

        KLog.logDebug(
            "UserPersonalInfoAVM",
            { "entryOpen=$entryOpen, controllerOpen=$controllerOpen, selfCanCall=$selfCanCall, targetCanCall=$targetCanCall, isSelf=$isSelf" }
        )

        bottomBtnText.set(DrawableUtils.getColor(if (entryOpen) MiscResIds.styleTitle else MiscResIds.layoutDetail))
        callIcon.set(DrawableUtils.getDrawable(if (entryOpen) ViewResIds.menuAbout else ViewResIds.fieldPassword))
        val selfGender = UserManager.instance.getUserInfo()?.profile?.gender
        val targetGender = bean.profile.gender
        genderChanged.set((!isSelf && selfGender != targetGender).toVisibility())
        videoEnabled.set(entryOpen.toVisibility())
        // 0 is View.VISIBLE, so the empty area shows when either the gender notice or the video
        // entry is showing.
        emptyVisible.set(((genderChanged.get() == 0) || (videoEnabled.get() == 0)).toVisibility())
        // Hidden only when the current user can video call and the target cannot.
        pullBlackVisible.set((!selfCanCall || targetCanCall).toVisibility())
        remarkText.set(APPModuleService.getInstance().getUserSignature(bean))
        // Re-set here because a non-success status hides both.
        selfVisible.set(isSelf.toVisibility())
        notSelfVisible.set(isSelf.not().toVisibility())
    }

    fun pullBlackUser() {
        viewModelScope.launch {
            // Block and refresh run in order inside one coroutine; the page itself is not reloaded
            // afterwards.
            userRepository.pullBlackUser(UserInfoUtils.getCurrentId(), userId2)
            userRepository.refreshUserInfo()
        }
    }

    fun cancelPullBlackUser() {
        viewModelScope.launch {
            userRepository.cancelPullBlackUser(UserInfoUtils.getCurrentId(), userId2)
            userRepository.refreshUserInfo()
        }
    }

    val chatClick = object : SingleClickListener() {
        override fun onSingleClick(v: View) {
            //关闭
            if (userBean != null && userBean!!.isCloseAccount()) {
                ToastUtil.show("该用户已被官方永久封禁")
                return
            }
            v.context?.let { context ->
                ChatLauncher.startChat(context, userBean?.`_id` ?: "", "私聊")
                ActivityNavigator.openPage(context, "CHAT_CENTER")
            }

            // Tracked even when the view has no context and no chat was started.
            AccountTracker.OthersHomeTracker.trackChatClick()
        }
    }
    val chatVisible = ObservableField(false.toVisibility())
    val videoEnabled = ObservableField(false.toVisibility())
    val pullBlackVisible = ObservableField(false.toVisibility())
    val remarkText = ObservableField<String>()

    val onClick1v1VideoCall =
        object : SingleClickListener() {
            override fun onSingleClick(v: View) {
                // The closed-account check comes before tracking, so clicks on closed accounts are
                // not counted, while the busy check comes after, so clicks on busy targets still
                // are.
                if (userBean != null && userBean!!.isCloseAccount()) {
                    ToastUtil.show("该用户已被官方永久封禁")
                    return
                }
                AccountTracker.OthersHomeTracker.trackVideoCallClick()
                // With no one2one data the click does nothing beyond the tracking.
                userBean?.one2one?.let {
                    if (it.isDisturb) {
                        ToastUtil.show("心仪对象正在忙哟~请稍后再试")
                        return
                    }
                    viewModelScope.launch {
                        startOneToOneVideoCall()
                    }
                }
            }
        }

    /** The block button of another user's page: blocks that user. */
    inner class BlackUserClickListener : SingleClickListener() {
        override fun onSingleClick(v: View) {
            pullBlackUser()
        }
    }

    companion object
}
