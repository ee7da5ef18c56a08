/*
 * Callback that calls downMic on the shared room view model instance.
 */
package com.app.room.three

class OnCreateDownMicHandler(
    private val activity: RoomThreeActivity
) : Function0<Unit> {
    override fun invoke() {
        RoomThreeVM.getInstance().downMic()
    }
}
