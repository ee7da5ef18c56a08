/*
 * Holds the LiveData and observable visibility values that a room screen binds to, and derives
 * them from the role and seat state exposed by the wrapped RoomTwoAVM's data model. Callers run
 * refreshRoleUi when the role changes and updateViewsForLinking when linking starts or ends;
 * refreshRoleUi also refreshes the button label. The mediators micIcon and unreadCount update
 * themselves from their sources, but only while something observes them. A turntable click is
 * forwarded to RoomTwoAVM as an action event.
 */
package room

import android.graphics.drawable.Drawable
import android.view.View

import androidx.databinding.ObservableField
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import app.basic.toast.DrawableUtils
import app.spans.SingleClickListener
import app.spans.toVisibility

import com.app.room.manager.TurntableManager
import com.app.room.two.RoomTwoAVM
import com.app.room.two.business.RoomTwoDataVM
import com.app.user.UserManager
import com.basic.BaseViewModel
import com.basic.util.KLog
import com.blind.date.pan.xin.R

import state.LinkState
import action.RoomActionEvent
import seat.SeatState

class RoomTwoViewModel(private val roomTwoVM: RoomTwoAVM) : BaseViewModel() {

    /**
     * Read through roomTwoVM on every access rather than stored, so it always reflects the dataVM
     * the wrapped object returns at that moment.
     */
    val roomTwoData: RoomTwoDataVM
        get() = roomTwoVM.dataVM

    /**
     * 正在连接布局的显示状态
     */
    val connectingVisible = MutableLiveData(false.toVisibility())

    /**
     * 等待布局的显示状态
     */
    val waitingVisible = MutableLiveData(false.toVisibility())

    /**
     * 申请布局的显示状态
     */
    val applyVisible = MutableLiveData(false.toVisibility())

    /**
     * 申请按钮的文本
     */
    val buttonText = MutableLiveData("申请连麦")

    /**
     * 麦克风静音按钮图标
     */
    val micMuted = MutableLiveData(false)
    val micIcon = MediatorLiveData<Drawable?>().apply {
        addSource(micMuted) { onMicMuteChanged(it) }
    }

    /**
     * 挂断布局的显示状态
     */
    val hangUpVisible = MutableLiveData(false.toVisibility())

    //呼叫布局的显示状态
    val callVisible = MutableLiveData(false.toVisibility())

    val cancelVisible = MutableLiveData(false.toVisibility())


    val applyText = MutableLiveData<String>()

    /**
     * 自己的座位布局的显示状态
     */
    val ownSeatVisible = MutableLiveData<Int>()

    val rightVisible = MutableLiveData(false.toVisibility())


    /**
     *  房主徽章布局的显示状态
     */
    val ownerBadgeVisible = MutableLiveData(false)

    val queueCount = MutableLiveData(false.toVisibility(isPlaceholder = true))

    //房主连麦邀请
    val unreadCount = MediatorLiveData<Int?>().apply {
        // The waiting count is turned into a visibility value rather than kept as a number; see
        // onUnreadCountChanged.
        addSource(roomTwoData.upMicWaitCountLiveData) {
            onUnreadCountChanged(it)
        }
    }

    //----麦上布局-----
    val speakingVisible = MutableLiveData(false.toVisibility())

    val unreadVisible = MutableLiveData(false.toVisibility())

    /**
     * 更新未读消息
     * @param unreadMessages 未读消息的数量
     */
    fun updateUnreadMessages(unreadMessages: Int) {
        KLog.logInfo("RoomTwoLog", "更新未读消息 : $unreadMessages")
        // Any positive count shows the unread layout, and zero or a negative value hides it, so 3
        // gives visible and 0 gives hidden.
        unreadVisible.value = (unreadMessages > 0).toVisibility()
    }

    /**
     * 转盘布局的显示状态
     */
    val turntablePosition = ObservableField(
        true.toVisibility()
    )

    /**
     * This must stay below the turntablePosition declaration, because Kotlin runs initializers in
     * source order. The default visible value set there is replaced here with the manager's
     * current state.
     */
    init {
        turntablePosition.set(TurntableManager.instance.isVisible().toVisibility())
    }

