/*
 * Receives a Boolean and performs no action with it.
 */
package com.app.room.three

object HandlerInviteUpMicCallback : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {}
}
