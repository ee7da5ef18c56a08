/*
 * Creates a new RoomRepo on every call; no instance is cached.
 */
package com.app.room.three

import com.app.room.RoomRepo

object RoomRepoFactory : () -> RoomRepo {
    override fun invoke(): RoomRepo {
        return RoomRepo()
    }
}
