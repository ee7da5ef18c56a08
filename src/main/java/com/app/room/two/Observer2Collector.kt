/*
 * Passes each RoomActionEvent it receives, from clickFlow in observeClickFlow, to
 * RoomTwoActivity.forwardRoomAction with the held activity.
 */
package com.app.room.two

import app.room.action.RoomActionEvent

class Observer2Collector(private val activity: RoomTwoActivity) : kotlinx.coroutines.flow.FlowCollector<RoomActionEvent> {
    override suspend fun emit(p1: RoomActionEvent): Unit = RoomTwoActivity.forwardRoomAction(activity, p1)
}
