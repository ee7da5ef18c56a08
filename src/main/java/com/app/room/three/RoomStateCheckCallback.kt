package com.app.room.three

import com.app.business.room.RoomBean
import com.basic.network.NetworkResult

/**
 * Builds a callback that ignores its room result and rechecks the view model's own room state.
 */
private fun RoomStateCheckCallback(roomThreeVM: RoomThreeVM) =
    { _: NetworkResult<RoomBean> ->
        roomThreeVM.checkOnRoomStateForSelf(roomThreeVM.roomDataProxy)
    }
