/*
 * Drives a one-to-one chat screen. It reads the launch intent, loads the signed-in user and the
 * chat partner from the user repository, and turns those records into LiveData and observable
 * fields for the header and the friend and WeChat controls. handleIntent starts the flow, and the
 * target profile request then loads the WeChat apply status. Adding a friend reloads the user's
 * own record, and updateUserRelation uses that record to redraw the buttons. Network calls run in
 * viewModelScope, and requests keyed on userId or targetId return early until handleIntent has set
 * those ids.
 */
package com.app.im.ui.conversation

import app.base2.ActionEvent
import android.content.Intent
import android.webkit.URLUtil
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import org.greenrobot.eventbus.EventBus
import com.app.business.runtime_parameter.RuntimeParametersUtil
import com.app.business.user.QueryUserResponseBean
import com.app.im.ui.custom.gift.GiftMessageBean
import com.app.room.RoomRepo
import com.app.user.UserManager
import com.app.user.UserRepo
import com.app.user.WeChatStatusBean
import com.app.user.relation.ui.intimacy.PrivateChatIntimacyAVM
import com.app.user.view.AvatarDecorateView
import com.basic.BaseViewModel
import com.basic.util.KLog
import com.mitezo.blind.date.rongyun.RongYunManager
import android.text.TextUtils
import androidx.core.net.toUri
import app.common.HometownFormatter
import app.qrcode.UserInfoUtils
import common.applyMatchmakerAccount
import app.basic.event.EventBusMessage
import io.rong.imkit.RongIM
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.UserInfo
import kotlinx.coroutines.launch
import app.spans.showToast
import app.spans.toVisibility
import app.state.ResultState
import app.basic.toast.ToastUtil
import app.moments.track.PrivateChatTracker
import java.util.Locale

class ConversationViewModel : BaseViewModel() {

    var userId: String? = null
        private set
    var targetId: String? = null
        private set
    /**
     * Set by refreshWechatButton from the user's own record; when true it outranks friendship in
     * choosing the WeChat state.
     */
    private var alreadyAddedWechat = false
    private var conversationType: Conversation.ConversationType? = null
    /**
     * Filled by requestTargetUserProfile and null until that request succeeds, so until then the
     * add-friend dialog and the header refresh stay idle and the add-friend success toast is
     * skipped.
     */
    var targetUser: QueryUserResponseBean? = null
    private var wechatStatus: WeChatStatusBean? = null

    val titleName = MutableLiveData<String>()

    val description = MutableLiveData<String>()

    val avatar = MutableLiveData<String>()

    val addWechatBtnText = MutableLiveData<Int>(false.toVisibility())

    val addFriendBtnText = MutableLiveData<Int>(false.toVisibility())

    /**
     * Null until requestWeChatStatus finishes. updateUserRelation treats null like WechatNoApply
     * and treats any pending apply as a reason to hide the add-friend button.
     */
    val wechatAddState = MutableLiveData<WechatApplyState>()

    private val wechatFriendState = MutableLiveData<WechatFriendState>()

    val needLoginState = MutableLiveData<Boolean>()

    private val pendingWechat = MutableLiveData<Boolean>()

    val assistantReminder = MutableLiveData<Boolean>()

    val friendState = MutableLiveData<Boolean>()

    val unFriendState = MutableLiveData<Boolean>()

    val avatarDecorate = ObservableField<AvatarDecorateView.AvatarDecorate>()

    /**
     * Carries two signals: Unknown when coin is short and a recharge is needed, Empty when the
     * add-friend dialog should show.
     */
    val addFriendAlertState = MutableLiveData<ResultState>()

    /**在麦状态**/
    private val micStatus = MutableLiveData<Int>(false.toVisibility(true))

    val intimacyViewModel = PrivateChatIntimacyAVM()

    init {
        // getInstance returns the most recently created model. onDestroy sets it back to null if it is still this model.
        sInstance = this
        addChildViewModel(intimacyViewModel)
    }

    /**
     * 检查是否可以添加好友
     */
    fun checkFriendIntimacy() {
        // With no signed-in user, nothing is posted or requested.
        val currentUserInfo = UserManager.instance.getUserInfo()
        if (currentUserInfo != null) {
            // Needs at least 20 coin, and admins skip the check. For example, coin 15 on a normal
            // account posts Unknown, while coin 20 goes straight to requestAddFriend.
            if (currentUserInfo.secure.coin < 20 && !currentUserInfo.isAdmin()) {
                // 展示充值弹窗
                KLog.logDebug("ConversationLog", "添加好友心意值不足")
                addFriendAlertState.postValue(ResultState.Unknown)
            } else {
                KLog.logDebug("ConversationLog", "心意值足够，添加好友")
                requestAddFriend()
            }
        }

    }

