/*
 * Receives whether joining a newly created room succeeded. On success it opens RoomThreeActivity
 * from the top activity with the room bean and token. On failure it deletes the room in the view
 * model's scope, reports false and shows an error toast.
 */
package com.app.room.three

import androidx.lifecycle.viewModelScope
import com.app.business.room.RoomBean
import com.basic.PageManager
import kotlinx.coroutines.launch
import app.basic.toast.ToastUtil

/**
 * 创建房间的回调
 */
class CreateRoomCallback : (Boolean) -> Unit {

    private val completed: ((Boolean) -> Unit)?

    private val roomThreeVM: RoomThreeVM

    private val roomBean: RoomBean

    private val token: String

    constructor(
        completed: ((Boolean) -> Unit)?,
        roomThreeVM: RoomThreeVM,
        roomBean: RoomBean,
        token: String
    ) {
        this.completed = completed
        this.roomThreeVM = roomThreeVM
        this.roomBean = roomBean
        this.token = token
    }

    override fun invoke(success: Boolean) {
        if (success) {
            val activity = PageManager.getTopActivity()
            // With no top activity the room screen is skipped, yet completion still reports true.
            if (activity != null) {
                RoomThreeActivity.start(activity, roomBean, token)
            }
            completed?.invoke(true)
        } else {
            // Deletion runs asynchronously, so completed(false) and the toast fire before it
            // finishes.
            roomThreeVM.viewModelScope.launch {
                roomThreeVM.roomRepo.leaveAndDeleteRoom(roomBean._id)
            }
            completed?.invoke(false)
            ToastUtil.showToast("加入聊天室失败，请稍后再试")
        }
    }
}
