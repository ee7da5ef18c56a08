/*
 * Keeps the state of a two-seat chat room and feeds it to the sibling view models reached through
 * roomTwoVM. enterRoom stores the room id and then starts the chat-room join, the gift, room,
 * banner, quick-reply and wait-list requests, and a 30-second polling loop that calls
 * refreshRoomInfo. Each successful refresh puts the room bean into roomLiveData. The owner, mic
 * and role getters are all computed from that bean and the current user, so they only have a value
 * once a room response has arrived. Ranking refreshes are throttled through lastRefreshMillis,
 * which is stamped when the user-list request returns.
 */
package com.app.room.two.business

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base2.ModelListUpdate
import app.config.ConstantKeys
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.spans.toVisibility
import app.spans.showToast
import action.ViewEvent
import state.LinkState
import state.ListType
import seat.SeatState
import com.app.business.runtime_parameter.RuntimeParametersUtil
import com.app.room.bean.GetFreeOnMicCountResponseBean
import com.app.room.two.RoomTwoAVM
import com.app.room.two.RoomTwoBean
import com.app.room.two.RoomTwoUpMicWaitListBean
import com.app.room.two.RoomTwoUserListBean
import com.app.room.two.adapter.QuickReplyVH
import com.app.room.two.adapter.RankVH
import com.app.sdk.gift.model.GiftBean
import com.app.user.UserManager
import com.app.user.gift.UserEnterBean
import com.app.user.view.AvatarDecorateView
import com.basic.BaseViewModel
import com.basic.util.KLog
import com.mitezo.blind.date.bean.response.EvvaNixBannerResponseBean
import com.mitezo.blind.date.network.ApiRepo

/**
 * Description: 聊天室二数据VM
 */
class RoomTwoDataVM(private val roomTwoVM: RoomTwoAVM) : BaseViewModel() {

    /**
     * These getters read from roomTwoVM on every access, so they always reflect its current
     * members.
     */
    private val getRepo get() = roomTwoVM.roomRepo
    /**
     * Before any room is loaded getOwner is null, so this is true only if the current user is also
     * null.
     */
    val isOwner get() = getOwner?._id == getCurrentUser?._id

    private val getGiftVm get() = roomTwoVM.giftVM
    private val getVideoVm get() = roomTwoVM.videoVM
    private val getMessageVm get() = roomTwoVM.messageVM
    private val getBadgeVm get() = roomTwoVM.interactionVM

    private val getChatRoomManager get() = roomTwoVM.chatRoomManager


    /* 房间 */
    var roomLiveData = MutableLiveData<RoomTwoBean>()
        private set

    /** 麦上用户头像 */
    var micAvatarLiveData = MutableLiveData<AvatarDecorateView.AvatarDecorate>()
        private set

    /** 房主头像 */
    var ownerAvatarLiveData = MutableLiveData<AvatarDecorateView.AvatarDecorate>()
        private set

    /* 禁麦成员 */
    val mutedUserIds = mutableListOf<String>()

    /* 刷新上麦申请次数 */
    val upMicWaitCountLiveData = MutableLiveData(0)

    /* 刷新心意值 */
    val heartValueLiveData = MutableLiveData("0")

    /**
     * Both are null until the first successful getRoomTwo response.
     */
    val getMicUser get() = roomLiveData.value?.mic

    val getOwner get() = roomLiveData.value?.owner

    /**
     * True only for audience members.
     */
    val isNotInRoom get() = !isOwner && !this.isCurrentUserOnMic

    val isCurrentUserOnMic get() = isUserOnMic(getCurrentUser?._id)

    val getCurrentUser get() = UserManager.instance.getUserInfo()

    /**
     * A missing room or a null flag counts as public.
     */
    val getRoomPrivacy
        get() =
            if (roomLiveData.value?.isPrivateRoom == true)
                SeatState.Private else
                SeatState.Public

    /** 主播/上麦用户/普通 */
    val getRoomType
        get() = when {
            // Owner is checked first, so an owner who is also the mic user still counts as Anchor.
            isOwner -> LinkState.Anchor
            isCurrentUserOnMic -> LinkState.Guest
            else -> LinkState.Audience
        }

