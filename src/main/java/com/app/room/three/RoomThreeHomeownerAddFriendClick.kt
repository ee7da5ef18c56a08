/*
 * Casts the held receiver to RoomThreeActivity and calls its handlerRecharge when invoked.
 */
package com.app.room.three

internal class RoomThreeHomeownerAddFriendClick(private val receiver: Any): () -> Unit {
    override fun invoke() {
        (receiver as RoomThreeActivity).handlerRecharge()
    }
}
