/*
 * Handles fetched room data for a remote anchor RTC event. When data is present it subscribes that
 * uid's remote view, otherwise it logs an error.
 */
package com.app.room.three

import com.app.business.room.RoomBean
import com.basic.network.NetworkResult
import com.basic.util.KLog
import rtc.RtcEvent

internal class ObserveRemoteAnchorCallback(
    private val event: RtcEvent,
    private val viewModel: RoomThreeVM
) : (NetworkResult<RoomBean>) -> Unit {

    override fun invoke(it: NetworkResult<RoomBean>) {
        val roomData = it.data
        if (roomData == null) {
            // The event is cast to RemoteAnchorEvent, so any other RtcEvent subtype throws
            // ClassCastException.
            KLog.logError("RoomVM", "订阅远端用户[${(event as RtcEvent.RemoteAnchorEvent).uid}]时，获取直播间数据失败")
            return
        }
        viewModel.subscribeRemoteView((event as RtcEvent.RemoteAnchorEvent).uid, roomData)
    }
}
