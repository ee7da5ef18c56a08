/*
 * Passes each mic-invite message it receives to the activity's addMessage, with false as the first
 * argument.
 */
package com.app.room.three

import com.app.room.message_list.RoomMessageType

//房主邀请上麦消息
internal class RoomThreeHomeownerInviteMicMessage(private val activity: RoomThreeActivity): (RoomMessageType) -> Unit {
    override fun invoke(it: RoomMessageType) {
        activity.addMessage(false,it)
    }

}