    // 当前用户是否被禁麦
    val curIsMute get() = mutedUserIds.contains(getCurrentUser?._id)

    /**
     * Set only by enterRoom; every request method here returns early while it is null.
     */
    var roomId: String? = null
        private set

    /**
     * Epoch millis when the last user-list request returned; starts at 0, so the first ranking
     * refresh is never throttled.
     */
    private var lastRefreshMillis: Long = 0

    /**
     * Kept so startLoopRefresh does not start a second loop and onDestroy can cancel it.
     */
    private var loopRefreshJob: Job? = null

    /**
     * Stays 0 for the owner, and falls back to 0 when the response has no count.
     */
    var freeUpMicCount: Int = 0
        private set

    /**
     * Last computed owner-and-mic state, so the display surface is only rebuilt when it changes.
     */
    var isOwnerOnMic: Boolean = false
        private set

    var isAudioMuted: Boolean = false

    var roomCode: String? = null

    /*** 处理房间 */
    private fun initRoom() {
        val roomId = this.roomId ?: return
        // On failure the callback shows a toast, calls onViewClicked and skips the joins below.
        getChatRoomManager.joinChatRoom2(roomId) { isSuccess ->
            if (!isSuccess) {
                showToast("加入聊天室失败，请稍后再试")
                this.onViewClicked()
                return@joinChatRoom2
            }
            // 进入房间
            getVideoVm.joinRoom(roomCode, getRoomType)
            // 添加系统消息
            getMessageVm.addSystemMessage(getOwner?._id)
            // 如果是观众、发送进场通知
            if (!isOwner) {
                getGiftVm.onUserEnter(UserEnterBean(this.roomId, getCurrentUser))
            }
        }
    }

    /*** 是否是麦上用户 */
    fun isUserOnMic(userId: String?): Boolean = getMicUser?._id == userId

    fun requestBanner() {
        // Runs on the IO dispatcher, which is why postValue is used instead of setting value.
        viewModelScope.launch(Dispatchers.IO) {
            val repo = ApiRepo()
            val result = repo.getBanner(ConstantKeys.secondKey)
            val list = result.data
                ?.getRoomBannerBeanList()
            // The banner area is hidden both on request failure and on a null or empty list.
            if (result.isFailure || list.isNullOrEmpty()) {
                KLog.logError("RoomTwoLog", "获取banner失败")
                getBadgeVm.connectingVisible.postValue(false.toVisibility())
                return@launch
            }
            getBadgeVm.connectingVisible.postValue(true.toVisibility())
            roomTwoVM.sendDataEvent(ViewEvent.Banners(list))
        }
    }

    /* 申请上麦的计数 */
    fun requestUpMicWaitList() {
        val roomId = this.roomId ?: return
        // Only the owner tracks the wait count.
        if (!isOwner) return
        viewModelScope.launch {
            val result = getRepo.getUpMicWaitList(roomId)
            if (result.isFailure) return@launch
            val count = result.data?.count
            KLog.logInfo("RoomTwoLog", "主播刷新申请上麦人数 : $count")
            // If the response carries no count, the LiveData holds null despite its initial 0.
            upMicWaitCountLiveData.value = count
        }
    }

    /*** 处理小礼物 */
    private fun initSmallGift() {
        viewModelScope.launch {
            val result = getRepo.getSmallGift()
            if (result.isFailure) return@launch
            KLog.logInfo("RoomTwoLog", "获取到小礼物 : ${result.data?.name}")
            result.data?.let { getGiftVm.selectedGift = it }
        }
    }

    /*** 处理快捷回复 */
    private fun initQuickReply() {
        viewModelScope.launch {
            val list = RuntimeParametersUtil.quickReplies ?: return@launch
            KLog.logInfo("RoomTwoLog", "初始化快捷回复语 : $list")
            // Each entry becomes a QuickReplyVH that receives the whole list, so the item count
            // equals the list size.
            val items = list.map { QuickReplyVH(roomTwoVM, list) }
            sendUIEvent(ModelListUpdate(true, items, ListType.gift))
        }
    }