    /**
     * 好友心意值充值完成
     */
    fun onAddFriendCoinRecharged(coin: Int) {
        KLog.logDebug("ConversationLog", "添加好友充值完成 , coin : $coin")
        // A recharge to 19 does nothing; 20 or more reopens the add-friend dialog rather than
        // sending the request.
        if (coin >= 20) {
            showAddFriendDialog()
        }
    }

    /**
     * 刷新自己的用户信息
     */
    fun requestUserInfoForSelf() {
        viewModelScope.launch {
            UserRepo().refreshUserInfo()
            TextUtils.isEmpty(targetId)
        }
    }

    /**
     * 刷新好友关系
     */
    fun updateFriendState(isFriend: Boolean, targetId: String) {
        // Friend and non-friend results post to separate LiveData, each only ever set to true, so
        // observers react to the post itself.
        if (isFriend) {
            KLog.logDebug("ConversationLog", "当前用户 $userId 和目标用户 $targetId 是好友")
            addFriendBtnText.postValue(false.toVisibility())
            friendState.postValue(true)
        } else {
            KLog.logDebug("ConversationLog", "当前用户 $userId 和目标用户 $targetId 不是好友")
            addFriendBtnText.postValue(true.toVisibility())
            unFriendState.postValue(true)
        }
    }

    /**
     * 刷新微信按钮状态
     */
    fun refreshWechatButton(isFriend: Boolean) {
        val userInfo = UserManager.instance.getUserInfo() ?: return
        alreadyAddedWechat = userInfo.alreadyAddWechat(targetId)
        KLog.logDebug(
            "ConversationLog",
            "刷新微信按钮状态 , 已经是朋友 : $isFriend , 已经添加过微信 : $alreadyAddedWechat"
        )
        // Order matters because an already added WeChat wins even over friendship: isFriend true
        // plus already added gives WechatAdded.
        when {
            alreadyAddedWechat -> wechatFriendState.postValue(WechatFriendState.WechatAdded)
            isFriend -> wechatFriendState.postValue(WechatFriendState.WechatAddable)
            else -> wechatFriendState.postValue(WechatFriendState.WechatNotFriend)
        }
    }

    /**
     * 展示添加好友弹窗
     */
    fun showAddFriendDialog() {
        // A closed target account shows a toast and stops; a missing profile stops silently on the
        // next check.
        targetUser?.let {
            if (it.isCloseAccount()) {
                ToastUtil.showRes(com.blind.date.pan.xin.R.string.ui_user_account_is_close_forever)
                return
            }
        }
        if (targetUser == null) return
        val currentUserInfo = UserManager.instance.getUserInfo() ?: return
        val gender = targetUser!!.profile.gender
        // Tracked before the gender check, so refused same-gender attempts are counted too.
        PrivateChatTracker.trackAddFriendClick()
        if (gender == currentUserInfo.profile.gender) {
            showToast("同性之间不能加好友")
            return
        }
        KLog.logDebug("ConversationLog", "添加好友弹窗展示")
        addFriendAlertState.postValue(ResultState.Empty)
    }


    /**
     * 处理启动参数
     */
    fun handleIntent(intent: Intent) {
        // The signed-in user is read fresh on every call. Without one, the screen is asked to log
        // in and no conversation state is set.
        this.userId = UserManager.instance.getUserInfo()?._id
        if (userId.isNullOrEmpty()) {
            KLog.logDebug("ConversationLog", "userId为空，跳转登录页")
            needLoginState.postValue(true)
            return
        }
        // A missing extra leaves the type null. Otherwise the text is upper-cased with a fixed
        // locale before valueOf, so "private" maps to PRIVATE, and a name matching no constant
        // makes valueOf throw.
        this.conversationType = intent.getStringExtra("ConversationType")?.uppercase(Locale.US)
            ?.let { Conversation.ConversationType.valueOf(it) }
        this.targetId = intent.getStringExtra("targetId")
        intent.extras?.getString("title")
        // Chatting with oneself stops here before any profile is loaded.
        if (userId == targetId) {
            KLog.logDebug("ConversationLog", "目标 Id 和当前 Id 相同")
            onViewClicked()
            return
        }
        // The cached avatar is shown at once, ahead of the network profile, only when it is an
        // http or https URL.
        val info = RongYunManager.instance.getUserInfoCache(targetId)
        if (info != null && URLUtil.isNetworkUrl(info.avatar)) {
            avatar.postValue(info.avatar)
        }
        // 目标用户是小助手
        if (RuntimeParametersUtil.isXiaomishu(targetId)) {
            KLog.logDebug("ConversationLog", "$targetId is 小助手")
            refreshTargetUi()
        } else {
            // The assistant branch above skips both network loads, and refreshTargetUi then only
            // posts the reminder.
            requestUserInfoForSelf()
            requestTargetUserProfile()
        }
    }

