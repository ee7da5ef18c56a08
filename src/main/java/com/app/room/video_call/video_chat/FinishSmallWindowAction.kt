/*
 * Action that dismisses the small video window through a new SmallVideoWindow instance.
 */
package com.app.room.video_call.video_chat

import app.basic.dialog.SmallVideoWindow

private object FinishSmallWindowAction : () -> Unit {

    override fun invoke() {
        dismissSmallWindow()
    }

    private fun dismissSmallWindow() {
        SmallVideoWindow().dismissWindow()
    }
}
