/*
 * Forwards every RoomActionRequest it receives, from navFlow when used by observeNavFlow, to
 * RoomTwoActivity.forwardNavEvent for the held activity.
 */
package com.app.room.two

import app.room.action.RoomActionRequest

class Observer3Collector(private val activity: RoomTwoActivity) : kotlinx.coroutines.flow.FlowCollector<RoomActionRequest> {
    override suspend fun emit(p1: RoomActionRequest): Unit = RoomTwoActivity.forwardNavEvent(activity, p1)
}