    /*** 进入房间 */
    fun enterRoom(roomId: String) {
        // Set first because every init step below reads roomId.
        this@RoomTwoDataVM.roomId = roomId
        initRoom()
        initSmallGift()
        // Passing true forces a surface update on the first response.
        refreshRoomInfo(true)
        // If no room is loaded yet, count is null, so only requestOnlinePersons runs, and that
        // returns early without an owner.
        updateUpMicBadge(
            count = roomLiveData.value
                ?.active_user_count
        )
        requestBanner()
        initQuickReply()
        requestUpMicWaitList()
        startLoopRefresh()
        // This reads the owner from whatever room roomLiveData already holds. The refresh launched
        // above replaces that room only when its request returns. The list is emptied first, so
        // entering again leaves no duplicates.
        mutedUserIds.clear()
        mutedUserIds.addAll(getOwner?.muted ?: emptyList())
    }

    /*** 销毁房间 */
    override fun onDestroy() {
        loopRefreshJob?.cancel()
        super.onDestroy()
    }

    /**
     * 开启循环请求
     */
    private fun startLoopRefresh() {
        // An active loop is left running; cancelling a finished job has no effect.
        if (loopRefreshJob?.isActive == true) return
        loopRefreshJob?.cancel()
        loopRefreshJob = viewModelScope.launch {
            if (!this.isActive) return@launch
            // The first wait comes before the first loop refresh because enterRoom has just
            // refreshed.
            val delayTime = 30 * 1000L
            delay(delayTime)

            while (true) {
                KLog.logInfo("RoomTwoLog", "定时刷新房间信息")
                // refreshRoomInfo only launches its request, so the loop does not wait for the
                // response, and slow responses can overlap.
                refreshRoomInfo()
                // Cancellation also ends the loop at delay, which throws when the job is
                // cancelled.
                if (!this@launch.isActive) break
                delay(delayTime)
            }
        }
    }

    /*** 刷新房间信息 */
    fun refreshRoomInfo(
        isFirstRefresh: Boolean = false,
        successCallback: (() -> Unit)? = null
    ) {
        // refreshFreeCount runs before the room request, whatever that request returns.
        val roomId = this.roomId ?: return
        /* 刷新免费上麦次数 */
        refreshFreeCount()
        viewModelScope.launch {
            val result = getRepo.getRoomTwo(roomId)
            KLog.logDebug("RoomTwoLog", "刷新房间信息 , result : $result")
            if (result.isFailure) {
                KLog.logError("RoomTwoLog", "获取房间详情失败")
                return@launch
            }
            val roomBean = result.data
            roomBean?.apply {
                // 刷新房间信息
                roomLiveData.value = this
                /*** 1. 获取房主数据、关闭房间! */
                if (isRoomClosed) {
                    KLog.logInfo("RoomTwoLog", "直播间已经被关闭")
                    showToast("直播间已经被关闭")
                    this@RoomTwoDataVM.onViewClicked()
                    return@launch
                }
                /*** 2. 如果当前房间是专属房，并且当前用户既不是房主也不在麦上，退出房间! */
                if (isPrivateRoom && this@RoomTwoDataVM.isNotInRoom) {
                    showToast("房主已开启了专属房，您已被移出了房间")
                    this@RoomTwoDataVM.onViewClicked()
                    return@launch
                }
                /*** 5. 获取麦用户数据 */
                micAvatarLiveData.value = mic?.let { AvatarDecorateView.fromQueryUser(it) }
                // Linking counts only when both an owner and a mic user are present.
                val isHasMic = owner != null && mic != null
                /*** 6. 更新数据 */
                getBadgeVm.refreshRoleUi()
                getBadgeVm.updateViewsForLinking(isHasMic)
                // 更新 Surface
                if (isFirstRefresh || this@RoomTwoDataVM.isOwnerOnMic != isHasMic) {
                    this@RoomTwoDataVM.getVideoVm
                        .updateDisplaySurface(isHasMic)
                }
                this@RoomTwoDataVM.isOwnerOnMic = isHasMic
                /*** 7.刷新心意值 */
                heartValueLiveData.value = income.toString()
                /*** 8.刷新房主数据 */
                ownerAvatarLiveData.value = owner?.let { AvatarDecorateView.fromQueryUser(it) }
                /*** 9.刷新数据 */
                successCallback?.invoke()
            }
        }
    }

