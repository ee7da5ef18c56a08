/*
 * Callback that forwards to the activity's handlerRecharge method when invoked.
 */
package com.app.room.three

class RoomEventPropertyHandler(
    private val receiver: RoomThreeActivity
) : Function0<Unit> {
    override fun invoke() {
        receiver.handlerRecharge()
    }
}
