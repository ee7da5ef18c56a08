/*
 * Waits randomTime milliseconds, then posts a chat message saying the robot at index i declined
 * the up-mic invitation.
 */
package com.app.room.three

import com.app.business.user.QueryUserResponseBean
import com.app.room.message_list.RoomMessageType
import kotlinx.coroutines.delay

class InviteAllRobotsCoroutine(
    private val randomTime: Long,
    private val robotReceiver: List<QueryUserResponseBean>,
    private val i: Int,
    private val activity: RoomThreeActivity
) {
    suspend operator fun invoke() {
        delay(randomTime)
        val type = RoomMessageType(
            RoomMessageType.TYPE_MESSAGE,
            "${robotReceiver[i].profile.nick}拒绝了你的上麦邀请",
            robotReceiver[i]
        )
        activity.addMessage(false, type)
    }
}
