/*
 * Suspends five seconds, then removes an audience member from an exclusive room by closing the
 * room locally and queuing a delayed toast that explains the removal.
 */
package com.app.room.three

import com.app.room.RoomDialogRepo
import com.app.room.three.core.RoomThreeDataProxy
import com.basic.util.KLog
import kotlinx.coroutines.delay
import app.room.attribute.RoomType

/**
 * 延迟5s后，若观众仍在专属房，则将其移出房间
 */
suspend fun checkAudienceKickedFromPrivateRoom(isAudience: Boolean, dataProxy: RoomThreeDataProxy) {
    delay(5000)
    // The room type is read only after the delay, so a switch to exclusive during the wait still
    // counts.
    if (isAudience && dataProxy.roomType.isExclusive()) {
        KLog.logError("RoomVM") {
            "自己是观众，但房间是专属房，5s后观众还在房间，踢观众出房间"
        }
        RoomThreeVM.closeRoom(true) { }
        RoomDialogRepo.showToastDelayed("房主已开启了专属房，您已被移出了房间")
    }
}
