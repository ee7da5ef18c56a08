/*
 * Passes each UiState from the collected flow to RoomTwoActivity.forwardUiState with the held
 * activity.
 */
package com.app.room.two

import app.room.action.UiState

class Observer1Collector(private val activity: RoomTwoActivity) : kotlinx.coroutines.flow.FlowCollector<UiState> {
    override suspend fun emit(p1: UiState): Unit = RoomTwoActivity.forwardUiState(activity, p1)
}
