/*
 * Handles a mic-invite response by toasting the server message only on failure; a successful
 * result shows nothing.
 */
package com.app.room.three

import com.app.room.JoinRoomBean
import com.basic.network.NetworkResult
import app.basic.toast.ToastUtil

internal object RoomThreeHomeownerInviteMicResult: (NetworkResult<JoinRoomBean>) -> Unit{
    override fun invoke(result: NetworkResult<JoinRoomBean>) {
        if (result.isFailure) {
            ToastUtil.show(result.message)
        }
    }
}
