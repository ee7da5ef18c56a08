/*
 * Reacts to whether creating a call succeeded. On success it opens VideoChatActivity on the top
 * activity, if there is one, with the call bean and token, then reports success. On failure it
 * starts a coroutine in the view model's scope that rereads the call and then finishes or cancels
 * it on the server. It reports failure right away, without waiting for that coroutine.
 */
package com.app.room.video_call.video_chat

import androidx.lifecycle.viewModelScope
import app.call.CallState
import com.app.room.CallBean
import com.app.room.CancelCallRequestBean
import com.app.room.FinishCallRequestBean
import com.basic.PageManager
import kotlinx.coroutines.launch
import app.qrcode.UserInfoUtils

internal class CreateCallCallback(
    private val callbackCompleted: (Boolean, Int?, String) -> Unit,
    private val vm: VideoChatVM,
    private val callBean: CallBean,
    private val token: String,

    ) : (Boolean) -> Unit {

    override fun invoke(succeeded: Boolean) {
        if (succeeded) {
            PageManager.getTopActivity()?.let {
                VideoChatActivity.start(
                    it,
                    callBean,
                    token,
                )
            }
            callbackCompleted.invoke(true, null, "成功")
        } else {
            vm.viewModelScope.launch {
                val repo = vm.roomRepo
                val callId = callBean._id
                val getCallResult = repo.getCall(callId)

                // A call read back as STATE_4 is finished rather than cancelled; a failed read or
                // any other state cancels it.
                if (getCallResult.isSuccess &&
                    CallState.fromValue(getCallResult.data?.status) == CallState.STATE_4
                ) {
                    repo.finishCall(
                        callId,
                        FinishCallRequestBean(UserInfoUtils.getCurrentId()),
                    )
                } else {
                    repo.cancelCall(
                        callId,
                        CancelCallRequestBean(UserInfoUtils.getCurrentId()),
                    )
                }
            }

            callbackCompleted.invoke(false, null, "加入聊天室失败，请稍后再试")
        }
    }
}
