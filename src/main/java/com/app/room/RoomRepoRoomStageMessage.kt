/*
 * Turns the room's current stage into a numeric message type and posts it to RoomApi; a null
 * roomId becomes an empty id.
 */
package com.app.room

import com.app.room.bean.SendRoomStageMessageRequestBean
import com.basic.network.NetworkResult
import roomstage.RoomStage

suspend fun roomStageMessage(roomId: String?, roomStage: RoomStage, isOnMicFemale: Boolean): NetworkResult<Any> {
    return RoomApi.instance.sendRoomStageMessage(
        roomId ?: "",
        SendRoomStageMessageRequestBean().apply {
            // For example, threePersonRoom with isOnMicFemale false sends 2 and with it true sends
            // 3; any other stage sends -1.
            message_type = when {
                roomStage == RoomStage.privateChat -> 0
                roomStage == RoomStage.twoPersonRoom -> 1
                roomStage == RoomStage.threePersonRoom -> {
                    if (!isOnMicFemale) 2 else 3
                }
                else -> -1
            }
        }
    )
}
