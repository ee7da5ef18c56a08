/*
 * A no-argument function object that calls showRechargeDialog on the held activity each time it is
 * invoked.
 */
package com.app.room.two

class RechargeDialogReference(private val activity: RoomTwoActivity) : () -> Unit {
    override fun invoke(): Unit = activity.showRechargeDialog()
}
