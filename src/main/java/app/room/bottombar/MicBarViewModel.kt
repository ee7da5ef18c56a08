/*
 * Holds the bound state of the room's bottom bar and turns taps into BtnBottom codes. Each
 * listener only writes its code into bottomEvents with setValue, which LiveData requires on the
 * main thread, and whatever observes bottomEvents handles it. refreshRoomState copies the mic
 * option, owner flag and turntable state into the observable fields once per call, so it must be
 * called again after those sources change.
 */
package app.room.bottombar

import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.room.attribute.RoomOption
import app.spans.SingleClickListener
import app.spans.toVisibility
import com.app.room.manager.TurntableManager
import com.app.room.three.RoomThreeVM
import com.basic.BaseViewModel
import com.blind.date.pan.xin.R

/**
 * 房间底部操作栏的状态与点击事件
 */
class MicBarViewModel : BaseViewModel() {
    /**
     * LiveData keeps the last code and delivers it to an observer that starts observing later, so
     * a re-attached view gets the previous tap again.
     */
    val bottomEvents = MutableLiveData<BtnBottom>()
    val micVisibility = ObservableField(true.toVisibility())
    val countVisibility = ObservableField(false.toVisibility())
    val countText = ObservableField("")

    val micIconOn = R.drawable.icon_room_mic//开麦图标
    val micIconOff = R.drawable.icon_room_mic_mute//闭麦图标

    val speakHint = "请畅所欲言吧"//非房主时的提示文案
    val chatHint = "聊聊吧~"//房主时的提示文案

    /**
     * Starts with the on icon, a closed mic and an empty hintText until refreshRoomState first
     * runs.
     */
    val micIcon = ObservableField(micIconOn)
    val micOpen = ObservableField(false)
    val hintText = ObservableField("")
    val ownerBarVisibility = ObservableField(true.toVisibility())
    val ownerMenuVisibility = ObservableField(true.toVisibility())
    val extraVisibility = ObservableField(true.toVisibility())
    val badgeVisibility = ObservableField(true.toVisibility())
    val turntableVisibility = ObservableField(true.toVisibility())

    val micClickListener = object : SingleClickListener() {
        override fun onSingleClick(v: View) {
            bottomEvents.setValue(BtnBottom.typeMic)
        }
    }

    val muteClickListener = object : SingleClickListener() {
        override fun onSingleClick(v: View) {
            bottomEvents.setValue(BtnBottom.typeMute)
        }
    }
    val lockClickListener = object : SingleClickListener() {
        override fun onSingleClick(v: View) {
            bottomEvents.setValue(BtnBottom.typeLock)
        }
    }
    val inviteClickListener = object : SingleClickListener() {
        override fun onSingleClick(v: View) {
            bottomEvents.setValue(BtnBottom.typeInvite)
        }
    }
    val giftClickListener = object : SingleClickListener() {
        override fun onSingleClick(v: View) {
            bottomEvents.setValue(BtnBottom.typeGift)
        }
    }
    val closeClickListener = object : SingleClickListener() {
        override fun onSingleClick(v: View) {
            bottomEvents.setValue(BtnBottom.typeClose)
        }
    }
    /**
     * A seat tap posts typeNone, the zero code, rather than a type of its own.
     */
    val seatClickListener = object : SingleClickListener() {
        override fun onSingleClick(v: View) {
            bottomEvents.setValue(BtnBottom.typeNone)
        }
    }

    fun setCount(count: Int) {
        //最多显示99
        val shown = if (count != 0 && count > 99) 99 else count
        val visible = shown > 0
        countVisibility.set(visible.toVisibility())
        countText.set(shown.toString())
    }

    fun refreshRoomState() {
        val manager = RoomThreeVM.getInstance().roomDataProxy
        // When the option is set, micIcon gets the muted image while micOpen becomes true.
        val open = manager.isOpenOption(RoomOption(RoomOption.getFlag1()))
        micIcon.set(
            if (open) micIconOff else micIconOn
        )
        micOpen.set(open)
        val seat = manager.isRoomOwner
        // Both owner views follow one flag, so they always match after a refresh.
        ownerMenuVisibility.set(seat.toVisibility())
        ownerBarVisibility.set(seat.toVisibility())
        hintText.set(
            if (seat) chatHint else speakHint
        )
        // Read only at refresh time; later changes in TurntableManager show up after the next
        // call.
        val visible = TurntableManager.instance.isVisible()
        turntableVisibility.set(
            visible.toVisibility()
        )
    }

}