    /**
     * 礼物消息触发
     */
    fun sendGiftMessages(msgList: List<GiftMessageBean>) {
        sendUIEvent(ActionEvent(giftMessageKey, msgList))
    }

    fun requestAddFriend() {
        // The id is captured before launch, so the request targets the id current at call time.
        val targetId = this.targetId ?: return
        viewModelScope.launch {
            val result = RoomRepo().addFriendForAudience(targetId)
            // Failures end silently. On success the user's own record is reloaded so the friend
            // list and buttons pick up the new friend.
            if (result.isFailure) {
                return@launch
            }
            if (result.isSuccess) {
                KLog.logDebug("ConversationLog", "添加好友成功")
                targetUser?.let {
                    showToast("你成功添加${it.profile.nick}为【好友】")
                }
                requestUserInfo()
            }
        }
    }

    fun getPendingWechat(): MutableLiveData<Boolean> {
        return pendingWechat
    }

    override fun onDestroy() {
        if (sInstance === this) {
            sInstance = null
        }
        super.onDestroy()
    }

    /**
     * 发送礼物
     */
    fun sendGift(targetUser: QueryUserResponseBean?) {
        sendUIEvent(ActionEvent(sendGiftKey, targetUser))
    }

    /**
     * 根据目标用户信息刷新页面
     */
    private fun refreshTargetUi() {
        // For the assistant only the reminder flag is posted; title, avatar and description are
        // left unchanged.
        if (RuntimeParametersUtil.isXiaomishu(targetId)) {
            assistantReminder.postValue(true)
            return
        }

        if (targetUser != null) {
            if (targetUser!!.profile != null) {
                avatar.postValue(targetUser!!.profile.avatar.url)
            }
            val nick = applyMatchmakerAccount(
                targetUser!!.profile.nick,
                targetUser!!.type,
                targetUser!!.profile.gender
            )
            titleName.postValue(nick)
            // An age of 0 reads as unknown. For example, age 28 with location L and hometown H
            // gives "28岁", then three spaces and the formatted L, then three spaces and "老家" with
            // the formatted H.
            var profileText = if (targetUser!!.profile.age == 0) {
                "年龄未知"
            } else {
                "${targetUser!!.profile.age}岁"
            }
            // A null showLocation is passed to the formatter as an empty string.
            profileText += "   ${HometownFormatter.formatLocation(targetUser!!.showLocation ?: "")}"
            profileText += "   老家${HometownFormatter.format(targetUser!!.profile.hometown)}"
            description.postValue(profileText)

            micStatus.postValue(targetUser!!.isOnMic().toVisibility(true))

            // Once the header is filled, hands the target record to any EventBus subscriber of
            // this key.
            EventBus.getDefault().post(
                EventBusMessage(
                    "REFRESH_IM_VIDEO_CALL_VISIBLE",
                    targetUser
                )
            )
        }
    }

    fun requestUserInfo() {
        // Reloads the signed-in user, not the target. On success it saves the record, updates the
        // Rong cache and redraws the relation buttons; a success with null data changes nothing.
        val self = userId ?: return
        viewModelScope.launch {
            KLog.logDebug("ConversationLog", "刷新当前用户信息")
            val result = UserRepo().getUserInfo(self)
            if (result.isFailure) {
                return@launch
            }
            if (result.isSuccess) {
                result.data?.let {
                    UserManager.instance.saveUserInfo(it)
                    refreshRongUserInfo(it)
                    updateUserRelation(it)
                }
            }
        }
    }

