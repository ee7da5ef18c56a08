/*
 * Whatever the result holds, clears and nulls the shared VideoChatVM instance, then runs the
 * optional callback.
 */
package com.app.room.video_call.video_chat

import com.app.room.CallBean
import com.basic.network.NetworkResult

internal class CloseRoomCallback(private val callback: (() -> Unit)?) :
    (NetworkResult<CallBean>) -> Unit {
    override fun invoke(it: NetworkResult<CallBean>) {
        VideoChatVM.instance?.onCleared()
        VideoChatVM.instance = null
        callback?.invoke()
    }
}