    /**
     * 根据用户的身份更新相应的UI
     */
    fun refreshRoleUi() {
        val roomType = roomTwoData.getRoomType
        val isFriend = UserManager.instance.isFriendOfCurrentUser(targetId = roomTwoData.getOwner?._id)
        KLog.logInfo("RoomTwoLog", "根据用户身份更新UI")
        when (roomType) {
            is LinkState.Anchor -> {
                applyVisible.value = false.toVisibility()
                waitingVisible.value = false.toVisibility()
                hangUpVisible.value = true.toVisibility()
                callVisible.value = false.toVisibility()
            }

            is LinkState.Guest -> {
                applyVisible.value = true.toVisibility()
                // For guests and audience, the waiting layout shows only when the current user is
                // not a friend of the owner. A null owner id is passed straight to
                // isFriendOfCurrentUser.
                waitingVisible.value = if (isFriend) {
                    false.toVisibility()
                } else {
                    true.toVisibility()
                }
                hangUpVisible.value = false.toVisibility()
                callVisible.value = true.toVisibility()
            }

            is LinkState.Audience -> {
                applyVisible.value = false.toVisibility()
                waitingVisible.value = if (isFriend) {
                    false.toVisibility()
                } else {
                    true.toVisibility()
                }
                hangUpVisible.value = false.toVisibility()
                callVisible.value = true.toVisibility()
            }
        }
        // This re-reads the role itself, so the label stays in step with the layouts set above.
        updateButtonText()
    }

    /**
     * 更新连麦状态下的视图
     */
    fun updateViewsForLinking(isLinking: Boolean) {
        KLog.logInfo("RoomTwoLog", "更新显示的视图 , 正在连麦 : $isLinking")
        // With isLinking true, the own-seat layout is hidden and the queue count is shown. The
        // right layout also shows if privacy is OnMic, and speakingVisible additionally requires
        // the user to be the owner.
        ownSeatVisible.value = (!isLinking).toVisibility()
        queueCount.value = isLinking.toVisibility(isPlaceholder = true)
        rightVisible.value = (isLinking && roomTwoData.getRoomPrivacy is SeatState.OnMic).toVisibility()
        speakingVisible.value = (isLinking && roomTwoData.isOwner && roomTwoData.getRoomPrivacy is SeatState.OnMic)
            .toVisibility()
        // The owner badge ignores isLinking and depends only on the privacy state.
        ownerBadgeVisible.value = roomTwoData.getRoomPrivacy is SeatState.Owner
    }

    /**
     * 更新按钮文字
     */
    fun updateButtonText() {
        val roomType = roomTwoData.getRoomType
        KLog.logInfo("RoomTwoLog", "更新按钮文字")
        when (roomType) {
            is LinkState.Anchor -> buttonText.value = "连麦列表"
            is LinkState.Guest -> buttonText.value = "点我下麦"
            is LinkState.Audience -> {
                // For audience members, the muted-audio flag decides which of the two apply labels
                // is shown.
                val isUserInQueue = roomTwoData.isAudioMuted
                buttonText.value = if (isUserInQueue) "申请中…" else "申请连麦"
            }
        }
    }

    /**
     * Swaps between the closed and open mic drawables, and is called by the micIcon mediator on
     * each micMuted change.
     */
    private fun onMicMuteChanged(isMuted: Boolean) {
        micIcon.value = if (isMuted) {
            (DrawableUtils.getDrawable(R.drawable.ic_room_two_mic_close))
        } else {
            (DrawableUtils.getDrawable(R.drawable.ic_room_two_mic_open))
        }
    }

    private fun onUnreadCountChanged(upMicInviteCount: Int) {
        // Only the owner can see this. A count of 2 shows it for the owner and hides it for
        // everyone else, and 0 hides it for all.
        unreadCount.value = if (roomTwoData.isOwner) {
            (upMicInviteCount > 0).toVisibility()
        } else {
            false.toVisibility()
        }
    }

    /**
     * The turntable event is sent from onSingleClick, and the clicked view is not used.
     */
    val clickListener2: SingleClickListener = object : SingleClickListener() {
        override fun onSingleClick(v: View) {
            roomTwoVM.sendClickEvent(RoomActionEvent.OpenTurntable)
        }
    }

    companion object
}
