/*
 * Handles the response to a room-close request by tearing down the shared RoomThreeVM instance,
 * posting the closed state on EventBus, and running an optional callback last.
 */
package com.app.room.three

import com.basic.network.NetworkResult
import org.greenrobot.eventbus.EventBus
import app.chat.message2.RoomState

class CloseRoomCallback : (NetworkResult<Any>) -> Unit {

    private val callback: (() -> Unit)?

    private val roomId: String

    constructor(roomId: String, callback: (() -> Unit)?) {
        this.roomId = roomId
        this.callback = callback
    }

    /**
     * The result is never inspected, so a failed request still takes the full teardown path.
     */
    override fun invoke(result: NetworkResult<Any>) {
        val viewModel = RoomThreeVM.getInstance()
        if (viewModel != null) {
            RoomThreeVM.clearViewModel(viewModel)
        }
        EventBus.getDefault().post(RoomState.RoomStateInfo(roomId = roomId, isClosed = true))
        RoomThreeVM.setInstance(null)
        callback?.invoke()
    }
}
