/*
 * Forwards each RoomAction it receives to RoomTwoActivity.forwardDialogEvent; observeDialogFlow
 * uses it to collect dialogFlow.
 */
package com.app.room.two

import app.room.action.RoomAction

class Observer4Collector(private val activity: RoomTwoActivity) : kotlinx.coroutines.flow.FlowCollector<RoomAction> {
    override suspend fun emit(p1: RoomAction): Unit = RoomTwoActivity.forwardDialogEvent(activity, p1)
}
