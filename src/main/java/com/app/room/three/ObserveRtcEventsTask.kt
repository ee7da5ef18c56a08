/*
 * Collects the RTC event flow and hands each emitted event to an RtcEventCollector bound to the
 * room view model, suspending while collection runs.
 */
package com.app.room.three

import com.app.sdk.agora.RtcViewModel

/**
 * 监播RTC事件任务
 */
class ObserveRtcEventsTask(private val rtcViewModel: RtcViewModel, private val roomThreeVM: RoomThreeVM) {
    suspend fun run() {
        rtcViewModel.eventFlow.collect(RtcEventCollector(roomThreeVM, rtcViewModel))
    }
}
