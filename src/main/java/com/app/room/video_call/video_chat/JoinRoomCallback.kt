/*
 * Continues an incoming call after the chat room join finishes. A failed join reports failure at
 * once. Otherwise a coroutine in the view model's scope accepts the call on the server. If that
 * request fails or returns no call or token, it leaves the chat room and reports failure.
 * Otherwise, when a top activity exists, it reports success and opens VideoChatActivity.
 */
package com.app.room.video_call.video_chat

import androidx.lifecycle.viewModelScope
import com.app.room.AcceptCallRequestBean
import com.basic.PageManager
import kotlinx.coroutines.launch

internal class JoinRoomCallback(
    private val completed: ((Boolean, Int?, String) -> Unit)?,
    private val vm: VideoChatVM,
    private val callId: String,
    private val toUserId: String,
) : (Boolean) -> Unit {

    override fun invoke(success: Boolean) {
        if (!success) {
            completed?.invoke(false, null, "加入聊天室失败，请稍后再试")
            return
        }

        vm.viewModelScope.launch {
            val result = vm.roomRepo.acceptCall(
                callId,
                AcceptCallRequestBean(toUserId),
                false,
            )
            if (result.isFailure) {
                vm.chatRoomManager.leaveChatRoom()
                // The error text uses detailMessage and falls back to message when that is null.
                completed?.invoke(false, result.code, result.detailMessage ?: result.message)
                return@launch
            }

            val call = result.data?.call
            val rtcToken = result.data?.token
            if (call == null || rtcToken == null) {
                vm.chatRoomManager.leaveChatRoom()
                completed?.invoke(false, null, if (call == null) "通话信息缺失" else "Token缺失")
                return@launch
            }

            PageManager.getTopActivity()?.let {
                completed?.invoke(true, null, "成功")
                VideoChatActivity.start(it, call, rtcToken)
            }
        }
    }
}
