/*
 * Singleton no-argument callback whose invoke does nothing when called.
 */
package com.app.room.video_call.video_chat

internal object HangupTimerAction : () -> Unit {
    // 空回调
    override fun invoke() {
    }
}
