/*
 * Joins the room through the repository once the prior step succeeds. Any failure, or a missing
 * room or token, leaves the chat room and reports false. Otherwise it reports true, starts the
 * room screen and opens a page tagged by room type.
 */
package com.app.room.three

import androidx.lifecycle.viewModelScope
import app.basic.toast.ToastUtil
import app.common.ActivityNavigator
import com.basic.PageManager
import kotlinx.coroutines.launch

internal class JoinRoomCallback(
    private val completed: ((Boolean) -> Unit)?,
    private val viewModel: RoomThreeVM,
    private val roomId: String?
) : (Boolean) -> Unit {

    override fun invoke(it: Boolean) {
        // A false input shows a toast and reports false before any repository call.
        if (!it) {
            ToastUtil.show("加入聊天室失败，请稍后再试")
            completed?.invoke(false)
            return
        }
        viewModel.viewModelScope.launch {
            val result = viewModel.roomRepo.joinRoom(roomId ?: "")
            if (result.isFailure) {
                viewModel.chatRoomManager.leaveChatRoom()
                completed?.invoke(false)
                return@launch
            }
            val room = result.data?.room
            val token = result.data?.agora_room_token
            if (room == null || token == null) {
                ToastUtil.show(if (room == null) "房间信息缺失" else "Token缺失")
                viewModel.chatRoomManager.leaveChatRoom()
                completed?.invoke(false)
                return@launch
            }
            val activity = PageManager.getTopActivity()
            // With no top activity, completed is never called, neither with true nor with false.
            if (activity != null) {
                completed?.invoke(true)
                RoomThreeActivity.start(activity, room, token)
            }

            // The top activity is read again after start. A room.type of 0 gives normal, and any
            // other value gives quasi.
            PageManager.getTopActivity()?.let {
                ActivityNavigator.openPageWithParams(it, "JOIN_TRIPLE_ROOM", hashMapOf<String, String>().apply {
                    put("type", if (room.type == 0) "normal" else "quasi")
                })
            }
        }
    }
}
