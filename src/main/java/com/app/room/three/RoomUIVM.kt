/*
 * Observable text and visibility fields for the three-person room screen, all computed from
 * RoomThreeVM.getInstance().roomDataProxy. refreshAll runs the host, male seat, female seat and
 * mic refreshes, then the bottom bar's. Each refresh can also run on its own after its part of the
 * room changes. Clicks and prompts leave as LiveData events.
 */
package com.app.room.three

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.spans.toVisibility
import com.app.room.RoomRepo
import com.app.user.UserRepo
import com.basic.BaseViewModel
import io.rong.imlib.model.Message
import kotlinx.coroutines.launch
import roomtype.RoomClickEvent

/**
 * 三人房页面的视图状态：中介主播与男女嘉宾麦位、上下麦按钮、底部栏，以及页面上的点击事件
 */
class RoomUIVM : BaseViewModel() {
    /**
     * This is a getter, so each access fetches the current singleton rather than a copy cached at
     * construction. The two repos below are read through it in the same way.
     */
    val roomThreeVM: RoomThreeVM get() = RoomThreeVM.getInstance()
    val roomRepo: RoomRepo get() = roomThreeVM.roomRepo
    val userRepo: UserRepo get() = roomThreeVM.userRepo

    /** 页面上的点击，由RoomThreeActivity处理 */
    val roomClickEvent = MutableLiveData<RoomClickEvent>()

    /** 需要弹窗提示的文案 */
    val messageLiveData = MutableLiveData<String>()

    /** 顶部通知 */
    val noticeText = ObservableField("")

    /**
     * Owned here and refreshed as the last step of refreshAll.
     */
    val bottomBarVM = RoomBottomBarVM()

    // 中介主播
    val mediumNick = ObservableField("")
    val mediumAvatar = ObservableField("")
    val onlineCount = ObservableField("")

    // 男嘉宾麦位
    val maleNick = ObservableField("")
    val maleAvatar = ObservableField("")
    val maleSeatVisibility = ObservableField(false.toVisibility())
    val inviteMaleVisibility = ObservableField(false.toVisibility())

    // 女嘉宾麦位
    val femaleNick = ObservableField("")
    val femaleAvatar = ObservableField("")
    val femaleSeatVisibility = ObservableField(false.toVisibility())
    val inviteFemaleVisibility = ObservableField(false.toVisibility())

    // 上下麦
    val applyMicVisibility = ObservableField(false.toVisibility())
    val applyMicFreeVisibility = ObservableField(false.toVisibility())
    val downMicVisibility = ObservableField(false.toVisibility())
    val applyMicText = ObservableField("")

    // 麦上嘉宾互加好友/微信
    val relationVisibility = ObservableField(false.toVisibility())

    fun onClick(event: RoomClickEvent) {
        roomClickEvent.value = event
    }

    fun refreshAll() {
        refreshHostInfo()
        refreshMaleSeat()
        refreshFemaleSeat()
        refreshMicState()
        bottomBarVM.refreshRoomState()
    }

    fun refreshHostInfo() {
        val data = roomThreeVM.roomDataProxy
        mediumNick.set(data.userMedium?.profile?.nick ?: "")
        mediumAvatar.set(data.userMedium?.profile?.avatar?.url ?: "")
        // For example, an active_user_count of 12 yields "12人".
        onlineCount.set("${data.roomBean.active_user_count}人")
    }

    fun refreshMaleSeat() {
        val data = roomThreeVM.roomDataProxy
        val male = data.userMale
        maleNick.set(male?.profile?.nick ?: "")
        maleAvatar.set(male?.profile?.avatar?.url ?: "")
        // The seat shows only when a male user is set. With none, the nick and avatar become empty
        // strings. The invite button appears only when the seat is empty and the current user owns
        // the room.
        maleSeatVisibility.set((male != null).toVisibility())
        // 房主可邀请空麦位
        inviteMaleVisibility.set((male == null && data.isRoomOwner).toVisibility())
    }

    fun refreshFemaleSeat() {
        val data = roomThreeVM.roomDataProxy
        val female = data.userFemale
        femaleNick.set(female?.profile?.nick ?: "")
        femaleAvatar.set(female?.profile?.avatar?.url ?: "")
        femaleSeatVisibility.set((female != null).toVisibility())
        // Same rule as the male seat: the invite button needs an empty seat and a room owner.
        inviteFemaleVisibility.set((female == null && data.isRoomOwner).toVisibility())
    }

    /**
     * 麦下观众在本性别麦位空闲时可申请上麦（有免费次数时免费申请），麦上嘉宾可下麦
     */
    fun refreshMicState() {
        val data = roomThreeVM.roomDataProxy
        val isGuest = data.role.isMaleGuest() || data.role.isFemaleGuest()
        // Applying requires not being the owner, not being on mic, and no user of the same sex as
        // the current user already on mic.
        val canApply = !data.isRoomOwner && !data.isOnMic && !data.isFindSameSexOnMic(data.user)
        val hasFree = roomThreeVM.freeOnMicCount > 0
        // The two apply buttons exclude each other. When canApply is true and freeOnMicCount is 2,
        // only the free button shows, and its text carries the count in parentheses. With a count
        // of 0, only the plain button shows.
        applyMicVisibility.set((canApply && !hasFree).toVisibility())
        applyMicFreeVisibility.set((canApply && hasFree).toVisibility())
        // The text is set even when neither apply button is visible.
        applyMicText.set(if (hasFree) "免费上麦(${roomThreeVM.freeOnMicCount})" else "申请上麦")
        downMicVisibility.set(isGuest.toVisibility())
        // The friend and WeChat actions show only for a guest, and only when both the male and the
        // female seats are occupied.
        relationVisibility.set((isGuest && data.isOnMicMale && data.isOnMicFemale).toVisibility())
    }

    /**
     * IM消息中心提醒：刷新底部栏的未读提示
     */
    fun refreshImAlert(message: Message) {
        // The message content's string form goes into the top notice, and a null content clears it
        // to an empty string.
        noticeText.set(message.content?.toString() ?: "")
    }

    /**
     * 申请加对方微信
     */
    fun updateIdentity(targetId: String?) {
        // A null target id returns without doing anything.
        targetId ?: return
        // Runs in viewModelScope, so the work is cancelled when this view model is cleared.
        viewModelScope.launch {
            applyWeChatRequest(targetId)
        }
    }
}
