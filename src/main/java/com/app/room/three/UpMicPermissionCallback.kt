/*
 * Builds the permission callback run before going on mic. A denial, a failed mic request, or a
 * reply missing room or token reports false to innerCallback and handleBpVideoEvent. A success
 * reports true to both, binds the room and publishes local video. The mic request runs in the view
 * model's coroutine scope, so the callback returns before the outcome is known.
 */
package com.app.room.three

import androidx.lifecycle.viewModelScope
import app.basic.toast.ToastUtil
import app.room.bottombar.BottomAction
import kotlinx.coroutines.launch

internal fun UpMicPermissionCallback(
    innerCallback: (Boolean) -> Unit,
    roomThreeVM: RoomThreeVM,
    upMicType: BottomAction?
) = callback@{ multiGranted: Boolean ->
    if (!multiGranted) {
        ToastUtil.show("需要开启相机以及麦克风权限才能上麦")
        innerCallback(false)
        roomThreeVM.handleBpVideoEvent(upMicType, false)
        return@callback
    }
    with(roomThreeVM) {
        viewModelScope.launch {// 创建协程
            val result = roomRepo.upMic(roomDataProxy.roomId)
            if (result.isFailure) {
                // Code -1002 raises the NotEnoughMoney event instead of showing a toast.
                if (result.code == -1002) {
                    eventField.set(RoomEvent.NotEnoughMoney)
                } else {
                    ToastUtil.show(result.message)
                }
                innerCallback(false)
                roomThreeVM.handleBpVideoEvent(upMicType, false)
                return@launch
            }
            val joinRoomBean = result.data
            val room = joinRoomBean?.room
            val token = joinRoomBean?.agora_room_token
            // The room and the token must both be present; if either is missing, the call counts
            // as a failure.
            if (room != null && token != null) {
                roomThreeVM.handleBpVideoEvent(upMicType, true)
                // The room is bound with its token before local video is published and before the
                // room-data update event fires.
                bindRoom(token, room)
                publishLocalVideo()
                eventField.set(RoomEvent.UpdatedRoomData())
                requestFreeOnMicCount()
                innerCallback(true)
            } else {
                ToastUtil.show(
                    if (room == null)
                        "上麦失败(房间信息缺失)"
                    else
                        "上麦失败(Token缺失)"
                )
                innerCallback(false)
                roomThreeVM.handleBpVideoEvent(upMicType, false)
            }
        }
    }
}
