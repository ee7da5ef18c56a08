/*
 * Supplies a new RoomRepo instance on every invoke call.
 */
package com.app.room.video_call.video_chat

import com.app.room.RoomRepo

internal object RoomRepoProvider : () -> RoomRepo {
    override fun invoke(): RoomRepo = RoomRepo()
}
