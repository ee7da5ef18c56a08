/*
 * Dialog action that sets up the local video through the given view model.
 */
package com.app.room.video_call.video_chat

import com.basic.dialog.BasicDialog

internal class SetupSelfVideoCallback(private val vm: VideoChatVM) :
    (BasicDialog<*>) -> Unit {
    override fun invoke(it: BasicDialog<*>) {
        vm.setupSelfVideo()
    }
}