    // 刷新免费上麦次数
    fun refreshFreeCount() {
        val id = this.roomId ?: return
        // Owners do not use free mic counts.
        if (this.isOwner) return
        viewModelScope.launch {
            val result = getRepo.getFreeCount(id)
            if (result.isFailure) return@launch
            this@RoomTwoDataVM.freeUpMicCount =
                result.data?.count ?: 0
            KLog.logInfo("RoomTwoLog", "刷新免费上麦卡 : $freeUpMicCount")
        }
    }

    /*** 刷新收益和排名 */
    fun refreshIncomeAndRank(
        renewIncome: Int,
        isRefreshUser: Boolean
    ) {
        val current = System.currentTimeMillis()
        // The gate compares against the time the last response returned. Example: a response 3 s
        // ago skips the list and user refresh, but the owner's heart value below still updates.
        if (current - lastRefreshMillis > 5 * 1000L) {
            KLog.logInfo("RoomTwoLog", "刷新贡献排名")
            requestOnlinePersons()
            if (isRefreshUser) {
                viewModelScope.launch(Dispatchers.IO) {
                    roomTwoVM.userRepo.refreshUserInfo()
                }
            }
        }
        if (isOwner) {
            KLog.logInfo("RoomTwoLog", "主播刷新本场心意值")
            // This value overwrites the income that refreshRoomInfo set.
            heartValueLiveData.value = renewIncome.toString()
        }
    }

    /*** 刷新排名 */
    private fun requestOnlinePersons() {
        val roomId = this.roomId ?: return
        // Needs an owner, so this does nothing before a room is loaded.
        val ownerId = getOwner?._id ?: return
        viewModelScope.launch {
            val result = getRepo.getRoomTwoUserList(roomId, ownerId)
            // Stamped before the failure check, so failed requests also throttle later refreshes.
            lastRefreshMillis = System.currentTimeMillis()
            if (result.isFailure) return@launch
            val onlyUsers = result.data
                ?.array?.filter { it._id != ownerId }
            val onlineTypes = mutableListOf<RankVH>()
            if (onlyUsers.isNullOrEmpty()) {
                KLog.logInfo("RoomTwoLog", "在线人数为空")
                // An empty list is still sent so the guest list is cleared.
                sendUIEvent(ModelListUpdate(true, onlineTypes, ListType.guest))
                return@launch
            }
            KLog.logInfo("RoomTwoLog", "在线用户人数 : ${onlyUsers.size}")
            // The first user flagged as in the room becomes the gift receiver, or null if no user
            // is flagged.
            getGiftVm.receiver = onlyUsers.firstOrNull { it.isUserInRoom }
            // 已充值用户的id
            val messageIds = mutableListOf<String>()
            onlyUsers.filter { it.isRecharge }.forEach { messageIds.add(it._id) }
            getMessageVm.updateIdList(messageIds)
            // 最多展示前4名
            repeat(if (onlyUsers.size > 4) 4 else onlyUsers.size) {
                onlineTypes.add(RankVH(roomTwoVM, onlyUsers[it]))
            }
            sendUIEvent(ModelListUpdate(true, onlineTypes, ListType.guest))
        }
    }

    /* 根据人数（减去自己）更新角标，并刷新在线列表 */
    fun updateUpMicBadge(count: Int?) {
        count?.let {
            // Subtracts the current user. Example: 1 shows "0", 101 becomes 100 and shows "99+",
            // and 0 stays 0.
            val num = if (it > 0) it - 1 else it
            getBadgeVm.applyText.value = if (num > 99) {
                "99+"
            } else {
                num.toString()
            }
        }
        // Runs even when count is null.
        requestOnlinePersons()
    }

    companion object

}