    /**
     * 刷新融云的用户信息缓存
     */
    private fun refreshRongUserInfo(newUserInfo: QueryUserResponseBean) {
        // The Rong entry id is the wrapped form of _id, paired with the nick and avatar URL from
        // the new record.
        val reportId = UserInfoUtils.wrapText(newUserInfo._id)
        val rongUserInfo = UserInfo(
            reportId,
            newUserInfo.profile.nick,
            UserInfoUtils.getAvatarUrl(newUserInfo).toUri()
        )
        RongIM.getInstance().refreshUserInfoCache(rongUserInfo)
    }

    fun updateUserRelation(newUserInfo: QueryUserResponseBean) {
        KLog.logDebug("ConversationLog", "更新用户关系")
        // Any pending apply, incoming or outgoing, hides the add-friend button and skips the
        // friend and WeChat refresh. A null state means the status is not loaded yet and does not
        // block.
        if (wechatAddState.value != null && wechatAddState.value != WechatApplyState.WechatNoApply) {
            KLog.logDebug("ConversationLog", "当前有未处理的微信请求 隐藏加微信、加好友按钮")
            addFriendBtnText.postValue(false.toVisibility())
            return
        }
        val targetId = this.targetId ?: return
        // Friendship is read from the freshly fetched own record, not from the target's.
        val isFriend = UserManager.instance.isFriendIn(newUserInfo, targetId)
        refreshWechatButton(isFriend)
        updateFriendState(isFriend, targetId)
    }

    fun requestTargetUserProfile() {
        // On failure the result message is shown and the WeChat status request is skipped.
        val tempTargetId = targetId ?: return
        viewModelScope.launch {
            KLog.logDebug("ConversationLog", "刷新目标用户信息 : $tempTargetId")
            val result = UserRepo().getUserInfo(tempTargetId)
            if (result.isFailure) {
                showToast(result.message)
                return@launch
            }
            if (result.isSuccess) {
                result.data?.let {
                    RongYunManager.instance.saveUserInfo(it)
                    // The record is cached in Rong and stored before the header refresh, since
                    // refreshTargetUi reads targetUser.
                    targetUser = it
                    intimacyViewModel.loadData(it)
                    // 同步头像框状态
                    avatarDecorate.set(AvatarDecorateView.fromQueryUser(it))
                    refreshTargetUi()
                }
                // Runs after any success, even when the data is null.
                requestWeChatStatus()
            }
        }
    }


    fun requestWeChatStatus() {
        KLog.logDebug("ConversationLog", "获取微信申请状态")
        val userId = userId ?: return
        val targetUserId = targetId ?: return
        viewModelScope.launch {
            val result = UserRepo().getWeChatStatus(userId, targetUserId)
            if (result.isFailure) {
                return@launch
            }
            wechatStatus = result.data
            // A non-null owner means a pending apply. An owner equal to the signed-in user gives
            // WechatIncomingApply and any other owner gives WechatOutgoingApply; no owner gives
            // WechatNoApply.
            val ownerId = wechatStatus?.owner
            if (ownerId != null) {
                KLog.logDebug("ConversationLog", "有待处理的申请")
                // Assigned through value, not postValue, so updateUserRelation reads the new state
                // at once; viewModelScope runs on the main thread.
                wechatAddState.value =
                    if (ownerId == userId) {
                        WechatApplyState.WechatIncomingApply
                    } else {
                        WechatApplyState.WechatOutgoingApply
                    }
            } else {
                KLog.logDebug("ConversationLog", "没有微信申请")
                wechatAddState.value = WechatApplyState.WechatNoApply
            }
        }
    }

    /**
     * 微信申请状态
     */
    sealed class WechatApplyState {
        object WechatIncomingApply : WechatApplyState()

        object WechatNoApply : WechatApplyState()

        object WechatOutgoingApply : WechatApplyState()
    }

    /**
     * 微信好友状态
     */
    sealed class WechatFriendState {
        //未成为好友
        object WechatNotFriend : WechatFriendState()
        //已经加过微信
        object WechatAdded : WechatFriendState()
        //可以加微信
        object WechatAddable : WechatFriendState()
    }

    companion object {
        private var sInstance: ConversationViewModel? = null
        /**
         * Both keys are created once with the companion. giftMessageKey carries a list of
         * GiftMessageBean and sendGiftKey a possibly null target record through sendUIEvent.
         */
        val giftMessageKey = ActionEvent.nextActionType("礼物消息")
        val sendGiftKey = ActionEvent.nextActionType("发送礼物")

        fun getInstance(): ConversationViewModel? = sInstance
    }
}
