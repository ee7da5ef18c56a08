/*
 * Takes a user off the mic through the repository. When the current user leaves, it rebinds the
 * room with the returned RTC token, rejoins the RTC channel and emits an updated-room event.
 */
package com.app.room.three

import app.basic.toast.ToastUtil
import com.app.room.JoinRoomBean
import com.basic.network.NetworkResult

internal class DownMicAction(
    private val targetUserId: String?,
    private val viewModel: RoomThreeVM,
    private val callback: ((NetworkResult<JoinRoomBean>) -> Unit)?
) {

     suspend fun invoke() {
        // No target user means the current user leaves the mic
        val isSelf = targetUserId == null
        val roomRepo = viewModel.roomRepo
        val roomId = viewModel.roomDataProxy.roomId
        val uid = targetUserId ?: viewModel.roomDataProxy.user?._id
        // If there is no target and no current user id, an empty string is sent as the uid.
        val result = roomRepo.downMic(roomId, uid ?: "")
        val canEvaluate = result.data?.can_evaluate ?: false
        // The medium dialog is shown for every outcome, with false when the result has no data.
        viewModel.showMediumDialog(canEvaluate)
        // For another user, the result goes only to the callback, success or failure, and local
        // room state stays unchanged.
        if (!isSelf) {
            callback?.invoke(result)
            return
        }
        // If leaving fails, nothing more happens here.
        if (result.isSuccess) {
            val room = result.data?.room
            if (room == null) {
                ToastUtil.show("下麦失败(房间信息缺失)")
                return
            }
            val token = result.data?.agora_room_token
            if (token == null) {
                ToastUtil.show("下麦失败(Token缺失)")
                return
            }
            viewModel.bindRoom(token, room)
            viewModel.joinRtcChannel()
            viewModel.eventField.set(RoomEvent.UpdatedRoomData())
        }
    }
}
