/*
 * Bottom-bar view model for the three-person room. Each click is pushed as a BottomBtnType into
 * clickEvent. An unread count drives the badge's visibility and text. refreshRoomState shows the
 * tool button only when the roomDataProxy of the RoomThreeVM singleton reports the user as room
 * owner.
 */
package com.app.room.three

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.spans.toVisibility
import com.basic.BaseViewModel
import roomtype.BottomBtnType

/**
 * 三人房底部栏：输入、消息、分享、房主工具、充值、礼物、转盘按钮的点击，以及未读消息数
 */
class RoomBottomBarVM : BaseViewModel() {
    /** 底部栏按钮点击，由RoomThreeActivity处理 */
    val clickEvent = MutableLiveData<BottomBtnType>()

    val unreadVisibility = ObservableField(false.toVisibility())
    val unreadText = ObservableField("")

    /** 房主才有的工具按钮 */
    val utilVisibility = ObservableField(false.toVisibility())

    fun onClick(type: BottomBtnType) {
        // Setting the LiveData value must happen on the main thread.
        clickEvent.value = type
    }

    /**
     * 未读数最多显示99，0时隐藏
     */
    fun updateUnreadCount(count: Int) {
        unreadVisibility.set((count > 0).toVisibility())
        // For example, a count of 150 shows "99", a count of 5 shows "5", and 0 or any negative
        // count hides the badge.
        unreadText.set(if (count > 99) "99" else count.toString())
    }

    fun refreshRoomState() {
        utilVisibility.set(RoomThreeVM.getInstance().roomDataProxy.isRoomOwner.toVisibility())
    }
}
