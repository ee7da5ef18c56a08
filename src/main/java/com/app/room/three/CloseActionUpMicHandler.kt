/*
 * Sends an up-mic request with the close action to the shared room view model.
 */
package com.app.room.three

import app.room.bottombar.BottomAction

class CloseActionUpMicHandler(
    private val activity: RoomThreeActivity
) : Function0<Unit> {
    override fun invoke() {
        RoomThreeVM.getInstance().upMic(BottomAction.CloseAction) {

        }
    }
}
