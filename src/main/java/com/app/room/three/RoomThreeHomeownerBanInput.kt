/*
 * Runs after a mute or unmute request returns: only on success does it record the new mute state
 * for that user in the room data; failures change nothing.
 */
package com.app.room.three

import com.app.business.user.QueryUserResponseBean
import com.app.room.three.core.RoomThreeDataProxy
import com.basic.network.NetworkResult

//房主禁言
internal class RoomThreeHomeownerBanInput(private val roomData:RoomThreeDataProxy,private val user:QueryUserResponseBean):(Boolean,NetworkResult<Any>) -> Unit  {
    override fun invoke(mute: Boolean, result: NetworkResult<Any>) {
        if (result.isSuccess) {
            roomData.muteUser(mute,user._id)
        }
    }
}
