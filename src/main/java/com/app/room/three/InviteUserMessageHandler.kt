/*
 * Forwards each received room message to the activity's addMessage with false as its first
 * argument.
 */
package com.app.room.three

import com.app.room.message_list.RoomMessageType

class InviteUserMessageHandler(
    private val activity: RoomThreeActivity
) : Function1<RoomMessageType, Unit> {
    override fun invoke(message: RoomMessageType) {
        activity.addMessage(false, message)
    }
}
